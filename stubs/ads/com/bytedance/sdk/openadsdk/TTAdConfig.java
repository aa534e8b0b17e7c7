// Stand-in for the Pangle rewarded-video SDK: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    String appId;

    private TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
