/*
 * Feeds a ViewPager with one SlideShowFragment per local video and keeps weak references to the
 * live fragments, keyed by page index. instantiateItem records each fragment as the pager creates
 * or restores it, and destroyItem removes the entry. getRegisteredFragment reads this map and
 * returns null for a page that is not held or has been collected.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import app.mvlist.SlideShowFragment;
import com.jalvomex.storymaker.model.LocalVideo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LocalVideoPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Weak references do not on their own keep a fragment reachable once the fragment manager lets
     * go of it.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    public ArrayList<LocalVideo> localVideos;

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        fragmentRefs.remove(i);
        super.destroyItem(viewGroup, i, object);
    }

    public LocalVideoPagerAdapter(FragmentManager fragmentManager, ArrayList<LocalVideo> localVideos) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
        // reaches RESUMED.
        super(fragmentManager, 1);
        this.localVideos = localVideos;
    }

    @Override
    public int getCount() {
        return localVideos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public Fragment getItem(int i) {
        // Each page gets a new SlideShowFragment with no arguments; the video index is not passed
        // to it here.
        return new SlideShowFragment();
    }

    public Fragment getRegisteredFragment(int position) {
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        return ref != null ? ref.get() : null;
    }
}
