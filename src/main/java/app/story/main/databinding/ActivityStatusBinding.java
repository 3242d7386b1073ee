/*
 * Binds StatusActivity's screen in one pass: inflate builds the view tree from activity_status,
 * and the private constructor looks up every view by id once. The activity then works with typed
 * fields instead of repeated searches. The fields form groups: the toolbar controls, the selection
 * actions with their count label, the pager with its progress bar, and the ad zone. Last come the
 * two bottom tabs, each given as its layout, icon and label.
 */
package app.story.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds the views of activity_status, StatusActivity's screen: the toolbar with its selection
 * menu, the Recent/Downloaded pager, the ad zone and the two bottom tabs.
 */
public final class ActivityStatusBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView ibBackButton;
    public final TextView tvAppTitle;
    public final ImageView ibRefresh;
    public final LinearLayout menuLayoutSelect;
    public final TextView tvSelectedCount;
    public final ImageView ibSelectAll;
    public final ImageView ibSave;
    public final ImageView ibShare;
    public final ImageView ibDelete;
    public final ImageView ibHelp;
    public final ViewPager vpDash;
    public final ProgressBar loadingLayout;
    public final LinearLayout adLayout;
    public final AdLayoutView nativeTemplate;
    public final FrameLayout adContainer;
    public final LinearLayout llStatus;
    public final ImageView ivStatus;
    public final TextView tvStatus;
    public final LinearLayout llSaved;
    public final ImageView ivSaved;
    public final TextView tvSaved;

    /**
     * Every lookup searches below root and yields null when activity_status has no view with that
     * id. Such a field fails only where it is first used.
     */
    private ActivityStatusBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        ibBackButton = root.findViewById(R.id.ibBackButton);
        tvAppTitle = root.findViewById(R.id.tvAppTitle);
        ibRefresh = root.findViewById(R.id.ibRefresh);
        menuLayoutSelect = root.findViewById(R.id.menuLayoutSelect);
        tvSelectedCount = root.findViewById(R.id.tvSelectedCount);
        ibSelectAll = root.findViewById(R.id.ibSelectAll);
        ibSave = root.findViewById(R.id.ibSave);
        ibShare = root.findViewById(R.id.ibShare);
        ibDelete = root.findViewById(R.id.ibDelete);
        ibHelp = root.findViewById(R.id.ibHelp);
        vpDash = root.findViewById(R.id.vpDash);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        adLayout = root.findViewById(R.id.adLayout);
        nativeTemplate = root.findViewById(R.id.nativeTemplate);
        adContainer = root.findViewById(R.id.adContainer);
        llStatus = root.findViewById(R.id.llStatus);
        ivStatus = root.findViewById(R.id.ivStatus);
        tvStatus = root.findViewById(R.id.tvStatus);
        llSaved = root.findViewById(R.id.llSaved);
        ivSaved = root.findViewById(R.id.ivSaved);
        tvSaved = root.findViewById(R.id.tvSaved);
    }

    /**
     * Returns the same LinearLayout the constructor received, so the activity can pass it to
     * setContentView.
     */
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityStatusBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached yet. The cast below throws ClassCastException if
        // the layout's root element ever stops being a LinearLayout.
        View view = inflater.inflate(R.layout.activity_status, null, false);
        return new ActivityStatusBinding((LinearLayout) view);
    }
}
