/*
 * Sends the current slide-show file to the com.whatsapp package as a FileProvider URI, after
 * requesting a new interstitial from the host SlideShowActivity; SlideShowFragment wires it to
 * centerPanel, which updateActionButtons keeps hidden.
 */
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

public final class WhatsAppShareClickListener implements View.OnClickListener {
    public final SlideShowFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.sound_wave);
        ((SlideShowActivity) fragment.activity).requestNewInterstitial2();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.SEND");
        intent.setType("video/*");
        Uri uriForFile = FileProvider.getUriForFile(fragment.activity, fragment.activity.getPackageName() + ".provider", new File(fragment.videos.get(fragment.currentIndex).getFilePath()));
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        // setPackage restricts the wrapped intent to com.whatsapp, so the chooser offers only that
        // app's share targets.
        intent.setPackage("com.whatsapp");
        // As in ShareClickListener, the shared static flag is set false before leaving for the
        // chooser.
        AppOpenManager.showOnStart = false;
        Activity activity = fragment.activity;
        // The chooser is titled with the app name and started with request code 100.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name_main)), 100);
    }

    public WhatsAppShareClickListener(SlideShowFragment slideShowFragment) {
        this.fragment = slideShowFragment;
    }
}
