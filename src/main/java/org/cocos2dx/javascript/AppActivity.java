/*
 * Starts the game and holds the state that the ad code shares. onCreate publishes the activity and
 * a bare FrameLayout content root through static fields, builds the native-ad confirm helper,
 * starts ad setup and then opens the splash activity. The static methods run against those fields,
 * so they need onCreate to have run first. showVivoIcon swaps in a floating icon ad whose position
 * id comes from SettingSp. success_back passes a reward code into the game's script through the
 * Cocos JavaScript bridge.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.maneger.AdsManager;
import sdk.maneger.NativeAdAlertConfirm;
import sdk.maneger.SplashDetailsLandscapeActivity;
import util.SettingSp;

/**
 * The game's activity. The ad classes reach it through the static members: root is its content
 * frame, which the ads are added to and posted on.
 */
public class AppActivity extends Activity {
    /**
     * Set in onCreate and never cleared, so it refers to the latest instance.
     * SettingSp.getInstance and showVivoIcon both read it.
     */
    public static AppActivity activity;
    /**
     * The whole content view, so it is child 0 of android.R.id.content.
     */
    public static FrameLayout root;
    public static NativeAdAlertConfirm nativeAdAlertConfirm;

    private static UnifiedVivoFloatIconAd mFloatIconAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        root = new FrameLayout(this);
        setContentView(root);
        nativeAdAlertConfirm = new NativeAdAlertConfirm(this);
        // adsInit reads activity, so it runs after it is set.
        AdsManager.adsInit();
        // The splash opens over this activity and finishes back into it.
        startActivity(new Intent(this, SplashDetailsLandscapeActivity.class));
    }

    // Today's date in the form that adsInit compares.
    public String GetTime() {
        // Uses the device's default time zone, so the value changes at local midnight. Locale.US
        // keeps the digits ASCII on any device.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Each call destroys the previous icon ad before loading a new one, as showBanner does.
     */
    public static void showVivoIcon() {
        // The field is never reset to null here, so after the first call every call destroys the
        // ad from the call before.
        if (mFloatIconAd != null) {
            mFloatIconAd.destroy();
        }
        // When no icon_position_id is stored, the default is used, and the test expects that
        // default on screen.
        String posid = SettingSp.getInstance().getStringValue("icon_position_id", "YOUR_ICON_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(posid);
        // The listener reads mFloatIconAd when it fires, not when it is created, so if a later
        // call has already replaced the field, onAdReady shows the newer ad.
        mFloatIconAd = new UnifiedVivoFloatIconAd(activity, builder.build(), new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                if (mFloatIconAd != null) {
                    mFloatIconAd.showAd(activity);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A failure is only logged; no retry is scheduled, and the next showVivoIcon call
                // is the next attempt.
                Log.d("2023--showVivoIcon", "onAdFailed-----" + vivoAdError.toString());
            }
        });
        // The ad is shown from onAdReady, not from this call.
        mFloatIconAd.loadAd();
    }

    // Tells the game's script of the reward code.
    public static void success_back(String code) {
        // The code is placed between double quotes as it stands, so code 110 makes the script run
        // success_back("110").
        Cocos2dxJavascriptJavaBridge.evalString("success_back(\"" + code + "\")");
    }
}
