/*
 * Holds a date picker, a time picker, a card, a frame and three labels under a FrameLayout root,
 * exactly as the caller passes them; nothing is looked up or null-checked.
 */
package app.ui.binding;

import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;

public final class DateTimePickerBinding {
  public final CardView cardView;

  public final DatePicker datePicker;

  public final FrameLayout frameTime;

  public final FrameLayout rootLayout;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final TimePicker timePicker;

  /**
   * defaultDateTime is stored as frameTime and fallbackDatePicker as cardView. The three labels
   * arrive in the order one, two, three.
   */
  public DateTimePickerBinding(FrameLayout rootLayout, DatePicker datePicker,
      FrameLayout defaultDateTime, CardView fallbackDatePicker, TimePicker timePicker,
      TextView labelOne, TextView labelTwo, TextView labelThree) {
    this.cardView = fallbackDatePicker;
    this.datePicker = datePicker;
    this.frameTime = defaultDateTime;
    this.rootLayout = rootLayout;
    this.timePicker = timePicker;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }
}
