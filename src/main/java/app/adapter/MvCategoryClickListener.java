/*
 * Click handler for an MV category thumbnail from CategoryAdapter. It plays the tap sound, and in
 * a HomeActivity it logs an event built from the category name. It then stores mode
 * "seeMoreVideoMv" with the category name and id and calls showInterstitialAd.
 */
package app.adapter;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.MyUtil;

public class MvCategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter parent;
    public final ResponseMVTemplates.Data data;

    public MvCategoryClickListener(CategoryAdapter categoryAdapter, ResponseMVTemplates.Data data) {
        this.parent = categoryAdapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Unlike the 4K listener, there is no position check, so the sound plays on every click in
        // any activity.
        AppUtils.playSound(this.parent.activity, R.raw.tap_sound);
        if (this.parent.activity instanceof HomeActivity) {
            // The event name is "clickedcategory_" followed by the name; a category named Love
            // logs clickedcategory_Love.
            MyUtil.logEvent(this.parent.activity, "clickedcategory_" + this.data.getName());
            ((HomeActivity) this.parent.activity).mClickButton = "seeMoreVideoMv";
            ((HomeActivity) this.parent.activity).seeMoreCatName = this.data.getName();
            ((HomeActivity) this.parent.activity).seeMoteCatId = this.data.getId();
            ((HomeActivity) this.parent.activity).showInterstitialAd();
        }
    }
}
