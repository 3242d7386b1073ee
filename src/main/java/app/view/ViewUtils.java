/*
 * Static helpers for view geometry, view animation and Context lookup; none of them keeps state
 * between calls.
 */
package app.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.View;

import app.search.animation.HeightAnimatorUpdateListener;
import app.search.animation.ViewAnimatorListener;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;

public final class ViewUtils {
    /**
     * Uses getLeft, getTop, getRight and getBottom, which are relative to the parent, so point
     * must be in the parent's coordinates. Example: point (0,0) and a view spanning 0 to 30 across
     * and 0 to 40 down give corner distances 0, 30, 40 and 50, so 50 is returned.
     */
    public static int maxCornerDistance(Point point, View view) {
        ArrayList<Point> arrayList = new ArrayList<>();
        arrayList.add(new Point(view.getLeft(), view.getTop()));
        arrayList.add(new Point(view.getRight(), view.getTop()));
        arrayList.add(new Point(view.getLeft(), view.getBottom()));
        arrayList.add(new Point(view.getRight(), view.getBottom()));
        float f = 0.0f;
        for (Point point2 : arrayList) {
            float sqrt = (float) Math.sqrt(Math.pow((double) (point.x - point2.x), 2.0d) + Math.pow((double) (point.y - point2.y), 2.0d));
            if (sqrt > f) {
                f = sqrt;
            }
        }
        // Rounded up, so a farthest distance of 12.2 returns 13.
        return (int) Math.ceil((double) f);
    }

    /**
     * Animates an int from i to i2 over i3 milliseconds with a fast-out-slow-in curve; the
     * animator is returned unstarted, so the caller must call start.
     */
    public static Animator createValueAnimator(View view, int i, int i2, int i3) {
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{i, i2});
        ofInt.addUpdateListener(new HeightAnimatorUpdateListener(view));
        ofInt.addListener(new ViewAnimatorListener(view, null));
        ofInt.setDuration((long) i3);
        ofInt.setInterpolator(new FastOutSlowInInterpolator());
        return ofInt;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, which scales by display density: 16 dp at density 2.0
     * gives 32 px, rounded to the nearest int.
     */
    public static int dpToPx(int i, Context context) {
        return Math.round(TypedValue.applyDimension(1, (float) i, context.getResources().getDisplayMetrics()));
    }

    /**
     * Unwraps ContextWrapper base contexts until an Activity is found, and returns null when the
     * chain reaches a Context that is neither.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
