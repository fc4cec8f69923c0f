package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppLauncher.ads;
import static org.cocos2dx.javascript.AppLauncher.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jq.jdzzdldgame.vivo.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sdk.maneger.AdsManager;
import sdk.maneger.InterstialActivity;
import sdk.maneger.SplashDetailsLandscapeActivity;
import sdk.maneger.VideoActivity;
import sdk.maneger.VideoInterstitialAd;
import sdk.maneger.vivoVideoInters;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The ids expected on screen when no id is stored; a shown ad is recognised by this text.
     */
    private static final String BANNER_ID = "c6834cac7fb048fc892b9e33cc45b863";
    private static final String NATIVE_ID = "a14a190d6f43466e9d9466c12977f238";
    private static final String ICON_ID = "YOUR_ICON_POSITION_ID";
    /**
     * The bridge's log line for success_back with code 110, which a finished rewarded video must
     * give exactly once.
     */
    private static final String REWARD = "evalString: success_back(\"110\")";
    private static final String VIDEO_FAILED = "视频加载失败...";

    private AppActivity app;
    private ViewGroup content;
    private Intent splash;

    @Before
    public void launch() {
        // These statics are set back first, so the plaque count and flags that a test relies on
        // don't depend on the tests run before it.
        AdsManager.plaqueCount = 0;
        AdsManager.ishowNti = false;
        AdsManager.ishowvivocp = true;
        AdsManager.isShowVideo = false;
        AdsManager.isShowchap = false;
        // setup runs create, start and resume, so adsInit and the splash startActivity have
        // already run when this returns.
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = app.findViewById(android.R.id.content);
        // The splash is only recorded, not launched; tests that need it build it from this intent.
        splash = shadowOf(app).getNextStartedActivity();
    }

    private void store(String key, String value) {
        // SettingSp opens this file again on each call, so a value committed here is read by the
        // very next ad request.
        app.getSharedPreferences("setting_sp", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * The messages logged under the tag, in the order they were logged.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static long count(String tag, String message) {
        return log(tag).stream().filter(message::equals).count();
    }

    @Test
    public void launchShowsRootStartsSplashAndInitsAds() {
        assertEquals(AppActivity.root, content.getChildAt(0));
        assertEquals(SplashDetailsLandscapeActivity.class.getName(), splash.getComponent().getClassName());
        assertNotNull(AdsManager.handler);
        assertEquals(LocalDate.now().toString(), app.GetTime());
        assertTrue(AdsManager.IsjsShowVideo);
    }

    @Test
    public void splashShowsInItsContainerIgnoresBackAndFinishesOnTimeOverOrSkip() {
        SplashDetailsLandscapeActivity shown = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class, splash).setup().get();
        // One second runs the posted load callbacks, so the ad view is in its container.
        idle(1);
        FrameLayout container = shown.findViewById(R.id.splash_container);
        assertEquals(SplashDetailsLandscapeActivity.adView, container.getChildAt(0));
        // Back is swallowed while the splash shows.
        shown.onBackPressed();
        assertFalse(shown.isFinishing());
        // The splash has finished by itself once six seconds have passed in all.
        idle(5);
        assertTrue(shown.isFinishing());

        SplashDetailsLandscapeActivity skipped = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup().get();
        idle(1);
        SplashDetailsLandscapeActivity.adView.performClick();
        idle(1);
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void splashFinishesOnFailedLoadAndOnResumeAfterPause() {
        ActivityController<SplashDetailsLandscapeActivity> paused = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup();
        // Resuming after a pause ends the splash at once, with no looper time passing.
        paused.pause().resume();
        assertTrue(paused.get().isFinishing());

        // An empty id fails the splash request, and the failure callback run by idle ends the
        // splash.
        store("splash_position_id", "");
        SplashDetailsLandscapeActivity failed = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup().get();
        idle(1);
        assertTrue(failed.isFinishing());
    }

    @Test
    public void openBannerShowsTheStoredPositionIdAtTopCentreAfter10s() {
        store("banner_position_id", "stored_banner_id");
        AdsManager.sendAds(0, 0);
        // At 9 s nothing is shown; the 6 s more cover the delay and the banner's posted load.
        idle(9);
        assertEquals("", ads(content));
        idle(6);
        assertEquals("stored_banner_id ", ads(content));
        // Child 0 is root, so the banner is the next child of the content frame.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
    }

    @Test
    public void closeBannerTakesTheBannerOff() {
        // A close with no banner open does no harm: the later open still shows a banner.
        AdsManager.sendAds(1, 0);
        idle(1);
        AdsManager.sendAds(0, 0);
        // Eleven seconds cover the delay before the banner opens.
        idle(11);
        assertEquals(BANNER_ID + " ", ads(content));
        AdsManager.sendAds(1, 0);
        idle(1);
        assertEquals("", ads(content));
    }

    @Test
    public void plaqueRotatesWithVideoOn() {
        // Worked count: calls 2, 4, 6, 9, 11 and 13 load an interstitial, which gives the six
        // showAd lines, and call 7's video load gives the one showVideoAd line.
        assertEquals(List.of("banner loadAd", "interstitial loadAd", "banner loadAd", "interstitial loadAd",
                "banner loadAd", "interstitial loadAd", "interstitial loadVideoAd", "banner loadAd", "interstitial loadAd",
                "banner loadAd", "interstitial loadAd", "banner loadAd", "interstitial loadAd", "nativeExpress loadAd"), plaques(14));
        assertEquals(1, count("VivoAdStandIn", "interstitial showVideoAd"));
        assertEquals(6, count("VivoAdStandIn", "interstitial showAd"));
    }

    @Test
    public void plaqueWithVideoOffAlternatesBannerAndInterstitialOnEveryFourthCall() {
        AdsManager.IsjsShowVideo = false;
        // With video off the pattern repeats every four calls: calls 1 and 5 load nothing, calls 3
        // and 7 load an interstitial and even calls load a banner.
        assertEquals(List.of("-", "banner loadAd"), plaques(2));
        assertEquals(BANNER_ID + " ", ads(content));
        idle(4);
        // The banner opened by call 2 is gone again within four seconds.
        assertEquals("", ads(content));
        assertEquals(List.of("interstitial loadAd", "banner loadAd", "-", "banner loadAd", "interstitial loadAd", "banner loadAd"),
                plaques(6));
    }

    // For each plaque call, the ad that it loaded ("kind step"), or "-".
    private static List<String> plaques(int calls) {
        List<String> loaded = new ArrayList<>();
        for (int i = 0; i < calls; i++) {
            // Only the log lines after this point belong to this call.
            int before = log("VivoAdStandIn").size();
            AdsManager.sendAds(2, 0);
            idle(1);
            String load = "-";
            // A later load line overwrites an earlier one, so a call that loads two ads reports
            // the last.
            for (String message : log("VivoAdStandIn").subList(before, log("VivoAdStandIn").size())) {
                if (message.contains(" load")) {
                    // Keeps the text up to the second space, so "interstitial loadAd <id>: served"
                    // gives "interstitial loadAd".
                    load = message.substring(0, message.indexOf(' ', message.indexOf(' ') + 1));
                }
            }
            loaded.add(load);
        }
        return loaded;
    }

    @Test
    public void failedInterstitialFallsBackToNativeExpress() {
        // The blank interstitial id fails the request, and the native express ad shown on root is
        // the fallback.
        store("interstitial_position_id", "");
        InterstialActivity.show();
        idle(1);
        assertEquals(NATIVE_ID + " ", ads(AppActivity.root));
    }

    @Test
    public void rewardedVideoTellsTheGame110() {
        // One second runs the load, the show and the reward callbacks, so exactly one bridge call
        // is expected.
        AdsManager.sendAds(3, 0);
        idle(1);
        assertEquals(List.of(REWARD), log("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void failedRewardedVideoGivesTheToast() {
        // A single space is blank once trimmed, so the request fails; the user gets the toast and
        // the game gets no reward.
        store("video_position_id", " ");
        AdsManager.sendAds(3, 0);
        idle(1);
        assertEquals(VIDEO_FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), log("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void showVidPlaysTheLoadedVideoOnceThenGivesTheToast() {
        // showVid plays even when called right after loadVideo with no looper time; the second
        // call finds no loaded video and shows the toast at once.
        VideoActivity.loadVideo();
        VideoActivity.showVid();
        idle(1);
        assertEquals(List.of(REWARD), log("Cocos2dxJavascriptJavaBridge"));
        assertNull(ShadowToast.getTextOfLatestToast());
        VideoActivity.showVid();
        assertEquals(VIDEO_FAILED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveStarOpensTheMarketPage() {
        // Code 4 starts an ACTION_VIEW intent for the game's market page.
        AdsManager.sendAds(4, 0);
        idle(1);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.jq.jdzzdldgame.vivo", market.getDataString());

        // No store app: nothing is started and the game goes on.
        shadowOf(app.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws when no activity resolves the intent, so
        // this passes only if sendAds(4) handles that failure.
        AdsManager.sendAds(4, 0);
        idle(1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nativeExpressIsCentredOnRootUntilClicked() {
        // Two requests at once: the later ad is the one shown.
        AdsManager.sendAds(5, 0);
        AdsManager.sendAds(5, 0);
        idle(1);
        assertEquals(NATIVE_ID + " ", ads(AppActivity.root));
        // The ad sits inside a container that is root's only child.
        ViewGroup container = (ViewGroup) AppActivity.root.getChildAt(0);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).gravity);
        // The click gives onAdClick, after which nothing is left on root.
        container.getChildAt(0).performClick();
        idle(1);
        assertEquals(0, AppActivity.root.getChildCount());
    }

    @Test
    public void closeNativeTakesTheNativeExpressOff() {
        // A close with no native ad shown does no harm: the later show still puts one on root.
        AdsManager.sendAds(6, 0);
        idle(1);
        AdsManager.sendAds(5, 0);
        idle(1);
        assertEquals(1, AppActivity.root.getChildCount());
        AdsManager.sendAds(6, 0);
        idle(1);
        assertEquals(0, AppActivity.root.getChildCount());
    }

    @Test
    public void iconShowsEvery60sWhileVideoIsOn() {
        // The first icon shows at 60 s, not 59. After another 60 s one icon is on screen but two
        // have been shown, because each show destroys the one before.
        idle(59);
        assertEquals("", ads(content));
        idle(1);
        assertEquals(ICON_ID + " ", ads(content));
        idle(60);
        assertEquals(ICON_ID + " ", ads(content));
        assertEquals(2, count("VivoAdStandIn", "floatIcon showAd"));
        // With video off, no icon is shown in the next 60 s.
        AdsManager.IsjsShowVideo = false;
        idle(60);
        assertEquals(2, count("VivoAdStandIn", "floatIcon showAd"));
    }

    @Test
    public void fullVideoAndVivoVideoIntersPlayTheInterstitialVideo() {
        // Each of these calls plays exactly one interstitial video.
        AdsManager.oppenADS_Full_VIDEO();
        idle(1);
        assertEquals(1, count("VivoAdStandIn", "interstitial showVideoAd"));
        vivoVideoInters.show();
        idle(1);
        assertEquals(2, count("VivoAdStandIn", "interstitial showVideoAd"));

        // Shown again while the first plays: each ad plays its own video.
        for (Runnable show : List.<Runnable>of(VideoInterstitialAd::show, vivoVideoInters::show)) {
            show.run();
            // Two tasks leave the first show partway through its posted callbacks when the second
            // call comes.
            shadowOf(Looper.getMainLooper()).runOneTask();
            shadowOf(Looper.getMainLooper()).runOneTask();
            show.run();
            idle(1);
        }
        assertEquals(6, count("VivoAdStandIn", "interstitial showVideoAd"));
    }

    @Test
    public void videoAndChapingFlagsSetOnlyAfterTheirDelays() {
        // isShowVideo turns true at 30 s and isShowchap at 120 s (30 + 90).
        AdsManager.isshowFullVIDEO();
        AdsManager.isshowchaping();
        idle(29);
        assertFalse(AdsManager.isShowVideo);
        idle(1);
        assertTrue(AdsManager.isShowVideo);
        assertFalse(AdsManager.isShowchap);
        idle(90);
        assertTrue(AdsManager.isShowchap);
    }
}
