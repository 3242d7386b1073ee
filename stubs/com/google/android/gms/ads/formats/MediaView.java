// Stand-in for Google Mobile Ads' formats.MediaView (com.google.android.gms.ads.formats.MediaView): a plain empty view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public Object mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the content; Google's MediaView displays it.
     */
    public void setMediaContent(Object mediaContent) {
        this.mediaContent = mediaContent;
    }
}
