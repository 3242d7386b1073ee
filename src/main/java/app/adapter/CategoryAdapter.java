/*
 * Shows category thumbnails from a mixed list of ResponseMVTemplates.Data and
 * Response4KTemplates.Data items in a RecyclerView. onCreateViewHolder inflates row_layout_cat and
 * wraps its card, image and label in a ThumbItemBinding. onBindViewHolder fills the label and
 * loads the image with Glide, then attaches a click listener chosen by item type:
 * MvCategoryClickListener or FourKCategoryClickListener. Those listeners hand the chosen category
 * to the adapter's activity when it is a HomeActivity.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;

import app.ui.binding.ThumbItemBinding;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Held by reference from the constructor. An item of neither Data type is bound as nothing, so
     * a recycled row keeps whatever it showed before.
     */
    public ArrayList<Object> items;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ThumbItemBinding binding;

        public CategoryViewHolder(ThumbItemBinding thumbItemBinding) {
            super(thumbItemBinding.rootView);
            this.binding = thumbItemBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // MV items are tried first. Only when the item is not MV data is the 4K type tested, and a
        // match on neither leaves the holder unchanged.
        if (i < this.items.size() && i != -1 && (this.items.get(i) instanceof ResponseMVTemplates.Data)) {
            ThumbItemBinding thumbItemBinding = categoryViewHolder.binding;
            ResponseMVTemplates.Data data = (ResponseMVTemplates.Data) this.items.get(i);
            thumbItemBinding.labelView.setText(data.getName());
            try {
                // The image is cached on disk but skips the memory cache. Any exception from the
                // request is swallowed, so a failed load still lets the click listener below be
                // attached.
                Glide.with(this.activity).load(data.getImage_url()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(thumbItemBinding.imageView);
            } catch (Exception e) {
            }
            // The listener keeps this adapter and the item, so a click can reach the adapter's
            // activity.
            thumbItemBinding.contentLayout.setOnClickListener(new MvCategoryClickListener(this, data));
        } else if (i != -1 && (this.items.get(i) instanceof Response4KTemplates.Data)) {
            ThumbItemBinding thumbItemBinding2 = categoryViewHolder.binding;
            Response4KTemplates.Data data2 = (Response4KTemplates.Data) this.items.get(i);
            thumbItemBinding2.labelView.setText(data2.getName());
            try {
                Glide.with(this.activity).load(data2.getImage_url()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(thumbItemBinding2.imageView);
            } catch (Exception e) {
            }
            // The position is captured at bind time; FourKCategoryClickListener ignores the click
            // when it is -1.
            thumbItemBinding2.contentLayout.setOnClickListener(new FourKCategoryClickListener(this, i, data2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the row's root layout parameters are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.row_layout_cat, null, false);
        // missingId is advanced before each lookup so the exception names the first view not
        // found. For example, a layout lacking iv_cat throws naming iv_cat.
        int missingId = R.id.cv_cat;
        CardView cardView = (CardView) view.findViewById(R.id.cv_cat);
        if (cardView != null) {
            missingId = R.id.iv_cat;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_cat);
            if (imageView != null) {
                // The root must be a LinearLayout. It is passed as two of the binding's
                // constructor arguments.
                LinearLayout rootLayout = (LinearLayout) view;
                missingId = R.id.tv_cat;
                TextView labelView = (TextView) view.findViewById(R.id.tv_cat);
                if (labelView != null) {
                    ThumbItemBinding thumbItemBinding = new ThumbItemBinding(rootLayout, cardView, imageView, rootLayout, labelView);
                    return new CategoryViewHolder(thumbItemBinding);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CategoryAdapter(ArrayList<Object> arrayList, Activity activity) {
        this.items = arrayList;
        this.activity = activity;
    }
}
