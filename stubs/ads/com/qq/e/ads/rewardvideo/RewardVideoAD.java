// Stand-in for the GDT rewarded-video SDK: only the members the app calls.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Always calls onADLoad, never onVideoCached or onError; the real SDK loads over the network
     * and can fail.
     */
    public void loadAD() {
        Log.i("GDT", "load " + posId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
            }
        });
    }

    public void showAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVideoComplete();
                        listener.onReward(new HashMap<String, Object>());
                        listener.onADClose();
                    }
                }, 1000);
            }
        });
    }
}
