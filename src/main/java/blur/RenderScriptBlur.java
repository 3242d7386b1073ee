/*
 * Produces a blurred, reduced copy of a bitmap with RenderScript's intrinsic Gaussian blur.
 * Callers set bitmap, and optionally radius, before calling blur; the context is used to create a
 * fresh RenderScript instance on every call.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur {

    /**
     * Radius in pixels of the scaled bitmap; ScriptIntrinsicBlur accepts values above 0 up to 25.
     */
    public float radius = 8;
    public Context context;
    public Bitmap bitmap;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }

    /**
     * bitmap을 축소한 뒤 블러 처리한 새 bitmap을 반환한다. bitmap이 없으면 null을 반환한다.
     */
    public Bitmap blur() {
        if(bitmap==null)
            return bitmap;

        // 원본의 0.3배 크기로 줄인 bitmap에 블러를 적용한다.
        float scaleFactor = 0.3f;
        // For example, a 1000x600 bitmap becomes 300x180; blurring the smaller copy costs less and
        // makes the radius cover more of the picture.
        int w = Math.round(bitmap.getWidth() * scaleFactor);
        int h = Math.round(bitmap.getHeight() * scaleFactor);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
        // The output starts as a copy of the scaled bitmap, so both allocations share size and
        // config.
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(radius);

        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The allocations, the script and the RenderScript context are all destroyed before
        // returning, so nothing is kept between calls.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
