package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for vivo's ad SDK, not vivo's code: the plain view of a native express ad.
 */
public class VivoNativeExpressView extends TextView {
    public VivoNativeExpressView(Context context) {
        super(context);
    }

    // The stand-in's view plays no video, so its media listener is never called.
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        StandInAd.detach(this);
    }
}
