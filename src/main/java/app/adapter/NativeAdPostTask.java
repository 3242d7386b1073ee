/*
 * Runnable that MediaAdapter posts to a native-ad card. It keeps the adapter, the row binding and
 * the position, and when run it hands a NativeAdAttachTask to runOnUiThread, which runs it at once
 * because view-posted tasks already run on the UI thread.
 */
package app.adapter;

import app.ui.binding.GalleryNativeFbBinding;

public class NativeAdPostTask implements Runnable {
    public final MediaAdapter this$0;
    public final GalleryNativeFbBinding val$binding;
    public final int val$position;

    public NativeAdPostTask(MediaAdapter adapter, GalleryNativeFbBinding binding, int position) {
        this.this$0 = adapter;
        this.val$binding = binding;
        this.val$position = position;
    }

    @Override
    public void run() {
        this$0.activity.runOnUiThread(new NativeAdAttachTask(this));
    }
}
