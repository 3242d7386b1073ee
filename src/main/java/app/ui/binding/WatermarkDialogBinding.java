/*
 * Inflates the remove-watermark dialog detached from any parent and looks up its views once.
 * inflate is the only way to build it, and absent IDs leave null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvomex.storymaker.R;

/**
 * Holds the views of dialog_remove_watermark, the editor's remove-watermark dialog.
 */
public final class WatermarkDialogBinding {
    public final View root;
    public final TextView messageText;
    /** The watch-video button and its label. */
    public final View cvYes;
    public final TextView tvYes;
    public final View cvNo;
    public final View ivClose;
    /** Shown while the ad is awaited. */
    public final View loadingView;

    private WatermarkDialogBinding(View root) {
        this.root = root;
        messageText = root.findViewById(R.id.tv_Desc);
        cvYes = root.findViewById(R.id.cv_yes);
        tvYes = root.findViewById(R.id.tvYes);
        // cvNo is looked up by tvNo, not by a cv_ ID like cvYes, so it holds whatever view carries
        // that ID.
        cvNo = root.findViewById(R.id.tvNo);
        ivClose = root.findViewById(R.id.iv_close);
        loadingView = root.findViewById(R.id.progress_loading);
    }

    public static WatermarkDialogBinding inflate(LayoutInflater inflater) {
        return new WatermarkDialogBinding(inflater.inflate(R.layout.dialog_remove_watermark, null, false));
    }
}
