/*
 * Select-all toggle for StatusActivity, driven by its selectionActive flag. Turning it on copies
 * every entry of the chosen fragment into the matching selection list, sets visibilityMode 1 on
 * that adapter and shows the count. Turning it off clears that list, sets visibilityMode 2 and
 * shows 0. StatusActivity.selectedCount is static, so every instance shares it.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;
import app.adapter.LocalVideoAdapter;
import app.adapter.OfflineMediaAdapter;
import app.mvlist.StatusAllFragment;
import app.mvlist.StatusSavedFragment;
import app.util.AppUtils;

import java.util.Objects;

/**
 * Toggles select-all. OfflineMediaAdapter.multiSelectMode picks the list: tab 0's items or tab 1's
 * videos.
 */
public final class StatusSelectAllListener implements View.OnClickListener {
    public final StatusActivity activity;

    public StatusSelectAllListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);

        // The branch depends only on selectionActive, not on how many items are currently
        // selected.
        if (!activity.selectionActive) {

            if (OfflineMediaAdapter.multiSelectMode) {
                OfflineMediaAdapter.visibilityMode = 1;
                // Each fragment is cast and then checked with requireNonNull, so a fragment that
                // getFragment does not return throws NullPointerException instead of being
                // skipped.
                Objects.requireNonNull((StatusAllFragment) activity.adapterDashFragments.getFragment(0)).updateEmptyState();
                // Clearing before addAll prevents duplicates. For example, with 3 of 10 items
                // already selected, the list ends at size 10, not 13.
                activity.selectedArrayList.clear();
                activity.selectedArrayList.addAll(((StatusAllFragment) Objects.requireNonNull(activity.adapterDashFragments.getFragment(0))).items);
                activity.selectionActive = true;

                // The count is read from the list size after the copy, so the shown number equals
                // the fragment's item count.
                StatusActivity.selectedCount = activity.selectedArrayList.size();
                String textstr = String.valueOf(StatusActivity.selectedCount);
                activity.tvSelectedCount.setText(textstr);
            } else {
                LocalVideoAdapter.visibilityMode = 1;
                Objects.requireNonNull((StatusSavedFragment) activity.adapterDashFragments.getFragment(1)).updateEmptyState();
                Objects.requireNonNull((StatusSavedFragment) activity.adapterDashFragments.getFragment(1)).updateEmptyState();
                activity.selectedDownloadedArrayList.clear();
                // Same copy for tab 1: the fragment's videos go into selectedDownloadedArrayList.
                activity.selectedDownloadedArrayList.addAll(((StatusSavedFragment) Objects.requireNonNull(activity.adapterDashFragments.getFragment(1))).videos);
                activity.selectionActive = true;

                StatusActivity.selectedCount = activity.selectedDownloadedArrayList.size();
                String textstr = String.valueOf(StatusActivity.selectedCount);
                activity.tvSelectedCount.setText(textstr);
            }

        } else {

            if (OfflineMediaAdapter.multiSelectMode) {
                OfflineMediaAdapter.visibilityMode = 2;
                Objects.requireNonNull((StatusAllFragment) activity.adapterDashFragments.getFragment(0)).updateEmptyState();
                // Deselecting clears only the current tab's list. The other tab's list keeps its
                // entries, although the shared count is reset to 0.
                activity.selectedArrayList.clear();
                StatusActivity.selectedCount = 0;
                activity.selectionActive = false;

                String textstr = String.valueOf(0);
                activity.tvSelectedCount.setText(textstr);

            } else {
                LocalVideoAdapter.visibilityMode = 2;
                Objects.requireNonNull((StatusSavedFragment) activity.adapterDashFragments.getFragment(1)).updateEmptyState();
                activity.selectedDownloadedArrayList.clear();
                activity.selectionActive = false;

                StatusActivity.selectedCount = 0;
                String textstr = String.valueOf(0);
                activity.tvSelectedCount.setText(textstr);
            }
        }
    }
}
