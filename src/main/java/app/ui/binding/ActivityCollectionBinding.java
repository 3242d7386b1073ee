/*
 * Holds final references to the views of the activity_collection layout, so callers reach them
 * through fields instead of repeated lookups. inflate builds the view tree, finds each view by id
 * and passes them to the constructor in a fixed order. The constructor then stores them by
 * position, not by name. The toolbar part goes through ToolbarBinding.bind, so its own lookups run
 * inside that call. getRoot returns the top LinearLayout, which the caller attaches after
 * inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds view references for activity_collection, the my-videos screen. videoToolbar is a nested
 * ToolbarBinding rather than a view.
 */
public final class ActivityCollectionBinding {

    /**
     * Top of the inflated tree. inflate casts the layout root to LinearLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNoDownloadedItem;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RelativeLayout layoutAd;

    @NonNull
    public final LinearLayout adZone;

    @NonNull
    public final AdLayoutView nativeTemplate;

    @NonNull
    public final ProgressBar progressVideoList;

    @NonNull
    public final RecyclerView rvDownloadedVideos;

    @NonNull
    public final View adDivider;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Built by ToolbarBinding.bind from the view with id videoToolbar. bind casts that view to
     * AppBarLayout before it searches its children.
     */
    @NonNull
    public final ToolbarBinding videoToolbar;

    /**
     * Arguments are matched by position. LinearLayouts appear first and again after layoutAd,
     * so their order decides which view becomes llNoDownloadedItem and which becomes adZone. The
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
        this.llNoDownloadedItem = contentLayout;
        this.fab = fab;
        this.layoutAd = headerLayout;
        this.adZone = footerLayout;
        this.nativeTemplate = adLayout;
        this.progressVideoList = progressBar;
        this.rvDownloadedVideos = listView;
        // adDivider is filled from the dialogView argument, so match them by position, not by
        // name.
        this.adDivider = dialogView;
        this.adContainer = frameLayout;
        this.videoToolbar = toolbar;
    }

    /**
     * Returns the same object held in rootView. This is the view to pass to setContentView or to
     * add to a parent.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the tree comes back detached and
        // the root's layout params are not resolved against any container. The caller must attach
        // getRoot() itself.
        View root = inflater.inflate(R.layout.activity_collection, null, false);
        // The lookup order here must follow the constructor's parameter order. For example, the
        // seventh lookup, adZone, lands in the footerLayout parameter and from there in the adZone
        // field. Reordering one line shifts every later view into the wrong field.
        return new ActivityCollectionBinding((LinearLayout) root,
                root.findViewById(R.id.llNoDownloadedItem),
                root.findViewById(R.id.ivNoDownloadedItem),
                root.findViewById(R.id.tvNoDownloadedItem),
                root.findViewById(R.id.fab),
                root.findViewById(R.id.layoutAd),
                root.findViewById(R.id.adZone),
                root.findViewById(R.id.nativeTemplate),
                root.findViewById(R.id.progressVideoList),
                root.findViewById(R.id.rvDownloadedVideos),
                root.findViewById(R.id.adDivider),
                root.findViewById(R.id.adContainer),
                ToolbarBinding.bind(root.findViewById(R.id.videoToolbar)));
    }
}
