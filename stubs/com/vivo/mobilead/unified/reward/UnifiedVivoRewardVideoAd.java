package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: a rewarded video that plays to its end and verifies
 * the reward when shown.
 */
public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super("rewardVideo", activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        loadVideo("loadAd", listener::onAdFailed, listener::onAdReady);
    }

    public void showAd(Activity activity) {
        playVideo("showAd", listener::onAdShow);
        post("onRewardVerify", listener::onRewardVerify);
        post("onAdClose", listener::onAdClose);
    }
}
