package com.jalvomex.storymaker;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.jalvomex.storymaker.utils.AppOpenManager;

import app.main.AppInitializer;

/**
 * The application: it keeps the instance for the players' data sources, starts the remote config
 * fetch with AppInitializer as its listener, and creates the app-open ad manager.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public String userAgent;
    private AppOpenManager appOpenManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this for everything that runs after it. Before
        // onCreate it is null.
        instance = this;
        userAgent = getString(R.string.app_name_main);
        // The completion listener runs on the main thread through the main executor.
        d.k.d.y.g_2.getInstance().fetch().addOnCompleteListener(ContextCompat.getMainExecutor(this), AppInitializer.INSTANCE);
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * The players' data source factory; the callers pass no transfer listener.
     */
    public d.k.b.c.i2.m.a_2 buildDataSourceFactory(TransferListener listener) {
        // userAgent is set in onCreate. A factory built before then would get null.
        return new DefaultDataSourceFactory(this, userAgent);
    }
}
