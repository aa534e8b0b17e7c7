// Stand-in for the Sigmob rewarded-video SDK: only the members the app calls.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class WindRewardedVideoAd {
    private final WindRewardAdRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindRewardedVideoAdListener listener;
    private boolean ready;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds on the next main-thread turn and never reports onVideoAdLoadError; the real
     * SDK fetches over the network and can fail.
     */
    public void loadAd() {
        Log.i("Sigmob", "load " + request.placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onVideoAdLoadSuccess(request.placementId);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays nothing; the real SDK shows a video.
     */
    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdPlayStart(request.placementId);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onVideoAdPlayEnd(request.placementId);
                            listener.onVideoAdClosed(new WindRewardInfo(), request.placementId);
                        }
                    }
                }, 1000);
            }
        });
    }
}
