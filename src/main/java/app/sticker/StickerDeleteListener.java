/*
 * Touch listener that acts only on delete: it removes the StickerView's current sticker from its
 * list, clears the selection and redraws; down and move do nothing.
 */
package app.sticker;

import android.view.MotionEvent;

import com.jalvomex.storymaker.stickerView.StickerView;
import com.jalvomex.storymaker.utils.MyUtil;

public class StickerDeleteListener implements StickerTouchListener {


    public StickerDeleteListener() {

    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchDelete(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.currentSticker;
        // When the current sticker is not in the list, nothing is removed and no redraw is
        // requested.
        if (stickerView.stickers.contains(sticker)) {
            stickerView.stickers.remove(sticker);
            // Clearing the selection stops currentSticker from pointing at a sticker no longer in
            // the list.
            if (stickerView.currentSticker == sticker) {
                stickerView.currentSticker = null;
            }
            // invalidate schedules a redraw that leaves out the removed sticker.
            stickerView.invalidate();
        } else {
            int ignored = MyUtil.ZERO;
        }
    }

}
