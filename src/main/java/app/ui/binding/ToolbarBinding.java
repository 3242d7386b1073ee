/*
 * Binds a toolbar layout whose root is an AppBarLayout, keeping its back button and title text.
 * bind casts the given view and then looks up ib_back, toolbar and toolbar_title in turn, throwing
 * with the resource name of the first one missing. Other bindings call bind on a view found inside
 * their own layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvomex.storymaker.R;

public final class ToolbarBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleView;

    /**
     * rootView and appBarLayout receive the same object from bind.
     */
    public ToolbarBinding(@NonNull AppBarLayout rootView,
                           @NonNull AppBarLayout appBarLayout,
                           @NonNull ImageView backButton,
                           @NonNull Toolbar toolbar,
                           @NonNull TextView titleView) {
        this.backButton = backButton;
        this.titleView = titleView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Fails with ClassCastException before any lookup if the given view is not an
            // AppBarLayout. A null view passes the cast and fails at the first findViewById.
            AppBarLayout appBarLayout = (AppBarLayout) rootView;
            ImageView backButton = rootView.findViewById(R.id.ib_back);
            if (backButton == null) {
                id = R.id.ib_back;
                break missingId;
            }
            // Must be found for bind to return, even though it is not kept in a field.
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            TextView titleView = rootView.findViewById(R.id.toolbar_title);
            if (titleView == null) {
                id = R.id.toolbar_title;
                break missingId;
            }

            return new ToolbarBinding((AppBarLayout) rootView, appBarLayout, backButton, toolbar,
                    titleView);
        }
        // Reached only after a break. getResourceName reports, for example, a missing
        // toolbar_title by its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
