/*
 * Drives the app's splash and home screens under Robolectric and checks where each tap leads by
 * reading the intent that the tap starts. Every test shares the Robolectric application and the
 * "PREF_STORY" preferences, which setUp fetches before each test. startHome builds HomeActivity,
 * waits until its MV template list and its 4K item list are filled, then drains the main looper.
 * row lays a RecyclerView out at a fixed size so its view holders exist. next drains the looper
 * and takes the next started intent, so each click is followed by one next call before the
 * following click.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.activity.LikedVideosActivity;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.AdUtils;
import app.util.AppUtils;

/**
 * The tests call idle or idleMainLooper themselves, so main-thread work posted by the activities
 * runs only at those points.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * As a rule field, the server is set up around each test; the home lists that startHome and
     * the first test wait on are filled from it.
     */
    @Rule
    public LocalServer server = new LocalServer();

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. Tests seed this file before launching an activity and read back
        // what the activities wrote to it.
        prefs = app.getSharedPreferences("PREF_STORY", 0);
    }

    /** The launcher activity, found as Android finds it, started with its MAIN/LAUNCHER intent. */
    static Intent launcherIntent(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) throws if no activity in the package answers MAIN/LAUNCHER.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // Making the intent explicit lets Robolectric.buildActivity receive the same intent the
        // launcher would send.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Home, up with the MV categories and the 4K sections from the local server. */
    private HomeActivity startHome() {
        // setup() takes the activity through create, start, resume and visible, so the data loads
        // begin before the wait.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // fourKItems must hold more than one entry because the 4K test reads index 1 as the first
        // category, with index 0 being the chips row.
        LocalServer.waitFor(() -> home.mvListFragment.templates.size() > 0 && home.fourKItems.size() > 1);
        // Drains updates that loading posted, so rows reflect the loaded lists before a test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The row of the list at position, laid out. */
    private static View row(RecyclerView list, int position) {
        // The list is given exactly 1080 by 4000 pixels; any row laid out below 4000 pixels gets
        // no view holder, so findViewHolderForAdapterPosition returns null and the itemView read
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The first layout can post adapter work; idling runs it, and the second measure and
        // layout then bind the rows that work produced.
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
        // Advances the main-looper clock 2 seconds; on a first run the splash has started Home by
        // then.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // the first run records the install date and clears the first-time flag
        assertEquals(AdUtils.today(), prefs.getString("installeddate", null));
        assertFalse(prefs.getBoolean("FirstTimeUser", true));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Only the MV list is needed here, unlike startHome, which also waits for the 4K items.
        LocalServer.waitFor(() -> home.mvListFragment.templates.size() > 0);
        ResponseMVTemplates.Data first = (ResponseMVTemplates.Data) home.mvListFragment.templates.get(0);
        assertEquals("Birthday", first.getName());
        // Index 0 of adItems is the header row, so index 1 holds the first category.
        assertTrue(home.mvListFragment.adItems.get(1) instanceof ResponseMVTemplates.Data);
    }

    @Test
    public void mvTabShowsCategoryRowsWithChips() {
        HomeActivity home = startHome();
        RecyclerView list = mvList(home);
        // the chips name every category; only a category with MV templates gets a row (Travel has none)
        RecyclerView chips = row(list, 0).findViewById(R.id.rv_cat);
        // Four categories give four chips, with Travel fourth at index 3.
        assertEquals(4, chips.getAdapter().getItemCount());
        assertEquals("Travel", ((TextView) row(chips, 3).findViewById(R.id.tv_cat)).getText().toString());
        // With four categories and Travel lacking templates, three category rows plus the header
        // make 4 items.
        assertEquals(4, list.getAdapter().getItemCount());
        String[] names = {"Birthday", "Love", "Festival"};
        for (int i = 0; i < names.length; i++) {
            // Each row index is offset by one to skip the header row.
            assertEquals(names[i], ((TextView) row(list, i + 1).findViewById(R.id.tv_video_name)).getText().toString());
        }
        RecyclerView cards = row(list, 1).findViewById(R.id.rv_home_video_list);
        assertEquals(4, cards.getAdapter().getItemCount());
    }

    /**
     * Idling first lets the click's posted work start the activity. The result is null if nothing
     * started, and the callers then fail on getComponent or getAction.
     */
    private static Intent next(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Registers a bare com.whatsapp package with the shadow package manager, so an installed-app
     * check in the app finds it.
     */
    private void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void homeButtonsReachTheirScreens() {
        installWhatsApp();
        // Granting storage up front makes the status saver open StatusActivity directly instead of
        // requesting permission first, as it does in statusSaverAsksForStorageFirst.
        shadowOf(app).grantPermissions(AppUtils.storagePermissions);
        HomeActivity home = startHome();

        // RemoteConfigListener shows the status saver: the setting is on and WhatsApp is installed
        assertEquals(View.VISIBLE, home.mBinding.b.f.getVisibility());
        home.mBinding.b.f.performClick();
        assertEquals(StatusActivity.class.getName(), next(home).getComponent().getClassName());

        home.mBinding.b.setting.performClick();
        Intent settings = next(home);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // Checks the bit with a mask because other flags may also be set.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        home.mBinding.b.liked.performClick();
        assertEquals(LikedVideosActivity.class.getName(), next(home).getComponent().getClassName());

        home.mBinding.b.search.performClick();
        Intent search = next(home);
        assertEquals(TemplateAllActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("search", search.getStringExtra("type"));
        assertEquals("mv", search.getStringExtra("template_type"));
        // A search opened from the button carries an empty query.
        assertEquals("", search.getStringExtra("SearchText"));
    }

    @Test
    public void mvTapsReachTheirScreens() {
        HomeActivity home = startHome();
        ResponseMVTemplates.Data birthday = (ResponseMVTemplates.Data) home.mvListFragment.adItems.get(1);

        // the header row's category chips
        RecyclerView chips = row(mvList(home), 0).findViewById(R.id.rv_cat);
        // The first MV chip leads to the same category as row 1, so both expect Birthday's id and
        // name.
        row(chips, 0).performClick();
        assertSeeMore(next(home), "mv", birthday.getId(), birthday.getName());

        View section = row(mvList(home), 1);
        section.findViewById(R.id.tvSeeAll).performClick();
        assertSeeMore(next(home), "mv", birthday.getId(), birthday.getName());

        RecyclerView cards = section.findViewById(R.id.rv_home_video_list);
        row(cards, 0).findViewById(R.id.parentLayout).performClick();
        Intent play = next(home);
        assertEquals("com.jalvomex.storymaker.activity.PlayMvVideoActivity", play.getComponent().getClassName());
        // The chosen template travels as JSON in "video_object", so it is parsed back with Gson
        // and compared by id.
        ResponseMVTemplates.Templates template = new Gson().fromJson(play.getStringExtra("video_object"), ResponseMVTemplates.Templates.class);
        assertEquals(birthday.getTemplates().get(0).getId(), template.getId());

        // a like is kept, and a second tap takes it back
        View heart = row(cards, 0).findViewById(R.id.ivFavourite);
        heart.performClick();
        // The liked list is read back through AdUtils, so the like must be stored, not only shown
        // on the heart.
        assertTrue(AdUtils.getLikedVideos(app).contains(template.getId()));
        heart.performClick();
        assertFalse(AdUtils.getLikedVideos(app).contains(template.getId()));
    }

    @Test
    public void fourKTapsReachTheirScreens() {
        HomeActivity home = startHome();
        // Tab 1 shows the 4K list and hides the MV frame.
        home.mBinding.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, home.mBinding.rvFourK.getVisibility());
        assertEquals(View.GONE, home.mBinding.frameLayout.getVisibility());
        Response4KTemplates.Data category = (Response4KTemplates.Data) home.fourKItems.get(1);

        RecyclerView chips = row(home.mBinding.rvFourK, 0).findViewById(R.id.rv_cat);
        row(chips, 0).performClick();
        // The expected chip values come from fourKCategories, not from category, because the chip
        // order is taken from that list.
        Response4KTemplates.Data firstChip = (Response4KTemplates.Data) home.fourKCategories.get(0);
        assertSeeMore(next(home), "4k", firstChip.getId(), firstChip.getName());

        RecyclerView cards = row(home.mBinding.rvFourK, 1).findViewById(R.id.rv_home_video_list);
        row(cards, 0).findViewById(R.id.parentLayout).performClick();
        Intent play = next(home);
        assertEquals("com.jalvomex.storymaker.activity.PlayFourKVideoActivity", play.getComponent().getClassName());
        Response4KTemplates.Templates template = new Gson().fromJson(play.getStringExtra("video_object"), Response4KTemplates.Templates.class);
        assertEquals(category.getTemplates().get(0).getId(), template.getId());

        // only the last card of a row carries the see-more arrow
        int last = category.getTemplates().size() - 1;
        View arrow = row(cards, last).findViewById(R.id.ivRightArraow);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        assertSeeMore(next(home), "4k", category.getId(), category.getName());

        home.mBinding.b.search.performClick();
        // The search intent's template_type follows the selected tab, here "4k" rather than "mv".
        assertEquals("4k", next(home).getStringExtra("template_type"));
    }

    private static void assertSeeMore(Intent intent, String templateType, int catId, String catName) {
        assertEquals(TemplateAllActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("category", intent.getStringExtra("type"));
        assertEquals(templateType, intent.getStringExtra("template_type"));
        // With a default of -1, a missing CatID fails the check unless catId is itself -1.
        assertEquals(catId, intent.getIntExtra("CatID", -1));
        assertEquals(catName, intent.getStringExtra("CatName"));
    }

    @Test
    public void exitDialogCancelKeepsAppOpen() {
        HomeActivity home = startHome();
        // A non-empty value is set so the test can show that cancelling resets it to "".
        home.mClickButton = "StatusSaver";
        // Back shows the exit dialog instead of finishing the activity.
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        assertEquals("", home.mClickButton);
    }

    @Test
    public void splashOnALaterRunWithAdsOnGivesTheAdFiveSeconds() {
        // These values describe a returning user with ads on and the policy accepted. commit
        // writes them synchronously, so they are in place before the splash reads them.
        prefs.edit().putBoolean("FirstTimeUser", false).putString("installeddate", "01-01-2020").putBoolean("adShow", true)
                .putBoolean("start_ad", true).putBoolean("PolicyAccept", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcherIntent(app)).setup();
        SplashActivity splash = controller.get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After 2 seconds nothing has started yet, unlike on a first run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // no ad loads, so SplashNavigator opens Home when the 5 s are up
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.shouldOpenHome);
        // coming back to the splash goes on to Home once and leaves the splash
        controller.pause().resume();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A later run leaves the stored install date as seeded.
        assertEquals("01-01-2020", prefs.getString("installeddate", null));
    }

    @Test
    public void statusSaverAsksForStorageFirst() {
        HomeActivity home = startHome();
        // without WhatsApp the status saver stays hidden
        assertEquals(View.GONE, home.mBinding.b.f.getVisibility());
        home.mBinding.b.f.performClick();
        // the permission request comes before any screen
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(home).getAction());
        assertEquals(1234, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(AppUtils.storagePermissions);
        // Each 0 in the results array is PackageManager.PERMISSION_GRANTED.
        home.onRequestPermissionsResult(1234, AppUtils.storagePermissions, new int[]{0, 0});
        assertEquals(StatusActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void firstRunPolicyDialogAcceptAsksForStorage() {
        HomeActivity home = startHome();
        // Fresh preferences lack PolicyAccept, so the policy dialog is showing once Home is up.
        assertTrue(home.dialog.isShowing());
        home.dialog.findViewById(R.id.btnAccept).performClick();
        assertFalse(home.dialog.isShowing());
        assertTrue(prefs.getBoolean("PolicyAccept", false));
        // Accepting the policy requests storage with the same code 1234 that the status saver
        // uses.
        assertEquals(1234, shadowOf(home).getLastRequestedPermission().requestCode);

        // once accepted, Home opens without it
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The second Home shares the preferences that now hold PolicyAccept, so its dialog is
        // never created.
        assertNull(again.dialog);
    }
}
