/*
 * Loads a vivo interstitial and shows it as soon as the SDK reports it ready; if loading fails, it
 * falls back to the native alert ad held by AppActivity. show is static and uses
 * AppActivity.activity, so this Activity subclass need not be running. The newest ad is kept in
 * mVivoInterstitialAd, and one shared logging media listener is attached to each ad.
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

import util.SettingSp;

public class InterstialActivity extends Activity {
    private static final String TAG = "InterstialActivity";
    public static String posid = "37c04c803f764ef6bfc4a4acf44fa8ac";
    /**
     * Rebuilt on every show call; holds the parameters of the latest interstitial.
     */
    public static AdParams imageAdParams;
    public static boolean isClick = false;
    private static FrameLayout mFrameLayout;

    private static VivoNativeAd mVivoNativeAd;

    /**
     * Replaced by every show call. The ready callback shows whatever this field holds at that
     * moment, so if show runs twice before the first ad is ready, the first callback shows the
     * second ad.
     */
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;

    /**
     * Shared by every interstitial; it only logs video events under TAG.
     */
    public static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The position id comes from SettingSp with a built-in default, and a floor price of 10 is
     * sent with each request.
     */
    public static void show() {
        String posid = SettingSp.getInstance().getStringValue("interstitial_position_id", "28f3b6f84efd4c5481b24b5a4693d8c2");
        AdParams.Builder builder = new AdParams.Builder(posid);
        builder.setWxAppid("开发者自己的微信appid");
        builder.setFloorPrice(10);
        imageAdParams = builder.build();
        mVivoInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.activity, imageAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.d("2023--Interstia", "onAdReady-----");

                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {
                Log.d("2023--Interstia", "onAdShow-----");

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("2023--Interstia", "onAdFailed-----" + vivoAdError.toString());

                // The fallback is posted to root so the native ad loads on root's UI thread. It is
                // skipped while nativeAdAlertConfirm is null.
                AppActivity.root.post(new Runnable() {
                    public void run() {
                        if (AppActivity.nativeAdAlertConfirm != null) {
                        AppActivity.nativeAdAlertConfirm.loadAd();
                        }
                    }
                });
            }

            @Override
            public void onAdClose() {

            }
        });
        mVivoInterstitialAd.loadAd();
        // The media listener is attached right after loadAd is called, on the same ad object.
        mVivoInterstitialAd.setMediaListener(mediaListener);
    }

    public static void handlerBidding(int price){
    }
}
