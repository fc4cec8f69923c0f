package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: a floating icon ad, shown as a small plain view on
 * the activity's content frame.
 */
public class UnifiedVivoFloatIconAd extends StandInAd {
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super("floatIcon", activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        if (request("loadAd", listener::onAdFailed)) {
            post("onAdReady", listener::onAdReady);
        }
    }

    public void showAd(Activity activity) {
        log("showAd");
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(serve(new TextView(activity), null, null, null), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
