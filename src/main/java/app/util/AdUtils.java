/*
 * Static helpers over the private SharedPreferences file "PREF_STORY", which the getters and
 * setters open by name on each call, so the class itself keeps no state. Getters return ad unit id
 * strings, on/off flags and timing values, each with a fixed fallback when the key is absent;
 * setters store one value and commit it with apply. isRateEligible compares whole days since a
 * stored install date with a stored interval. Liked video ids are kept as one JSON array:
 * getLikedVideos decodes it with Gson, addLikedVideo and removeLikedVideo change the decoded list,
 * and saveLikedVideos writes the whole list back.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdUtils {
    /**
     * Encodes the whole list with Gson and replaces the stored "all_liked_videos" string; an empty
     * list is saved as "[]".
     */
    public static void saveLikedVideos(Context context, ArrayList<Integer> list) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("all_liked_videos", json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after in this process already sees the new list.
        editor.apply();
    }

    /**
     * Each flag getter returns false when its key was never stored, except isShowStatusSaver,
     * isAdNetworkFb and isRemoveWatermark, which return true.
     */
    public static boolean isDownloadNative(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        boolean download = sp.getBoolean("is_download_native", false);

        return download;
    }

    /**
     * Methods declared Boolean box a primitive that was just read, so they never return null.
     */
    public static Boolean isShowStatusSaver(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        boolean download = sp.getBoolean("is_show_status_saver", true);
        return download;
    }

    /**
     * Every id getter has this shape: the string stored under its key, or a fixed placeholder name
     * when the key is absent or its value null or empty, so the result is never null or empty.
     */
    public static String getFbInterPlayMvId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fbinter_playmv", "FB_INTER_PLAYMV_ID");
        // getString gives its default only for an absent key, so this second fallback catches a
        // key that is present but holds an empty value.
        if (id == null || id.isEmpty()) {
            return id = "FB_INTER_PLAYMV_ID";
        }
        return id;
    }

    public static String getFbInterVideoMakingId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fbinter_videomaking", "FB_INTER_VIDEOMAKING_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_INTER_VIDEOMAKING_ID";
        }
        return id;
    }

    public static String getFbInterShare2Id(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fbinter_share2", "FB_INTER_SHARE2_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_INTER_SHARE2_ID";
        }
        return id;
    }

    public static String getGInterVideoMakingId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("glinter_videomaking", "ADMOB_INTER_VIDEOMAKING_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_INTER_VIDEOMAKING_ID";
        }
        return id;
    }

    public static String getGInterPlayMvId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("glinter_playmv", "ADMOB_INTER_PLAYMV_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_INTER_PLAYMV_ID";
        }
        return id;
    }

    public static String getGInterShare2Id(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("glinter_share2", "ADMOB_INTER_SHARE2_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_INTER_SHARE2_ID";
        }
        return id;
    }

    public static String getGNativeBannerSlideshowId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("glnativebanner_slideshow", "ADMOB_NATIVE_BANNER_SLIDESHOW_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_NATIVE_BANNER_SLIDESHOW_ID";
        }
        return id;
    }

    public static String getGNativeBannerSettingId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("glnativebanner_setting", "ADMOB_NATIVE_BANNER_SETTING_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_NATIVE_BANNER_SETTING_ID";
        }
        return id;
    }

    public static boolean isAdNetworkFb(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        return sp.getBoolean("AdNetworkFB", true);
    }

    public static Boolean isShowBannerAd(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        boolean download = sp.getBoolean("is_show_banner_ad", false);
        return download;
    }

    public static boolean isShowGoogleAd(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        return sp.getBoolean("is_show_google_ad", false);
    }

    public static Boolean isNativeAsBanner(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        boolean status = sp.getBoolean("is_native_as_banner", false);
        return status;
    }

    public static boolean isAppOpen(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        return sp.getBoolean("is_app_open", false);
    }

    public static boolean isFailLoadBanner(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        return sp.getBoolean("is_fail_load_banner", false);
    }

    /**
     * Stored under "last_date_for_ads" and read back by getLastAdDate; a null argument throws
     * NullPointerException when it is unboxed for putLong.
     */
    public static void saveLastAdDate(Context context, Long adDur) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("last_date_for_ads", adDur);
        editor.apply();
    }

    public static Boolean isShareInter(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        boolean download = sp.getBoolean("is_share_inter", false);
        return download;
    }

    public static void savePolicyAccepted(Context context, boolean adDur) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("PolicyAccept", adDur);
        editor.apply();
    }

    public static void saveRemoveWatermarkDialog(Context context, int count) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("is_remove_water_mark_dialog", count);
        editor.apply();
    }

    public static void saveFirstTimeUser(Context context, boolean adDur) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("FirstTimeUser", adDur);
        editor.apply();
    }

    /**
     * Counts whole days between the stored install date and today, both read as dd-MM-yyyy, and
     * compares them with the stored "rate_days_interval", default 0. Example: installed 10 days
     * ago with interval 7 gives 10 >= 7, true; with interval 14 it gives false.
     */
    public static Boolean isRateEligible(Context context) {
        try {
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            SharedPreferences preferences = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
            // With no stored install date today() is used, giving 0 days, which passes only while
            // the interval is 0 or below, as it is by default.
            String installdate = preferences.getString("installeddate", today());
            // Parsing at day precision puts both Dates at midnight, so their millisecond
            // difference divides down into days.
            Date installdatedate = dates.parse(installdate);
            String new_date = today();
            Date todaydate = dates.parse(new_date);
            long periodcheck;
            if (todaydate != null && installdatedate != null) {
                // Whole days since the install date.
                periodcheck = (todaydate.getTime() - installdatedate.getTime()) / 1000 / 60 / 60 / 24;
                int ignored = MyUtil.ZERO;
                if (periodcheck >= preferences.getInt("rate_days_interval", 0)) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Formats the current date as dd-MM-yyyy with the default locale; isRateEligible uses it for
     * today and as the install-date default.
     */
    public static String today() {
        Date date = Calendar.getInstance().getTime();
        int ignored = MyUtil.ZERO;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formatter.format(date);
        return formatter.format(date);
    }


    /**
     * Falls back to 300 * 1000, that is 300000, when "adDuration" was never stored.
     */
    public static Long getAdDuration(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        return sp.getLong("adDuration", 300 * 1000);
    }

    /**
     * Returns 0 until saveLastAdDate has stored a value.
     */
    public static Long getLastAdDate(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        return sp.getLong("last_date_for_ads", 0);
    }

    public static Boolean isRemoveWatermark(Context context) {

        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        boolean iswater = sp.getBoolean("is_remove_water_mark", true);
        return iswater;
    }

    public static Boolean isAdShow(Context context)
    {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY",context.MODE_PRIVATE);
        return sp.getBoolean("adShow", false);
    }

    /**
     * Removes only the first stored occurrence of id; remove(value) receives the boxed Integer, so
     * it removes by value, not at index id.
     */
    public static void removeLikedVideo(Context context, int id) {
        ArrayList<Integer> myArrayList = getLikedVideos(context);
        if (myArrayList != null) {
            for (Integer value : myArrayList) {
                // value is unboxed, so this compares int values and matches equal ids held in
                // different Integer objects.
                if (value == id) {
                    myArrayList.remove(value);
                    saveLikedVideos(context, myArrayList);
                    // Stopping right after the removal matters: continuing the for-each over the
                    // changed list would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * Appends without a duplicate check, so adding an id twice stores it twice and
     * removeLikedVideo must run twice to drop both.
     */
    public static void addLikedVideo(Context context, int id) {
        ArrayList<Integer> myArrayList = getLikedVideos(context);
        // Also covers Gson decoding a stored "null" text to null; getLikedVideos already returns a
        // new list when nothing is stored.
        if (myArrayList == null) {
            myArrayList = new ArrayList<Integer>();
        }
        myArrayList.add(id);
        saveLikedVideos(context, myArrayList);
    }

    /**
     * Decodes the stored JSON array into a list of Integers; when the key is absent or empty, a
     * new empty list is returned, so changing it changes nothing until it is saved.
     */
    public static ArrayList<Integer> getLikedVideos(Context context) {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("all_liked_videos", "");
        ArrayList<Integer> list;
        if (json == null || json.isEmpty()) {
            return new ArrayList<Integer>();
        }
        // The TypeToken keeps the element type Integer at runtime so Gson builds Integers rather
        // than Doubles, and Gson builds an ArrayList for a List type, which the assignment to
        // ArrayList needs.
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        list = gson.fromJson(json, listType);
        return list;
    }

    /**
     * Keys are matched exactly and case-sensitively, so renaming one here stops it from finding
     * values already stored under the old name.
     */
    public static String getFbHomeNativeBannerId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fb_home_nativebanner", "FB_HOME_NATIVE_BANNER_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_HOME_NATIVE_BANNER_ID";
        }
        return id;
    }

    public static String getNativeBannerId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("gl_home_nativebanner", "ADMOB_HOME_NATIVE_BANNER_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_HOME_NATIVE_BANNER_ID";
        }
        return id;
    }

    public static String getFbCollectionBannerId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fb_collection_banner", "FB_COLLECTION_BANNER_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_COLLECTION_BANNER_ID";
        }
        return id;
    }

    public static String getFbNativeBannerSlideshowId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fbnativebanner_slideshow", "FB_NATIVE_BANNER_SLIDESHOW_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_NATIVE_BANNER_SLIDESHOW_ID";
        }
        return id;
    }

    public static String getFbNativeBannerSettingId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fbnativebanner_setting", "FB_NATIVE_BANNER_SETTING_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_NATIVE_BANNER_SETTING_ID";
        }
        return id;
    }

    public static String getSlideshowBannerId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("gl_slideshow_banner", "ADMOB_SLIDESHOW_BANNER_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_SLIDESHOW_BANNER_ID";
        }
        return id;
    }

    public static String getFbShareBannerId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fb_share_banner", "FB_SHARE_BANNER_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_SHARE_BANNER_ID";
        }
        return id;
    }

    /**
     * True while an app-open ad or a screen's interstitial or rewarded ad is on screen, when a
     * resume must not bring up another ad.
     */
    public static boolean isFullScreenAdShowing(Context context) {
        // Reads only AppOpenManager's two static flags, so the result is also true while an
        // app-open ad is still loading.
        return AppOpenManager.isShowingAd || AppOpenManager.isLoadingAd;
    }

    /**
     * The app sells nothing, so no user is premium and the ads stay.
     */
    public static boolean isPremiumUser(Context context) {
        return false;
    }

    public static String getFbNativeId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fbnative_play4k", "FB_NATIVE_PLAY4K_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_NATIVE_PLAY4K_ID";
        }
        return id;
    }

    public static String getGoogleNativeId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("glnative_play4k", "ADMOB_NATIVE_PLAY4K_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_NATIVE_PLAY4K_ID";
        }
        return id;
    }

    public static String getNativeAdUnitId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("glnativebanner", "ADMOB_NATIVE_BANNER_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_NATIVE_BANNER_ID";
        }
        return id;
    }

    public static String getBannerAdUnitId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("gl_playmyvideo_banner", "ADMOB_PLAYMYVIDEO_BANNER_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_PLAYMYVIDEO_BANNER_ID";
        }
        return id;
    }

    public static String getFacebookInterstitialId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("fbinter_playmyvideo", "FB_INTER_PLAYMYVIDEO_ID");
        if (id == null || id.isEmpty()) {
            return id = "FB_INTER_PLAYMYVIDEO_ID";
        }
        return id;
    }

    public static String getInterstitialAdUnitId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PREF_STORY", context.MODE_PRIVATE);
        String id = sp.getString("glinter_playmyvideo", "ADMOB_INTER_PLAYMYVIDEO_ID");
        if (id == null || id.isEmpty()) {
            return id = "ADMOB_INTER_PLAYMYVIDEO_ID";
        }
        return id;
    }
}
