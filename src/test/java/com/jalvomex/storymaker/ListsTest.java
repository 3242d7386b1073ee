/*
 * Drives the template list screens under Robolectric against the template server that the
 * LocalServer rule starts for each test and points the app's base_url at. Each test opens
 * TemplateAllActivity or LikedVideosActivity, then polls through LocalServer.waitFor, which runs
 * the main looper until the server's answers have filled the list; ids() reduces the mixed MV and
 * 4K items to their ids so content and order can be compared. Tests that take the network or
 * server away change the connectivity shadow or the base_url preference before the activity starts
 * and put it back before pressing "Try again". The liked-list tests seed the liked ids through the
 * PREF_STORY preferences.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalvomex.storymaker.activity.LikedVideosActivity;
import com.jalvomex.storymaker.activity.TemplateAllActivity;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.util.AdUtils;

/** The template lists: a category, a search, the heart and the liked list, against the local template server. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * A new server on a new port for every test; JUnit only accepts public fields as rules.
     */
    @Rule
    public LocalServer server = new LocalServer();

    /**
     * The Robolectric application, used to build intents and to reach the shared preferences and
     * the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Launches the list screen through create, start and resume, then returns once isLoading is
     * false; callers still wait for a count, because further pages can follow the first one.
     */
    private TemplateAllActivity openList(String type, String templateType, String text, int catId) {
        Intent intent = new Intent(app, TemplateAllActivity.class).putExtra("type", type).putExtra("template_type", templateType);
        // Only one set of extras goes in: a search gets SearchText and ignores catId, while any
        // other type gets CatID and CatName, with text as the title, e.g. openList("category",
        // "mv", "Birthday", 1).
        intent = type.equals("search") ? intent.putExtra("SearchText", text) : intent.putExtra("CatID", catId).putExtra("CatName", text);
        TemplateAllActivity activity = Robolectric.buildActivity(TemplateAllActivity.class, intent).setup().get();
        // Network answers are handled on the main looper, so a plain check without waitFor would
        // see the activity still loading.
        LocalServer.waitFor(() -> !activity.isLoading);
        return activity;
    }

    /** Waits until the list has the given number of entries and no page is loading any more. */
    private static void waitForItems(TemplateAllActivity activity, int count) {
        // Both conditions are needed, because a matching size while a page is still in flight
        // could still change once that page lands.
        LocalServer.waitFor(() -> !activity.isLoading && activity.items.size() == count);
    }

    /**
     * Every item that is not an MV template is cast to the 4K type, so a list of any third type
     * would fail here with a ClassCastException.
     */
    private static List<Integer> ids(List<Object> items) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(item instanceof ResponseMVTemplates.Templates ? ((ResponseMVTemplates.Templates) item).getId() : ((Response4KTemplates.Templates) item).getId());
        }
        return ids;
    }

    /**
     * Idling first lets the RecyclerView lay out its cards; findViewHolderForAdapterPosition
     * returns null for a position that is not laid out, and the chained call would then throw.
     */
    private static View card(RecyclerView list, int position, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /**
     * SwipeRefreshLayout has no public way to fire its listener, so this reads the private
     * mListener field and calls onRefresh directly, as a pull gesture would; it depends on that
     * internal field name.
     */
    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void browseCategory() throws Exception {
        // Category 1 is expected to hold ids 101 to 104 on the server.
        TemplateAllActivity activity = openList("category", "mv", "Birthday", 1);
        // The server answers three at a time; the next pages leave out the ids already shown.
        waitForItems(activity, 4);
        // Compared as sets, since the default order across pages is not what this step checks.
        assertEquals(new HashSet<>(Arrays.asList(101, 102, 103, 104)), new HashSet<>(ids(activity.items)));
        // Category lists show a two-column grid.
        assertEquals(2, activity.layoutManager.getSpanCount());
        // The CatName extra becomes the toolbar title.
        assertEquals("Birthday", activity.mBinding.toolbarTitle.getText().toString());

        // Each sort of the dialog, chosen on its card or its label, reloads the list in that order.
        int[] choices = {R.id.cvLatest, R.id.tvPopular, R.id.tvOldest, R.id.tvRandom};
        // Parallel to choices: picking choices[i] should set mSortBy to sorts[i].
        String[] sorts = {"newest", "popular", "oldest", "random"};
        // Expected id order for each sort, e.g. newest gives 104, 103, 102, 101; random has no
        // fixed order, so its null entry skips the order check and only the count is waited for.
        List<List<Integer>> orders = Arrays.asList(Arrays.asList(104, 103, 102, 101), Arrays.asList(102, 101, 104, 103),
                Arrays.asList(101, 102, 103, 104), null);
        for (int i = 0; i < choices.length; i++) {
            // Opening the sort dialog hides the sort button, and picking a sort shows it again.
            activity.mBinding.fabSort.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, activity.mBinding.fabSort.getVisibility());
            // The choices mix a card and text labels, so both kinds of target are covered.
            dialog.findViewById(choices[i]).performClick();
            // Runs the work posted by the click before mSortBy and the button are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sorts[i], activity.mSortBy);
            assertEquals(View.VISIBLE, activity.mBinding.fabSort.getVisibility());
            waitForItems(activity, 4);
            if (orders.get(i) != null) {
                assertEquals(orders.get(i), ids(activity.items));
            }
        }

        // Pull to refresh empties the list and loads it again from the first page.
        refresh(activity.mBinding.swipeVideoList);
        // Checked before the looper runs again, so onRefresh itself must clear the list.
        assertTrue(activity.items.isEmpty());
        waitForItems(activity, 4);
    }

    @Test
    public void openTemplateFromList() {
        // "latest" is passed as CatName with category 1.
        TemplateAllActivity activity = openList("category", "mv", "latest", 1);
        waitForItems(activity, 4);
        // Position 1 is the second card: with the newest first the order is 104, 103, ..., so the
        // card is template 103.
        card(activity.mBinding.rvVideoList, 1, R.id.parentLayout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The player is told the template through the "video_object" extra as Gson JSON, parsed
        // back below.
        assertEquals("com.jalvomex.storymaker.activity.PlayMvVideoActivity", started.getComponent().getClassName());
        ResponseMVTemplates.Templates template = new Gson().fromJson(started.getStringExtra("video_object"), ResponseMVTemplates.Templates.class);
        // "latest" lists the newest first.
        assertEquals(103, template.getId());
        // The zip URL is absolute on the local server; stripping baseUrl leaves the path the
        // server serves it from.
        assertEquals("media/mv/bday_103.zip", template.getZipUrl().substring(server.baseUrl.length()));
    }

    @Test
    public void searchTemplates() {
        // Search mode: catId 0 is not sent.
        TemplateAllActivity activity = openList("search", "mv", "birthday", 0);
        waitForItems(activity, 4);
        // Search mode shows the search toolbar and hides the sort button.
        assertEquals(View.VISIBLE, activity.mBinding.toolbarSearch.getVisibility());
        assertEquals(View.GONE, activity.mBinding.fabSort.getVisibility());

        // A new query from the keyboard's search key replaces the list.
        activity.mBinding.etSearch.setText("love");
        // Fires the search action as the keyboard's search key would.
        activity.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForItems(activity, 1);
        assertEquals(Arrays.asList(105), ids(activity.items));

        // An empty answer shows the no-result view.
        activity.mBinding.etSearch.setText("zzz");
        activity.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on the view rather than on an empty list, because the list is also empty before
        // the answer arrives.
        LocalServer.waitFor(() -> activity.mBinding.llNoSearch.getVisibility() == View.VISIBLE);
        assertTrue(activity.items.isEmpty());

        // A 4K search asks the 4K templates only, and lists them whole (more than a page of MV).
        TemplateAllActivity fourK = openList("search", "4k", "lights", 0);
        // Four 4K results in ascending id order, with 503 not among them.
        waitForItems(fourK, 4);
        assertEquals(Arrays.asList(501, 502, 504, 505), ids(fourK.items));
    }

    @Test
    public void searchWithServerDownShowsNotFound() throws Exception {
        // Binding port 0 picks a free port; closing the socket leaves nothing listening there, so
        // requests to it are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Replaces the base_url that the LocalServer rule wrote, before the activity starts.
        app.getSharedPreferences("PREF_STORY", 0).edit().putString("base_url", "http://127.0.0.1:" + closedPort + "/").apply();
        TemplateAllActivity activity = openList("search", "mv", "birthday", 0);
        // A failed request shows the not-found layout.
        LocalServer.waitFor(() -> activity.mBinding.layoutNotFound.contentLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.items.isEmpty());

        // Once the server answers again, "Try again" loads the list.
        app.getSharedPreferences("PREF_STORY", 0).edit().putString("base_url", server.baseUrl).apply();
        activity.mBinding.layoutNotFound.cardTryAgain.performClick();
        // The retry hides the not-found layout at once, before its request is answered.
        assertEquals(View.GONE, activity.mBinding.layoutNotFound.contentLayout.getVisibility());
        waitForItems(activity, 4);
    }

    @Test
    public void noConnectionShowsNoInternet() {
        // The current network info is kept so it can be restored; a null active network makes the
        // app see no connection.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TemplateAllActivity activity = openList("category", "mv", "Birthday", 1);
        // No wait is needed: the no-internet layout is shown during setup without any request.
        assertEquals(View.VISIBLE, activity.mBinding.layoutNoInternet.contentLayout.getVisibility());
        assertTrue(activity.items.isEmpty());

        // Restores the saved network before retrying, so the second check sees a connection.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.mBinding.layoutNoInternet.cardTryAgain.performClick();
        assertEquals(View.GONE, activity.mBinding.layoutNoInternet.contentLayout.getVisibility());
        waitForItems(activity, 4);
    }

    @Test
    public void likeAndUnlikeTemplate() {
        // Category 4 of the 4K templates is expected to hold three entries.
        TemplateAllActivity activity = openList("category", "4k", "Travel", 4);
        waitForItems(activity, 3);
        int id = ids(activity.items).get(0);
        ImageView heart = (ImageView) card(activity.mBinding.rvVideoList, 0, R.id.ivFavourite);
        // getCreatedFromResId tells which drawable resource the heart shows; an empty border until
        // liked.
        assertEquals(R.drawable.ic_heart_border_white, shadowOf(heart.getDrawable()).getCreatedFromResId());

        heart.performClick();
        // Liking stores exactly that one id in the liked list.
        assertEquals(Arrays.asList(id), AdUtils.getLikedVideos(app));
        assertEquals(R.drawable.ic_heart_fill_red, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // A second tap on the same heart removes the like and restores the border icon.
        heart.performClick();
        assertTrue(AdUtils.getLikedVideos(app).isEmpty());
        assertEquals(R.drawable.ic_heart_border_white, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void likedListNewestFirst() throws Exception {
        // Seeds the liked ids as a JSON array in the order they were liked: 503, then 501, then
        // 505.
        app.getSharedPreferences("PREF_STORY", 0).edit().putString("all_liked_videos", "[503,501,505]").apply();
        LikedVideosActivity activity = Robolectric.buildActivity(LikedVideosActivity.class).setup().get();
        // Waits on the count only, since this screen's loading state is not checked here.
        LocalServer.waitFor(() -> activity.items.size() == 3);
        // In the order of the likes, the last one first (the server answers in its own order).
        assertEquals(Arrays.asList(505, 501, 503), ids(activity.items));
        assertEquals(View.GONE, activity.b.pbLoading.getVisibility());
        assertEquals("Liked Videos", activity.b.toolbar.titleView.getText().toString());

        // Position 1 is template 501, which opens the 4K player rather than the MV one.
        card(activity.b.recyclerView, 1, R.id.parentLayout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalvomex.storymaker.activity.PlayFourKVideoActivity", started.getComponent().getClassName());
        assertEquals(501, new Gson().fromJson(started.getStringExtra("video_object"), Response4KTemplates.Templates.class).getId());

        // Unliking them all and pulling to refresh leaves the empty view, with no request.
        for (int i = 0; i < 3; i++) {
            card(activity.b.recyclerView, i, R.id.ivFavourite).performClick();
        }
        assertTrue(AdUtils.getLikedVideos(app).isEmpty());
        // With nothing liked, the refresh empties the list and shows the no-favourites view
        // without waiting for the server.
        refresh(activity.b.swipeRefresh);
        assertTrue(activity.items.isEmpty());
        assertEquals(View.VISIBLE, activity.b.noFavourites.root.getVisibility());
    }

    @Test
    public void likedListRetriesAfterNoConnection() {
        // Two liked ids, so a successful retry ends with two entries.
        app.getSharedPreferences("PREF_STORY", 0).edit().putString("all_liked_videos", "[503,501]").apply();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LikedVideosActivity activity = Robolectric.buildActivity(LikedVideosActivity.class).setup().get();
        // Shown during setup, with no request made.
        assertEquals(View.VISIBLE, activity.b.noInternet.contentLayout.getVisibility());

        // "Try again" takes the no-internet view away and loads the list.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.b.noInternet.cardTryAgain.performClick();
        assertEquals(View.GONE, activity.b.noInternet.contentLayout.getVisibility());
        // Both liked templates arrive once the connection is back.
        LocalServer.waitFor(() -> activity.items.size() == 2);
    }

    @Test
    public void searchBarOpensFromCategoryToolbar() {
        // Search bar on a category screen, which starts hidden.
        TemplateAllActivity activity = openList("category", "mv", "Birthday", 1);
        com.jalvomex.storymaker.searchview.SearchView searchView = activity.mBinding.searchView;
        assertEquals(View.GONE, searchView.getVisibility());
        // The toolbar icon opens the search bar through a delayed step; idleFor moves the looper
        // clock 500 ms ahead so that step runs.
        activity.mBinding.ivSearchToolbar.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, searchView.getVisibility());

        searchView.searchEditText.setText("love");
        // The clear button appears once the field has text and hides again once it is emptied.
        assertEquals(View.VISIBLE, searchView.clearButton.getVisibility());
        searchView.clearButton.performClick();
        assertEquals("", searchView.searchEditText.getText().toString());
        assertEquals(View.GONE, searchView.clearButton.getVisibility());

        // The back arrow closes the bar, again after a delay that idleFor lets pass.
        searchView.findViewById(R.id.search_back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, searchView.getVisibility());
    }
}
