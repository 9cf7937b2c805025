package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/** Stand-in for the vivo ad SDK's ad request: the position (zone) id and the request's settings. */
public class AdParams {
    private final String positionId;
    private int refreshIntervalSeconds;
    private BackUrlInfo backUrlInfo;
    private int videoPolicy;
    private int nativeExpressWidth;

    /**
     * Every stub ad ignores its AdParams, so these settings reach no ad, unlike the real SDK's
     * requests.
     */
    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            params.videoPolicy = videoPolicy;
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
