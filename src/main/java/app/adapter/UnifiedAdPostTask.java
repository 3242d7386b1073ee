/*
 * Runnable that MediaAdapter posts to a unified-ad container. It keeps the adapter, the holder and
 * the position from bind time, and when run it passes a UnifiedAdAttachTask to runOnUiThread,
 * which runs it at once because view-posted tasks already run on the UI thread.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class UnifiedAdPostTask implements Runnable {
    public final MediaAdapter this$0;
    public final RecyclerView.ViewHolder val$holder;
    public final int val$position;

    public UnifiedAdPostTask(MediaAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.this$0 = adapter;
        this.val$holder = holder;
        this.val$position = position;
    }

    @Override
    public void run() {
        this$0.activity.runOnUiThread(new UnifiedAdAttachTask(this));
    }
}
