package com.jalvomex.storymaker.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Static helpers shared by the screens: analytics events, the Facebook app check, Instagram,
 * the keyboard, and the values the template server requests carry.
 */
public class MyUtil {
    // Read by the screens into locals that are never used; only FeedAdapter compares mode, and
    // returns either way.
    public static final int ZERO = 0;
    public static final int logLevel = 0;
    public static final int logFlag = 0;
    public static final int a = 0;
    public static final int adCounter = 0;
    public static final int defaultValue = 0;
    public static final int mode = 0;
    public static final int state = 0;
    public static final int status = 0;

    /**
     * Logs an analytics event whose only parameter is its own name, as the other events do.
     */
    public static void logEvent(Context context, String name) {
        Bundle params = new Bundle();
        params.putString(name, name);
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /**
     * True when the Facebook app or Facebook Lite is installed; Facebook ads are only tried then.
     */
    public static Boolean canShowFacebookAds(Context context) {
        try {
            // Flag 0 asks for no extra info, since only whether the package exists matters. A
            // missing package throws NameNotFoundException, which moves the check on to Lite.
            context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                context.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception e1) {
                return false;
            }
        }
    }

    /**
     * Opens the Instagram profile named by the "insta_username" setting, in the Instagram app when
     * it is installed, else in the browser.
     */
    public static void openInstagram(Activity activity) {
        // An unset username gives "", which points at the profile root.
        String username = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("insta_username", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/" + username));
        // This pins the intent to the Instagram app. If that app is absent, startActivity throws
        // ActivityNotFoundException and the unpinned browser intent is used instead.
        intent.setPackage("com.instagram.android");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + username)));
        }
    }

    /**
     * The word of text around offset, up to the whitespace on each side: "follow @name now" at
     * any offset inside "@name" gives "@name".
     */
    public static String trimToWord(String text, int offset) {
        // offset runs from 0 to text.length(); outside that range charAt throws. On whitespace it
        // gives the word ending there, so "a b" at offset 1 gives "a". Between two spaces it gives
        // "".
        int start = offset;
        int end = offset;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
            end++;
        }
        return text.substring(start, end);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh View supplies the token. It is attached to no window, so
        // its token is null.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The file path of a picked image: the media store's data column for a content Uri, the path
     * itself for a file Uri.
     */
    public static String f(Context context, Uri uri) {
        // File Uris need no lookup.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor, also on the early return. getColumnIndexOrThrow
        // throws if the provider has no DATA column.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        // A null cursor or an empty result ends here, returning the Uri's path rather than a file
        // path.
        return uri.getPath();
    }

    /**
     * The template server's API key. The local server does not check it.
     */
    public static String getApiKey() {
        return "YOUR_API_KEY";
    }

    /**
     * The header value of the home request; it carries the API key.
     */
    public static String getHeaders() {
        return getApiKey();
    }

    /**
     * The token of the like request. The local server does not check it.
     */
    public static String getRequestToken() {
        return "YOUR_REQUEST_TOKEN";
    }

    /**
     * The folder, under the app's files folder, that template zips are downloaded and unzipped
     * into.
     */
    public static String getZipFilePath() {
        return "zip";
    }
}
