/*
 * Runnable that puts a loaded Drawable on PhotoCropActivity's screen through the
 * GlideImageLoadListener it holds. It hides the loading spinner, adds the drawable as a sticker to
 * a sticker view sized to the display, and shows a blurred bitmap copy in blurImage. Nothing
 * happens when the activity is finishing or the drawable is null.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import blur.RenderScriptBlur;

import com.jalvomex.storymaker.activity.PhotoCropActivity;
import com.jalvomex.storymaker.stickerView.StickerView;

public class PhotoCropBitmapTask implements Runnable {

    public final GlideImageLoadListener holder;
    public final Drawable drawable;

    public PhotoCropBitmapTask(GlideImageLoadListener holder, Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        if (!holder.activity.isFinishing()) {
            // A null drawable leaves loadingProgress visible.
            if (drawable != null) {
                holder.activity.binding.loadingProgress.setVisibility(View.GONE);
                final Sticker stickerDrawable = new DrawableSticker(drawable);
                StickerView stickerView = holder.activity.binding.stickerView;
                // Both sizes are assigned before addSticker is called, whether it runs at once or
                // from the posted Runnable.
                stickerView.viewWidth = holder.activity.displayWidth;
                stickerView.viewHeight = holder.activity.displayHeight;
                // add the sticker once the view has been laid out
                if (stickerView.isLaidOut())
                    stickerView.addSticker(stickerDrawable, 1);
                else stickerView.post(() -> stickerView.addSticker(stickerDrawable, 1));
                // Blur exceptions are swallowed: the sticker is already added or queued, and
                // blurImage keeps its previous bitmap.
                try {
                    RenderScriptBlur blur = new RenderScriptBlur(holder.activity.activity);
                    blur.bitmap = PhotoCropActivity.drawableToBitmap(drawable);
                    blur.radius = 10.0F;
                    Bitmap blurredBitmap = blur.blur();
                    holder.activity.binding.blurImage.setImageBitmap(blurredBitmap);
                } catch (Exception e) {
                }
            }
        }
    }
}
