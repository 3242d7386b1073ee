package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

/**
 * Brings back the sort button, which the sort dialog hides while it is open.
 */
public final class TemplateAllDismissListener implements DialogInterface.OnDismissListener {
    public final TemplateAllActivity activity;

    public TemplateAllDismissListener(TemplateAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A cancel by back or an outside tap also ends in dismiss, so the button comes back on
        // every close.
        activity.mBinding.fabSort.setVisibility(View.VISIBLE);
    }
}
