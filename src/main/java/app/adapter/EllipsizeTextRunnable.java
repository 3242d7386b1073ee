/*
 * Trims a TextView's text to about two lines and ends it with a white, bold-italic " ..." span. It
 * is posted to the view after its text is set, so run reads the line count and line ends from the
 * laid-out text; the adapter is held only to resolve the color through its Activity.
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

public class EllipsizeTextRunnable implements Runnable{
        public final TextView textView;
        public final String fullText;
        public final TemplateListAdapter adapter;

        // take as constructor params everything you need in run()
        public EllipsizeTextRunnable(TemplateListAdapter adapter, TextView textView, String fullText){
            this.adapter = adapter;
            this.textView = textView;
            this.fullText = fullText;
        }

        @Override
        public void run() {
            /**
             * If the text runs past two lines, cut it near the end of the
             * second line and append a styled ellipsis.
             */
            String ellipsis = " ...";
            SpannableStringBuilder spanEllipsis = new SpannableStringBuilder(ellipsis);
            spanEllipsis.setSpan(new ForegroundColorSpan(ContextCompat.getColor(adapter.activity,R.color.white)), 0, spanEllipsis.length(), 0);
            spanEllipsis.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, spanEllipsis.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With more than two lines, the cut starts from the end of the second line (layout
            // index 1) and steps back by the ellipsis length; otherwise fullText is set as is.
            if (textView.getLineCount() > 2 ) {
                int end;
                int lineEndIndex = textView.getLayout().getLineEnd(1);
                // If the second line ends at character 70, end = 70 - 4 = 66 and the text becomes
                // those 66 characters plus " ..."; a line end of 5 or less is kept whole.
                if (lineEndIndex > ellipsis.length() + 1) {
                    end = lineEndIndex -ellipsis.length();
                } else {
                    end = lineEndIndex;
                }
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                // The cut is taken from the text currently shown, not from fullText.
                spannable.append(new SpannableString( textView.getText().toString().substring(0,end)));
                spannable.append(spanEllipsis);
                textView.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                int endPos = textView.getLineCount();
                textView.setText(fullText);
                textView.setText(fullText);
            }
        }
    }
