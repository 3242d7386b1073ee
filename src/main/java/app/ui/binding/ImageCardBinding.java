/*
 * Wraps a gallery image cell's root LinearLayout and its ImageView, either passed in directly or
 * found by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvomex.storymaker.R;

public final class ImageCardBinding {
  public final ImageView imageView;

  public final LinearLayout rootLayout;

  public ImageCardBinding(LinearLayout rootLayout, ImageView imageView) {
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates item_gallery_image, a gallery image cell, without a parent.
   */
  public static ImageCardBinding inflate(LayoutInflater layoutInflater) {
    View view = layoutInflater.inflate(R.layout.item_gallery_image, null, false);
    // ivImage is not null-checked, so a layout without it yields a null imageView, and a root that
    // is not a LinearLayout throws ClassCastException.
    return new ImageCardBinding((LinearLayout) view, view.findViewById(R.id.ivImage));
  }
}
