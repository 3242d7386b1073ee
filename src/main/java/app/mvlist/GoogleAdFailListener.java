/*
 * Handed, wrapped in zl2, to MvListFragment's AdMob loader; u only formats its argument into a
 * local string.
 */
package app.mvlist;

import com.jalvomex.storymaker.utils.MyUtil;

public class GoogleAdFailListener extends d.k.b.e.a.c_2 {

    public GoogleAdFailListener(MvListFragment mvListFragment) {

    }

    @Override
    public void u(d.k.b.e.a.n adError) {
        String errorDescription = "google remove " + adError;
        int logFlag = MyUtil.ZERO;
    }

}
