/*
 * Touch handler on the overlay's textThree. When a touch ends, it finds the text around the
 * touched character and, if that text matches a fixed account handle, calls MyUtil.openInstagram.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.MyUtil;
import app.ui.binding.OverlayBinding;

public class RateHashtagTextTouchListener implements View.OnTouchListener {
    public final RateActivity activity;
    /**
     * This binding's textThree both supplies the text and maps touch coordinates to a character
     * offset.
     */
    public final OverlayBinding textHolder;

    public RateHashtagTextTouchListener(RateActivity activity, OverlayBinding textHolder) {
        this.activity = activity;
        this.textHolder = textHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Acts only when the finger lifts. Returning true consumes every event, so the text view
        // gets no other touch handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Find the word under the touch point
            int offset = textHolder.textThree.getOffsetForPosition(event.getX(), event.getY());
            // MyUtil.trimToWord gets the full text and that offset, and trim then strips leading
            // and trailing whitespace before the comparison.
            String cleanedText = MyUtil.trimToWord(
                    textHolder.textThree.getText().toString(), offset);
            cleanedText = cleanedText.trim();

            // Only the exact account handle, matched after trimming and ignoring case, opens
            // Instagram.
            if (cleanedText.equalsIgnoreCase("@example_app_account")) {
                MyUtil.openInstagram(activity.activity);
            } else {
                cleanedText.contains("#");
            }
        }
        return true;
    }
}
