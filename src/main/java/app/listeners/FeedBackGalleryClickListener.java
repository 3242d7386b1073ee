/*
 * Opens the gallery screen from the feedback screen at a chosen image position. It closes the
 * dialog, cancels any export, and passes the image list (serialized to JSON with Gson), the
 * position and the output video path as intent extras.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.activity.GalleryActivity;

import app.util.AppUtils;

public final class FeedBackGalleryClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;
    public final int position;

    public FeedBackGalleryClickListener(FeedBackActivity feedBackActivity, Dialog dialog, int position) {
        this.activity = feedBackActivity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
        // The export is cancelled only when isExported is set; otherwise the gallery opens
        // directly.
        if (activity.isExported) {
            activity.cancelExport();
        }
        Intent intent = new Intent(activity.activity, GalleryActivity.class);
        intent.putExtra("ImageList", new Gson().toJson(activity.images));
        intent.putExtra("ImagePos", i);
        intent.putExtra("TemplateVideo", activity.outputVideoPath);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a gallery activity is already in the task, the
        // activities above it are closed and that instance receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
