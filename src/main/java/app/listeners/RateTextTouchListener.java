/*
 * Touch listener on the textOne view of an OverlayBinding in RateActivity. When the finger lifts,
 * it finds the word under it and calls MyUtil.openInstagram if that word equals a fixed handle,
 * ignoring case.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.OverlayBinding;

import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class RateTextTouchListener implements View.OnTouchListener {

    public final RateActivity rateActivity;
    public final OverlayBinding textBinding;

    public RateTextTouchListener(RateActivity rateActivity, OverlayBinding textBinding) {
        this.rateActivity = rateActivity;
        this.textBinding = textBinding;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // open the profile when its handle in the text is tapped
            int offset = this.textBinding.textOne.getOffsetForPosition(event.getX(), event.getY());
            // The string MyUtil.trimToWord returns for the text and offset is trimmed before the
            // case-insensitive comparison.
            final String word = MyUtil.trimToWord(this.textBinding.textOne.getText().toString(), offset).trim();
            if (word.equalsIgnoreCase("@sample_handle_profile")) {
                MyUtil.openInstagram(this.rateActivity.activity);
            }
        }
        // Returning true consumes every event, including DOWN, so the listener keeps receiving the
        // gesture up to UP and the view's own onTouchEvent never runs.
        return true;
    }
}
