package app.mvlist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SlideShowActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

import app.util.AppUtils;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final SlideShowFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.sound_wave);
        ((SlideShowActivity) fragment.activity).requestNewInterstitial2();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder("Sharing by ").append(fragment.activity.getResources().getString(R.string.app_name_main)).toString());
        intent.setType(fragment.isVideo ? "video/*" : "image/*");
        // The authority is the package name plus ".provider"; the file must lie under a path that
        // this provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(fragment.activity, fragment.activity.getPackageName() + ".provider", new File(fragment.videos.get(fragment.currentIndex).getFilePath()));
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        // AppOpenManager.showOnStart is a static flag shared across the app; it is set false here,
        // before the chooser starts.
        AppOpenManager.showOnStart = false;
        Activity activity = fragment.activity;
        // The chooser is titled with the app name, and request code 100 is what the activity's
        // onActivityResult receives back.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name_main)), 100);
    }

    public ShareClickListener(SlideShowFragment slideShowFragment) {
        this.fragment = slideShowFragment;
    }
}
