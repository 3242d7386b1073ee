/*
 * Adapter for a form of ResponseFeedBack.Texts rows, each edited through one item_text_editor
 * view. onBindViewHolder maps the row's type string to a bind method on FeedbackViewHolder. Text
 * and counter rows use the text field, date and time rows make the field open
 * DatePickerClickListener, and dropdown rows hide the field and show a spinner fed by
 * DropDownAdapter. The adapter-wide firstFocus flag lets one early bind at position 0 take focus.
 * The items list is held by reference, and ClearDateClickListener writes back into its Texts.
 */
package app.adapter;

import android.text.InputType;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.ResponseFeedBack;

import app.ui.binding.FormBinding;

import java.util.ArrayList;

public class TextPickerAdapter extends RecyclerView.Adapter {
    /**
     * Cleared by the first text or counter bind at position 0, so later rebinds of that row do not
     * take focus again. Date and dropdown binds never read or clear it.
     */
    public boolean firstFocus = true;
    public ArrayList<ResponseFeedBack.Texts> items;
    public Activity activity;

    /**
     * Each bind method resets visibility, input type and click behaviour of the same views,
     * because a recycled holder may still carry another row kind's setup.
     */
    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public FormBinding binding;

        // Outer adapter, reached by the dialog listeners of this package.
        public final TextPickerAdapter adapter = TextPickerAdapter.this;

        public FeedbackViewHolder(FormBinding formBinding) {
            super(formBinding.root);
            this.binding = formBinding;
        }

        /**
         * The whole body is inside try, so an exception, such as from a null label or value,
         * leaves the row partly bound without a crash.
         */
        public void bindText(ResponseFeedBack.Texts texts) {
            try {
                this.binding.inputLayout.setVisibility(View.VISIBLE);
                this.binding.footerLayout.setVisibility(View.GONE);
                // Restoring touch focus and clearing the click listener undoes what bindDate sets
                // on a recycled holder.
                this.binding.inputField.setFocusableInTouchMode(true);
                this.binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                this.binding.inputField.setOnClickListener(null);
                // Focus is requested only for position 0 while firstFocus is set. Binding row 0,
                // scrolling away and back clears its focus the second time.
                if (getAdapterPosition() != 0 || !TextPickerAdapter.this.firstFocus) {
                    this.binding.inputField.clearFocus();
                } else {
                    this.binding.inputField.requestFocus();
                    TextPickerAdapter.this.firstFocus = false;
                }
                this.binding.inputLayout.setTypeface(ResourcesCompat.getFont(TextPickerAdapter.this.activity, R.font.font_bold));
                this.binding.inputLayout.setHint(texts.getLabel());
                // A stored value is shown lowercased, with the cursor moved to its end. An empty
                // value clears text left from a recycled row.
                if (!texts.getReplaced_value().isEmpty()) {
                    this.binding.inputField.setText(texts.getReplaced_value().toLowerCase());
                    if (this.binding.inputField.getText() != null) {
                        TextInputEditText textInputEditText = this.binding.inputField;
                        textInputEditText.setSelection(textInputEditText.getText().length());
                    }
                } else {
                    this.binding.inputField.setText("");
                }
            } catch (Exception e) {
            }
        }

        /**
         * Same shape as bindText, but the input is numeric and the stored value is shown
         * unchanged. The visibility and input setup sits outside the try, so it is applied before
         * any failure in the rest.
         */
        public void bindCounter(ResponseFeedBack.Texts texts) {
            this.binding.inputLayout.setVisibility(View.VISIBLE);
            this.binding.footerLayout.setVisibility(View.GONE);
            this.binding.inputField.setFocusableInTouchMode(true);
            // The number class with the decimal flag allows digits and a decimal point.
            this.binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            this.binding.inputField.setOnClickListener(null);
            try {
                this.binding.inputLayout.setHint(texts.getLabel());
                this.binding.inputLayout.setTypeface(ResourcesCompat.getFont(TextPickerAdapter.this.activity, R.font.font_bold));
                if (!texts.getReplaced_value().isEmpty()) {
                    this.binding.inputField.setText(texts.getReplaced_value());
                } else {
                    this.binding.inputField.setText("");
                }
                if (getAdapterPosition() == 0 && TextPickerAdapter.this.firstFocus) {
                    TextPickerAdapter.this.firstFocus = false;
                    this.binding.inputField.requestFocus();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Serves both date and time rows. The field is not focusable in touch mode, so a tap goes
         * to DatePickerClickListener instead of opening the keyboard.
         */
        @SuppressLint({"SetTextI18n"})
        public void bindDate(ResponseFeedBack.Texts texts) {
            // With no position (-1), nothing is bound, and the holder keeps its previous setup.
            if (getAdapterPosition() != -1) {
                this.binding.inputLayout.setVisibility(View.VISIBLE);
                this.binding.footerLayout.setVisibility(View.GONE);
                this.binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                try {
                    this.binding.inputLayout.setHint(texts.getLabel());
                    this.binding.inputLayout.setTypeface(ResourcesCompat.getFont(TextPickerAdapter.this.activity, R.font.font_bold));
                    if (!texts.getReplaced_value().isEmpty()) {
                        this.binding.inputField.setText(texts.getReplaced_value());
                    } else {
                        this.binding.inputField.setText("");
                    }
                    this.binding.inputField.setFocusableInTouchMode(false);
                    // A new listener on each bind captures this holder and the current row's
                    // Texts.
                    this.binding.inputField.setOnClickListener(new DatePickerClickListener(this, texts));
                } catch (Exception e) {
                }
            }
        }

        /**
         * Unlike the other binds, this checks getLayoutPosition. It hides the text field and shows
         * the spinner container.
         */
        @SuppressLint({"SetTextI18n"})
        public void bindDropdown(ResponseFeedBack.Texts texts) {
            if (getLayoutPosition() != -1) {
                this.binding.inputLayout.setVisibility(View.GONE);
                this.binding.footerLayout.setVisibility(View.VISIBLE);
                this.binding.inputField.setFocusableInTouchMode(false);
                // Entry 0 is the row label and shows when no value is stored. For example, label
                // "Size" with options S and M gives Size, S, M.
                ArrayList arrayList = new ArrayList();
                try {
                    arrayList.add(texts.getLabel());
                    arrayList.addAll(texts.getDropdown());
                    Log.e("terxtsdrop ", new Gson().toJson(texts.getDropdown()));
                    // The size is at least 1 here, because the label was added before the options.
                    if (arrayList.size() > 0) {
                        ArrayAdapter<String> dropDownAdapter = new DropDownAdapter(TextPickerAdapter.this.activity, R.layout.item_text_dropdown_spinner, arrayList);
                        this.binding.spinner.setAdapter(dropDownAdapter);
                        if (!texts.getReplaced_value().isEmpty()) {
                            // The entry equal to the stored value is selected, compared exactly;
                            // bindText, by contrast, lowercases only its display.
                            this.binding.spinner.setSelection(dropDownAdapter.getPosition(texts.getReplaced_value()));
                        } else {
                            this.binding.spinner.setSelection(0);
                        }
                        // The listener only resets the selected view's padding, matching getView's
                        // zero padding. It writes nothing into texts.
                        this.binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }

                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                                view.setPadding(0, 0, 0, 0);
                                if (i != arrayList.size() - 1) {
                                    return;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs every step inside try, so a null type, which makes the string switch throw, leaves the
     * row unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
        // Overwritten by every branch of the switch before use.
        int kind = 0;
        if (i != -1) {
            try {
                ResponseFeedBack.Texts texts = this.items.get(i);
                String type = texts.getType();
                // The switch is case-sensitive, so "Time" falls to -1 and binds nothing, although
                // the picker dialog compares ignoring case.
                switch(type) {
                    case "text":
                        kind = 0;
                        break;
                    case "counter":
                        kind = 1;
                        break;
                    case "date" :
                        kind = 2;
                        break;
                    case "time":
                        kind = 3;
                        break;
                    case "dropdown":
                        kind = 4;
                        break;
                    default:
                        kind = -1;
                        break;
                }
                if (kind != 0) {
                    if (kind == 1) {
                        feedbackViewHolder.bindCounter(texts);
                    } else if (kind == 2 || kind == 3) {
                        feedbackViewHolder.bindDate(texts);
                    } else if (kind == 4) {
                        feedbackViewHolder.bindDropdown(texts);
                    }
                } else {
                    feedbackViewHolder.bindText(texts);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent; the root must be a LinearLayout for the FormBinding cast.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_text_editor, null, false);
        // missingId is advanced before each lookup so a null result names that view. A layout
        // lacking til_spinner throws naming til_spinner.
        int missingId = R.id.et_name;
        TextInputEditText inputField = (TextInputEditText) view.findViewById(R.id.et_name);
        if (inputField != null) {
            missingId = R.id.spDwopDown;
            AppCompatSpinner spinner = (AppCompatSpinner) view.findViewById(R.id.spDwopDown);
            if (spinner != null) {
                missingId = R.id.til_name;
                TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.til_name);
                if (inputLayout != null) {
                    missingId = R.id.til_spinner;
                    RelativeLayout footerLayout = (RelativeLayout) view.findViewById(R.id.til_spinner);
                    if (footerLayout != null) {
                        FormBinding formBinding = new FormBinding((LinearLayout) view, inputField, spinner, inputLayout, footerLayout);
                        return new FeedbackViewHolder(formBinding);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The list is kept by reference, so getItemCount and the binds see later changes made to it.
     */
    public TextPickerAdapter(ArrayList<ResponseFeedBack.Texts> arrayList, Activity activity) {
        this.items = arrayList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
