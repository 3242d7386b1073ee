/*
 * Cuts a region out of a bitmap using crop coordinates measured in a scaled, container-sized view.
 * The constructor captures that view state, and crop converts the view units to bitmap pixels and
 * clamps the region to the bitmap bounds.
 */
package transform;

import android.graphics.Bitmap;

public class CropTransform {

    public float scale;

    public float containerWidth;
    public float startY;
    public float startX;
    public float endY;
    public float endX;
    public float cropWidth;
    public float cropHeight;

    public CropTransform(float scale, float containerWidth, float startY, float startX, float endY, float endX, float cropWidth, float cropHeight) {
        this.scale = scale;
        this.containerWidth = containerWidth;
        this.startY = startY;
        this.startX = startX;
        this.endY = endY;
        this.endX = endX;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }


    //crop Func
    public Bitmap crop(Bitmap bitmap) {
        //이미지 좌표 왜곡으로 비율 구하기
        float div = containerWidth / bitmap.getWidth();
        // ratio is view pixels per bitmap pixel; containerWidth 1080, a bitmap 2160 wide and scale
        // 2 give div 0.5 and ratio 1.0.
        float ratio = scale * div;

        // The offset is the distance between the start and end points, so their order does not
        // matter.
        float stX = Math.abs(startX - endX) / ratio;
        float stY = Math.abs(startY - endY) / ratio;

        float dX = cropWidth / ratio;
        float dY = cropHeight / ratio;

        if (stX < 0) {
            stX = 0;
        }
        if (stY < 0) {
            stY = 0;
        }
        // Shrinks the size so the region stops at the bitmap edge; stX 900 and dX 300 on a bitmap
        // 1000 wide give dX 100.
        if (dX + stX > bitmap.getWidth()) {
            dX = bitmap.getWidth() - stX;
        }
        if (dY + stY > bitmap.getHeight()) {
            dY = bitmap.getHeight() - stY;
        }



        // The float bounds are truncated to ints here.
        Bitmap c = Bitmap.createBitmap(bitmap, (int) stX, (int) stY, (int) (dX), (int) (dY));

        return c;
    }
}
