// Stand-in for the tooltip d.o.e_2 (a tooltip library's Tooltip): a text popup under its anchor view.
package d.o;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Shown by the caller (TooltipRunnable adds j and m_2, then posts d_2), hidden by e.dismiss(). */
public class e_2 {
    /** The anchor. */
    public final View d_5;
    public final PopupWindow e;
    /** The content: a TextView with the text. */
    public final View f;
    /** Once the content is laid out, moves the popup to its place under the anchor (once). */
    public final ViewTreeObserver.OnGlobalLayoutListener j;
    /** Dismisses the popup when the anchor leaves its window. */
    public final View.OnAttachStateChangeListener m_2;

    public e_2(View anchor, CharSequence text) {
        d_5 = anchor;
        TextView content = new TextView(anchor.getContext());
        int padding = Math.round(8 * anchor.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.DKGRAY);
        content.setTextColor(Color.WHITE);
        content.setText(text);
        f = content;
        e = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        j = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                f.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (e.isShowing()) e.update(d_5, 0, 0, -1, -1);
            }
        };
        m_2 = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                e.dismiss();
            }
        };
        e.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                f.getViewTreeObserver().removeOnGlobalLayoutListener(j);
                d_5.removeOnAttachStateChangeListener(m_2);
            }
        });
    }
}
