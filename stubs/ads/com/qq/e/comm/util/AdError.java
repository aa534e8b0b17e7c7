// Stand-in for the GDT rewarded-video SDK: only the members the app calls.
package com.qq.e.comm.util;

public class AdError {
}
