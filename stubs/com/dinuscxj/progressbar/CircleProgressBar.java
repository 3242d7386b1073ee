// Stand-in for dinuscxj's CircleProgressBar: a plain determinate progress bar (max 100) that keeps its progress.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // Draws a horizontal bar here, not the library's circular ring.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
