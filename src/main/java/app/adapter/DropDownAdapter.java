/*
 * ArrayAdapter for spinners that inflates its own row layout for every position and writes the
 * string into the view with id textView. The closed spinner view gets zero padding and plain text.
 * Dropdown rows get dp-based padding and render the string as HTML. TextPickerAdapter builds one
 * per dropdown row, with the row label as entry 0.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.view.ViewUtils;

import com.jalvomex.storymaker.R;

import java.util.List;

public class DropDownAdapter extends ArrayAdapter<String> {
    public final Context context;
    public final List<String> items;
    public final LayoutInflater inflater;
    public final int layoutRes;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, and the passed-in view is not reused.
        View itemView = this.inflater.inflate(this.layoutRes, viewGroup, false);
        TextView textView = itemView.findViewById(R.id.textView);
        String str = this.items.get(i);
        textView.setPadding(0, 0, 0, 0);
        textView.setText(str);
        return itemView;
    }

    public DropDownAdapter(Context context, int i, List<String> list) {
        // 0 is passed as the text view resource id; both overrides find textView and set its text
        // themselves.
        super(context, i, 0, list);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = i;
        this.items = list;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View itemView = this.inflater.inflate(this.layoutRes, viewGroup, false);
        TextView textView = itemView.findViewById(R.id.textView);
        String str = this.items.get(i);
        // Every dropdown row has 20dp left and 7dp top padding. Position 0 gets 15dp right and 7dp
        // bottom, and the last position 7dp right and 15dp bottom. Others get 7dp on both. A
        // one-item list takes the position-0 branch.
        if (i == 0) {
            textView.setPadding(ViewUtils.dpToPx(20, this.context), ViewUtils.dpToPx(7, this.context), ViewUtils.dpToPx(15, this.context), ViewUtils.dpToPx(7, this.context));
        } else if (i == this.items.size() - 1) {
            textView.setPadding(ViewUtils.dpToPx(20, this.context), ViewUtils.dpToPx(7, this.context), ViewUtils.dpToPx(7, this.context), ViewUtils.dpToPx(15, this.context));
        } else {
            textView.setPadding(ViewUtils.dpToPx(20, this.context), ViewUtils.dpToPx(7, this.context), ViewUtils.dpToPx(7, this.context), ViewUtils.dpToPx(7, this.context));
        }
        // Html.fromHtml renders markup in the entry, whereas getView shows the raw string.
        textView.setText(Html.fromHtml(str));
        return itemView;
    }
}
