/*
 * Removes one entry from the template screen when the ad tied to it reports a failure through u,
 * so the list keeps no empty ad row.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.TemplateAllActivity;
import com.jalvomex.storymaker.utils.MyUtil;

/**
 * Bound to one item of TemplateAllActivity through itemId.
 */
public class TemplateAllNativeAdRemoveListener extends d.k.b.e.a.c_2 {
    public final TemplateAllActivity activity;
    /**
     * Boxed id handed unchanged to removeItem, so whatever was passed in, null included, is what
     * removeItem receives.
     */
    public final Integer itemId;

    public TemplateAllNativeAdRemoveListener(TemplateAllActivity adFullScreenActivity, Integer itemId) {
        this.activity = adFullScreenActivity;
        this.itemId = itemId;
    }

    /**
     * Whatever the error object holds, the bound item is removed; the error value never changes
     * which item goes.
     */
    @Override
    public void u(d.k.b.e.a.n adLoadError) {
        StringBuilder sb = new StringBuilder();
        sb.append("google remove ");
        sb.append(adLoadError);
        int zero = MyUtil.ZERO;
        // Passes this listener's itemId to removeItem on the template screen.
        this.activity.removeItem(this.itemId);
    }
}
