package app.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Clears the row's text and resets the item's stored day, month and year to 0, the value
 * DatePickerClickListener treats as no date.
 */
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
        TextPickerAdapter.FeedbackViewHolder feedbackViewHolder = this.holder;
        Dialog dialog2 = this.dialog;

        // Dropped while e() is -1. The stored hour and minute are left as they are.
        if (feedbackViewHolder.getAdapterPosition() != -1) {
            feedbackViewHolder.binding.inputField.setText("");
            dialog2.dismiss();
            // Exceptions from the item writes are swallowed after the field is already cleared and
            // the dialog closed.
            try {
                feedbackViewHolder.adapter.items.get(feedbackViewHolder.getAdapterPosition()).setDate(0);
                feedbackViewHolder.adapter.items.get(feedbackViewHolder.getAdapterPosition()).setMonth(0);
                feedbackViewHolder.adapter.items.get(feedbackViewHolder.getAdapterPosition()).setYear(0);
            } catch (Exception e) {

            }
        }
    }
}
