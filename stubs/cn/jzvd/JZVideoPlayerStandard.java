// Stand-in for the JZ player's JZVideoPlayerStandard: the player view with its thumbnail.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import c.a.f_2;

public class JZVideoPlayerStandard extends f_2 {
    /** thumbImageView. */
    public final ImageView h0;

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        h0 = new ImageView(context);
        addView(h0, 0);
    }
}
