/*
 * Touch handler on rate-screen text. When the finger lifts, it finds the word under the touch and
 * calls MyUtil.openInstagram if that word matches the handle.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.MyUtil;
import app.ui.binding.OverlayBinding;

public class StatusTextTouchListener implements View.OnTouchListener {

  public final RateActivity activity;
  public final OverlayBinding binding;

  public StatusTextTouchListener (final RateActivity activity,
      final OverlayBinding binding) {
    this.activity = activity;
    this.binding = binding;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // getOffsetForPosition maps the touch point to a character index in textTwo, and trimToWord
      // takes the word around it.
      final int offset =
          binding.textTwo
              .getOffsetForPosition(
                  event.getX(),
                  event.getY());
      final String word =
          MyUtil.trimToWord(
              binding.textTwo.getText().toString(),
              offset);
      if (word.trim().equalsIgnoreCase("@demo.account_handle")) {
        MyUtil.openInstagram(activity.activity);
      } else if (word.trim().contains("#")) {
      }
    }
    // Returning true for every event, including ACTION_DOWN, keeps the gesture coming through
    // ACTION_UP and stops the view's own touch handling.
    return true;
  }
}
