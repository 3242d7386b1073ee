/*
 * On click, plays the tap sound and hides the no-internet panel. If the network is available, it
 * relaunches PlayFourKVideoActivity with the current template passed as JSON. Otherwise it shows
 * the panel again. The template comes from the launching intent's video_object extra when there is
 * one, then from the activity's template field. If neither gives one, all of the intent's extras
 * are copied.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;
import com.jalvomex.storymaker.model.Response4KTemplates;

public final class PlayFourKClickListener implements View.OnClickListener {
    public final PlayFourKVideoActivity playFourKVideoActivity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(playFourKVideoActivity.hostActivity, R.raw.tap_sound);
        playFourKVideoActivity.viewBinding.llnointernet.contentLayout.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(playFourKVideoActivity.hostActivity)) {
            Intent intent = new Intent(playFourKVideoActivity.hostActivity, PlayFourKVideoActivity.class);
            // Activities above the existing instance are closed instead of stacking a new copy
            // on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A video_object extra overrides the template field, so the relaunch carries the
            // template this activity was opened with.
            if (playFourKVideoActivity.getIntent() != null && playFourKVideoActivity.getIntent().hasExtra("video_object")) {
                playFourKVideoActivity.template = new Gson().fromJson(playFourKVideoActivity.getIntent().getStringExtra("video_object"), Response4KTemplates.Templates.class);
            }
            // The template goes out again as JSON under the same video_object key, so the new
            // instance reads it the same way.
            if (playFourKVideoActivity.template != null) {
                intent.putExtra("video_object", new Gson().toJson(playFourKVideoActivity.template));
            } else if (playFourKVideoActivity.getIntent() != null) {
                // With no template, every extra of the current intent is forwarded unchanged.
                intent.putExtras(playFourKVideoActivity.getIntent().getExtras());
            }
            playFourKVideoActivity.startActivity(intent);
            return;
        }
        // Reached only when the network check fails, since the online path returns first.
        playFourKVideoActivity.viewBinding.llnointernet.contentLayout.setVisibility(View.VISIBLE);
    }

    public PlayFourKClickListener(PlayFourKVideoActivity playFourKVideoActivity) {
        this.playFourKVideoActivity = playFourKVideoActivity;
    }
}
