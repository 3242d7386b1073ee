/*
 * Shares the selected local files through a SEND_MULTIPLE intent after playing a tap sound. The
 * page shown in StatusActivity's vpDash picks the selection: page 0 reads selectedArrayList and
 * any other page reads selectedDownloadedArrayList. Each file path becomes a FileProvider content
 * URI in the intent's stream extra. The intent starts only when the static
 * StatusActivity.selectedCount is positive; otherwise a toast appears. Every click ends by calling
 * requestNewInterstitial2 on the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.model.LocalVideo;
import com.jalvomex.storymaker.utils.AppOpenManager;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ShareVideosClickListener implements android.view.View.OnClickListener {
    public final StatusActivity activity;

    public ShareVideosClickListener(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND_MULTIPLE");
        StringBuilder subjectBuilder = d.b.b.a.a_2.D("Sharing by ");
        subjectBuilder.append(activity.getResources().getString(R.string.app_name_main));
        intent.putExtra("android.intent.extra.SUBJECT", subjectBuilder.toString());
        intent.setType("image/*,video/*");
        ArrayList arrayList = new ArrayList();
        if (activity.binding.vpDash.getCurrentItem() == 0) {
            for (int i = 0; i < activity.selectedArrayList.size(); i++) {
                // Items in this list that are not LocalVideo are skipped and add no URI.
                if (activity.selectedArrayList.get(i) instanceof LocalVideo) {
                    File file = new File(((LocalVideo) activity.selectedArrayList.get(i)).getFilePath());
                    // The authority is the package name plus ".provider", and the receiving app
                    // gets a content URI instead of a raw path; getUriForFile throws
                    // IllegalArgumentException for a file outside the provider's configured paths.
                    arrayList.add(FileProvider.getUriForFile(activity.activity, activity.activity.getPackageName() + ".provider", file));
                }
            }
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
            // The launch check reads the static selectedCount, not arrayList's size, so the intent
            // starts whenever that counter is positive, even if the loop added no URIs.
            if (StatusActivity.selectedCount <= 0) {
                Toast.makeText(activity.activity, "No files selected!", Toast.LENGTH_SHORT).show();
            } else {
                // AppOpenManager.showOnStart is set to false just before the external share target
                // is launched.
                AppOpenManager.showOnStart = false;
                // Request code 100 identifies this share when its result comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 100);
            }
        } else {
            // This list is typed as LocalVideo, so no instanceof check is needed here.
            Iterator<LocalVideo> iterator = activity.selectedDownloadedArrayList.iterator();
            while (iterator.hasNext()) {
                File file2 = new File(iterator.next().getFilePath());
                arrayList.add(FileProvider.getUriForFile(activity.activity, activity.activity.getPackageName() + ".provider", file2));
            }
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
            if (StatusActivity.selectedCount <= 0) {
                Toast.makeText(activity.activity, "No files selected!", Toast.LENGTH_SHORT).show();
            } else {
                AppOpenManager.showOnStart = false;
                activity.startActivityForResult(intent, 100);
            }
        }
        // Called on every click, including when only the toast was shown and nothing was launched.
        activity.requestNewInterstitial2();
    }
}
