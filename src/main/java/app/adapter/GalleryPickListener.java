package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.jalvomex.storymaker.utils.AppOpenManager;

/**
 * Opens the system's image picker for the album list's gallery entry; the picked image comes back
 * through the host activity's onActivityResult with request code 999.
 */
public class GalleryPickListener implements View.OnClickListener {
    public final AlbumAdapter this$0;

    public GalleryPickListener(AlbumAdapter adapter) {
        this.this$0 = adapter;
    }

    @Override
    public void onClick(View v) {
        // As for the camera, returning from the picker is not an app reopen.
        AppOpenManager.showOnStart = false;
        // The result goes to this activity's onActivityResult, so it must be the host that checks
        // for code 999.
        Activity activity = this$0.activity;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // 999 must match the check in the host's onActivityResult; if only one side changes, the
        // picked image is not handled.
        activity.startActivityForResult(intent, 999);
    }
}
