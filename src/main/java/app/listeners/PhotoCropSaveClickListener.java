/*
 * Save handler for PhotoCropActivity. It picks the bitmap to save by tab and passes it to
 * SaveCropTask. On tab index 2 it renders previewLayout into a new bitmap; on any other tab it
 * takes the crop view's cropped image.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PhotoCropActivity;

public final class PhotoCropSaveClickListener implements View.OnClickListener {
    public final PhotoCropActivity activity;

    public PhotoCropSaveClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);

        if (activity.tabIndex == 2) {
            View previewView = activity.binding.previewLayout;

            // createBitmap throws on a zero width or height, for example before layout, so nothing
            // is saved until the view has a measured size.
            if (previewView.getHeight() > 0 && previewView.getWidth() > 0) {
                // ARGB_8888 keeps transparency and uses four bytes per pixel. For example, a 1080
                // by 1920 preview gives 1080*1920*4 = 8,294,400 bytes.
                Bitmap snapshot = Bitmap.createBitmap(previewView.getWidth(), previewView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(snapshot);
                previewView.draw(canvas);

                new PhotoCropActivity.SaveCropTask(activity, snapshot).execute(new Void[0]);
            }
        } else {
            Bitmap bitmap = activity.binding.cropView.getCroppedImage();

            // A null crop result means nothing is saved and no task starts.
            if (bitmap != null) {
                new PhotoCropActivity.SaveCropTask(activity, bitmap).execute(new Void[0]);
            }
        }
    }
}
