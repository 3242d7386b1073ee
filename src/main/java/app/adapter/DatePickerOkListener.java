/*
 * Handles the OK button of the date/time picker dialog for one text-field row of a
 * TextPickerAdapter list. A "date" item that also needs a time takes two clicks. The first click
 * only swaps the date picker for the time picker and records that in pickedFlags[0]. The next
 * click, or the only click for any other item, builds a Calendar from the pickers and formats it
 * with the item's own pattern and text transform into the row's input field. It then stores the
 * picked day, month, year and, for time items, hour and minute on the adapter's item at the row's
 * position, and dismisses the dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import app.ui.binding.DateTimePickerBinding;
import app.util.AppUtils;

import com.jalvomex.storymaker.model.ResponseFeedBack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerOkListener implements View.OnClickListener{
    public final TextPickerAdapter.FeedbackViewHolder viewHolder;
    /**
     * Element 0 marks that the date step is done. It is set here and never cleared here, so it
     * must start false for each new dialog if the two-step flow is to happen.
     */
    public final boolean[] pickedFlags;
    public final ResponseFeedBack.Texts textItem;
    public final DateTimePickerBinding pickerBinding;
    public final Dialog dialog;

    public DatePickerOkListener(TextPickerAdapter.FeedbackViewHolder viewHolder, boolean[] pickedFlags,
                                ResponseFeedBack.Texts textItem, DateTimePickerBinding pickerBinding, Dialog dialog) {
        this.viewHolder = viewHolder;
        this.pickedFlags = pickedFlags;
        this.textItem = textItem;
        this.pickerBinding = pickerBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean[] pickedFlags = this.pickedFlags;
        // -1 is RecyclerView.NO_POSITION. A row that is removed or not yet laid out is ignored,
        // because every later step indexes the adapter's items by this position.
        if (viewHolder.getAdapterPosition() != -1) {
            try {
                // Example: for type "Date" with is_time true and the flag still false, the else
                // branch runs and shows the time picker; on the second click the flag is true, so
                // this branch formats and saves. Any item whose type is not "date", or whose
                // is_time is false, comes here on the first click.
                if (pickedFlags[0] || !textItem.getType().equalsIgnoreCase("date")
                        || !textItem.getIs_time()) {

                    // Starts from the current moment. set(...) overwrites the date fields (and
                    // hour and minute for time items), while seconds and milliseconds keep their
                    // current values.
                    Calendar calendar = Calendar.getInstance();

                    if (textItem.getIs_time()) {
                        // TimePicker.getHour/getMinute exist only from API 23. Older devices use
                        // the deprecated getCurrentHour/getCurrentMinute, which give the same
                        // 24-hour values.
                        if (Build.VERSION.SDK_INT < 23) {

                            calendar.set(pickerBinding.datePicker.getYear(), pickerBinding.datePicker.getMonth(),
                                    pickerBinding.datePicker.getDayOfMonth(), pickerBinding.timePicker.getCurrentHour(),
                                    pickerBinding.timePicker.getCurrentMinute());
                        } else {

                            calendar.set(pickerBinding.datePicker.getYear(), pickerBinding.datePicker.getMonth()
                                    , pickerBinding.datePicker.getDayOfMonth(), pickerBinding.timePicker.getHour(),
                                    pickerBinding.timePicker.getMinute());
                        }
                    } else {
                        // For date-only items, hour and minute keep the current time of day, which
                        // shows up only if the item's format pattern prints them.
                        calendar.set(pickerBinding.datePicker.getYear(), pickerBinding.datePicker.getMonth()
                                , pickerBinding.datePicker.getDayOfMonth());
                    }

                    // The pattern comes from the item, and the default locale decides month and
                    // day names. An invalid pattern throws IllegalArgumentException, which the
                    // catch below swallows, so the field stays unchanged and the dialog stays
                    // open.
                    SimpleDateFormat sdf = new SimpleDateFormat(textItem.getFormat(),
                            Locale.getDefault());

                    // any transform other than capitalize or lowercase shows the date in upper case
                    switch (textItem.getText_transform()) {
                        case "capitalize":
                            viewHolder.binding.inputField.setText(AppUtils.toTitleCase(sdf.format(calendar.getTime())));
                            break;

                        case "uppercase":
                        default:
                            viewHolder.binding.inputField.setText(sdf.format(calendar.getTime()).toUpperCase());
                            break;

                        case "lowercase":
                            viewHolder.binding.inputField.setText(sdf.format(calendar.getTime()).toLowerCase());
                            break;
                    }

                    // DatePicker months are 0-based (January is 0), like Calendar's, so the stored
                    // month is 0-based too.
                    viewHolder.adapter.items.get(viewHolder.getAdapterPosition()).setDate(pickerBinding.datePicker.getDayOfMonth());
                    viewHolder.adapter.items.get(viewHolder.getAdapterPosition()).setMonth(pickerBinding.datePicker.getMonth());
                    viewHolder.adapter.items.get(viewHolder.getAdapterPosition()).setYear(pickerBinding.datePicker.getYear());

                    // Hour and minute are stored only for time items. For date-only items, the
                    // item keeps whatever hour and minute it already had.
                    if (textItem.getIs_time()) {
                        if (Build.VERSION.SDK_INT < 23) {
                            viewHolder.adapter.items.get(viewHolder.getAdapterPosition())
                                    .setHour(pickerBinding.timePicker.getCurrentHour());

                            viewHolder.adapter.items.get(viewHolder.getAdapterPosition())
                                    .setMinutes(pickerBinding.timePicker.getCurrentMinute());

                        } else {
                            viewHolder.adapter.items.get(viewHolder.getAdapterPosition()).
                                    setHour(pickerBinding.timePicker.getHour());
                            viewHolder.adapter.items.get(viewHolder.getAdapterPosition()).
                                    setMinutes(pickerBinding.timePicker.getMinute());
                        }
                    }

                    // Dismissed only after both the field and the item are updated. An exception
                    // in any earlier step skips this line, so the dialog remains showing.
                    dialog.dismiss();
                } else {
                    // This is the first step of a date-and-time item, and nothing is written yet.
                    // The same OK button now confirms the time picker that is shown below.
                    pickedFlags[0] = true;

                    pickerBinding.datePicker.setVisibility(View.GONE);
                    pickerBinding.timePicker.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }
}
