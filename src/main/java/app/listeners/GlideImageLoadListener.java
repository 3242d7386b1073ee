package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.jalvomex.storymaker.activity.PhotoCropActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class GlideImageLoadListener implements d.c.a.o.d_2 {

  public final PhotoCropActivity activity;

  public GlideImageLoadListener(PhotoCropActivity activity) {
    this.activity = activity;
  }

  /**
   * Casts o to Drawable, so a non-Drawable resource throws ClassCastException here.
   */
  @Override
  public boolean a(Object o, Object o1, d.c.a.o.i.h_2 target, d.c.a.k.a_2 dataSource,
      boolean b) {
    final Drawable d = (Drawable) o;
    activity.runOnUiThread(new PhotoCropBitmapTask(this, d));
    // Returning false from both callbacks leaves the target's default handling in place.
    return false;
  }

  @Override
  public boolean b(d.c.a.k.t.r e, Object o, d.c.a.o.i.h_2 target, boolean b) {
    Log.getStackTraceString(e);
    int logLevel = MyUtil.logLevel;
    return false;
  }
}
