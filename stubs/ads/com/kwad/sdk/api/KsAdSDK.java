// Stand-in for the Kuaishou rewarded-video SDK: only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static Context sContext;
    private static SdkConfig sConfig;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        sContext = context;
        sConfig = config;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
