/*
 * Dismiss handler for HomeActivity's exit dialog. It plays the tap sound, resets mClickButton to
 * the empty string (the field other handlers set to a button name such as StatusSaver), then
 * dismisses exitDialog.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;

public final class HomeDialogDismissClick implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public HomeDialogDismissClick(final HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.playSound(this.homeActivity.activity, R.raw.tap_sound);
        this.homeActivity.mClickButton = "";
        this.homeActivity.exitDialog.dismiss();
    }
}
