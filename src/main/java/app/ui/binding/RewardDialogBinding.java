/*
 * Binds the dialog_success_reward layout. inflate looks up the main layout, a Lottie animation
 * view and a title, and throws with the resource name of the first missing one. getRoot returns
 * the top FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvomex.storymaker.R;

public final class RewardDialogBinding {

  /**
   * Holds the same object as frameLayout, because inflate passes the root for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LottieAnimationView rewardEarnAnim;

  @NonNull
  public final TextView titleView;

  public RewardDialogBinding(@NonNull FrameLayout rootView,

      @NonNull FrameLayout frameLayout, @NonNull LinearLayout mainLayout,
      @NonNull LottieAnimationView rewardAnimation, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentView = mainLayout;
    this.rewardEarnAnim = rewardAnimation;
    this.titleView = titleView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent and not attached, so the caller, such as a dialog,
    // must set getRoot() as its content.
    View root = inflater.inflate(R.layout.dialog_success_reward, null, false);
    int id;
    missingId: {
      // No lookup is done here. The root itself is used, so this step cannot fail, but the cast
      // requires the layout's top element to be a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) root;
      LinearLayout mainLayout = root.findViewById(R.id.layout_main);
      if (mainLayout == null) {
        id = R.id.layout_main;
        break missingId;
      }
      LottieAnimationView rewardAnimation = root.findViewById(R.id.ltRewardEarn);
      if (rewardAnimation == null) {
        id = R.id.ltRewardEarn;
        break missingId;
      }
      TextView titleView = root.findViewById(R.id.tvtitle);
      if (titleView == null) {
        id = R.id.tvtitle;
        break missingId;
      }

      return new RewardDialogBinding((FrameLayout) root, frameLayout, mainLayout,
          rewardAnimation, titleView);
    }
    // Reached only after a break. getResourceName reports, for example, a missing tvtitle by its
    // package:type/entry name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
