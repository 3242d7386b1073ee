// Stand-in for naver's ImageCropView: an image under a crop frame that returns the part inside the frame.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * The frame has the given aspect ratio; dragging (or j) moves the image under it. Untouched, the crop is the
 * centred one of that ratio.
 */
public class ImageCropView extends ImageView {
    /** The easing that the scroll animation (animate.CropAnimator) checks for; it computes its own curve. */
    public final Interpolator l = new DecelerateInterpolator();
    /** Where the scroll animation posts its frames. */
    public final Handler p = new Handler(Looper.getMainLooper());

    private Bitmap bitmap;
    private int aspectWidth = 1, aspectHeight = 1;
    private final RectF crop = new RectF(); // in bitmap pixels
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastX, lastY;

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageFilePath(String path) {
        setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        centreCrop();
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
        centreCrop();
    }

    /** The bitmap inside the crop frame, or null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int left = Math.round(crop.left), top = Math.round(crop.top);
        int width = Math.max(1, Math.min(Math.round(crop.width()), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(crop.height()), bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** Moves the image by (dx, dy) view pixels under the frame, as far as the image reaches. */
    public void j(double dx, double dy) {
        if (bitmap == null) return;
        RectF frame = frame();
        float scale = frame.width() > 0 ? frame.width() / crop.width() : 1;
        float left = (float) Math.max(0, Math.min(crop.left - dx / scale, bitmap.getWidth() - crop.width()));
        float top = (float) Math.max(0, Math.min(crop.top - dy / scale, bitmap.getHeight() - crop.height()));
        crop.offsetTo(left, top);
        invalidate();
    }

    private void centreCrop() {
        if (bitmap == null || aspectWidth <= 0 || aspectHeight <= 0) return;
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width * aspectHeight > height * aspectWidth) width = height * aspectWidth / aspectHeight;
        else height = width * aspectHeight / aspectWidth;
        float left = (bitmap.getWidth() - width) / 2, top = (bitmap.getHeight() - height) / 2;
        crop.set(left, top, left + width, top + height);
        invalidate();
    }

    /** The frame on screen: the largest rectangle of the aspect ratio inside the padded view, centred. */
    private RectF frame() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width * crop.height() > height * crop.width()) width = crop.height() > 0 ? height * crop.width() / crop.height() : 0;
        else height = crop.width() > 0 ? width * crop.height() / crop.width() : 0;
        float left = (getWidth() - width) / 2, top = (getHeight() - height) / 2;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag pans here; the library also zooms on a pinch.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) j(event.getX() - lastX, event.getY() - lastY);
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || crop.isEmpty()) return;
        RectF frame = frame();
        Matrix matrix = new Matrix();
        matrix.setRectToRect(crop, frame, Matrix.ScaleToFit.FILL);
        canvas.drawBitmap(bitmap, matrix, paint);
        Paint border = new Paint();
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        border.setColor(Color.WHITE);
        canvas.drawRect(frame, border);
    }
}
