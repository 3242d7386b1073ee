// Stand-in for crystalrangeseekbar's CrystalRangeSeekbar: a two-thumb range bar.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps its range, fixed gap and selected values and reports them (as Long) to its change listener while a thumb
 * moves or b() (apply) places the thumbs, and to its final-value listener when the thumb is let go.
 */
public class CrystalRangeSeekbar extends View {
    // The code writes each bound twice: m/p the lowest value, n/q the highest, o/s the right thumb's start.
    // p and q bound the thumbs; s places the right thumb when it is above p (else it starts at q).
    public float m;
    public float n;
    public float o;
    public float p;
    public float q;
    public float s;
    /** Fixed gap: when above 0 the thumbs stay this far apart and move together. */
    public float v;
    /** Data type; the callers set 2 and read the values as Long, which is what is reported. */
    public int x;

    private Drawable leftThumb, leftThumbPressed, rightThumb, rightThumbPressed;
    private float minValue, maxValue;
    private int pressed; // 0 none, 1 left, 2 right
    private d.d.a.a.a_2 changeListener;
    private d.d.a.a.b_2 finalValueListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbSize;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // XML attributes are not read here, unlike the library, which takes its range, colours and
        // thumbs from them.
        super(context, attrs);
        thumbSize = 24 * context.getResources().getDisplayMetrics().density;
    }

    /** setLeftThumbDrawable */
    public void h(int resId) {
        leftThumb = getContext().getDrawable(resId);
    }

    /** setLeftThumbHighlightDrawable */
    public void i(int resId) {
        leftThumbPressed = getContext().getDrawable(resId);
    }

    /** setRightThumbDrawable */
    public void l(int resId) {
        rightThumb = getContext().getDrawable(resId);
    }

    /** setRightThumbHighlightDrawable */
    public void m(int resId) {
        rightThumbPressed = getContext().getDrawable(resId);
    }

    /** apply(): places the thumbs from the fields and reports the values to the change listener. */
    public void b() {
        float low = p, high = Math.max(p, q);
        minValue = low;
        maxValue = s > low ? Math.min(s, high) : high;
        if (v > 0) {
            if (s > low) minValue = Math.max(low, maxValue - v);
            else maxValue = Math.min(high, minValue + v);
        }
        invalidate();
        reportChange();
    }

    public void setOnRangeSeekbarChangeListener(d.d.a.a.a_2 listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(d.d.a.a.b_2 listener) {
        finalValueListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = Math.abs(value - minValue) <= Math.abs(value - maxValue) ? 1 : 2;
                moveTo(value);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressed != 0) moveTo(value);
                break;
            case MotionEvent.ACTION_UP:
                if (pressed != 0) {
                    moveTo(value);
                    pressed = 0;
                    reportFinalValue();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = 0;
                break;
        }
        invalidate();
        return true;
    }

    private void moveTo(float value) {
        float low = p, high = Math.max(p, q);
        if (v > 0 && pressed == 1) {
            minValue = Math.max(low, Math.min(value, high - v));
            maxValue = minValue + v;
        } else if (v > 0) {
            maxValue = Math.min(high, Math.max(value, low + v));
            minValue = maxValue - v;
        } else if (pressed == 1) {
            minValue = Math.max(low, Math.min(value, maxValue));
        } else {
            maxValue = Math.min(high, Math.max(value, minValue));
        }
        reportChange();
    }

    private void reportChange() {
        if (changeListener != null) changeListener.a(Math.round((double) minValue), Math.round((double) maxValue));
    }

    private void reportFinalValue() {
        if (finalValueListener != null) finalValueListener.a(Math.round((double) minValue), Math.round((double) maxValue));
    }

    private float valueAt(float px) {
        float width = Math.max(1, getWidth() - thumbSize);
        float fraction = Math.max(0, Math.min(1, (px - thumbSize / 2) / width));
        return p + fraction * (Math.max(p, q) - p);
    }

    private float xOf(float value) {
        float range = Math.max(p, q) - p;
        float fraction = range > 0 ? (value - p) / range : 0;
        return thumbSize / 2 + fraction * (getWidth() - thumbSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) thumbSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = xOf(minValue), right = xOf(maxValue);
        paint.setStrokeWidth(thumbSize / 6);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbSize / 2, y, getWidth() - thumbSize / 2, y, paint);
        paint.setColor(Color.RED);
        canvas.drawLine(left, y, right, y, paint);
        drawThumb(canvas, pressed == 1 && leftThumbPressed != null ? leftThumbPressed : leftThumb, left, y);
        drawThumb(canvas, pressed == 2 && rightThumbPressed != null ? rightThumbPressed : rightThumb, right, y);
    }

    private void drawThumb(Canvas canvas, Drawable thumb, float cx, float cy) {
        int half = (int) (thumbSize / 2);
        if (thumb == null) {
            canvas.drawCircle(cx, cy, half, paint);
            return;
        }
        thumb.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
        thumb.draw(canvas);
    }
}
