package app.search;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty bodies for c and a, so subclasses override only what they need.
 */
public abstract class TabSelectedAdapter implements TabLayout.d_2 {

    @Override
    public void c(TabLayout.g_2 tab) {

    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }
}
