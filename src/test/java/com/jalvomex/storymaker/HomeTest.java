package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.activity.SplashActivity;
import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.activity.TemplateAllActivity;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.adapter.HomeSectionAdapter;
import app.util.AdUtils;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public LocalServer server = new LocalServer();

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("PREF_STORY", 0);
    }

    /** The launcher activity, found as Android finds it, started with its MAIN/LAUNCHER intent. */
    static Intent launcherIntent(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Home, up with the MV categories and the 4K sections from the local server. */
    private HomeActivity startHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        LocalServer.waitFor(() -> home.mvListFragment.templates.size() > 0 && home.fourKItems.size() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The row of the list at position, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView mvList(HomeActivity home) {
        return home.mvListFragment.binding.recyclerView;
    }

    @Test
    public void appStartReachesHomeWithMvCategories() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent(app)).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // the first run records the install date and clears the first-time flag
        assertEquals(AdUtils.today(), prefs.getString("installeddate", null));
        assertFalse(prefs.getBoolean("FirstTimeUser", true));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        LocalServer.waitFor(() -> home.mvListFragment.templates.size() > 0);
        ResponseMVTemplates.Data first = (ResponseMVTemplates.Data) home.mvListFragment.templates.get(0);
        assertEquals("Birthday", first.getName());
        assertTrue(home.mvListFragment.adItems.get(1) instanceof ResponseMVTemplates.Data);
    }
}
