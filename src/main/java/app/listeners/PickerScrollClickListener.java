/*
 * Collects the values typed or picked in the text picker's rows into activity.texts, broadcasts
 * them as JSON when any changed, then leaves the screen. For each adapter position it finds the
 * row view through the layout manager. It reads the spinner for "dropdown" fields and the EditText
 * otherwise, applies the field's text_transform, and stores the result as replaced_value.
 * isPickerLoaded is only ever set here, never cleared, and it alone decides whether the broadcast
 * is sent.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TextPickerActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import app.util.AppUtils;

public final class PickerScrollClickListener implements View.OnClickListener {
    public final TextPickerActivity activity;
    public final LinearLayoutManager layoutManager;

    public PickerScrollClickListener(TextPickerActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // The loop runs to the adapter's item count and indexes texts with the same i, so texts
        // needs at least that many entries; a shorter list throws inside the try and that row is
        // skipped.
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            try {
                EditText editText = null;
                AppCompatSpinner appCompatSpinner = null;
                // findViewByPosition returns null for rows that are not laid out, such as rows
                // scrolled off screen. Such rows leave both views null, end in a continue below,
                // and keep their old replaced_value.
                LinearLayout child = (LinearLayout) layoutManager.findViewByPosition(i);
                if (child != null) {
                    editText = (EditText) child.findViewById(R.id.et_name);
                    appCompatSpinner = (AppCompatSpinner) child.findViewById(R.id.spDwopDown);
                }
                // The old value is kept so each branch can compare it with the new one and decide
                // whether the row changed.
                String replaced_value = activity.texts.get(i).getReplaced_value();
                if (activity.texts.get(i).getType().equalsIgnoreCase("dropdown")) {
                    if (appCompatSpinner != null) {
                        String selectedText = appCompatSpinner.getSelectedItem().toString();
                        // Position 0 counts as no selection: the value is cleared to "" and the
                        // row is skipped without marking a change.
                        if (selectedText != null && appCompatSpinner.getSelectedItemPosition() != 0) {
                            // apply the field's text_transform: capitalize, uppercase or lowercase
                            String text_transform = activity.texts.get(i).getText_transform();
                            // 65535 means no transform matched, so the text stays as selected.
                            // Each hash comparison is only a prefilter, and equals confirms the
                            // match. For example, "uppercase" gives c = 1, which turns "Red Car"
                            // into "RED CAR".
                            char c = 65535;
                            int hashCode = text_transform.hashCode();
                            if (hashCode != -1765638420) {
                                if (hashCode != -514507343) {
                                    if (hashCode == 223523538 && text_transform.equals("uppercase")) {
                                        c = 1;
                                    }
                                } else if (text_transform.equals("lowercase")) {
                                    c = 2;
                                }
                            } else if (text_transform.equals("capitalize")) {
                                c = 0;
                            }
                            if (c == 0) {
                                selectedText = AppUtils.toTitleCase(selectedText);
                            } else if (c == 1) {
                                selectedText = selectedText.toUpperCase();
                            } else if (c == 2) {
                                selectedText = selectedText.toLowerCase();
                            }
                            activity.texts.get(i).setReplaced_value(selectedText);
                            // The comparison ignores case. Picking "Blue" when the old value was
                            // "BLUE" stores the new text but does not mark the picker as changed.
                            if (selectedText == null || selectedText.equalsIgnoreCase(replaced_value)) {
                                continue;
                            }
                        } else {
                            activity.texts.get(i).setReplaced_value("");
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else if (editText != null) {
                    // An empty EditText stores "" as the value.
                    String newText = "";
                    if (!editText.getText().toString().isEmpty()) {
                        String enteredText = editText.getText().toString();
                        // Transforms apply only to fields whose type is exactly "text"
                        // (case-sensitive, unlike the "dropdown" check); other types store the
                        // entered text unchanged.
                        if (activity.texts.get(i).getType().equals("text")) {
                            // apply the field's text_transform: capitalize, uppercase or lowercase
                            String text_transform2 = activity.texts.get(i).getText_transform();
                            char c2 = 65535;
                            int hashCode2 = text_transform2.hashCode();
                            if (hashCode2 != -1765638420) {
                                if (hashCode2 != -514507343) {
                                    if (hashCode2 == 223523538 && text_transform2.equals("uppercase")) {
                                        c2 = 1;
                                    }
                                } else if (text_transform2.equals("lowercase")) {
                                    c2 = 2;
                                }
                            } else if (text_transform2.equals("capitalize")) {
                                c2 = 0;
                            }
                            if (c2 == 0) {
                                enteredText = AppUtils.toTitleCase(enteredText);
                            } else if (c2 == 1) {
                                enteredText = enteredText.toUpperCase();
                            } else if (c2 == 2) {
                                enteredText = enteredText.toLowerCase();
                            }
                        }
                        newText = enteredText;
                    }
                    activity.texts.get(i).setReplaced_value(newText);
                    // This check compares the raw EditText text, not the transformed value. Typing
                    // "abc" into an uppercase field whose old value is "ABC" therefore counts as
                    // unchanged.
                    if (editText.getText().toString().equalsIgnoreCase(replaced_value)) {
                        continue;
                    }
                } else {
                    continue;
                }
                // only a changed value marks the picker as modified
                activity.isPickerLoaded = true;
            } catch (Exception e) {
                Log.getStackTraceString(e);
                int utilValue = MyUtil.defaultValue;
            }
        }
        Intent intent = new Intent("com.example.videomaster.BR_NEW_IMAGE_CHANGE");
        intent.putExtra("IsTextPicker", true);
        // Passing activity.textListType gives Gson the declared generic type of the list to
        // serialize with.
        intent.putExtra("TextValues", new Gson().toJson(activity.texts, activity.textListType));
        // The intent is built every time but sent only once some row has set isPickerLoaded;
        // onBackPressed runs either way.
        if (activity.isPickerLoaded) {
            activity.sendBroadcast(intent);
        }
        activity.onBackPressed();
    }
}
