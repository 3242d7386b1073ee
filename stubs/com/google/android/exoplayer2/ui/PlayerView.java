// Stand-in for ExoPlayer's PlayerView: a plain frame that holds its player; nothing is drawn.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.k.b.c.f1;

public class PlayerView extends FrameLayout {
    private f1 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(f1 player) {
        this.player = player;
    }

    public f1 getPlayer() {
        return player;
    }

    /** There is no controller to show, so this changes nothing. */
    public void setUseController(boolean useController) {
    }
}
