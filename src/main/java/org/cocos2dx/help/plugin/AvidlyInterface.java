/*
 * Connects game code to AppLovin MAX interstitial and rewarded ads, and limits how often each is
 * shown with per-day counters kept in SharedPreferences. initad_max must run first: it stores the
 * activity that every other method uses, creates both ad objects with their listeners and starts
 * loading. Callers first ask of_can_show_intervalad or of_can_show_video, which compare today's
 * counters in the "ad_config" or "video_config" file against "<page>_json" rules that
 * of_load_ad_config copies in from an asset, and then call of_show_intervalad or of_show_video.
 * The listeners reload ads, record plays through of_write_config and pass the rewarded outcome to
 * AppActivity.buyItemOk, using the static page fields and b_video_reward flag that the show calls
 * and callbacks share.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;

public class AvidlyInterface{

    /**
     * Both ad objects stay null until initad_max runs, and every show, check and readiness method
     * dereferences them.
     */
    public static MaxInterstitialAd maxInterstitialObj;
    public static MaxRewardedAd maxRewardedObj;
    /**
     * Set by onRewardedVideoCompleted, then read and cleared by onUserRewarded to choose between
     * VIDEO_PLAY_SUCC and VIDEO_PLAY_CANCEL.
     */
    public static boolean b_video_reward=false;
    public static String ls_guid_current;
    /**
     * Source of the SharedPreferences, the assets and the UI thread for every method below, so it
     * must be set before any of them runs.
     */
    public static Activity _activity=null;

    /**
     * Page names become part of the preference keys "<day>_<page>_play_count",
     * "<day>_<page>_last_play_time" and "<page>_json"; every counted interstitial or rewarded
     * completion is also counted under "global", which is the only counter of_can_show_intervalad
     * checks against its cap.
     */
    public static final String AD_PAGE_GLOBAL = "global";
    public static final String AD_PAGE_LEVEL_PASS = "levelPass";
    public static final String AD_PAGE_PURCHASE_CANCEL = "purchaseCancel";
    public static final String AD_PAGE_BACK_TO_MAP = "backToMap";
    public static final String VIDEO_PAGE_ADD_STEP = "addStep";
    public static final String VIDEO_PAGE_PACKAGE_REWARD = "packageReward";
    public static final String VIDEO_PAGE_LIFE_REWARD = "lifeReward";
    public static final String VIDEO_PAGE_SPECIAL_LEVEL = "specialLevel";
    public static final String VIDEO_PAGE_SPIN_REWARD = "spinReward";
    public static final String VIDEO_PAGE_PROPS_GAME_BEGIN = "propsGameBegin";
    public static final String VIDEO_PAGE_PROPS_LEVEL_FAIL = "propsLevelFail";
    public static final String VIDEO_PAGE_FREE_COINS = "freeCoins";
    public static final String VIDEO_PAGE_DAILY_BONUS = "dailyBonus";
    public static final String VIDEO_PAGE_DOUBLE_COINS = "doubleCoins";

    public static final String PAGE_MAIN = "main";//大厅
    public static final String PAGE_GIFT = "gift";
    public static final String PAGE_LOADING = "loading";
    public static final String PAGE_SWITCHIN = "switchin";
    public static final String PAGE_SEVENDAY = "sevenday";
    public static final String PAGE_HOME = "home";
    public static final String PAGE_SUCCESS = "success";
    public static final String PAGE_PAUSE = "pause";
    public static final String PAGE_FAIL = "failed";
    public static final String PAGE_APPOUT = "appout";
    public static final String PAGE_EXIT = "exit";

    /**
     * Consecutive rewarded load failures; it sets the retry delay and is reset to 0 on a
     * successful load.
     */
    public static int retryAttempt=0;

    public static int mInterstitial_reload_times=0;

    /**
     * Rewarded page that onUserRewarded charges in video_config; an empty value means no page
     * counter is updated.
     */
    public static String current_page = "";

    /**
     * Interstitial page set by of_show_intervalad and counted when the ad is displayed; it is
     * cleared when no ad was ready.
     */
    public static String current_interstital_page="";

    // 初始化max的联屏：
    public static void initad_max(Activity activity ){
        // Clears any page left from before, so a reward cannot be charged to a stale page.
        current_page="";
        _activity = activity;
        //初始化max联屏：
        maxInterstitialObj = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);
        MaxAdListener listener =  new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d("maxadlog","onInterstitialLoaded");
                // Reset so that later failures get their reloads again.
                mInterstitial_reload_times=0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                Log.d("maxadlog","----------------- onInterstitialFailed: "+errorCode);
                mInterstitial_reload_times++;
                // Counts failures since the last load. After three failure-triggered reloads,
                // further failures stop reloading until a hide or display failure calls loadAd.
                if(mInterstitial_reload_times<=3){
                    maxInterstitialObj.loadAd();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.d("maxadlog","onInterstitialShown: ");
                // 只记一次当前联屏的次数，总的是无论出什么联屏都加：
                of_write_config("ad_config",current_interstital_page);
                of_write_config("ad_config",AD_PAGE_GLOBAL);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.d("maxadlog","onAdHidden");
                // Loads the next interstitial right away so a later isReady check can pass; this
                // reload ignores the failure counter.
                maxInterstitialObj.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.d("maxadlog","onAdClicked");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, int errorCode) {
                Log.d("maxadlog","onAdDisplayFailed");
                maxInterstitialObj.loadAd();
            }
        };

        // The listener is attached before the first loadAd so that the first load result reaches
        // it.
        maxInterstitialObj.setListener(listener);
        // Load the first ad
        maxInterstitialObj.loadAd();

        // init max video ads
        maxRewardedObj = MaxRewardedAd.getInstance( "YOUR_MAX_REWARDED_AD_UNIT_ID", activity );
        MaxRewardedAdListener maxreward_listener =  new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                Log.d("maxadlog", "on max reward User Rewarded b_video_reward:"+b_video_reward);
                // 此时视频才算结束，更新激励广告的限制信息
                if(b_video_reward){
                    // 广告播放成功：
                    AppActivity.buyItemOk("VIDEO_PLAY_SUCC");
                    // When the reward arrives without a page set through of_show_video, the
                    // outcome is still reported but no video_config counter moves.
                    if(!"".equals(current_page)){
                        of_write_config("video_config",current_page);
                    }
                } else{
                    AppActivity.buyItemOk("VIDEO_PLAY_CANCEL");
                }
                // Cleared after every reward so the next one counts as cancelled unless
                // onRewardedVideoCompleted sets it again.
                b_video_reward=false;
                maxRewardedObj.loadAd();
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d("maxadlog", "on max reward loaded");
                retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                Log.d("maxadlog", "--------------on max reward Failed 尝试次数 retryAttempt="+retryAttempt);

                retryAttempt++;
                // The delay doubles with each failure and its exponent is capped at 6: attempt 1
                // waits 2 s, attempt 3 waits 2^3 = 8 s, which is 8000 ms, and attempt 6 and later
                // wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6,retryAttempt ) ) );

                // Handler() posts to the looper of the thread that delivers this callback, so the
                // retry runs on that thread once the delay has passed.
                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        maxRewardedObj.loadAd();
                    }
                }, delayMillis );

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.d("maxadlog", "on max reward Displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.d("maxadlog", "on max reward Hidden");
                // Loads the next rewarded ad after this one closes, so of_finish_init_max_video
                // can report ready again.
                maxRewardedObj.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.d("maxadlog", "on max reward Clicked");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, int errorCode) {
                Log.d("maxadlog", "---------------on max reward DisplayFailed");
                maxRewardedObj.loadAd();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                Log.d("maxadlog", "on max reward Started");
            }

            // Counts the completed video in ad_config under the current interstitial page and
            // under "global", so rewarded completions also use up the daily interstitial
            // allowance, and then marks the video as finished for onUserRewarded.
            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                Log.d("maxadlog", "on max reward Completed");
                // 总数加一
                of_write_config("ad_config",current_interstital_page);
                of_write_config("ad_config",AD_PAGE_GLOBAL);
                b_video_reward=true;
            }
        };
        maxRewardedObj.setListener(maxreward_listener);
        maxRewardedObj.loadAd();
    }

    /**
     * Increments the counter "<day>_<key>_play_count" in the given preferences file and stamps
     * "<day>_<key>_last_play_time". Because the day is part of each key, counts start from 0 on
     * each new local date while earlier days' keys stay stored. For example, a "levelPass" count
     * of 2 becomes 3. It needs _activity to be set, and commit writes synchronously.
     */
    public static void of_write_config(String filename,String str_key){
        //记录当前的次数和最后一次的时间戳：
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the default locale and time zone, so the daily reset follows the device's local
        // midnight.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date(currentTimeMillis));
        // 获取 SharedPreferences 对象
        SharedPreferences sharedPreferences = _activity.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // 当日的联屏次数：
        int total_count=sharedPreferences.getInt(today+"_"+str_key+"_play_count", 0);
        // 修改数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(today+"_"+str_key+"_play_count", total_count+1);
        editor.putLong(today+"_"+str_key+"_last_play_time", currentTimeMillis);
        // 提交修改
        editor.commit();
    }

    public static void of_show_intervalad(String adinfo){
        // Users whose conversion value is "M" or "H" are never shown interstitials; the
        // constant-first equals also handles a null value.
        if("M".equals(DreamPub.string_ConversionData))
            return;
        if("H".equals(DreamPub.string_ConversionData))
            return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked on the UI thread when the task runs, not when this method
                // is called, and the page is recorded before showAd so that onAdDisplayed counts
                // it.
                if(maxInterstitialObj.isReady()){
                    current_interstital_page = adinfo;
                    maxInterstitialObj.showAd();
                    DreamPub.of_HolaAnalysis_more_log("T0S", "U:" + DreamPub.of_get_guid_current() + ";I:" + adinfo + ";R:1" + ";E:1");
                }else{
                    current_interstital_page = "";
                }
            }
        });
    }

    //我们的逻辑就是max的逻辑：
    public static Boolean of_can_show_intervalad(String adinfo){
        // Gates an interstitial: the page rules must say open, the daily global count must be
        // under its cap, the global cooldown must have passed, the level must reach minLevel, and
        // an ad must be ready. Unlike of_show_intervalad, this method calls equals on
        // string_ConversionData, so that value must be non-null here.
        Log.d("cztest","1:adinfo="+adinfo+",DreamPub.string_ConversionData="+DreamPub.string_ConversionData);
        if(DreamPub.string_ConversionData.equals("M")){
            Log.d("LOG_TAG", "M user, no intervalad");
            return false;
        }
        if(DreamPub.string_ConversionData.equals("H")){
            Log.d("LOG_TAG", "H user, no intervalad");
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date(currentTimeMillis));
        // 获取 SharedPreferences 对象
        /*
        记录当前广告的次数和时间：ad_config
         */
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = _activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        if(sharedPreferences==null){
            return false;
        }
        int total_count=sharedPreferences.getInt(today+"_global_play_count", 0);
        long last_play_time=sharedPreferences.getLong(today+"_global_last_play_time",0);
        // With no play today, last_play_time is 0, so the gap is huge and the first ad of the day
        // passes any cooldown. For example, a last play 90 s ago with cdSeconds set to 120 blocks
        // the ad.
        long current_cdseconds = (currentTimeMillis-last_play_time)/1000;
        Log.d("LOG_TAG", "total_count="+total_count+",last_play_time="+last_play_time+",current_cdseconds="+current_cdseconds);
        try {
            String str_jo = sharedPreferences.getString(adinfo + "_json", "");
            Log.d("sdk_test","str_jo:"+str_jo);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            JSONObject json_one = new JSONObject();
            // A missing page entry is stored as "{}", so "open" reads as 0 and the page stays
            // closed until of_load_ad_config supplies rules.
            if ("".equals(str_jo)) {
                editor.putString(adinfo + "_json", json_one.toString());
            } else {
                json_one = new JSONObject(str_jo);
            }

            String str_global = sharedPreferences.getString("global_json", "");
            Log.d("sdk_test","str_global:"+str_global);

            JSONObject json_global_interstital =  new JSONObject();
            if ("".equals(str_global)) {
                editor.putString("global_json", json_global_interstital.toString());
            } else {
                json_global_interstital = new JSONObject(str_global);
            }

            editor.commit();

            int global_maxtimes=0;
            int global_cdseconds=0;

            // The cap and cooldown come only from the "interstitial" object in global_json;
            // without it both are 0, and total_count < 0 then never holds, so no interstitial is
            // allowed.
            if(json_global_interstital.has("interstitial")){
                JSONObject json_global_one = json_global_interstital.getJSONObject("interstitial");
                global_maxtimes = (json_global_one.has("maxTimes")) ? json_global_one.getInt("maxTimes") : 0;
                global_cdseconds = (json_global_one.has("cdSeconds")) ? json_global_one.getInt("cdSeconds") : 0;
            }

            // Only "open" and "minLevel" are read from the page's own rules.
            int b_open=(json_one.has("open"))?json_one.getInt("open"):0;
            int min_level=(json_one.has("minLevel"))?json_one.getInt("minLevel"):0;

            Log.d("cztest","2:"+
                    "b_open="+b_open+
                    ",total_count="+total_count+",maxtimes="+global_maxtimes+
                    ",current_cdseconds="+current_cdseconds+",cdseconds="+global_cdseconds+
                    ",il_max_level="+DreamPub.il_max_level+",minlevel="+min_level);

            // For example, with open 1, count 2 against maxTimes 5, 200 s against cdSeconds 120
            // and level 12 against minLevel 10, every condition holds and the result depends on
            // readiness.
            if(b_open==1&&total_count<global_maxtimes&&current_cdseconds>=global_cdseconds&&DreamPub.il_max_level>=min_level) {
                //再判断是否还可以显示：
                if(of_finish_init_max_intervalad(adinfo)){
                    Log.d("cztest","3: interval ok");
                    return true;
                }else{
                    Log.d("cztest","3:fail because interval init fail");
                }
            }else{
                Log.d("cztest","3:fail because interval condition");
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static Boolean of_finish_init_max_intervalad(String adinfo){
        // adinfo is only logged; the result is just the interstitial's isReady.
        Log.d("maxadlog","query max interval is ready="+maxInterstitialObj.isReady()+" addinfo="+adinfo);
        if(maxInterstitialObj.isReady()){
            return true;
        }
        Log.d("maxadlog","max interval init not ok");
        return false;
    }

    //max 播放reward video：
    public static void of_show_video(String videoPage){
        // Each call overwrites current_page, so if a second call comes before the reward, the
        // reward is charged to the later page.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No readiness or cap check here; of_can_show_video performs those. The page is
                // recorded so that onUserRewarded charges it.
                current_page = videoPage;
                maxRewardedObj.showAd();
            }
        });
    }

    public static Boolean of_can_show_reward_ui(){
        try {
            JSONObject json_rewardui = new JSONObject();
            if (json_rewardui.has("pop_up")&&json_rewardui.getInt("pop_up")==1) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gates a rewarded video using this page's own counters in video_config and its own open,
     * maxTimes, cdSeconds and minLevel rules, with a shared daily cap for four pages, and then
     * checks readiness.
     */
    public static Boolean of_can_show_video(String page){
        Log.d("cztest","1:"+page);

        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date(currentTimeMillis));
        // 获取 SharedPreferences 对象
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = _activity.getSharedPreferences("video_config", Context.MODE_PRIVATE);
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
        if(sharedPreferences==null){
            return false;
        }
        int play_count =sharedPreferences.getInt(today+"_"+page+"_play_count", 0);
        long last_play_time=sharedPreferences.getLong(today+"_"+page+"_last_play_time",0);
        long current_cdseconds = (currentTimeMillis-last_play_time)/1000;
        int video_total_count = 0;
        // The package, add-step and both props pages share one daily bucket: for example, counts
        // of 3 + 4 + 2 + 1 = 10 reach the limit of 10 below, and all four pages are refused. Other
        // pages keep a total of 0 and skip that limit.
        if(page.equals(VIDEO_PAGE_PACKAGE_REWARD)||page.equals(VIDEO_PAGE_ADD_STEP)||page.equals(VIDEO_PAGE_PROPS_LEVEL_FAIL)||page.equals(VIDEO_PAGE_PROPS_GAME_BEGIN)){
            video_total_count = sharedPreferences.getInt(today+"_"+VIDEO_PAGE_PACKAGE_REWARD+"_play_count", 0)
                    + sharedPreferences.getInt(today+"_"+VIDEO_PAGE_ADD_STEP+"_play_count", 0)
                    + sharedPreferences.getInt(today+"_"+VIDEO_PAGE_PROPS_LEVEL_FAIL+"_play_count", 0)
                    + sharedPreferences.getInt(today+"_"+VIDEO_PAGE_PROPS_GAME_BEGIN+"_play_count", 0);
            Log.d("Avidly", "video_total_count:"+video_total_count);
        }
        try {
            String str_jo = sharedPreferences.getString(page + "_json", "");
            JSONObject json_one = new JSONObject();
            // Writes a "{}" placeholder the same way the interstitial check does, leaving the page
            // closed until rules are loaded.
            if ("".equals(str_jo)) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(page + "_json", json_one.toString());
                editor.commit();
            } else {
                json_one = new JSONObject(str_jo);
            }

            int b_open=(json_one.has("open"))?json_one.getInt("open"):0;
            int maxtimes=(json_one.has("maxTimes"))?json_one.getInt("maxTimes"):0;
            int cdseconds=(json_one.has("cdSeconds"))?json_one.getInt("cdSeconds"):0;
            int min_level=(json_one.has("minLevel"))?json_one.getInt("minLevel"):0;

            if(video_total_count != 0 && video_total_count >=10 ){
                Log.d("Avidly", "video count out 10!!");
                return false;
            }

            Log.d("cztest","2:"+
                    "b_open="+b_open+
                            ",play_count="+play_count+
                    ",maxtimes="+maxtimes+
                    ",current_cdseconds="+current_cdseconds+
                            ",cdseconds="+cdseconds+
                    ",il_max_level="+DreamPub.il_max_level+",minlevel="+min_level);

            // For example, open 1, play_count 1 against maxTimes 3, 400 s against cdSeconds 300
            // and level 5 against minLevel 0 all pass, so the result depends only on readiness.
            if(b_open==1&&play_count<maxtimes&&current_cdseconds>=cdseconds&&DreamPub.il_max_level>=min_level) {
                //再判断是否还可以显示：
                if(of_finish_init_max_video()){
                    Log.d("cztest","3:ok");
                    return true;
                }else{
                    Log.d("cztest","3:fail because reward video init fail");
                }
            }else{
                Log.d("cztest","3:fail because condition");
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return false;
    }

    public static Boolean of_finish_init_max_video(){
        Log.d("maxadlog","query max video is ready="+maxRewardedObj.isReady());
        if(maxRewardedObj.isReady()){
            return true;
        }
        Log.d("maxadlog","max reward ad init not ok");
        return false;
    }

    // Copies the shipped ad config asset, {"<prefs file>": {"<page>": {...}}}, into the
    // "<page>_json" entries that of_can_show_intervalad and of_can_show_video read. Needs _activity.
    public static void of_load_ad_config(){
        // try-with-resources closes the asset stream; a missing asset or bad JSON is only printed,
        // and any rules stored earlier stay in place.
        try (InputStream in = _activity.getAssets().open("ad_config.json")) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the copy loop.
            while ((n = in.read(buffer)) > 0) {
                bos.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(bos.toString("UTF-8"));
            Iterator<String> filenames = config.keys();
            while (filenames.hasNext()) {
                String filename = filenames.next();
                JSONObject pages = config.getJSONObject(filename);
                // Each top-level key names a preferences file, such as "ad_config" or
                // "video_config", and its edits are committed separately. A failure partway leaves
                // the earlier files committed and the current file's edits unsaved.
                SharedPreferences.Editor editor = _activity.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
                Iterator<String> names = pages.keys();
                while (names.hasNext()) {
                    String page = names.next();
                    // Overwrites any existing "<page>_json", including the "{}" placeholders the
                    // check methods write, and leaves the play counters untouched; a page named
                    // "global" becomes the global_json entry that the interstitial check reads.
                    editor.putString(page + "_json", pages.getJSONObject(page).toString());
                }
                editor.commit();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void of_reload_special_level_info(){

    }

}
