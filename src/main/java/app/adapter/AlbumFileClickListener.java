/*
 * Opens the crop screen for a tapped media item. After checking that the holder is still bound to
 * a position, it plays the tap sound and starts PhotoCropActivity for a result, passing the file
 * path and the gallery's selected width and height. Any exception while building or launching the
 * intent is caught and shown as a toast.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.GalleryActivity;
import com.jalvomex.storymaker.activity.PhotoCropActivity;
import com.jalvomex.storymaker.model.AlbumFile;

import java.util.Objects;

public final class AlbumFileClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final AlbumFile albumFile;
    public final RecyclerView.ViewHolder holder;

    public AlbumFileClickListener(MediaAdapter adapter, RecyclerView.ViewHolder holder, AlbumFile albumFile) {
        this.adapter = adapter;
        this.holder = holder;
        this.albumFile = albumFile;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at once if the adapter is null, before any of its fields are
        // read.
        Objects.requireNonNull(adapter);
        // -1 is RecyclerView.NO_POSITION, meaning the holder has been removed or not yet laid out,
        // so the tap is ignored.
        if (holder.getAdapterPosition() != -1) {
            try {
                AppUtils.playSound(adapter.activity, R.raw.tap_sound);
                Intent intent = new Intent(adapter.activity, PhotoCropActivity.class);
                // If a PhotoCropActivity is already in the task, the activities above it are
                // finished and this intent goes to it rather than stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ImagePath", albumFile.getPath());
                intent.putExtra("ImageHeight", ((GalleryActivity) adapter.activity).selectedHeight);
                intent.putExtra("ImageWidth", ((GalleryActivity) adapter.activity).selectedWidth);
                // The crop result comes back to the gallery activity tagged with request code 101.
                adapter.activity.startActivityForResult(intent, 101);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(adapter.activity, "Selected file format not supported.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
