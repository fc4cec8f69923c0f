package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: a splash ad served as a plain view. A click on it
 * skips; unskipped, its time is over SHOW_MILLIS after it shows.
 */
public class UnifiedVivoSplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;

    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super("splash", activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        if (request("loadAd", listener::onAdFailed)) {
            TextView adView = serve(new TextView(activity), () -> {
                listener.onAdShow();
                postDelayed("onAdTimeOver", listener::onAdTimeOver, SHOW_MILLIS);
            }, "onAdSkip", listener::onAdSkip);
            post("onAdReady", () -> listener.onAdReady(adView));
        }
    }
}
