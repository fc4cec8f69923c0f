/*
 * Turns the game's integer ad requests into calls on the banner, interstitial, video and native-ad
 * helpers, and runs timers that change what those calls do. adsInit must run first: it sets
 * context and handler, chooses IsjsShowVideo from the game date, and starts a repeating one-minute
 * icon task. After that, sendAds maps an ordinal to ADS_TYPE and the handler calls the matching
 * oppen method. Several of those methods post the real work to the main looper after a delay. All
 * state lives in static fields that every caller shares.
 */
package sdk.maneger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.cocos2dx.javascript.AppActivity;

/**
 * Static ad dispatcher for the game. sendAds stores the requested type in AdsType and posts a
 * message carrying its ordinal. The handler acts on each message's own type, so requests made
 * before it runs are each carried out.
 */
public class AdsManager {

    /**
     * Set from AppActivity.activity in adsInit. The five-star case starts the store intent with
     * it, so it is null until adsInit has run.
     */
    public static Context context;

    /**
     * Overwritten on every sendAds call, so after several quick requests it holds only the last
     * one.
     */
    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    /**
     * Holds the second argument of the most recent sendAds call, stored as given. It is -1 until
     * the first request.
     */
    public static int AdsIndex = -1;

    /**
     * Created in adsInit. sendAds throws a NullPointerException if it is called before that.
     */
    public static Handler handler;
    public static final int MSG_TYPE_ADS = 0;
    /**
     * Counts oppenADS_PLAQUE calls. The delayed task picks the ad kind from this value; for
     * example, multiples of 7 get special handling when IsjsShowVideo is on.
     */
    public static int plaqueCount = 0;

    public static int isShowcp = 0;
    public static boolean isShowBanner = true;
    public static boolean isShowVideo = false;
    public static boolean isShowchap = false;
    /**
     * Chosen once in adsInit from the date. It selects the branch in oppenADS_PLAQUE, decides
     * whether showVivoIcon runs each minute, and decides whether showBanner destroys its banner
     * after 4 s.
     */
    public static boolean IsjsShowVideo = false;
    public static int bannerint = 0;
    /**
     * Alternation flag for oppenADS_PLAQUE, starting false. The IsjsShowVideo branch shows a
     * banner when it finds the flag false; the other branch shows one when it finds it true.
     */
    public static Boolean ishowNti = false;
    /**
     * Alternates every seventh plaque call between a video interstitial (when true) and the native
     * alert ad (when false). It starts true, so count 7 gets the video and count 14 the native ad.
     */
    public static boolean ishowvivocp = true;

    /**
     * Flipped on each oppenADS_NATIVEsmall tick. Both states lead to the same showVivoIcon call.
     */
    public static boolean newchap = true;
    /**
     * Must run on a thread with a Looper, because the handler uses Handler's implicit no-argument
     * constructor, which binds to the calling thread's looper. AppActivity.activity must already
     * be set.
     */
    public static void adsInit() {
        context = AppActivity.activity;

        handler = new JniAdsHandler((AppActivity) context);

        String GameTime = AppActivity.activity.GetTime();
        // IsjsShowVideo is false only when GetTime returns one of these three exact strings; any
        // other value turns it on. GetTime must not return null here.
        if (GameTime.equals("2024-01-23") || GameTime.equals("2024-01-24") || GameTime.equals("2024-01-25")) {
            IsjsShowVideo = false;
        } else {
            IsjsShowVideo = true;
        }
        // 6*10000 ms is 60 s. From then on, oppenADS_NATIVEsmall reschedules itself every minute,
        // so each adsInit call starts one more endless chain.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    oppenADS_NATIVEsmall();
                }
            }, 6*10000);
    }

    /**
     * sendAds and the handler use the ordinal as the request code (0 opens a banner, 6 closes the
     * native ad). Reordering or inserting constants changes what the game's codes mean.
     */
    public enum ADS_TYPE {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,
        ADS_CLOSE_NATIVE
    }

    /**
     * Runs on the looper of the thread that called adsInit. It only dispatches; all state stays in
     * AdsManager's static fields.
     */
    public static class JniAdsHandler extends Handler {
        WeakReference<AppActivity> mActivity;

        JniAdsHandler(AppActivity activity) {
            mActivity = new WeakReference<AppActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // This switches on msg.what, the type that sendAds put in this message.
            switch (ADS_TYPE.values()[msg.what]) {
                case ADS_OPEN_BANNER:
                    oppenBanner();
                    break;
                case ADS_CLOSE_BANNER:
                    oppenCLOSE_BANNER();
                    break;
                case ADS_PLAQUE:
                    oppenADS_PLAQUE();
                    break;
                case ADS_VIDEO:
                    oppenADS_VIDEO();
                    break;
                // This app's own store page. If no installed app handles the market scheme,
                // startActivity throws ActivityNotFoundException, which is logged.
                case ADS_FIVESTAR:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("ADS_FIVESTAR", e.toString());
                    }
                    break;
                case ADS_NATIVE:
                    oppenADS_NATIVE();
                    break;
                case ADS_CLOSE_NATIVE:
                    oppenADS_CLOSE_NATIVE();
                    break;
            }
        }
    }

    /**
     * Destroys the current banner but leaves mBannerAd pointing at it.
     */
    public static void oppenCLOSE_BANNER() {
        Log.e("oppenCLOSE_BANNER", "1");
        if (BannerAdActivity.mBannerAd != null) {
            BannerAdActivity.mBannerAd.destroy();
        }
    }


    /**
     * The banner is built 10 s later on the main thread, so a close request in that window does
     * not stop the new banner from appearing.
     */
    public static void oppenBanner() {
                Log.e("oppenBanner", "1");
                bannerint++;

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    BannerAdActivity.showBanner();
                }
                }, 10000);
       
    }

    /**
     * VideoActivity.loadVideo runs on the main thread 100 ms after the request.
     */
    public static void oppenADS_VIDEO() {
        Log.e("oppenADS_VIDEO", "1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                Log.e("oppenADS_VIDEO", "readyshow");
                VideoActivity.loadVideo();
            }
        }, 100);
    }

    public static void play233FullVideo() {
    }


    // Sets isShowVideo after 30 seconds
    public static void isshowFullVIDEO() {
        // Each call posts its own timer, and this class never resets the flag to false.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                Log.e("oppenADS_VIDEO", "readyshow");
                isShowVideo = true;
            }
        }, 30 * 1000);
    }

    // Sets isShowchap after two minutes
    public static void isshowchaping() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                Log.e("oppenADS_VIDEO", "readyshow");
                isShowchap = true;
            }
        }, 120 * 1000);
    }

    /**
     * plaqueCount is raised now but read inside the task 100 ms later, so two calls within that
     * window both see the higher count. Example with IsjsShowVideo on: counts 1 to 6 alternate
     * banner, interstitial, banner and so on. Count 7 shows the video interstitial, count 14 the
     * native alert ad, and the alternation resumes at count 8 where it left off.
     */
    public static void oppenADS_PLAQUE() {
        plaqueCount++;
        Log.e("oppenADS_PLAQUE", "1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if(IsjsShowVideo) {
                    if(plaqueCount % 7 == 0) {
                        if(ishowvivocp) {
                            ishowvivocp = false;
                            VideoInterstitialAd.show();
                        }else {
                            ishowvivocp = true;
                            // The native ad loads on root's UI thread. Nothing loads if
                            // AppActivity has not yet created nativeAdAlertConfirm.
                            AppActivity.root.post(new Runnable() {
                                public void run() {
                                    if (AppActivity.nativeAdAlertConfirm != null) {
                                       AppActivity.nativeAdAlertConfirm.loadAd();
                                    }
                                }
                            });
                        }
                    }else {
                        if(ishowNti) {
                            ishowNti = false;
                            InterstialActivity.show();
                        }else {
                            ishowNti = true;
                            BannerAdActivity.showBanner();
                        }
                    }
                }else {

                    // When IsjsShowVideo is off, ishowNti flips on every call. A banner shows on
                    // one call. The other calls fall on odd counts, and an interstitial is tried on
                    // every second of them (counts 3, 7, 11 and so on).
                    if (ishowNti) {
                        ishowNti = false;
                        BannerAdActivity.showBanner();
                    } else {
                        ishowNti = true;
                        if ((plaqueCount + 1) % 4 == 0) {
                            InterstialActivity.show();
                        }
                    }

                }
                
            }
        }, 100);
    }

    /**
     * Unlike the every-seventh plaque case, this always shows the video interstitial, 100 ms later
     * on the main thread.
     */
    public static void oppenADS_Full_VIDEO() {
        Log.e("oppenADS_Full_VIDEO", "1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                VideoInterstitialAd.show();
            }
        }, 100);
    }

    public static void play233chaping() {
    }

    public static void play233Reaward() {
    }

    /**
     * Posted to root so the native ad is built on root's UI thread. A null nativeAdAlertConfirm
     * means nothing happens.
     */
    public static void oppenADS_NATIVE() {
        AppActivity.root.post(new Runnable() {
            public void run() {
                if (AppActivity.nativeAdAlertConfirm != null) {
                   AppActivity.nativeAdAlertConfirm.loadAd();
                }
            }
        });
    }

    /**
     * Called directly from the handler; destroy itself posts the actual removal to root.
     */
    public static void oppenADS_CLOSE_NATIVE() {
        if (AppActivity.nativeAdAlertConfirm != null) {
            AppActivity.nativeAdAlertConfirm.destroy();
        }
    }

    /**
     * After its first call from adsInit it runs once a minute with no end. With IsjsShowVideo off,
     * it only flips newchap.
     */
    public static void oppenADS_NATIVEsmall() {
        if(IsjsShowVideo) {
            if (newchap) {
            newchap = false;
            AppActivity.showVivoIcon();
            } else {
                newchap = true;
                AppActivity.showVivoIcon();
            }
        }else {
            if (newchap) {
                newchap = false;
            }else {
                newchap = true;
            }
        }
        
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                oppenADS_NATIVEsmall();
            }
        }, 60 * 1000);
    }

    public static void oppenADS_NATIVEBig() {
    }

    /**
     * i must be 0 to 6, because values()[i] throws ArrayIndexOutOfBoundsException before anything
     * is sent. The ad call runs later on the handler's looper, not on the caller's thread.
     */
    public static void sendAds(int i, int j) {

        Message msg = new Message();
        msg.what = i;
        AdsManager.AdsType = ADS_TYPE.values()[i];
        AdsManager.AdsIndex = j;
        AdsManager.handler.sendMessage(msg);
    }

}
