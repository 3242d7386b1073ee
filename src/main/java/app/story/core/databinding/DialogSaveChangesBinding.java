/*
 * Inflates dialog_save_changes and keeps its title, message and the close, no and yes controls, so
 * the code that builds the dialog can set texts and click listeners without lookups.
 */
package app.story.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvomex.storymaker.R;

/**
 * The views of dialog_save_changes.
 */
public final class DialogSaveChangesBinding {
    private final View rootView;
    public final View cardContent;
    public final View btnClose;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final View btnNo;
    public final View btnYes;

    private DialogSaveChangesBinding(View rootView) {
        this.rootView = rootView;
        cardContent = rootView.findViewById(R.id.cardContent);
        btnClose = rootView.findViewById(R.id.btnClose);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvMessage = rootView.findViewById(R.id.tvMessage);
        btnNo = rootView.findViewById(R.id.btnNo);
        btnYes = rootView.findViewById(R.id.btnYes);
    }

    public static DialogSaveChangesBinding inflate(LayoutInflater inflater) {
        // Nothing is attached to a parent here; the caller hands getRoot() to the dialog itself.
        // Any id missing from the layout leaves its field null.
        return new DialogSaveChangesBinding(inflater.inflate(R.layout.dialog_save_changes, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
