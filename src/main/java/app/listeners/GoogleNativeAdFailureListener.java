/*
 * Subclass of d.k.b.e.a.c_2 that toggles TemplateAllActivity's nativeTemplate view. z() makes it
 * VISIBLE and u(...) sets it GONE, so in that case the template takes no layout space.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

public class GoogleNativeAdFailureListener extends d.k.b.e.a.c_2 {
    public final TemplateAllActivity activity;

    public GoogleNativeAdFailureListener(TemplateAllActivity activity) {
        this.activity = activity;
    }

    // ad loaded
    @Override
    public void z() {
        this.activity.mBinding.nativeTemplate.setVisibility(View.VISIBLE);
    }

    // ad failed to load
    @Override
    public void u(d.k.b.e.a.n adError) {
        this.activity.mBinding.nativeTemplate.setVisibility(View.GONE);
    }
}
