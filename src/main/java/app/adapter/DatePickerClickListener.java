/*
 * Opens a date or time picker dialog for one form row when its field is tapped. onClick inflates
 * dialog_date_picker, checks each required view in turn and builds a DateTimePickerBinding from
 * them. It then shows a Dialog, swaps to the time picker for type "time", and preloads any stored
 * date and time from the row's Texts. The three labels get cancel, clear and OK listeners, and the
 * OK listener also receives a one-element flag array created on each tap.
 */
package app.adapter;

import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.ResponseFeedBack;

import app.ui.binding.DateTimePickerBinding;

public final class DatePickerClickListener implements View.OnClickListener
{
    public final TextPickerAdapter.FeedbackViewHolder holder;

    public final ResponseFeedBack.Texts texts;

    public DatePickerClickListener(TextPickerAdapter.FeedbackViewHolder feedbackViewHolder, ResponseFeedBack.Texts texts) {
        this.holder = feedbackViewHolder;
        this.texts = texts;
    }

    @Override
    public final void onClick(View view) {

        // A one-element array is handed to DatePickerOkListener as a mutable holder shared by
        // reference. It starts false on every tap.
        boolean[] boolArr = {false};
        // Inflated against the adapter's activity with no parent; the dialog takes the root as its
        // content below.
        View dialogView = LayoutInflater.from(holder.adapter.activity).inflate(R.layout.dialog_date_picker, null, false);
        // Here missingId is changed in the else branches after a failed lookup, so the exception
        // names the first absent view; a missing datePicker keeps this initial value.
        int missingId = R.id.datePicker;
        DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
        if (datePicker != null) {
            // The root must be a FrameLayout. It is passed twice to the binding and becomes the
            // dialog's content.
            FrameLayout rootLayout = (FrameLayout) dialogView;
            CardView cardView = (CardView) dialogView.findViewById(R.id.layout_main);
            if (cardView != null) {
                TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.timePicker);
                if (timePicker != null) {
                    TextView cancelView = (TextView) dialogView.findViewById(R.id.tvCancel);
                    if (cancelView != null) {
                        TextView clearView = (TextView) dialogView.findViewById(R.id.tvClear);
                        if (clearView != null) {
                            TextView okView = (TextView) dialogView.findViewById(R.id.tvOk);
                            if (okView != null) {
                                DateTimePickerBinding instance = new DateTimePickerBinding(rootLayout, datePicker, rootLayout, cardView, timePicker,
                                        cancelView, clearView, okView);
                                // Cancelable, so the back key or an outside touch closes it
                                // without changing the row.
                                Dialog dialog = new Dialog(holder.adapter.activity, R.style.MyAlertDialog);
                                dialog.setCancelable(true);
                                dialog.setContentView(rootLayout);
                                dialog.show();
                                // The comparison ignores case, so "Time" also swaps pickers. Other
                                // types leave both pickers' visibility as the layout sets it.
                                if (texts.getType().equalsIgnoreCase("time")) {
                                    datePicker.setVisibility(View.GONE);
                                    timePicker.setVisibility(View.VISIBLE);
                                }

                                // Any exception while restoring values is swallowed, leaving the
                                // pickers with whatever was applied up to that point.
                                try {
                                    // A stored date of 0 means none, so the picker keeps its
                                    // initial date. The month is passed as stored, and
                                    // DatePicker.updateDate counts months from 0 for January.
                                    if (texts.getDate() != 0) {
                                        datePicker.updateDate(texts.getYear(), texts.getMonth(), texts.getDate());
                                    }
                                    // Hour and minute are restored only when getIs_time() is true
                                    // and a date was stored with them.
                                    if (texts.getIs_time() && texts.getDate() != 0) {
                                        // setHour and setMinute exist only from API 23; older
                                        // versions use setCurrentHour and setCurrentMinute.
                                        if (Build.VERSION.SDK_INT < 23) {
                                            timePicker.setCurrentHour(texts.getHour());
                                            timePicker.setCurrentMinute(texts.getMinutes());
                                        } else {
                                            timePicker.setHour(texts.getHour());
                                            timePicker.setMinute(texts.getMinutes());
                                        }

                                    }
                                } catch (Exception e) {
                                }
                                // Setting even a null listener makes the card clickable, so taps
                                // on the card are consumed by it instead of reaching a clickable
                                // view behind.
                                instance.cardView.setOnClickListener((View.OnClickListener) null);
                                // frameTime dismisses the dialog on tap.
                                instance.frameTime.setOnClickListener(new DismissDialogListener(dialog));
                                instance.labelOne.setOnClickListener(new CancelDialogListener(dialog));
                                instance.labelTwo.setOnClickListener(new ClearDateClickListener(holder, dialog));
                                // The OK listener receives the holder, the shared flag array, the
                                // row's Texts, the binding and the dialog.
                                instance.labelThree.setOnClickListener(new DatePickerOkListener(holder, boolArr, texts, instance, dialog));
                                // Returning here skips the exception below, which is reached only
                                // after a failed lookup.
                                return;
                            }
                            missingId = R.id.tvOk;
                        } else {
                            missingId = R.id.tvClear;
                        }
                    } else {
                        missingId = R.id.tvCancel;
                    }
                } else {
                    missingId = R.id.timePicker;
                }
            } else {
                missingId = R.id.layout_main;
            }
        }
        // Example: if tvCancel is absent, missingId was set to tvCancel, and the message names
        // that resource.
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
