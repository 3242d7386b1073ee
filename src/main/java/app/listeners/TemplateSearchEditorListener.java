/*
 * Handles the keyboard action on the template search field: the text of etSearch is stored in
 * mSearchstring, and resetList runs when it is non-empty.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

public class TemplateSearchEditorListener implements TextView.OnEditorActionListener {
    public final TemplateAllActivity templateAllActivity;

    public TemplateSearchEditorListener(TemplateAllActivity templateAllActivity) {
        this.templateAllActivity = templateAllActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action ids 3, 5 and 6 are EditorInfo's IME_ACTION_SEARCH, IME_ACTION_NEXT and
        // IME_ACTION_DONE; any other id returns false, so the system handles it as usual.
        if (i != 3 && i != 5 && i != 6) {
            return false;
        }
        templateAllActivity.mSearchstring = templateAllActivity.mBinding.etSearch.getText().toString();
        // An empty query still returns true, consuming the action without resetting the list.
        if (!this.templateAllActivity.mSearchstring.isEmpty()) {
            this.templateAllActivity.resetList();
        }
        return true;
    }
}
