/*
 * Shortens a TextView's text to two lines ending in a white " ..." marker, or puts the full text
 * back when it takes two lines or fewer. FeedAdapter posts it to the view, so it runs after
 * layout, when the line count and the Layout are available.
 */
package app.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvomex.storymaker.R;

public class EllipsizeRunnable implements Runnable{

    public final TextView textView;
    public final String fullText;
    public final FeedAdapter adapter;

    public EllipsizeRunnable(FeedAdapter adapter, TextView textView, String fullText) {
        this.adapter = adapter;
        this.textView = textView;
        this.fullText = fullText;
    }

    @Override
    public void run() {

        SpannableStringBuilder modalDesc = new SpannableStringBuilder(" ...");
        modalDesc.setSpan(new ForegroundColorSpan(ContextCompat.getColor(adapter.activity, R.color.white)), 0,modalDesc.length(), 0);
        modalDesc.setSpan(new StyleSpan(3), 0, modalDesc.length(), 33);

        // getLineEnd(1) is the offset just past the second line. Example: if that line ends at 60,
        // the first 56 characters are kept and the 4-character " ..." is added; if it ends at 5 or
        // less, nothing is removed before the marker is added.
        if (textView.getLineCount() > 2) {
            int lineEndIndex = textView.getLayout().getLineEnd(1);
            int budget;
            int backupPadding = 4;
            if (lineEndIndex > 5) {
                budget = lineEndIndex - backupPadding;
            } else {
                budget = lineEndIndex;
            }
            SpannableStringBuilder text = new SpannableStringBuilder();
            // Cuts the text the view currently shows, not fullText. SPANNABLE keeps the marker's
            // color and style spans in the view.
            text.append(new SpannableString(textView.getText().toString().substring(0, budget)));
            text.append(modalDesc);
            textView.setText(text, TextView.BufferType.SPANNABLE);

        } else {
            textView.getLineCount();
            textView.setText(fullText);
            textView.setText(fullText);
        }
    }
}
