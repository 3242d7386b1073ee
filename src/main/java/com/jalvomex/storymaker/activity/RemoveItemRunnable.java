/*
 * Holds an activity and a list index, and when run hands an ItemNullCheckRunnable for itself to
 * that activity's UI thread.
 */
package com.jalvomex.storymaker.activity;

public class RemoveItemRunnable implements Runnable {
    public final Integer index;
    public final TemplateAllActivity activity;

    public RemoveItemRunnable(TemplateAllActivity activity, Integer index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ItemNullCheckRunnable(this));
    }
}
