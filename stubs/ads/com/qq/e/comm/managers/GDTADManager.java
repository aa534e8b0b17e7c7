// Stand-in for the GDT rewarded-video SDK: only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private Context context;
    private String appId;

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public void initWith(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
