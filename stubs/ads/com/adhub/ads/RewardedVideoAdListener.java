// Stand-in for the AdHub rewarded-video SDK: only the members the app calls.
package com.adhub.ads;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdShown();

    void onRewardedVideoAdFailedToLoad(int errCode);

    void onRewardedVideoClick();

    void onRewarded();
}
