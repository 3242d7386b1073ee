/*
 * Turns single taps on RecyclerView items into edits on the owning FeedBackActivity. findChildView
 * hit-tests the touch, the gesture detector confirms a finished tap, and the adapter position
 * picks an entry of the activity's images list. Image entries need storage permission and open
 * GalleryActivity; entries named "text" open TextPickerActivity with the activity's texts. While
 * isExported is set, either path shows a confirmation dialog instead. onInterceptTouchEvent
 * returns false on every path, so the RecyclerView still handles every event itself.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.activity.GalleryActivity;
import com.jalvomex.storymaker.activity.TextPickerActivity;

import app.listeners.DismissClickListener;
import app.listeners.FeedBackCallbackHandler;
import app.listeners.FeedBackDialogCancelListener;
import app.listeners.FeedBackGalleryClickListener;
import app.listeners.FeedBackTextListType;
import app.listeners.TextPickerClickListener;
import app.ui.binding.ExitEditDialogBinding;

import java.lang.reflect.Type;

public class ImageTouchListener implements RecyclerView.OnItemTouchListener {

    public TouchCallback callback;

    public GestureDetector gestureDetector;

    /**
     * Declares no methods; it only types the callback passed to the constructor.
     */
    public interface TouchCallback {

    }

    public ImageTouchListener(Context context, TouchCallback callback) {
        this.callback = callback;
        // Returning true from onSingleTapUp makes onTouchEvent report true for the up event that
        // completes a single tap, which gates the logic below.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View childView = findChildView(recyclerView, event);
        // The callback is assumed to be a FeedBackCallbackHandler; any other implementation makes
        // the cast below throw.
        if (childView != null && callback != null && gestureDetector.onTouchEvent(event)) {
            // -1 equals RecyclerView.NO_POSITION, which getAdapterPosition returns while a
            // holder's position is pending; such taps fall through to return false.
            int position = -1;
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childView);
            if (childViewHolder != null) {
                position = childViewHolder.getAdapterPosition();
            }
            FeedBackActivity feedBackActivity = ((FeedBackCallbackHandler) callback).activity;
            // The tap sound plays for any tap on a child, even when the position proves invalid.
            AppUtils.playSound(feedBackActivity.activity, R.raw.tap_sound);
            if (position != -1 && position < feedBackActivity.images.size()) {
                Intent intent;
                if (!feedBackActivity.images.get(position).getImgName().equals("text")) {
                    // Selection and the "change_image" action are stored before the permission
                    // check, so they are set even when the tap ends in a permission request.
                    feedBackActivity.selectedPosition = position;
                    feedBackActivity.pendingAction = "change_image";
                    String[] permissions = AppUtils.storagePermissions;
                    if (!feedBackActivity.hasPermissions(permissions)) {
                        // Without the permissions this tap only starts the request and does not
                        // open the gallery.
                        ActivityCompat.requestPermissions(feedBackActivity.activity, permissions, 1234);
                        return false;
                    }
                    // Ask before interrupting the running work
                    if (feedBackActivity.isExported) {
                        ExitEditDialogBinding binding = ExitEditDialogBinding.inflate(LayoutInflater.from(feedBackActivity.activity));
                        Dialog dialog = new Dialog(feedBackActivity.activity, R.style.DownloadDialog);
                        dialog.setCancelable(true);
                        dialog.setContentView(binding.root);
                        dialog.show();
                        binding.titleText.setText("Are You Sure?");
                        binding.alertText.setText("Changing an image will stop current progress.");
                        binding.dialogFrame.setOnClickListener(new DismissClickListener(dialog));
                        // Setting a null listener still makes the inner layout clickable, so taps
                        // on it are consumed there.
                        binding.mainLayout.setOnClickListener(null);
                        binding.cancelButton.setOnClickListener(new FeedBackDialogCancelListener(feedBackActivity, dialog));
                        // Only the yes listener receives the tapped position.
                        binding.yesButton.setOnClickListener(new FeedBackGalleryClickListener(feedBackActivity, dialog, position));
                        return false;
                    }
                    intent = new Intent(feedBackActivity.activity, GalleryActivity.class);
                    // The whole image list goes as JSON, together with the tapped index and the
                    // activity's output video path.
                    intent.putExtra("ImageList", new Gson().toJson(feedBackActivity.images));
                    intent.putExtra("ImagePos", position);
                    intent.putExtra("TemplateVideo", feedBackActivity.outputVideoPath);
                    // CLEAR_TOP removes any activities above an existing GalleryActivity in the
                    // task instead of stacking another copy on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // A text entry is ignored while no texts are loaded.
                    if (feedBackActivity.texts == null) {
                        return false;
                    }
                    if (feedBackActivity.isExported) {
                        ExitEditDialogBinding binding = ExitEditDialogBinding.inflate(LayoutInflater.from(feedBackActivity.activity));
                        Dialog dialog = new Dialog(feedBackActivity.activity, R.style.MyAlertDialog);
                        dialog.setCancelable(true);
                        dialog.setContentView(binding.root);
                        dialog.show();
                        binding.titleText.setText("Are You Sure?");
                        binding.alertText.setText("Editing text will stop current progress.");
                        binding.dialogFrame.setOnClickListener(new DismissClickListener(dialog));
                        binding.mainLayout.setOnClickListener(null);
                        binding.cancelButton.setOnClickListener(new FeedBackDialogCancelListener(feedBackActivity, dialog));
                        binding.yesButton.setOnClickListener(new TextPickerClickListener(feedBackActivity, dialog));
                        return false;
                    }
                    // playPausePlayer(false) runs only on this text path, just before the picker
                    // starts.
                    feedBackActivity.playPausePlayer(false);
                    intent = new Intent(feedBackActivity.activity, TextPickerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Gson needs the explicit generic list type from FeedBackTextListType to
                    // serialize texts with their element type.
                    Type textListType = new FeedBackTextListType(feedBackActivity).getType();
                    intent.putExtra("TextJSON", new Gson().toJson(feedBackActivity.texts, textListType));
                }
                feedBackActivity.startActivity(intent);
            }
        }
        return false;
    }

    /**
     * Left empty because every action happens in onInterceptTouchEvent, which never claims the
     * gesture.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * Walks the children from last to first, so the one drawn on top wins where items overlap.
     * Each child's translation is added, so moving items are hit where they appear, and edges
     * count as inside.
     */
    private View findChildView(RecyclerView recyclerView, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int count = recyclerView.getLayoutManager().getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = recyclerView.getLayoutManager().getChildAt(i);
            float f = child.getTranslationX();
            float f2 = child.getTranslationY();
            if (x >= child.getLeft() + f && x <= child.getRight() + f && y >= child.getTop() + f2 && y <= child.getBottom() + f2) {
                return child;
            }
        }
        return null;
    }
}
