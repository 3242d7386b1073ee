/*
 * On click, plays a sound, calls requestNewInterstitial2 on the activity, then opens the system
 * share chooser for the video at filePath. The file is shared as a FileProvider content URI whose
 * authority is the package name plus ".provider". AppOpenManager.showOnStart is cleared before the
 * chooser starts.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

import java.io.File;

public final class PlayMyVideoShareListener implements View.OnClickListener {
    public final PlayMyVideoActivity playMyVideoActivity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(playMyVideoActivity.activity, R.raw.sound_wave);
        playMyVideoActivity.requestNewInterstitial2();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.SUBJECT",
                d.b.b.a.a_2.D("Sharing by ")
                        .append(playMyVideoActivity.activity.getResources().getString(R.string.app_name)).toString());
        intent.setType("video/*");
        File file = new File(playMyVideoActivity.filePath);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider declares, and the authority must match the provider's declared one.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(playMyVideoActivity.activity, playMyVideoActivity.activity.getPackageName() + ".provider", file));
        // Set before the chooser starts, so the flag is already false when this activity is left.
        AppOpenManager.showOnStart = false;
        Activity activity = playMyVideoActivity.activity;
        // Started for a result with request code 100, so the activity's onActivityResult receives
        // that code when the chooser returns.
        activity.startActivityForResult(Intent.createChooser(intent,
                activity.getResources().getString(R.string.app_name)), 100);
    }

    public PlayMyVideoShareListener(PlayMyVideoActivity playMyVideoActivity) {
        this.playMyVideoActivity = playMyVideoActivity;
    }
}
