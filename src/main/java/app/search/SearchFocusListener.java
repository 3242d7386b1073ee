/*
 * Focus handler that, when its view gains focus, moves focus to the SearchView's text field and
 * asks the input method service to show the soft keyboard for it; losing focus does nothing.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalvomex.storymaker.searchview.SearchView;

/**
 * (1) Request focus for the {@link SearchView#searchEditText}.
 * (2) Show keyboard for the {@link SearchView#searchEditText}.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            View editText = searchView.searchEditText;
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, and then focus still moves but no keyboard is
            // requested.
            if (imm != null) {
                // SHOW_FORCED asks for the keyboard even though the user did not explicitly open
                // it.
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }
    }
}
