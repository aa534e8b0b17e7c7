// Stand-in for the GDT rewarded-video SDK: only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public final class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public void initWith(Context context, String appId) {
        Log.i("GDT", "init " + appId);
    }
}
