package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: a banner served as a plain view.
 */
public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super("banner", activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        if (request("loadAd", listener::onAdFailed)) {
            TextView adView = serve(new TextView(activity), listener::onAdShow, null, null);
            post("onAdReady", () -> listener.onAdReady(adView));
        }
    }
}
