/*
 * Keeps a list of stickers, each placed by its own matrix, and draws them in list order. The
 * current sticker also gets a white frame and corner icons. addSticker fits a sticker to the
 * placement size and selects it. On touch down the view picks an icon or the topmost sticker under
 * the finger. Each move then rebuilds the current sticker's matrix from downMatrix, a snapshot
 * taken at down, so the whole gesture so far is applied once rather than step by step. The zoom
 * icon's listener works on the same fields as the two-finger pinch: midPoint, oldDistance,
 * downMatrix and moveMatrix.
 */
package com.jalvomex.storymaker.stickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvomex.storymaker.R;

import java.util.ArrayList;
import java.util.List;

import app.sticker.ForwardingStickerListener;
import app.sticker.Sticker;
import app.sticker.StickerDeleteListener;
import app.sticker.StickerTouchListener;

/**
 * Draws its stickers, each through its own matrix. The current sticker moves with one finger and
 * zooms with two, or with its zoom icon; its delete icon removes it.
 */
public class StickerView extends View {
    public static final int FLAG_LEFT_TOP = 0;
    public static final int FLAG_RIGHT_BOTTOM = 3;

    /**
     * Touch modes. ACTION_DOWN sets DRAG or ICON, ACTION_POINTER_DOWN switches to the two-finger
     * zoom, and any finger going up returns to NONE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;

    /**
     * The size the stickers are placed in; 0 until set, the view's own size is used then.
     */
    public int viewWidth, viewHeight;
    /**
     * May still point at a sticker no longer in stickers, so drawing and icon hits also check that
     * the list holds it.
     */
    public Sticker currentSticker;
    public final List<Sticker> stickers = new ArrayList<>();
    public final List<ForwardingStickerListener> icons = new ArrayList<>();

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    /**
     * The sticker's four bound points in view coordinates, as x,y pairs. Point 0 is at indices 0
     * and 1, point 3 at indices 6 and 7.
     */
    private final float[] corners = new float[8];
    private final float[] unmapped = new float[2];
    private final float[] mapped = new float[2];
    private final PointF midPoint = new PointF();
    private ForwardingStickerListener currentIcon;
    private int mode = MODE_NONE;
    private float downX, downY, oldDistance;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        // The delete icon is added first, so findIcon prefers it when both icons lie within reach
        // of the finger, as on a very small sticker.
        ForwardingStickerListener deleteIcon = new ForwardingStickerListener(ContextCompat.getDrawable(context, R.drawable.ic_close_2), FLAG_LEFT_TOP);
        deleteIcon.listener = new StickerDeleteListener();
        ForwardingStickerListener zoomIcon = new ForwardingStickerListener(ContextCompat.getDrawable(context, R.drawable.sticker_ic_zoom), FLAG_RIGHT_BOTTOM);
        zoomIcon.listener = new ZoomIconListener();
        icons.add(deleteIcon);
        icons.add(zoomIcon);
    }

    /**
     * Adds the sticker scaled to fit the placement size and makes it the current one. Position 1
     * centres it, the only placement the callers ask for.
     */
    public void addSticker(Sticker sticker, int position) {
        float width = viewWidth > 0 ? viewWidth : getWidth();
        float height = viewHeight > 0 ? viewHeight : getHeight();
        // The same factor on both axes keeps the aspect ratio. Example: a 540x540 sticker in
        // 1080x1920 gives min(2, 3.56) = 2. It is scaled to 1080x1080 and moved by (0, 420) to sit
        // centred.
        float scale = Math.min(width / sticker.getWidth(), height / sticker.getHeight());
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((width - sticker.getWidth() * scale) / 2, (height - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The frame and icons are drawn on the screen only: a snapshot into a bitmap (the crop
        // screen's save) uses a software canvas and gets the stickers alone.
        if (currentSticker == null || !stickers.contains(currentSticker) || !canvas.isHardwareAccelerated()) {
            return;
        }
        // Rebuilt on every draw, since the sticker's matrix may have changed since the last frame.
        mapCorners(currentSticker);
        // The four lines join point pairs 0–1, 0–2, 1–3 and 2–3.
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        for (ForwardingStickerListener icon : icons) {
            // Each icon is drawn as a square twice its touch radius, centred on its corner.
            // Example: threshold 30 and a 120 px drawable give scale 0.5, placed 30 px up and left
            // of the corner.
            float size = icon.threshold * 2;
            icon.matrix.reset();
            icon.matrix.postScale(size / icon.getWidth(), size / icon.getHeight());
            icon.matrix.postTranslate(icon.lastX - icon.threshold, icon.lastY - icon.threshold);
            icon.draw(canvas);
        }
    }

    /**
     * Maps the sticker's corners to the view and puts each icon on its corner.
     */
    private void mapCorners(Sticker sticker) {
        sticker.getBoundPoints(sticker.boundsPoints);
        sticker.matrix.mapPoints(corners, sticker.boundsPoints);
        for (ForwardingStickerListener icon : icons) {
            // An icon flagged FLAG_RIGHT_BOTTOM sits on point 3; any other flag puts it on point
            // 0.
            int corner = icon.flags == FLAG_RIGHT_BOTTOM ? 6 : 0;
            icon.lastX = corners[corner];
            icon.lastY = corners[corner + 1];
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are tested before stickers, so a tap on an icon that overlaps a sticker
                // goes to the icon.
                currentIcon = findIcon(downX, downY);
                if (currentIcon != null) {
                    mode = MODE_ICON;
                    currentIcon.onTouchDown(this, event);
                } else {
                    mode = MODE_DRAG;
                    // A tap on empty space sets this to null, which clears the selection and hides
                    // the frame.
                    currentSticker = findSticker(downX, downY);
                    if (currentSticker != null) {
                        downMatrix.set(currentSticker.matrix);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentSticker != null && event.getPointerCount() > 1) {
                    // Zoom keeps the gap between the first two pointers and their midpoint as they
                    // were when the second finger went down.
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(currentSticker.matrix);
                    mode = MODE_ZOOM_WITH_TWO_FINGER;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ICON && currentIcon != null) {
                    currentIcon.onTouchMove(this, event);
                } else if (currentSticker != null && mode == MODE_DRAG) {
                    moveMatrix.set(downMatrix);
                    // The offset is measured from the down point against the snapshot. Missed or
                    // merged move events therefore cause no drift.
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.matrix.set(moveMatrix);
                } else if (currentSticker != null && mode == MODE_ZOOM_WITH_TWO_FINGER && event.getPointerCount() > 1 && oldDistance > 0) {
                    // Example: fingers 200 px apart at pointer-down, now 300 px apart, give scale
                    // 1.5 about the first midpoint.
                    float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
                    moveMatrix.set(downMatrix);
                    moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    currentSticker.matrix.set(moveMatrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_ICON && currentIcon != null) {
                    // Only an icon touch that started with ACTION_DOWN gets this call. The zoom
                    // icon's handler does nothing here.
                    currentIcon.onTouchDelete(this, event);
                }
                mode = MODE_NONE;
                currentIcon = null;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // After one of two fingers lifts, the finger left on screen moves nothing until a
                // new ACTION_DOWN.
                mode = MODE_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private ForwardingStickerListener findIcon(float x, float y) {
        if (currentSticker == null || !stickers.contains(currentSticker)) {
            return null;
        }
        // Corners are mapped again because the sticker may have moved since the last draw.
        mapCorners(currentSticker);
        for (ForwardingStickerListener icon : icons) {
            if (distance(x, y, icon.lastX, icon.lastY) <= icon.threshold) {
                return icon;
            }
        }
        return null;
    }

    /**
     * The topmost sticker under the point, or null.
     */
    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Stickers are tested from the end of the list because later ones are drawn on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            // A sticker whose matrix cannot be inverted, such as one scaled to zero, is skipped.
            if (sticker.matrix.invert(inverse)) {
                unmapped[0] = x;
                unmapped[1] = y;
                inverse.mapPoints(mapped, unmapped);
                // The touch point is mapped back into the sticker's own coordinates. Example:
                // scale 2 and offset (0, 420) turn (100, 500) into (50, 40), which lies inside a
                // 540x540 sticker.
                if (mapped[0] >= 0 && mapped[1] >= 0 && mapped[0] <= sticker.getWidth() && mapped[1] <= sticker.getHeight()) {
                    return sticker;
                }
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    /**
     * The zoom icon: dragging it scales the current sticker about its centre by how far the finger
     * is from that centre, against where it went down.
     */
    private static class ZoomIconListener implements StickerTouchListener {
        @Override
        public void onTouchDown(StickerView stickerView, MotionEvent event) {
            // Not null here, because findIcon returns an icon only while currentSticker is set and
            // listed.
            Sticker sticker = stickerView.currentSticker;
            sticker.mapCenterPoint(stickerView.midPoint, stickerView.mapped, stickerView.unmapped);
            // Example: going down 100 px from the centre and dragging to 150 px gives scale 1.5 in
            // onTouchMove.
            stickerView.oldDistance = distance(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
            stickerView.downMatrix.set(sticker.matrix);
        }

        @Override
        public void onTouchMove(StickerView stickerView, MotionEvent event) {
            // A zero distance means the finger went down exactly on the centre, and scaling would
            // divide by zero.
            if (stickerView.oldDistance <= 0) {
                return;
            }
            float scale = distance(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY()) / stickerView.oldDistance;
            stickerView.moveMatrix.set(stickerView.downMatrix);
            stickerView.moveMatrix.postScale(scale, scale, stickerView.midPoint.x, stickerView.midPoint.y);
            stickerView.currentSticker.matrix.set(stickerView.moveMatrix);
        }

        @Override
        public void onTouchDelete(StickerView stickerView, MotionEvent event) {
        }
    }
}
