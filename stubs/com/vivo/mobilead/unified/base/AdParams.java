package com.vivo.mobilead.unified.base;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: an ad request's parameters. Only the position id
 * matters to the stand-in; the other settings are taken and not used.
 */
public class AdParams {
    final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public void setWxAppid(String wxAppid) {
        }

        public void setRefreshIntervalSeconds(int seconds) {
        }

        public void setFloorPrice(int price) {
        }

        public void setVideoPolicy(int policy) {
        }

        public void setFetchTimeout(int timeout) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
