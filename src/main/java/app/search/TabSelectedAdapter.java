package app.search;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty bodies for onTabUnselected and onTabReselected, so subclasses override only what they need.
 */
public abstract class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
