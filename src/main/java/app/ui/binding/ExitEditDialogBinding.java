/*
 * Inflates the exit-edit confirmation dialog and holds references to its text, button and icon
 * views. inflate checks each required child in a set order and throws on the first one that is
 * missing. Otherwise it builds the binding with a FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvomex.storymaker.R;

public final class ExitEditDialogBinding {
    /**
     * Refers to the same view object as root, because inflate passes the inflated view twice: once
     * as rootView and once as this frame.
     */
    public final FrameLayout dialogFrame;
    public final LinearLayout mainLayout;
    public final TextView alertText;
    public final Button cancelButton;
    public final ImageView noIcon;
    public final TextView titleText;
    public final Button yesButton;
    public final FrameLayout root;

    public ExitEditDialogBinding(FrameLayout rootView, FrameLayout dialogFrame,
                                  LinearLayout mainLayout, LinearLayout backLayout,
                                  TextView alertText, Button cancelButton,
                                  ImageView noIcon, TextView titleText,
                                  Button yesButton) {
        this.root = rootView;
        this.dialogFrame = dialogFrame;
        this.mainLayout = mainLayout;
        this.alertText = alertText;
        this.cancelButton = cancelButton;
        this.noIcon = noIcon;
        this.titleText = titleText;
        this.yesButton = yesButton;
    }

    /**
     * Inflates dialog_exit_edit_screen with no parent and without attaching it, so the returned
     * binding's root stays detached until the caller adds it somewhere.
     */
    public static ExitEditDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_exit_edit_screen, null, false);
        // This cast runs before any lookup, so a layout whose root is not a FrameLayout fails with
        // ClassCastException before a missing child can be reported.
        FrameLayout frameLayout = (FrameLayout) view;

        int id;
        id = R.id.layout_main;
        LinearLayout layoutMain = view.findViewById(R.id.layout_main);
        if (layoutMain != null) {
            // llbtnback is one of the required children; if it is absent, the chain ends like any
            // other failed lookup.
            id = R.id.llbtnback;
            LinearLayout backLayout = view.findViewById(R.id.llbtnback);
            if (backLayout != null) {
                id = R.id.tv_alert;
                TextView alertText = view.findViewById(R.id.tv_alert);
                if (alertText != null) {
                    id = R.id.tvCancel;
                    final Button cancelButton = view.findViewById(R.id.tvCancel);
                    if (cancelButton != null) {
                        id = R.id.tvNo;
                        final ImageView noIcon = view.findViewById(R.id.tvNo);
                        if (noIcon != null) {
                            id = R.id.tv_title;
                            TextView titleText = view.findViewById(R.id.tv_title);
                            if (titleText != null) {
                                id = R.id.tvYes;
                                Button yesButton = view.findViewById(R.id.tvYes);
                                if (yesButton != null) {
                                    return new ExitEditDialogBinding((FrameLayout) view, frameLayout,
                                            layoutMain, backLayout, alertText, cancelButton, noIcon, titleText,
                                            yesButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that came back null; with tvNo missing, the message ends in
        // the resource name for tvNo.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
