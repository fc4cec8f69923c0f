package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: a native express ad served as a plain view; a click
 * on it gives onAdClick.
 */
public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super("nativeExpress", activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        if (request("loadAd", listener::onAdFailed)) {
            VivoNativeExpressView adView = new VivoNativeExpressView(activity);
            serve(adView, () -> listener.onAdShow(adView), "onAdClick", () -> listener.onAdClick(adView));
            post("onAdReady", () -> listener.onAdReady(adView));
        }
    }
}
