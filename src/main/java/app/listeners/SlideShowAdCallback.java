package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.SlideShowActivity;

/**
 * Shows or hides rladzone and nativeTemplate together, so neither stays visible when an ad fails to load.
 */
public class SlideShowAdCallback extends d.k.b.e.a.c_2 {

    public final SlideShowActivity slideShowActivity;

    public SlideShowAdCallback(SlideShowActivity slideShowActivity) {
        this.slideShowActivity = slideShowActivity;
    }

    // ad loaded
    @Override
    public void z() {
        this.slideShowActivity.binding.rladzone.setVisibility(View.VISIBLE);
        this.slideShowActivity.binding.nativeTemplate.setVisibility(View.VISIBLE);
    }

    // ad failed to load
    @Override
    public void u(d.k.b.e.a.n adError) {
        this.slideShowActivity.binding.rladzone.setVisibility(View.GONE);
        this.slideShowActivity.binding.nativeTemplate.setVisibility(View.GONE);
    }
}
