/*
 * On click, opens the search item of the template screen's menu through performIdentifierAction;
 * it does nothing while menu is null.
 */
package app.listeners;

import android.view.Menu;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

public class SearchClickListener implements View.OnClickListener {
    public final TemplateAllActivity templateAllActivity;

    public SearchClickListener(TemplateAllActivity templateAllActivity) {
        this.templateAllActivity = templateAllActivity;
    }

    @Override
    public void onClick(View view) {
        Menu menu = templateAllActivity.menu;
        // menu stays null until the activity sets it, so clicks before then are ignored instead of
        // throwing.
        if (menu != null) {
            menu.performIdentifierAction(R.id.action_search, 0);
        }
    }
}
