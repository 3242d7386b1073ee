/*
 * Animates a shift toward (targetX, targetY) over durationMs with ease-out cubic easing, one frame
 * per run. Each run computes the eased total offset for the elapsed time, passes only the change
 * since the previous frame to view.j, stores the new totals in lastX/lastY, and reposts itself
 * through view.p until the duration has passed.
 */
package animate;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.util.Objects;

public class CropAnimator implements Runnable {

    public final ImageCropView view;

    public final long startTime;
    public final double durationMs;
    public double lastX;
    public double lastY;
    public final double targetX;
    public final double targetY;

    public CropAnimator(ImageCropView view, double durationMs, long startTime, double targetX, double targetY) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0;
        this.lastY = 0;
    }


    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Clamping to durationMs makes the last frame land exactly on the target: progress runs
        // from -1 to 0 and the eased factor from 0 to 1; halfway, (-0.5)^3 + 1 gives 0.875 of the
        // target.
        double currentMs = Math.min(durationMs, now - startTime);
        // ease-out cubic progress from 0 to the target distance
        Objects.requireNonNull(view.l);
        double progressX = currentMs / durationMs - 1.0;
        double easeOutCubic = (progressX * progressX * progressX + 1.0) * targetX + 0.0;
        Objects.requireNonNull(view.l);
        double progressY = currentMs / durationMs - 1.0;
        double easeOutCubic2 = (progressY * progressY * progressY + 1.0) * targetY + 0.0;
        // Passing deltas means all calls add up to the final total, which is why lastX/lastY start
        // at 0.
        view.j(easeOutCubic - lastX, easeOutCubic2 - lastY);
        lastX = easeOutCubic;
        lastY = easeOutCubic2;
        // Reposting stops once the clamped time reaches durationMs, so the final run delivers the
        // remainder.
        if (currentMs < this.durationMs) {
            view.p.post(this);
        }
    }
}
