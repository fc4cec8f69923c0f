package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: an image or video interstitial that plays to its end
 * when shown.
 */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super("interstitial", activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        if (request("loadAd", listener::onAdFailed)) {
            post("onAdReady", listener::onAdReady);
        }
    }

    public void loadVideoAd() {
        loadVideo("loadVideoAd", listener::onAdFailed, listener::onAdReady);
    }

    public void showAd() {
        log("showAd");
        post("onAdShow", listener::onAdShow);
        post("onAdClose", listener::onAdClose);
    }

    public void showVideoAd(Activity activity) {
        playVideo("showVideoAd", listener::onAdShow);
        post("onAdClose", listener::onAdClose);
    }
}
