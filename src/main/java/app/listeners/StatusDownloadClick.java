/*
 * Download button handler on StatusActivity. It copies each selected LocalVideo into the status
 * save directory, skipping files already there, and has each new copy scanned into the media
 * store. After a full pass it shows a success toast, clears the selection, resets StatusActivity's
 * and OfflineMediaAdapter's static selection flags, and reloads fragment 1 (saved) and fragment 0
 * (all). The loading layout is hidden in every case.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.adapter.OfflineMediaAdapter;
import app.mvlist.StatusAllFragment;
import app.mvlist.StatusSavedFragment;
import app.util.AppUtils;
import app.util.FileUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.model.LocalVideo;

import java.io.File;
import java.io.IOException;

public final class StatusDownloadClick implements View.OnClickListener {

    public final StatusActivity statusActivity;

    public StatusDownloadClick(final StatusActivity statusActivity) {
        this.statusActivity = statusActivity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.playSound(this.statusActivity.activity, R.raw.tap_sound);
        if (this.statusActivity.selectedArrayList != null && this.statusActivity.selectedArrayList.size() > 0) {
            this.statusActivity.selectedArrayList.size();
            String saveDirectory = this.statusActivity.getStatusDirectory();
            // An IOException stops the loop: copies already made stay, while the toast, selection
            // reset and reloads are skipped.
            try {
                for (int i = 0; i < this.statusActivity.selectedArrayList.size(); i++) {
                    // Entries that are not LocalVideo are passed over without error.
                    if (this.statusActivity.selectedArrayList.get(i) instanceof LocalVideo) {
                        String videoPath = ((LocalVideo) this.statusActivity.selectedArrayList.get(i)).getFilePath();
                        String savedImageName = this.statusActivity.getStatusDirectory() + ((LocalVideo) this.statusActivity.selectedArrayList.get(i)).getName();

                        File savedFile = new File(savedImageName);
                        // copy only files that are not saved yet
                        if (!savedFile.exists()) {
                            FileUtils.copyFileToDirectory(new File(videoPath), new File(saveDirectory));

                            // The scanned path uses the text after the last '/' of the source,
                            // e.g. /x/a.mp4 gives saveDirectory + a.mp4, so saveDirectory must end
                            // with a separator.
                            String videoFileName = videoPath.substring(videoPath.lastIndexOf('/') + 1);
                            AppUtils.scanMediaFile(this.statusActivity.activity, new File(saveDirectory + videoFileName));
                        }
                    }
                }
                Toast.makeText(this.statusActivity.activity, "Downloaded successfully!", Toast.LENGTH_SHORT).show();
                this.statusActivity.selectedArrayList.clear();
                StatusActivity.selectedCount = 0;
                this.statusActivity.binding.menuLayoutSelect.setVisibility(View.GONE);
                this.statusActivity.binding.tvAppTitle.setVisibility(View.VISIBLE);
                // These flags are static and shared by all OfflineMediaAdapter instances.
                OfflineMediaAdapter.multiSelectMode = false;
                OfflineMediaAdapter.selectionVisible = false;
                OfflineMediaAdapter.visibilityMode = 0;
                ((StatusSavedFragment) this.statusActivity.adapterDashFragments.getFragment(1)).reload();
                ((StatusAllFragment) this.statusActivity.adapterDashFragments.getFragment(0)).reload();
            } catch (IOException ignored) {
            }
        } else {
            Toast.makeText(this.statusActivity.activity, "No files selected!", Toast.LENGTH_LONG).show();
        }
        // Runs after both branches, including after a caught IOException.
        this.statusActivity.binding.loadingLayout.setVisibility(View.GONE);
    }
}
