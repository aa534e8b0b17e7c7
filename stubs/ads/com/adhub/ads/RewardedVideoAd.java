// Stand-in for the AdHub rewarded-video SDK: only the members the app calls.
package com.adhub.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RewardedVideoAd {
    private final String adId;
    private final RewardedVideoAdListener listener;
    private final long timeout;
    private final int option;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardedVideoAd(Activity activity, String adId, RewardedVideoAdListener listener, long timeout, int option) {
        this.adId = adId;
        this.listener = listener;
        this.timeout = timeout;
        this.option = option;
    }

    /**
     * Every load succeeds on the next main-thread turn, ignoring the timeout, unlike the real SDK,
     * which fetches over the network and can fail.
     */
    public void loadAd() {
        Log.i("AdHub", "load " + adId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAd(Activity activity) {
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdShown();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewarded();
                        listener.onRewardedVideoAdClosed();
                    }
                }, 1000);
            }
        });
    }
}
