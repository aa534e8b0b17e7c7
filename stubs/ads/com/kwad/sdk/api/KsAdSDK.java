// Stand-in for the Kuaishou rewarded-video SDK: only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        Log.i("Kuaishou", "init " + config.appId);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
