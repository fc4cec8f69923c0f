/*
 * Loads an interstitial video ad for a fixed position id and shows it automatically once its video
 * is cached. show() creates the ad with a listener that clears the static reference on close. A
 * media listener, attached before loadVideoAd starts the load, clears the same reference on a
 * video error and displays the ad on the cached callback. Because the media listener works on a
 * captured local copy, the ad built by a given call is the one it shows, even if the static field
 * has meanwhile been cleared or overwritten. handlerBidding ignores its argument.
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

public class VideoInterstitialAd extends Activity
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
     * Each call builds a fresh ad and overwrites the static field; an ad from an earlier call that
     * is still loading keeps its own listeners.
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
                        // Failures are only logged with the error text: nothing retries, and the
                        // field is not cleared here.
                        Log.d("2023--Interstia", "onAdFailed-----" + error.toString());
                    }

                    @Override
                    public void onAdClick() {
                    }
                }
        );
        // An anonymous class needs an effectively final reference, and the static field may
        // already be null when onVideoCached fires.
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
                // The show happens as soon as the video data is cached, so callers never show the
                // ad themselves.
                interstitialVideoAd.showVideoAd(AppActivity.activity);
            }
        };
        mInterstitialVideoAd.setMediaListener(mediaListener);
        mInterstitialVideoAd.loadVideoAd();
    }
    /**
     * Empty; the passed value is discarded.
     */
    public static void handlerBidding(int p){}
}
