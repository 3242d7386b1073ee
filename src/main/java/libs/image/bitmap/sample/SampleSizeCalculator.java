package libs.image.bitmap.sample;

import android.graphics.BitmapFactory;

/**
 * Works out the power-of-two sample size for decoding an image whose size the options hold (outWidth and
 * outHeight, from a bounds-only decode) at a target size.
 */
public final class SampleSizeCalculator {

    private SampleSizeCalculator() {
    }

    /**
     * Keeping the aspect ratio, both sides stay at least as large as the target's; otherwise the larger side
     * alone decides, so that the image comes down to fit inside the target.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight, boolean keepAspectRatio) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // A zero or negative target decodes at full size.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return sampleSize;
        }
        // Integer division. For 4000x3000 aimed at 1000x1000, keeping the ratio gives 2
        // (2000x1500). Otherwise the result is 4 (1000x750).
        while (keepAspectRatio
                ? width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight
                : width / sampleSize > targetWidth || height / sampleSize > targetHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
