/*
 * Builds a vivo unified banner on demand and places it at the top centre of AppActivity's content
 * frame. showBanner is static and works without this Activity ever being started. It destroys the
 * previous banner, builds parameters from a SettingSp position id, then creates and loads a new
 * ad, adding its view when the listener reports it ready. The banner is kept in the public static
 * mBannerAd so AdsManager can destroy it.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.javascript.AppActivity;

import util.SettingSp;

public class BannerAdActivity extends Activity implements View.OnClickListener {
    /**
     * Latest banner created by showBanner. Destroying it does not clear this field.
     */
    public static UnifiedVivoBannerAd mBannerAd;

    private static ViewGroup mContainer;

    private static FrameLayout mFrameLayout;

    private static View adView;
    private static AdParams adParams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * AdsManager calls this from tasks posted to the main looper. It reads views from
     * AppActivity.activity's window, so that activity must already be set.
     */
    public static void showBanner() {
        Log.d("2023---------", "showBanner-----");

        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        Log.d("2023---------", "3333-----");

        // The delayed task destroys the banner that this call creates, 4 s later, even if a later
        // call has made another banner current by then.
        final UnifiedVivoBannerAd[] banner = new UnifiedVivoBannerAd[1];
        // The one-element array lets the runnable, posted before the ad exists, reach the banner
        // assigned to it further down. When 4 s pass, it reads whatever that assignment stored.
        if(!AdsManager.IsjsShowVideo) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (banner[0] != null) {
                    banner[0].destroy();
                }
            }
        }, 4000);
        }

        // A stored SettingSp value overrides the built-in position id, which is used only when
        // nothing is stored.
        String posid = SettingSp.getInstance().getStringValue("banner_position_id", "c6834cac7fb048fc892b9e33cc45b863");

        AdParams.Builder builder = new AdParams.Builder(posid);
        builder.setWxAppid("开发者自己的微信appid");
        // Asks the SDK to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();

        // android.R.id.content is the window's content frame, so the banner overlays the game
        // instead of replacing its layout.
        mFrameLayout = AppActivity.activity.getWindow().getDecorView().findViewById(android.R.id.content);

        mBannerAd = banner[0] = new UnifiedVivoBannerAd(AppActivity.activity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                Log.d("2023---------", "onAdReady-----");
                    // This method only adds views to the frame; it never removes views from
                    // earlier banners.
                    adView = view;
                if (adView != null) {
                FrameLayout.LayoutParams landLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                landLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                mFrameLayout.addView(adView, landLayoutParams);
            }
                
            }

            @Override
            public void onAdShow() {
                Log.d("2023---------", "onAdShow-----");
                
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("2023---------", "onAdFailed-----" + vivoAdError.toString());

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                Log.d("2023---------", "onAdClose-----");
            }
        });
        mBannerAd.loadAd();
    }

    /**
     * Runs only for an instance of this Activity. It destroys whichever banner the static
     * showBanner created last.
     */
    private void closeAD() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeAD();
    }

    @Override
    public void onClick(View v) {

    }

    private void displayAD() {

    }
}
