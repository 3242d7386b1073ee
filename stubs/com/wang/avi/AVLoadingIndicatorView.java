// Stand-in for AVLoadingIndicatorView: a plain indeterminate spinner.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** smoothToHide: the spinner goes away */
    public void a() {
        // This hides the view at once, while the library's smoothToHide first plays a fade-out
        // animation.
        setVisibility(View.GONE);
    }
}
