/*
 * Yes button of the delete dialog built by MoreOptionsClickListener: closes the dialog, deletes
 * the file shown at the fragment's currentIndex, shows a success toast, rescans that path,
 * broadcasts "BR_DELETE_STATUS" and goes back.
 */
package app.mvlist;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;

import java.io.File;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final SlideShowFragment fragment;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);
        dialog.dismiss();
        // The entry comes from currentIndex, which showItem or showImage set; an index outside the
        // list throws from ArrayList.get.
        File file = new File(fragment.videos.get(fragment.currentIndex).getFilePath());
        file.delete();
        AppUtils.showToast(fragment.activity, "Successfully deleted!");
        AppUtils.scanMediaFile(fragment.activity, file);
        Intent intent = new Intent("BR_DELETE_STATUS");
        fragment.activity.sendBroadcast(intent);
        fragment.activity.onBackPressed();
    }


    public DeleteConfirmClickListener(SlideShowFragment slideShowFragment, Dialog dialog) {
        this.fragment = slideShowFragment;
        this.dialog = dialog;
    }
}
