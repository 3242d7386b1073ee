/*
 * Routes a click through HomeActivity.optionsMenu, which is read at click time rather than
 * captured at construction.
 */
package app.listeners;

import android.view.Menu;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;

/**
 * Lets a view act as the search menu item.
 */
public class HomeSearchClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeSearchClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Menu menu = activity.optionsMenu;
        // With no optionsMenu the tap does nothing; otherwise action_search runs as if chosen.
        if (menu != null) {
            // The flag 0 adds no extra behaviour, so the menu dispatches action_search as a normal
            // item selection.
            menu.performIdentifierAction(R.id.action_search, 0);
        }
    }
}
