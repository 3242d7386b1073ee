/*
 * Click handler for a 4K category thumbnail from CategoryAdapter. It plays the tap sound, and when
 * the adapter's activity is a HomeActivity it stores mode "seeMoreVideo" with the category name
 * and id there. Then it calls showInterstitialAd.
 */
package app.adapter;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.model.Response4KTemplates;

public class FourKCategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter parent;
    public final int position;
    public final Response4KTemplates.Data data;

    public FourKCategoryClickListener(CategoryAdapter categoryAdapter, int i, Response4KTemplates.Data data) {
        this.parent = categoryAdapter;
        this.position = i;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The position was captured at bind time; -1 means the row had no position, and then the
        // click does nothing at all.
        if (this.position != -1) {
            AppUtils.playSound(this.parent.activity, R.raw.tap_sound);
            // In any other activity the sound plays, but no state is set.
            if (this.parent.activity instanceof HomeActivity) {
                ((HomeActivity) this.parent.activity).mClickButton = "seeMoreVideo";
                ((HomeActivity) this.parent.activity).seeMoreCatName = this.data.getName();
                ((HomeActivity) this.parent.activity).seeMoteCatId = this.data.getId();
                ((HomeActivity) this.parent.activity).showInterstitialAd();
            }
        }
    }
}
