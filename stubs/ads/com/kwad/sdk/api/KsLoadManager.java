// Stand-in for the Kuaishou rewarded-video SDK: only the members the app calls.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    KsLoadManager() {
    }

    /**
     * Always delivers one ad, never onError; the real SDK requests ads remotely and can fail.
     */
    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        Log.i("Kuaishou", "load " + scene.posId);
        final List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestResult(ads.size());
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }
}
