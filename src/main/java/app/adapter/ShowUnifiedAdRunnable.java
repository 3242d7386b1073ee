/*
 * Posted to a UnifiedAdViewHolder's ad card at bind time; when it runs, it dispatches
 * AddUnifiedAdRunnable on the UI thread, which uses the stored holder and position.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class ShowUnifiedAdRunnable implements Runnable {
    public final HomeSectionAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;

    @Override
    public void run() {
        this.adapter.activity.runOnUiThread(new AddUnifiedAdRunnable(this));
    }

    public ShowUnifiedAdRunnable(HomeSectionAdapter homeSectionAdapter, RecyclerView.ViewHolder viewHolder2, int i) {
        this.adapter = homeSectionAdapter;
        this.viewHolder = viewHolder2;
        this.position = i;
    }
}
