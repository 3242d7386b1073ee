/*
 * Drawable sticker that is also a StickerTouchListener, forwarding down, move and delete touches
 * to a second listener when one is assigned. It also keeps the flags passed at construction, last
 * touch coordinates and a threshold.
 */
package app.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.jalvomex.storymaker.stickerView.StickerView;

public class ForwardingStickerListener extends DrawableSticker implements StickerTouchListener {

    /**
     * 5 * 6f evaluates to 30f.
     */
    public float threshold = 5 * 6f;

    public float lastX;
    public float lastY;

    /**
     * Null by default, which turns each touch callback here into a no-op until a listener is
     * assigned.
     */
    public StickerTouchListener listener;
    public int flags = 0;

    public ForwardingStickerListener(Drawable drawable, int flags) {
        super(drawable);
        this.flags = flags;
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
        if(listener != null) {
            listener.onTouchDown(stickerView, event);
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        if(listener != null) {
            listener.onTouchMove(stickerView, event);
        }
    }

    @Override
    public void onTouchDelete(StickerView stickerView, MotionEvent event) {
        if(listener != null) {
            listener.onTouchDelete(stickerView, event);
        }
    }
}
