/*
 * Receives two kinds of broadcasts and writes their results straight into the feedback activity's
 * fields. An audio broadcast stores the picked file's path, seek and gap values, title and
 * measured duration; the range dialog later reads these to set up its seek bar and player. An
 * image broadcast either merges the changed images into the activity's list and notifies its
 * adapter, or replaces the activity's texts from JSON. Both branches set flagChanges, and the
 * audio branch only does so once the file exists.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.model.FeedBackImages;
import com.jalvomex.storymaker.model.ResponseFeedBack;
import com.jalvomex.storymaker.utils.MyUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.util.AppUtils;

public class FeedBackBroadcastReceiver extends BroadcastReceiver {

    public final FeedBackActivity activity;

    public FeedBackBroadcastReceiver(FeedBackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents whose action matches neither string are ignored.
        if (intent != null && intent.getAction().equals("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE")) {
            // Without an audio_path extra the broadcast is dropped and every audio field keeps its
            // value.
            if (intent.hasExtra("audio_path")) {
                activity.extraAudioPath = intent.getStringExtra("audio_path");
                // The path is stored before the existence check, so a missing file still replaces
                // extraAudioPath even though only a toast follows.
                if (activity.extraAudioPath != null && new File(activity.extraAudioPath).exists()) {

                    activity.binding.progressLayout.titleText.setText(activity.getString(R.string.video_export_text));

                    activity.binding.progressLayout.messageText.setText("Preparing Your Video.");


                    // seek_pos and gap_end_value default to 0 when absent, while a missing
                    // audio_cut_value leaves startTime null.
                    activity.startTime = intent.getStringExtra("audio_cut_value");
                    activity.elapsedTime = intent.getLongExtra("seek_pos", 0L);
                    activity.lastPauseTime = intent.getLongExtra("gap_end_value", 0L);
                    String audioTitle = intent.getStringExtra("audio_title");


                    activity.binding.musicNameText.setText(audioTitle);
                    // previousPosition becomes the duration AppUtils measures for the new file;
                    // the range dialog uses it as the seek bar's upper bound.
                    activity.previousPosition = AppUtils.getAudioDuration(activity.activity, activity.extraAudioPath);

                    MyUtil.logEvent(activity.activity, "story_changed_music");
                    activity.flagChanges = true;
                } else {
                    Toast.makeText(activity.activity, "Audio file does not exits", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (intent != null && intent.getAction().equals("com.example.videomaster.BR_NEW_IMAGE_CHANGE")) {
            // Unlike the audio branch, this sets flagChanges before anything is checked, so even
            // an empty or unparsable list marks a change.
            activity.flagChanges = true;
            if (!intent.getBooleanExtra("IsTextPicker", false)) {
                String imageListJson = intent.getStringExtra("ImageList");
                // The anonymous TypeToken subclass keeps the generic ArrayList<FeedBackImages>
                // type, so Gson builds FeedBackImages elements rather than maps.
                Type imageType = new TypeToken<ArrayList<FeedBackImages>>() {}.getType();
                ArrayList<FeedBackImages> imageList = new Gson().fromJson(imageListJson, imageType);

                // A missing ImageList extra makes Gson return null; that or an empty list returns
                // early, leaving the progress texts and isExporting as they were.
                if (imageList == null || imageList.size() <= 0) {
                    return;
                }
                activity.binding.progressLayout.titleText.setText(activity.getString(R.string.video_export_text));

                activity.binding.progressLayout.messageText.setText("Preparing Your Video.");
                activity.isExporting = false;

                for (int i = 0; i < imageList.size(); i++) {
                    // Only entries whose isChangesOccurs is true are applied, each to the slot
                    // matching its index in the incoming list.
                    if ((imageList.get(i)).isChangesOccurs()) {
                        // If the first entry is the text item, offset the index
                        int targetPos = !activity.images.isEmpty() && activity.images.get(0).getImgName().equalsIgnoreCase("text") ? i + 1 : i;
                        // Example: if images[0] is the text item and i is 2, targetPos is 3; a
                        // list of 4 or more has slot 3 overwritten, while a shorter one gets the
                        // image appended.
                        if (activity.images.size() > targetPos) {
                            activity.images.set(targetPos, imageList.get(i));
                            activity.imageAdapter.notifyItemChanged(targetPos);
                        } else {
                            activity.images.add(imageList.get(i));
                            // After add the new element sits at size - 1, so a single-item insert
                            // is announced there.
                            activity.imageAdapter.notifyItemRangeInserted(activity.images.size() - 1, 1);
                        }
                    }
                }
            } else {
                // If parsing throws, texts keeps its previous value and the status texts are not
                // updated.
                try {
                    Type arrayType = new TypeToken<ArrayList<ResponseFeedBack.Texts>>() {}.getType();
                    // texts is replaced as a whole, and a missing TextValues extra makes it null.
                    activity.texts = new Gson().fromJson(intent.getStringExtra("TextValues"), arrayType);

                    activity.isExporting = false;
                    activity.binding.progressLayout.titleText.setText(activity.getString(R.string.video_export_text));
                    activity.binding.progressLayout.messageText.setText("Preparing Your Video.");
                } catch (Exception e) {
                }
            }
        }
    }
}
