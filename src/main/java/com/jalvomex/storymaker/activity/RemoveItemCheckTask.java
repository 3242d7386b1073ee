/*
 * Runs on the UI thread for a RemoveItemTask: it checks that the task's index is not -1 and lies
 * within the activity's items, then tests whether that entry is null.
 */
package com.jalvomex.storymaker.activity;

import com.jalvomex.storymaker.utils.MyUtil;

public class RemoveItemCheckTask implements Runnable {
    public final RemoveItemTask task;

    public RemoveItemCheckTask(RemoveItemTask mRemoveItemTask) {
        task = mRemoveItemTask;
    }

    @Override
    public void run() {
        if (task.index.intValue() != -1 && task.index.intValue() < task.activity.items.size()) {
            if (task.activity.items.get(task.index) == null) {
                int status = MyUtil.status;
            }
        }
    }
}
