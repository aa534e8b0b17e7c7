/*
 * Each call passes the context and a newly built config, holding an app id and an app name, to
 * TTAdSdk.init.
 */
package com.solroza.mytjb.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the Pangle ad SDK.
 */
public class TTAdManagerHolder {
    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName("示例应用")
                .build());
    }
}
