/*
 * Backs a tabbed ViewPager with two kinds of page: index 0 gets StatusAllFragment and every other
 * index gets StatusSavedFragment. Tab titles and the page count come from the list given at
 * construction. instantiateItem stores each fragment under its position as a weak reference, so
 * getFragment can return the current instance or null.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import app.mvlist.StatusAllFragment;
import app.mvlist.StatusSavedFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TitlePagerAdapter extends FragmentStatePagerAdapter {
    public final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    public ArrayList<String> titles;

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        super.destroyItem(viewGroup, i, object);
    }

    public TitlePagerAdapter(FragmentManager fragmentManager, ArrayList<String> titles) {
        // Behavior 1 (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) resumes only the fragment on the
        // visible tab.
        super(fragmentManager, 1);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the title list, so any titles beyond the second also produce
        // StatusSavedFragment pages.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public Fragment getItem(int i) {
        // For example, with three titles the pages 0, 1 and 2 become All, Saved and Saved.
        if (i != 0) {
            return new StatusSavedFragment();
        }
        return new StatusAllFragment();
    }

    public Fragment getFragment(int position) {
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        return ref != null ? ref.get() : null;
    }
}
