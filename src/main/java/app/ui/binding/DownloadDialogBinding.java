/*
 * Inflates the dialog_download layout and verifies ten IDs before returning a binding. The binding
 * exposes the cv_yes button, the circular progress bar, the ad frame, the ad container and the
 * root. inflate walks the IDs in a fixed order, with each null check nested in the previous one,
 * so the first absent ID raises a NullPointerException that names it. The root, cast to
 * LinearLayout, is what getRoot returns, and it is also passed a second time as contentLayout. The
 * public constructor performs no checks, so only inflate guarantees that the stored views are
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.jalvomex.storymaker.R;

/**
 * Helper class for managing views from: dialog_download
 */
public final class DownloadDialogBinding {
  /**
   * Bound to the cv_yes ID, not to an ID with "cancel" in its name.
   */
  public final Button cancelButton;

  /**
   * Bound to progress_download_video.
   */
  public final CircleProgressBar progressBar;

  /**
   * Bound to frame_ad_container.
   */
  public final FrameLayout adLayout;

  /**
   * Bound to admob_native_container, the first ID that inflate checks.
   */
  public final RelativeLayout adContainer;

  public final LinearLayout rootLayout;

  /**
   * The argument order follows inflate's lookup order, with the root first and again sixth as
   * contentLayout. Six arguments are LinearLayout, so a swap among them compiles without any
   * warning.
   */
  public DownloadDialogBinding(LinearLayout rootLayout, RelativeLayout adContainer,
      Button cancelButton, FrameLayout adLayout, LinearLayout adWarningLayout, LinearLayout contentLayout,
      LinearLayout downloadLayout, LinearLayout uploadingLayout,
      LinearLayout cancelDownloadLayout, CircleProgressBar progressBar, TextView descText,
      TextView titleText) {
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.adLayout = adLayout;
    this.adContainer = adContainer;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the same object as rootLayout; when the binding comes from inflate, this is the
   * detached dialog_download tree, which the caller attaches itself.
   */
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Never returns null; it throws on the first missing ID. Example: with layout_uploading and
   * tv_title both gone, the first five lookups pass, and the exception names layout_uploading, the
   * sixth.
   */
  public static DownloadDialogBinding inflate(LayoutInflater layoutInflater) {
    View view = layoutInflater.inflate(R.layout.dialog_download, null, false);
    RelativeLayout relativeLayout = view.findViewById(R.id.admob_native_container);
    if (relativeLayout != null) {
      Button button = view.findViewById(R.id.cv_yes);
      if (button != null) {
        FrameLayout frameLayout = view.findViewById(R.id.frame_ad_container);
        if (frameLayout != null) {
          LinearLayout linearLayout = view.findViewById(R.id.layout_ad_warning);
          if (linearLayout != null) {
            // The cast happens before layout_download is checked, so a root that is not a
            // LinearLayout fails with ClassCastException, but only after the first four lookups
            // pass.
            LinearLayout linearLayout2 = (LinearLayout) view;
            LinearLayout linearLayout3 = view.findViewById(R.id.layout_download);
            if (linearLayout3 != null) {
              LinearLayout linearLayout4 = view.findViewById(R.id.layout_uploading);
              if (linearLayout4 != null) {
                LinearLayout linearLayout5 = view.findViewById(R.id.ll_cancel_download);
                if (linearLayout5 != null) {
                  CircleProgressBar circleProgressBar = view.findViewById(R.id.progress_download_video);
                  if (circleProgressBar != null) {
                    TextView textView = view.findViewById(R.id.tv_Desc);
                    if (textView != null) {
                      TextView textView2 = view.findViewById(R.id.tv_title);
                      if (textView2 != null) {
                        // All ten lookups have succeeded at this point; linearLayout2 fills both
                        // the root slot and the contentLayout slot.
                        return new DownloadDialogBinding(linearLayout2, relativeLayout, button, frameLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, circleProgressBar, textView, textView2);
                      }
                      // Each failure branch resolves its ID to the package:id/entry name for the
                      // message, so the error identifies the exact missing view.
                      String resourceName = view.getResources().getResourceName(R.id.tv_title);
                      throw new NullPointerException("Missing required view with ID: " + resourceName);
                    }
                    String resourceName = view.getResources().getResourceName(R.id.tv_Desc);
                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                  }
                  String resourceName = view.getResources().getResourceName(R.id.progress_download_video);
                  throw new NullPointerException("Missing required view with ID: " + resourceName);
                }
                String resourceName = view.getResources().getResourceName(R.id.ll_cancel_download);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
              }
              String resourceName = view.getResources().getResourceName(R.id.layout_uploading);
              throw new NullPointerException("Missing required view with ID: " + resourceName);
            }
            String resourceName = view.getResources().getResourceName(R.id.layout_download);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
          }
          String resourceName = view.getResources().getResourceName(R.id.layout_ad_warning);
          throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        String resourceName = view.getResources().getResourceName(R.id.frame_ad_container);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
      }
      String resourceName = view.getResources().getResourceName(R.id.cv_yes);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // The outermost failure: admob_native_container is absent, and nothing else has been looked
    // up.
    String resourceName = view.getResources().getResourceName(R.id.admob_native_container);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }
}
