/*
 * Callback for the status screen's native ad. z() shows the ad layout and the native template, and
 * u() hides the ad layout.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class StatusAdLoadCallback extends d.k.b.e.a.c_2 {
    public final StatusActivity activity;

    @Override
    public void z() {
        this.activity.binding.adLayout.setVisibility(View.VISIBLE);
        this.activity.binding.nativeTemplate.setVisibility(View.VISIBLE);
    }

    public StatusAdLoadCallback(StatusActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void u(d.k.b.e.a.n loadAdError) {
        String str = loadAdError + "";
        int zero = MyUtil.ZERO;
        // Only adLayout goes GONE; nativeTemplate keeps whatever visibility it had.
        this.activity.binding.adLayout.setVisibility(View.GONE);
    }
}
