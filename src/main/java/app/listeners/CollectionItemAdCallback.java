/*
 * When u is called, asks the collection activity to remove the list item at the position given at
 * construction.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.CollectionActivity;

public class CollectionItemAdCallback extends d.k.b.e.a.c_2 {
    public final CollectionActivity activity;

    public final Integer position;

    public CollectionItemAdCallback(CollectionActivity mActivity, Integer num) {
        this.activity = mActivity;
        this.position = num;
    }

    @Override
    public void u(d.k.b.e.a.n adLoadError) {
        this.activity.removeItem(this.position);
    }
}
