package com.jalvomex.storymaker.utils.rateView.rateView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One star of the rate dialog: a plain square, gold when checked and grey when not.
 */
public class StarCheckView extends View {
    public boolean check;

    public StarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheck(false);
    }

    /**
     * Write check only through here; setting the public field directly leaves the colour stale.
     */
    public void setCheck(boolean check) {
        this.check = check;
        // Both colours are opaque ARGB values.
        setBackgroundColor(check ? 0xFFFFC107 : 0xFFBDBDBD);
    }
}
