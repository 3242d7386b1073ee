/*
 * Holds references to the views of a form: a text input with its input layout, a spinner and a
 * footer, under a LinearLayout root. All of them are fixed once the constructor runs.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    public final TextInputEditText inputField;
    public final AppCompatSpinner spinner;
    public final TextInputLayout inputLayout;
    public final RelativeLayout footerLayout;

    public final LinearLayout root;

    /**
     * Copies each argument as given; none are checked for null, so the caller must pass views
     * already found in the layout.
     */
    public FormBinding(LinearLayout rootView, TextInputEditText inputField,
                        AppCompatSpinner spinner, TextInputLayout inputLayout,
                        RelativeLayout footerLayout) {
        this.root = rootView;

        this.inputField = inputField;
        this.spinner = spinner;
        this.inputLayout = inputLayout;
        this.footerLayout = footerLayout;
    }
}
