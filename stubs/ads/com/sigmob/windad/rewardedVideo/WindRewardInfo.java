// Stand-in for the Sigmob rewarded-video SDK: only the members the app calls.
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
}
