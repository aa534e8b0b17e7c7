package com.solroza.mytjb.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the Pangle ad SDK once per process; later calls do nothing.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static synchronized void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName("示例应用")
                .build());
        sInit = true;
    }
}
