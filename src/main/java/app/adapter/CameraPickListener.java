/*
 * Click handler for AlbumAdapter's camera row: it clears the static flag
 * AppOpenManager.showOnStart and starts ImagePickerActivity for a result, with all options passed
 * as intent extras. The result returns to the adapter's activity through onActivityResult under
 * request code 2404, so that activity has to check for this code.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class CameraPickListener implements View.OnClickListener {
    /**
     * Only the adapter's activity field is used.
     */
    public final AlbumAdapter this$0;

    public CameraPickListener(AlbumAdapter adapter) {
        this.this$0 = adapter;
    }

    @Override
    public void onClick(View v) {
        AppOpenManager.showOnStart = false;
        Activity activity = this$0.activity;
        // Camera-only picker: no cropping, no size limits, default save directory
        d.j.a.a.a.a_2 provider = d.j.a.a.a.a_2.CAMERA;
        String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg", "image/webp", "image/bmp"};
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        Bundle extras = new Bundle();
        // The key strings must match the ones ImagePickerActivity reads, and nothing checks them
        // at compile time.
        extras.putSerializable("extra.image_provider", provider);
        extras.putStringArray("extra.mime_types", mimeTypes);
        extras.putBoolean("extra.crop", false);
        extras.putFloat("extra.crop_x", 0.0F);
        extras.putFloat("extra.crop_y", 0.0F);
        extras.putInt("extra.max_width", 0);
        extras.putInt("extra.max_height", 0);
        extras.putLong("extra.image_max_size", 0L);
        extras.putString("extra.save_directory", null);
        intent.putExtras(extras);
        // Started from the activity rather than a fragment, so that activity's onActivityResult
        // receives request code 2404.
        activity.startActivityForResult(intent, 2404);
    }
}
