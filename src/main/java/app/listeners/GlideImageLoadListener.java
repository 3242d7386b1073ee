/*
 * Glide request listener for the photo-crop screen that hands a loaded drawable to
 * PhotoCropBitmapTask on the UI thread.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalvomex.storymaker.activity.PhotoCropActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class GlideImageLoadListener implements RequestListener {

  public final PhotoCropActivity activity;

  public GlideImageLoadListener(PhotoCropActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onResourceReady(Object o, Object o1, Target target, DataSource dataSource,
      boolean b) {
    final Drawable d = (Drawable) o;
    // The resource must be a Drawable or the cast throws ClassCastException. The task is posted
    // with runOnUiThread so it runs on the UI thread.
    activity.runOnUiThread(new PhotoCropBitmapTask(this, d));
    // Returning false lets Glide go on to deliver the resource to its target as usual.
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
    Log.getStackTraceString(e);
    int logLevel = MyUtil.logLevel;
    // Returning false keeps Glide's normal failure handling for the target.
    return false;
  }
}
