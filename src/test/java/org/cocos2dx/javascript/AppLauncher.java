/*
 * Gives the tests a readable screen: ads flattens a view tree to the texts its TextViews show, and
 * idle moves the main looper on so posted ad callbacks and timers fire. AppActivityTest imports
 * both. start is a test only in form, since it asserts nothing and only prints.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.maneger.AdsManager;
import sdk.maneger.SplashDetailsLandscapeActivity;

/**
 * Starts the game's Java side as Android and the game's script would: launches AppActivity, runs
 * the splash it opens to its end, then makes each call of -Dads="..." (AdsManager.sendAds(n, 0),
 * 15 s apart) and lets 61 s more pass for the timers. Run on demand:
 * mvn -q test -Dtest=AppLauncher -Dads="3 0 2 5"
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // Sends every Log line, the VivoAdStandIn lines included, to the console.
        ShadowLog.stream = System.out;
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The splash is built from the intent that AppActivity started, as Android would launch
        // it.
        Robolectric.buildActivity(SplashDetailsLandscapeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(10);
        // Without -Dads, split gives one empty string, which the isEmpty check skips. Text that is
        // not a number makes parseInt throw.
        for (String n : System.getProperty("ads", "").trim().split("\\s+")) {
            if (!n.isEmpty()) {
                System.out.println("--- sendAds(" + n + ", 0)");
                AdsManager.sendAds(Integer.parseInt(n), 0);
                idle(15);
                printScreen(app);
            }
        }
        idle(61);
        printScreen(app);
    }

    // What the app asked Android to start, and the ads on its content frame (each shows its position id).
    private static void printScreen(AppActivity app) {
        // Drains the started intents, so each one is printed once.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("--- started: " + started.getAction() + " " + started.getData());
        }
        System.out.println("--- on screen: " + ads(app.findViewById(android.R.id.content)));
    }

    static String ads(View view) {
        if (view instanceof TextView) {
            // Each text ends with one space, so two ads read "a b " and none reads "".
            return ((TextView) view).getText() + " ";
        }
        StringBuilder ads = new StringBuilder();
        // Views that are neither a TextView nor a ViewGroup add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ads.append(ads(((ViewGroup) view).getChildAt(i)));
        }
        return ads.toString();
    }

    static void idle(int seconds) {
        // Moves the main looper's clock on by the given seconds, running each task that falls due
        // on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
