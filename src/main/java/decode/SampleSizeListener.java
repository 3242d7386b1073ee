/*
 * Lets ImageDecoder downsample while decoding: when the header has been read, it computes a sample
 * size from the options and target size given at construction and sets it on the decoder.
 */
package decode;

import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;

import libs.image.bitmap.sample.SampleSizeCalculator;

public class SampleSizeListener implements ImageDecoder.OnHeaderDecodedListener {

    public final BitmapFactory.Options options;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean keepAspectRatio;

    public SampleSizeListener(final BitmapFactory.Options options, final int targetWidth, final int targetHeight, final boolean keepAspectRatio) {
        this.options = options;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.keepAspectRatio = keepAspectRatio;
    }

    @Override
    public void onHeaderDecoded(final  ImageDecoder decoder, final ImageDecoder.ImageInfo info, final  ImageDecoder.Source source) {
        // Only the stored options and targets feed the calculation; the header info and source
        // passed in are not read here.
        int sampleSize = SampleSizeCalculator.calculateSampleSize(options, targetWidth, targetHeight, keepAspectRatio);
        decoder.setTargetSampleSize(sampleSize);
    }
}
