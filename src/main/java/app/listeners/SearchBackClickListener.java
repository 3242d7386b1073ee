/*
 * Back button for the template search bar: a tap while the field has text only clears the field,
 * and a tap on an empty field hides the keyboard and leaves the screen through onBackPressed.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class SearchBackClickListener implements View.OnClickListener {
    public final TemplateAllActivity activity;

    public SearchBackClickListener(TemplateAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // With any text present, even a single space, the first tap only clears it; a second tap
        // is then needed to go back.
        if (!activity.mBinding.etSearch.getText().toString().isEmpty()) {
            activity.mBinding.etSearch.setText("");
        } else {
            MyUtil.hideKeyboard(activity);
            activity.onBackPressed();
        }
    }
}
