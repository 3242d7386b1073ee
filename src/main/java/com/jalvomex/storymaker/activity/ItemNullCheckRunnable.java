/*
 * Run on the UI thread once RemoveItemRunnable posts it, this checks whether the list slot at that
 * runnable's index is still a null entry.
 */
package com.jalvomex.storymaker.activity;

import com.jalvomex.storymaker.utils.MyUtil;

public class ItemNullCheckRunnable implements Runnable {
    public final RemoveItemRunnable removeItemRunnable;

    public ItemNullCheckRunnable(RemoveItemRunnable removeItemRunnable) {
        this.removeItemRunnable = removeItemRunnable;
    }

    @Override
    public void run() {
        try {
            // Both bound checks come first, so get() never sees -1 or an index past the end. Any
            // exception, including unboxing a null index, is caught and ignored.
            if (removeItemRunnable.index != -1 && removeItemRunnable.index < removeItemRunnable.activity.items.size() && removeItemRunnable.activity.items.get(removeItemRunnable.index) == null) {

                int i = MyUtil.logLevel;
            }
        } catch (Exception e) {
        }
    }
}
