/*
 * When a native ad arrives, it is stored in the activity's arrayList at position and that adapter
 * item is refreshed. Any exception is swallowed.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.CollectionActivity;

public class NativeAdLoadCallback implements d.k.b.e.a.x.k.a_2 {
	public final CollectionActivity activity;
	public final Integer position;

	public NativeAdLoadCallback(CollectionActivity activity, Integer num) {
		this.activity = activity;
		this.position = num;
	}

	@Override
	public final void h(d.k.b.e.a.x.k loadedAd) {
		try {
			// The slot is filled only when position is not -1, is inside the list and still holds
			// null, so an ad already placed is never replaced.
			if (this.position.intValue() != -1 && this.position.intValue() < this.activity.arrayList.size() &&
					this.activity.arrayList.get(this.position.intValue()) == null) {
				this.activity.arrayList.set(this.position.intValue(), loadedAd);
				this.activity.adapter.notifyItemChanged(this.position.intValue());
			}
		} catch (Exception unused) {
		}
	}
}
