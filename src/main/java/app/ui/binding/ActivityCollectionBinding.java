package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds view references for a collection screen. toolbar is a nested ToolbarBinding rather than a
 * view.
 */
public final class ActivityCollectionBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AdLayoutView adLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Arguments are matched by position. LinearLayouts appear first and again after headerLayout,
     * so their order decides which view becomes contentLayout and which becomes footerLayout. The
     * ImageView and TextView near the top have no matching field.
     */
    public ActivityCollectionBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout contentLayout,
                                      @NonNull ImageView noImageView,
                                      @NonNull TextView noTextView,
                                      @NonNull FloatingActionButton fab,
                                      @NonNull RelativeLayout headerLayout,
                                      @NonNull LinearLayout footerLayout,
                                      @NonNull AdLayoutView adLayout,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull RecyclerView listView,
                                      @NonNull View dialogView,
                                      @NonNull FrameLayout frameLayout,
                                      @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fab = fab;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.adLayout = adLayout;
        this.progressBar = progressBar;
        this.listView = listView;
        // dividerView is filled from the dialogView argument, so match them by position, not by
        // name.
        this.dividerView = dialogView;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
