/*
 * Holds the activity and the position given to removeItem; when the posted run fires, it hands
 * itself to RemoveItemCheckTask on the UI thread.
 */
package com.jalvomex.storymaker.activity;

public class RemoveItemTask implements Runnable {
    public final LikedVideosActivity activity;
    public final Integer index;

    public RemoveItemTask(LikedVideosActivity mActivity, Integer removedPos) {
        activity = mActivity;
        index = removedPos;
    }


    @Override
    public void run() {
        activity.runOnUiThread(new RemoveItemCheckTask(this));
    }
}
