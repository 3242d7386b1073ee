/*
 * Bound to one reserved adItems slot of MvListFragment. h passes the object it receives to
 * populateGoogleAd only while that index is in range and the slot is still null, so a placed view
 * is never overwritten. Any exception is printed.
 */
package app.mvlist;

public class GoogleNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final MvListFragment mvListFragment;
    public final Integer finalPosition;

    public GoogleNativeAdListener(MvListFragment mvListFragment, Integer finalPosition) {
        this.mvListFragment = mvListFragment;
        this.finalPosition = finalPosition;
    }

    @Override
    public void h(d.k.b.e.a.x.k nativeAd) {
        try {
            if (finalPosition != -1 && finalPosition < mvListFragment.adItems.size() &&
                    mvListFragment.adItems.get(finalPosition) == null) {
                mvListFragment.populateGoogleAd(nativeAd, finalPosition);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
