package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: what every stand-in ad shares. A blank position id
 * fails, any other is served. Callbacks are posted on the main looper, never run inside the call,
 * and each step logs one line under the tag "VivoAdStandIn".
 */
public abstract class StandInAd {
    private static final String TAG = "VivoAdStandIn";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String kind;
    protected final Activity activity;
    protected final String positionId;
    protected MediaListener mediaListener;
    protected View view;

    protected StandInAd(String kind, Activity activity, AdParams params) {
        this.kind = kind;
        this.activity = activity;
        this.positionId = params.positionId;
    }

    protected void log(String step) {
        Log.i(TAG, kind + " " + step);
    }

    /**
     * Logs the request and tells whether it is served; a blank position id gets onAdFailed.
     */
    protected boolean request(String step, Consumer<VivoAdError> onAdFailed) {
        boolean blank = positionId == null || positionId.trim().isEmpty();
        log(step + " " + positionId + (blank ? ": not served" : ": served"));
        if (blank) {
            VivoAdError error = new VivoAdError(40218, "position id is blank");
            post("onAdFailed " + error, () -> onAdFailed.accept(error));
        }
        return !blank;
    }

    protected void post(String step, Runnable callback) {
        postDelayed(step, callback, 0);
    }

    protected void postDelayed(String step, Runnable callback, long delayMillis) {
        handler.postDelayed(() -> {
            log(step);
            callback.run();
        }, delayMillis);
    }

    // Delivered to the media listener that is set when the step runs, if any.
    private void postVideo(String step, Consumer<MediaListener> callback) {
        post(step, () -> {
            if (mediaListener != null) {
                callback.accept(mediaListener);
            }
        });
    }

    // A video ad is ready, then cached.
    protected void loadVideo(String step, Consumer<VivoAdError> onAdFailed, Runnable onAdReady) {
        if (request(step, onAdFailed)) {
            post("onAdReady", onAdReady);
            postVideo("onVideoCached", MediaListener::onVideoCached);
        }
    }

    // A video ad shows and plays to its end.
    protected void playVideo(String step, Runnable onAdShow) {
        log(step);
        post("onAdShow", onAdShow);
        postVideo("onVideoStart", MediaListener::onVideoStart);
        postVideo("onVideoCompletion", MediaListener::onVideoCompletion);
    }

    /**
     * Makes the given view the ad's plain view, showing the position id. onShow follows once it is
     * attached; a click stops what is pending and gives onClick.
     */
    protected <V extends TextView> V serve(V adView, Runnable onShow, String clickStep, Runnable onClick) {
        view = adView;
        adView.setText(positionId);
        if (onShow != null) {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    post("onAdShow", onShow);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        if (onClick != null) {
            adView.setOnClickListener(v -> {
                handler.removeCallbacksAndMessages(null);
                post(clickStep, onClick);
            });
        }
        return adView;
    }

    public void destroy() {
        log("destroy");
        handler.removeCallbacksAndMessages(null);
        detach(view);
    }

    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
