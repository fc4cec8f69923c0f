/*
 * Full-screen activity that requests a landscape vivo splash ad, shows its view in
 * splash_container, and finishes when the ad fails, is skipped or runs out. The position id and
 * fetch timeout come from SettingSp, with built-in defaults. A pause marks the splash for closing,
 * so coming back to it through onResume also finishes it. Finishing only calls finish; it starts
 * no other activity.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jq.jdzzdldgame.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import util.SettingSp;

public class SplashDetailsLandscapeActivity extends Activity {
    private static final String TAG = "SplashDetailsLandscapeActivity";
    public static View adView;
    /**
     * Set to the running instance in onCreate and cleared in onDestroy.
     */
    public static SplashDetailsLandscapeActivity activity;

    private FrameLayout mSplashContainer;

    private AdParams adParams;

    /**
     * Becomes true on the first pause, after which onResume finishes the activity. The first
     * onResume, before any pause, leaves it open.
     */
    private boolean isForceMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // 横屏开屏广告
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        // adParams must be built before the splash ad is created with it.
        initLandscapeParams();
        UnifiedVivoSplashAd splashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
        splashAd.loadAd();
    }

    private void initLandscapeParams() {
        String posid = "acd8b1fac77142c180914ee0105fdc85";
        posid = SettingSp.getInstance().getStringValue("splash_position_id", posid);
        AdParams.Builder builder = new AdParams.Builder(posid);
        // Defaults to 3 when SettingSp holds no value, and is passed to setFetchTimeout unchanged.
        int adtime = SettingSp.getInstance().getInt("splash_ad_time", 3);
        builder.setFetchTimeout(adtime);
        builder.setWxAppid("开发者自己的微信appid");
        // The SDK receives 2 as the orientation value, and a floor price of 15 is sent with each
        // request.
        builder.setSplashOrientation(2);
        builder.setFloorPrice(15);
        adParams = builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static fields let go of the finished splash and its ad view.
        activity = null;
        adView = null;
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    protected void loadAd() {
    }

    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View view) {
            adView = view;
            if (adView != null) {
                mSplashContainer.setVisibility(View.VISIBLE);
                // Old children are cleared first, so the container shows only this ad view.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(adView);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // Failure, skip and time-over all end in the same finish.
            goToMainActivity();
        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdSkip() {
            goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            goToMainActivity();
        }
    };

    /**
     * Only finishes this activity; whatever screen lies below it is what the user sees next.
     */
    private void goToMainActivity() {
        finish();
    }
}
