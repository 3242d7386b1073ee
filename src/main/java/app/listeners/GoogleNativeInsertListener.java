/*
 * Receives a native ad through h() and places it into TemplateAllActivity's items at the position
 * fixed at construction, then refreshes that adapter row.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

public class GoogleNativeInsertListener implements d.k.b.e.a.x.k.a_2 {
    public final TemplateAllActivity activity;
    public final Integer position;

    public GoogleNativeInsertListener(TemplateAllActivity adFullScreenActivity, Integer position) {
        this.activity = adFullScreenActivity;
        this.position = position;
    }

    @Override
    public void h(d.k.b.e.a.x.k nativeAd) {
        try {
            // Writes only into an existing null slot. -1 or an index at or past the list end is
            // skipped, and a filled slot keeps its item. Any exception, such as a null position,
            // is swallowed, and the ad is dropped.
            if (this.position.intValue() != -1 && this.position.intValue() < this.activity.items.size() && this.activity.items.get(this.position) == null) {
                this.activity.items.set(this.position, nativeAd);
                this.activity.adapter.notifyItemChanged(this.position);
            }
        } catch (Exception ignored) {
        }
    }
}
