/*
 * Requests an interstitial video ad for a fixed position id and displays it as soon as its video
 * finishes caching. show() constructs the ad with a listener that drops the static reference when
 * the ad closes, then attaches a media listener that drops it on a video error and shows the ad
 * once it is cached. The load is started only after that listener is set. The cached callback
 * shows the instance captured when show() ran, not whatever the static field holds later.
 * handlerBidding does nothing with its parameter.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.AppActivity;

public class vivoVideoInters extends Activity
{
    private static final String TAG = "InterstialActivity";

    private static FrameLayout mFrameLayout;
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;
    private static UnifiedVivoInterstitialAd mInterstitialVideoAd;
    private static VivoNativeAd mVivoNativeAd;
    public static boolean isClick;
    public static AdParams videoAdParams;
    public static AdParams imageAdParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * Every call creates and stores a new ad, replacing the previous reference; nothing here
     * cancels an earlier load.
     */
    public static void show(){
        AdParams.Builder builder = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        //创建插屏视频广告对象
        mInterstitialVideoAd = new UnifiedVivoInterstitialAd(AppActivity.activity, builder.build(), new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        mInterstitialVideoAd = null;
                    }

                    @Override
                    public void onAdFailed(VivoAdError error) {
                        // A failed load is only logged along with the error's string form; the
                        // static reference stays set.
                        Log.d("2023--vivoVideoInters22", "onAdFailed---2222--" + error.toString());
                    }

                    @Override
                    public void onAdClick() {
                    }
                }
        );
        // A final local copy lets the anonymous listener reach this exact ad even after onAdClose
        // or onVideoError nulls the field.
        final UnifiedVivoInterstitialAd interstitialVideoAd = mInterstitialVideoAd;
        MediaListener mediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoError(VivoAdError error) {
                mInterstitialVideoAd = null;
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoCached() {
                // The display is driven by the cache callback, so one show() call both loads and
                // presents the ad.
                interstitialVideoAd.showVideoAd(AppActivity.activity);
            }
        };
        mInterstitialVideoAd.setMediaListener(mediaListener);
        mInterstitialVideoAd.loadVideoAd();
    }
    /**
     * Has an empty body, so the argument has no effect.
     */
    public static void handlerBidding(int p){}
}
