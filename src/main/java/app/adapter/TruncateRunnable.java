/*
 * Shortens a TextView to two lines and appends a white, bold italic " ...". When the text already
 * fits in two lines, it sets fullText instead. The view must be laid out when run executes,
 * because getLayout() is dereferenced once there are more than two lines. owner only supplies the
 * activity used to resolve the colour.
 */
package app.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvomex.storymaker.R;

public class TruncateRunnable implements Runnable {
    public final OfflineMediaAdapter owner;

    public final TextView textView;
    public final String fullText;


    public TruncateRunnable(OfflineMediaAdapter offlineMediaAdapter, TextView textView, String fullText) {
        this.owner = offlineMediaAdapter;
        this.textView = textView;
        this.fullText = fullText;
    }

    @Override
    public void run() {

        int lineEnd;
        SpannableStringBuilder createTruncateString = new SpannableStringBuilder(" ...");
        createTruncateString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.owner.activity, R.color.white)), 0, createTruncateString.length(), 0);
        createTruncateString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, createTruncateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Text of two lines or fewer is replaced with fullText unchanged.
        if (this.textView.getLineCount() <= 2) {
            this.textView.getLineCount();
            this.textView.setText(this.fullText);
            this.textView.setText(this.fullText);
            return;
        }

        // Cut the text at the end of the second line and append the styled ellipsis
        lineEnd = this.textView.getLayout().getLineEnd(1);
        // Four characters are dropped to make room for the four-character " ...". For example, an
        // offset of 80 keeps 76 characters, giving 80 in total. Offsets of 5 or less are kept as
        // they are.
        if (lineEnd > 5) {
            lineEnd -= 4;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The cut is taken from the view's current text, not from fullText.
        final String text = this.textView.getText().toString();
        spannableStringBuilder.append(new SpannableString(text.substring(0, lineEnd)));
        spannableStringBuilder.append(createTruncateString);
        this.textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }
}
