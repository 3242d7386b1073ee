/*
 * Touch contract for a StickerView: one method each for down, move and delete, each given the view
 * and the event.
 */
package app.sticker;

import android.view.MotionEvent;

import com.jalvomex.storymaker.stickerView.StickerView;

public interface StickerTouchListener {
    void onTouchDown(StickerView stickerView, MotionEvent event);
    void onTouchMove(StickerView stickerView, MotionEvent event);
    void onTouchDelete(StickerView stickerView, MotionEvent event);
}
