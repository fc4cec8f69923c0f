/*
 * Shows one vivo native express ad at a time in a centred FrameLayout on top of AppActivity.root.
 * loadAd destroys any previous view and starts a new request. When the listener reports the ad
 * ready, the old container is removed and a new one holding the ad is attached on root's thread. A
 * click or a close posts removal of the container. The ad, its view and the container are fields
 * of one instance, shared by every caller of that instance.
 */
package sdk.maneger;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.javascript.AppActivity;

public class NativeAdAlertConfirm {
    private static String TAG;
    /**
     * Replaced on every initAd call; its listener delivers the views.
     */
    private UnifiedVivoNativeExpressAd mNativeAdvanceAd;
    /**
     * View from the latest ready ad. initAd destroys it before making the next request.
     */
    private VivoNativeExpressView nativeExpressView;
    /**
     * Holds the current ad view. It is null until the first ad is ready, and destroy detaches it
     * without clearing the field.
     */
    private FrameLayout container = null;
    private AppActivity appActivity;
    public NativeAdAlertConfirm(AppActivity activity){
        Log.v(TAG,"NativeAdAfterStage ");
        this.appActivity = activity;
    }

    /**
     * Empties the old container before the request but leaves it attached to root until the new ad
     * is ready or destroy runs.
     */
    private void initAd(){
        Log.v(TAG,"initAd ");
        if(nativeExpressView!=null){
            nativeExpressView.destroy();
            if(container!=null) {
                container.removeAllViews();
            }
        }
        // A fixed position id, not read from SettingSp as the banner and interstitial ids are.
        // Video policy 2 is passed to the SDK as is.
        AdParams.Builder builder = new AdParams.Builder("a14a190d6f43466e9d9466c12977f238");
        builder.setVideoPolicy(2);

        mNativeAdvanceAd = new UnifiedVivoNativeExpressAd(appActivity,builder.build(),mNativeAdListener);
        mNativeAdvanceAd.loadAd();
    }


    private UnifiedVivoNativeExpressAdListener mNativeAdListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            nativeExpressView = adView;
            // The view's video events go to this instance's own media listener, which logs video
            // start and errors.
            nativeExpressView.setMediaListener(mediaListener);


            // The old container is emptied and detached from root. A fresh container then holds
            // the new view.
            if(container!=null) {
                container.removeAllViews();
                AppActivity.root.removeView(container);
            }
            container = new FrameLayout(appActivity);
            container.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(adView, layoutParams);
            // Attaching to root is posted so it runs on root's UI thread, after this callback
            // returns. It attaches the container current by then, once, if a newer ad came first.
            AppActivity.root.post(new Runnable() {
                public void run() {
                    if (container.getParent() == null) {
                        AppActivity.root.addView(container);
                    }
                }
            });
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {

        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            destroy();
        }

        // A click removes the ad in the same way a close does.
        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            destroy();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

            Log.e("NativeAdAlertConfirm", "000000" +vivoAdError.toString());
        }
    };

    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e("NativeAdAlertConfirm--",vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {

        }

        @Override
        public void onVideoCached() {

        }

    };
    /**
     * The removal is posted to root, so it runs after the caller returns. Because it reads
     * container at that point, a container replaced in between is the one removed.
     */
    protected void destroy(){
        AppActivity.root.post(new Runnable() {
            public void run() {
                if(container!=null) {
                    container.setVisibility(View.GONE);
                    container.removeAllViews();
                    AppActivity.root.removeView(container);
                }

            }
        });

    }
    /**
     * Called by AdsManager and InterstialActivity; every call starts a fresh request.
     */
    public void loadAd(){

        initAd();
    }

}
