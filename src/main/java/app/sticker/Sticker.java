/*
 * Abstract sticker holding a transformation matrix and preallocated float arrays; subclasses
 * supply the drawable, its size and drawing. getBoundPoints gives the corners in the sticker's own
 * unmapped coordinates, while mapCenterPoint takes the centre and maps it through matrix. Each
 * caller passes its own arrays, which these methods overwrite.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Represent a sticker element
 */
public abstract class Sticker {

    public final float[] matrixValues = new float[9];
    public final float[] unrotatedWrapperCorner = new float[8];
    public final float[] unrotatedPointsLeft = new float[2];
    public final float[] boundsPoints = new float[8];
    public final float[] mappedPoints = new float[8];

    public final RectF rect = new RectF();
    public final Matrix matrix = new Matrix();


    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /**
     * Writes x,y pairs for top-left, top-right, bottom-left and bottom-right; a 100x50 sticker
     * gives 0,0 100,0 0,50 100,50. points needs at least 8 entries.
     */
    public void getBoundPoints(float[] points) {
        points[0] = 0;
        points[1] = 0;
        points[2] = getWidth();
        points[3] = 0;
        points[4] = 0;
        points[5] = getHeight();
        points[6] = getWidth();
        points[7] = getHeight();
    }

    /**
     * Example: a 100x50 sticker whose matrix translates by (10,20) has centre (50,25), which maps
     * to (60,45) in both mappedPoint and point; both arrays need at least 2 entries.
     */
    public void mapCenterPoint(PointF point, float[] mappedPoint, float[] unmappedPoint) {
        point.set(1f * getWidth() / 2, 1f * getHeight() / 2);
        unmappedPoint[0] = point.x;
        unmappedPoint[1] = point.y;
        matrix.mapPoints(mappedPoint, unmappedPoint);
        point.set(mappedPoint[0], mappedPoint[1]);
    }
}
