package com.jalvomex.storymaker.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the template server. The server address is the "base_url"
 * preference of PREF_STORY, which remote config fills from "story_base_url".
 */
public final class InternetClient {

    /** Used until remote config has stored an address: the local template server's default port. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    private static Retrofit retrofit;

    /**
     * Synchronized so that two threads never build separate clients at once.
     */
    public static synchronized Retrofit getClient(Context context) {
        // Read on every call, so an address that remote config stores later is used by the next
        // call.
        String baseUrl = context.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("base_url", "");
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = DEFAULT_BASE_URL;
        }
        // Retrofit needs the trailing slash to resolve the relative paths of InternetInterfaces.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on a device.
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
