/*
 * Bridges a view click to PlayMvVideoActivity.handleDownloadClick. The clicked view is ignored and
 * no state is kept.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

/**
 * Download button; hands the click to handleDownloadClick with no tap sound.
 */
public final class PlayMvDownloadClickListener implements View.OnClickListener {
    /**
     * Set in the constructor; its handleDownloadClick does all of the work.
     */
    public final PlayMvVideoActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.handleDownloadClick();
    }

    public PlayMvDownloadClickListener(PlayMvVideoActivity playMvVideoActivity) {
        this.activity = playMvVideoActivity;
    }
}
