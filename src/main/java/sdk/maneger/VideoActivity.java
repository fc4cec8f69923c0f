/*
 * Loads a rewarded video ad through the ad SDK, plays it as soon as it is ready, and reports a
 * verified reward back to the game activity. loadVideo reads the ad position id from SettingSp,
 * builds the ad parameters, creates the ad with a listener bound to AppActivity.activity, starts
 * loading, and then attaches the shared mediaListener. The ad object is kept in a static field
 * that is shared by loadVideo, its onAdReady callback and showVid.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.AppActivity;

import util.SettingSp;

public class VideoActivity extends Activity
{
    public static UnifiedVivoRewardVideoAd mVivoVideoAd;
    public static AdParams.Builder builder;
    public static View AdView;
    public static boolean isShow;

    public static SurfaceView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void loadVideo(){
        // The stored "video_position_id" setting picks the ad slot; the literal second argument is
        // used only when that key has no value.
        String AdPositionId = SettingSp.getInstance().getStringValue("video_position_id","YOUR_VIDEO_POSITION_ID");
        builder = new AdParams.Builder(AdPositionId);
        builder.setWxAppid("开发者自己的微信appid");

        // Each call replaces any ad already held. Every callback uses AppActivity.activity, so
        // that static must be set before this runs.
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(AppActivity.activity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A load failure only shows a short toast, and the field keeps the failed ad
                // object.
                Toast.makeText(AppActivity.activity,"视频加载失败...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClick() {
            }
            @Override
            public void onRewardVerify() {
                // Reward verification is the only callback that reports to the game, and it always
                // passes the fixed code "110".
                AppActivity.success_back("110");
            }

            @Override
            public void onAdReady() {
                // Becoming ready triggers the show, so a plain loadVideo call plays the ad without
                // showVid.
                if(mVivoVideoAd != null){
                    mVivoVideoAd.showAd(AppActivity.activity);
                }
            }

        });
        mVivoVideoAd.loadAd();
        mVivoVideoAd.setMediaListener(mediaListener);
    }
    /**
     * Shows the held ad at most once: the field is cleared afterwards, so a repeat call falls to
     * the toast branch until loadVideo runs again.
     */
    public static void showVid(){
        if(mVivoVideoAd != null){
            mVivoVideoAd.showAd(AppActivity.activity);
            mVivoVideoAd = null;
        }else{
            Toast.makeText(AppActivity.activity,"视频加载失败...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One instance is shared by every ad that loadVideo creates; all of its callbacks are empty.
     */
    public static MediaListener mediaListener = new MediaListener() {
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
        public void onVideoError(VivoAdError vivoAdError) {
        }
        @Override
        public void onVideoCompletion() {
        }
        @Override
        public void onVideoCached() {
        }
    };
}
