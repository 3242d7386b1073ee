/*
 * Clear action of the date picker dialog: empties the row's text field, dismisses the dialog and
 * zeroes the stored date, month and year of that row's Texts.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

public final class ClearDateClickListener implements View.OnClickListener
{
    public final TextPickerAdapter.FeedbackViewHolder holder;

    public final Dialog dialog;

    public ClearDateClickListener(TextPickerAdapter.FeedbackViewHolder feedbackViewHolder, Dialog dialog) {
        this.holder = feedbackViewHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // -1 means the holder is no longer bound to a position, so nothing is cleared and the
        // dialog stays open.
        if (holder.getAdapterPosition() != -1) {
            holder.binding.inputField.setText("");
            dialog.dismiss();
            // A date of 0 is what DatePickerClickListener treats as "no stored date", so reopening
            // the picker restores nothing.
            try {
                holder.adapter.items.get(holder.getAdapterPosition()).setDate(0);
                holder.adapter.items.get(holder.getAdapterPosition()).setMonth(0);
                holder.adapter.items.get(holder.getAdapterPosition()).setYear(0);
            } catch (Exception e) {

            }
        }
    }
}
