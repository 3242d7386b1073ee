/*
 * Opens the text editor from the feedback screen. It closes the dialog, cancels any export still
 * flagged as running and pauses playback. It then starts TextPickerActivity with the current texts
 * serialized to JSON under the TextJSON extra.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.activity.TextPickerActivity;

import app.util.AppUtils;

import java.lang.reflect.Type;

public final class TextPickerClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();

        if (activity.isExported) {
            activity.cancelExport();
        }

        activity.playPausePlayer(false);
        Intent intent = new Intent(activity.activity, TextPickerActivity.class);
        // If TextPickerActivity is already in the task, the activities above it are finished and
        // it comes forward instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The Type from FeedBackTextTypeToken gives Gson the full generic type of texts, which a
        // plain class literal would lose to erasure.
        Type type = new FeedBackTextTypeToken(activity).getType();
        intent.putExtra("TextJSON", new Gson().toJson(activity.texts, type));
        activity.startActivity(intent);
    }

    public TextPickerClickListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
