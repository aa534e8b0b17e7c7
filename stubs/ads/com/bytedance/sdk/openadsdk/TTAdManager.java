// Stand-in for the Pangle rewarded-video SDK: only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTAdManager {
    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative();
    }
}
