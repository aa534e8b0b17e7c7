// Stand-in for the Pangle rewarded-video SDK: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    String codeId;
    String rewardName;
    int rewardAmount;

    private AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        /**
         * This stub drops media extra and orientation; the real builder stores both.
         */
        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
