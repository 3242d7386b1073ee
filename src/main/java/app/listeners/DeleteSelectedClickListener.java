/*
 * Deletes the downloaded items selected on the status screen once the dialog is confirmed. It
 * removes each selected file from disk and from the saved fragment's video list, and rescans that
 * path. It then resets the static selection state in StatusActivity and LocalVideoAdapter,
 * refreshes both fragments and restores the normal toolbar. The saved fragment must sit at index 1
 * and the all fragment at index 0 of adapterDashFragments, or requireNonNull throws.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;

import app.adapter.LocalVideoAdapter;
import app.mvlist.StatusAllFragment;
import app.mvlist.StatusSavedFragment;
import app.util.AppUtils;

import java.io.File;
import java.util.Objects;

public final class DeleteSelectedClickListener implements View.OnClickListener {
    public final StatusActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        AppUtils.playSound(activity.activity, R.raw.tap_sound);

        // The selection list is read by index and cleared only after the loop. Removing entries
        // from the fragment's videos therefore does not shift this iteration. File.delete reports
        // failure by returning false rather than throwing, so the loop carries on to the next item
        // either way.
        for (int i = 0; i < activity.selectedDownloadedArrayList.size(); i++) {
            File file = new File(activity.selectedDownloadedArrayList.get(i).getFilePath());
            file.delete();

            Fragment savedFragment = activity.adapterDashFragments.getFragment(1);
            Objects.requireNonNull(savedFragment);
            ((StatusSavedFragment) savedFragment).videos.remove(activity.selectedDownloadedArrayList.get(i));
            AppUtils.scanMediaFile(activity.activity, file);
        }

        Toast.makeText(activity.activity, "Deleted successfully!", Toast.LENGTH_SHORT).show();
        // The shared selection flags are reset before the fragments refresh, so the reloaded lists
        // are drawn outside multi-select mode.
        StatusActivity.selectedCount = 0;
        LocalVideoAdapter.multiSelectMode = false;
        LocalVideoAdapter.selectionVisible = false;
        LocalVideoAdapter.visibilityMode = 0;

        Fragment savedFragment = activity.adapterDashFragments.getFragment(1);
        Objects.requireNonNull(savedFragment);
        ((StatusSavedFragment) savedFragment).updateEmptyState();
        // Cleared after updateEmptyState and before the all fragment reloads, so a second delete
        // starts from an empty selection.
        activity.selectedDownloadedArrayList.clear();

        Fragment allFragment = activity.adapterDashFragments.getFragment(0);
        Objects.requireNonNull(allFragment);
        ((StatusAllFragment) allFragment).reload();

        // Hide the selection bar and actions and bring back the normal title.
        activity.binding.menuLayoutSelect.setVisibility(View.GONE);
        activity.binding.tvAppTitle.setVisibility(View.VISIBLE);
        activity.binding.ibHelp.setVisibility(View.GONE);
    }

    public DeleteSelectedClickListener(StatusActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
