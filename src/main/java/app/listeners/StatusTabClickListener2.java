package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.StatusActivity;

public final class StatusTabClickListener2 implements View.OnClickListener {

    public final StatusActivity activity;

    public StatusTabClickListener2(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 1 is the pager's second page.
        activity.binding.vpDash.setCurrentItem(1);
    }
}
