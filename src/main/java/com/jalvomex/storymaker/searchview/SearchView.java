/*
 * A search bar built as a FrameLayout over a toolbar. The constructor inflates the layout, finds
 * the query field and buttons, and gives each one a listener object built with this view, so those
 * listeners can reach its public fields and methods. The isSearchOpen flag guards both
 * transitions, so a repeated show or close does nothing. Showing plays a circular reveal from
 * getRevealAnimationCenter and folds an attached TabLayout to zero height, saving its height in
 * tabLayoutHeight. Closing plays the circle backwards and grows the tabs back to that saved
 * height.
 */
package com.jalvomex.storymaker.searchview;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.jalvomex.storymaker.R;

import app.search.ClearTextClickListener;
import app.search.EditorActionListener;
import app.search.MenuItemClickListener;
import app.search.SearchCloseListener;
import app.search.SearchFocusListener;
import app.search.SearchTextWatcher;
import app.search.SearchViewClickListener;
import app.search.SpeechClickListener;
import app.search.TabSelectedAdapter;
import app.search.animation.HideOnEndListener;
import app.search.animation.VisibleOnStartListener;
import app.view.ViewUtils;

/**
 * A search bar laid over a toolbar: hidden until its menu item is tapped, then revealed in a circle
 * from the item. It has a back arrow that closes it, the query field, a clear button while there is
 * text and a voice button while there is none. Queries go to onQueryTextListener.
 */
public class SearchView extends FrameLayout {

    /**
     * Of these, only onQueryTextSubmit is called in this class, from submitQuery. It gets the text
     * as typed, untrimmed, and only when the text holds at least one non-whitespace character.
     */
    public interface OnQueryTextListener {
        void onQueryTextSubmit(String query);

        void onQueryTextChange(String newText);

        void onQueryTextCleared();
    }

    public interface SearchViewListener {
        /** The show or close animation has ended. */
        void onSearchViewAnimated();
    }

    /**
     * Milliseconds, used for the reveal, the hide and the tab height animation alike, so the tabs
     * finish folding as the circle finishes.
     */
    public static final int ANIMATION_DURATION = 250;

    public Context context;
    public EditText searchEditText;
    public View clearButton;
    public View voiceButton;
    public String voicePrompt;
    /** While set, text changes are not reported to the listener. */
    public boolean ignoreTextChange = false;
    public CharSequence currentQuery;
    public String oldQueryText;
    public OnQueryTextListener onQueryTextListener;
    public SearchViewListener searchViewListener;
    /**
     * Set at the end of showSearch and closeSearch, right after their animators start rather than
     * when they end. So a close during a reveal still runs, and a show right after a close is
     * allowed.
     */
    public boolean isSearchOpen = false;
    /**
     * Filled on the first call to getRevealAnimationCenter and never cleared here. A later resize
     * of the view does not move it.
     */
    public Point revealAnimationCenter;
    public TabLayout tabLayout;
    /**
     * Stays 0 until showSearch finds tabs taller than 0. That lets closeSearch skip growing tabs
     * it never folded. It is never reset, so each open reads the height afresh.
     */
    public int tabLayoutHeight;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With attachToRoot true, the layout's views become direct children of this FrameLayout.
        // The lookups below need search_view to contain every one of these ids.
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        searchEditText = findViewById(R.id.search_edit_text);
        clearButton = findViewById(R.id.search_clear);
        voiceButton = findViewById(R.id.search_voice);
        searchEditText.setOnEditorActionListener(new EditorActionListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnFocusChangeListener(new SearchFocusListener(this));
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        voiceButton.setOnClickListener(new SpeechClickListener(this));
        findViewById(R.id.search_back).setOnClickListener(new SearchCloseListener(this));
        // Starts in the empty state. The clear button is hidden, the voice button shows only if
        // speech is available, and the whole bar stays GONE until showSearch.
        clearButton.setVisibility(View.GONE);
        updateEmptyState(true);
        setVisibility(View.GONE);
    }

    /** The menu item that opens this search view. */
    public void setMenuItem(MenuItem menuItem) {
        // setOnMenuItemClickListener replaces any click listener the item had before.
        menuItem.setOnMenuItemClickListener(new MenuItemClickListener(this));
    }

    /** Tabs under the toolbar fold away while searching, and choosing a tab closes the search. */
    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        // Listeners are added, not replaced, so a second setTabLayout call registers another one.
        // The isSearchOpen guard in closeSearch makes the extra call do nothing.
        tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                closeSearch();
            }
        });
    }

    /**
     * Where the reveal circle starts, in this view's coordinates: by default near the right end,
     * where the toolbar's last action sits. The same Point is kept, so a caller may move it. Before
     * its first layout the view has no size, so the screen's width and its layout height stand in.
     */
    public Point getRevealAnimationCenter() {
        if (revealAnimationCenter == null) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = getHeight() > 0 ? getHeight() : getLayoutParams().height;
            // Example: on a view 1080 px wide and 168 px high, x is 1080 minus 26 dp converted to
            // pixels, and y is 84.
            revealAnimationCenter = new Point(width - ViewUtils.dpToPx(26, context), height / 2);
        }
        return revealAnimationCenter;
    }

    public void showSearch(boolean animate) {
        if (isSearchOpen) {
            return;
        }
        // Focus is requested before any animation, so the field is ready for typing while the
        // circle grows.
        searchEditText.requestFocus();
        if (animate) {
            Point center = getRevealAnimationCenter();
            // The radius grows from 0 up to the value from ViewUtils.maxCornerDistance for this
            // center.
            Animator animator = ViewAnimationUtils.createCircularReveal(this, center.x, center.y, 0,
                    ViewUtils.maxCornerDistance(center, this));
            animator.setDuration(ANIMATION_DURATION);
            // In this branch the method never sets VISIBLE itself. That is left to the listener
            // attached to the animator.
            animator.addListener(new VisibleOnStartListener(this, new SearchViewClickListener(this)));
            animator.start();
        } else {
            setVisibility(View.VISIBLE);
        }
        // A height of 0 means the tabs are either not laid out or already folded. Skipping then
        // keeps tabLayoutHeight from being overwritten with 0, so close still restores the real
        // height.
        if (tabLayout != null && tabLayout.getHeight() > 0) {
            tabLayoutHeight = tabLayout.getHeight();
            ViewUtils.createValueAnimator(tabLayout, tabLayoutHeight, 0, ANIMATION_DURATION).start();
        }
        isSearchOpen = true;
    }

    public void closeSearch() {
        if (!isSearchOpen) {
            return;
        }
        // Focus is cleared before the hide starts. SearchFocusListener is told of the change here,
        // not when the animation ends.
        searchEditText.clearFocus();
        Point center = getRevealAnimationCenter();
        Animator animator = ViewAnimationUtils.createCircularReveal(this, center.x, center.y,
                ViewUtils.maxCornerDistance(center, this), 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new HideOnEndListener(this, new SearchViewClickListener(this)));
        animator.start();
        if (tabLayout != null && tabLayoutHeight > 0) {
            ViewUtils.createValueAnimator(tabLayout, 0, tabLayoutHeight, ANIMATION_DURATION).start();
        }
        isSearchOpen = false;
    }

    /** Hands a non-blank query to the listener, then closes the search. */
    public void submitQuery() {
        CharSequence query = searchEditText.getText();
        // getTrimmedLength ignores leading and trailing whitespace. For "   " it gives 0, so
        // nothing is sent and the bar stays open. For " cat " it gives 3, so " cat " is sent as
        // is.
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (onQueryTextListener != null) {
                onQueryTextListener.onQueryTextSubmit(query.toString());
            }
            // The search closes after a valid submit even when no listener is set.
            closeSearch();
        }
    }

    /** The voice button shows only with no text, and only where speech can be recognised. */
    public void updateEmptyState(boolean isEmpty) {
        // The PackageManager is asked again on every call. An empty list of speech-recognition
        // activities hides the voice button even when the field is empty. This method never
        // touches the clear button.
        boolean canSpeak = !context.getPackageManager()
                .queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
        voiceButton.setVisibility(isEmpty && canSpeak ? View.VISIBLE : View.GONE);
    }
}
