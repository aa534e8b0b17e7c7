// Stand-in for the Tencent SuperPlayer video-player SDK: only the members the app calls.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public int appId;
    public String title;
    public String url;
}
