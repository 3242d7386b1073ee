/*
 * Opens a sort-order dialog when the attached view is tapped. onClick inflates
 * R.layout.dialog_filter, looks up fourteen required views one at a time, throws if any is
 * missing, and otherwise wraps them in a MultiCardBinding. After showing the dialog it pads the
 * panel according to the ad zone, hides the activity's fabSort, highlights the card that matches
 * the activity's mSortBy and gives every card and label its own listener. All state it reads or
 * changes lives in the TemplateAllActivity passed to the constructor. The listeners it creates
 * receive that activity, the dialog or the binding.
 */
package app.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

import app.ui.binding.MultiCardBinding;
import app.util.AppUtils;

/**
 * Holds nothing but the activity reference, so one instance can serve repeated taps; each tap
 * builds a fresh dialog and binding.
 */
public final class ClearSearchClickListener implements android.view.View.OnClickListener {
    /**
     * Supplies the Context through its activity field, the screen binding mBinding with rlAdZone
     * and fabSort, and the current sort key mSortBy; it is also handed on to the sort, close and
     * dismiss listeners.
     */
    public final TemplateAllActivity activity;

    public ClearSearchClickListener(TemplateAllActivity templateAllActivity) {
        this.activity = templateAllActivity;
    }

    /**
     * Runs the whole dialog setup synchronously. It either returns after wiring every listener or
     * throws NullPointerException naming the first view ID that was not found.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tap sound plays before inflation, so it is heard even when a missing view later
        // makes the method throw.
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Inflated with a null parent and attachToRoot false, so the layout's root comes back
        // detached and later becomes the dialog's content view.
        View inflate = LayoutInflater.from(activity.activity).inflate(R.layout.dialog_filter, (ViewGroup) null, false);
        // i always holds the ID about to be looked up, so a failed lookup can be named by the
        // throw at the bottom; for example, if cvOldest is absent, i equals R.id.cvOldest when the
        // chain stops.
        int i = R.id.cvClose;
        CardView cardView = (CardView) inflate.findViewById(R.id.cvClose);
        // Each nested check continues only if the previous view exists; the first null skips every
        // remaining step and falls through to the throw.
        if (cardView != null) {
            i = R.id.cvLatest;
            CardView cardView2 = (CardView) inflate.findViewById(R.id.cvLatest);
            if (cardView2 != null) {
                i = R.id.cvOldest;
                CardView cardView3 = (CardView) inflate.findViewById(R.id.cvOldest);
                if (cardView3 != null) {
                    i = R.id.cvPopular;
                    CardView cardView4 = (CardView) inflate.findViewById(R.id.cvPopular);
                    if (cardView4 != null) {
                        i = R.id.cvRandom;
                        CardView cardView5 = (CardView) inflate.findViewById(R.id.cvRandom);
                        if (cardView5 != null) {
                            i = R.id.ivLatest;
                            ImageView imageView = (ImageView) inflate.findViewById(R.id.ivLatest);
                            if (imageView != null) {
                                i = R.id.ivOldest;
                                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.ivOldest);
                                if (imageView2 != null) {
                                    i = R.id.ivPopular;
                                    ImageView imageView3 = (ImageView) inflate.findViewById(R.id.ivPopular);
                                    if (imageView3 != null) {
                                        i = R.id.ivRandom;
                                        ImageView imageView4 = (ImageView) inflate.findViewById(R.id.ivRandom);
                                        if (imageView4 != null) {
                                            // The inflated root is cast directly, so the layout
                                            // must have a FrameLayout root or this line throws
                                            // ClassCastException.
                                            FrameLayout frameLayout = (FrameLayout) inflate;
                                            i = R.id.layout_main;
                                            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout_main);
                                            if (linearLayout != null) {
                                                i = R.id.tvLatest;
                                                TextView textView = (TextView) inflate.findViewById(R.id.tvLatest);
                                                if (textView != null) {
                                                    i = R.id.tvOldest;
                                                    TextView textView2 = (TextView) inflate.findViewById(R.id.tvOldest);
                                                    if (textView2 != null) {
                                                        i = R.id.tvPopular;
                                                        TextView textView3 = (TextView) inflate.findViewById(R.id.tvPopular);
                                                        if (textView3 != null) {
                                                            i = R.id.tvRandom;
                                                            TextView textView4 = (TextView) inflate.findViewById(R.id.tvRandom);
                                                            if (textView4 != null) {
                                                                // Built only after all fourteen lookups succeed;
                                                                // frameLayout is passed twice, once as the binding's
                                                                // root and once as a separate field, following the
                                                                // constructor's parameter order.
                                                                MultiCardBinding multiCardBinding = new MultiCardBinding(frameLayout, cardView, cardView2, cardView3, cardView4, cardView5, imageView, imageView2, imageView3, imageView4, frameLayout, linearLayout, textView, textView2, textView3, textView4);
                                                                // The dialog takes its window appearance from the
                                                                // Sortdialog style resource.
                                                                Dialog dialog = new Dialog(activity.activity, R.style.Sortdialog);
                                                                // The detached root is set as content before show,
                                                                // so the dialog opens with the full layout.
                                                                dialog.setContentView(frameLayout);
                                                                dialog.show();
                                                                // getVisibility() == 0 means VISIBLE, so the list
                                                                // gets 85 dp of bottom padding when rlAdZone
                                                                // shows and none when it is hidden.
                                                                linearLayout.setPadding(0, 0, 0, AppUtils.dpToPx(activity.mBinding.rlAdZone.getVisibility() == 0 ? 85.0d : 0.0d));
                                                                // fabSort is hidden while the dialog is open; this
                                                                // method never makes it visible again.
                                                                activity.mBinding.fabSort.setVisibility(View.GONE);
                                                                // Taps that land on the root frame itself go to
                                                                // TemplateCountDismissListener, which receives the
                                                                // dialog.
                                                                frameLayout.setOnClickListener(new TemplateCountDismissListener(dialog));
                                                                // Setting even a null listener marks the panel
                                                                // clickable, so taps on its empty space are consumed
                                                                // by the panel instead of reaching the root frame's
                                                                // listener.
                                                                linearLayout.setOnClickListener(null);
                                                                // mSortBy is matched case-insensitively against four
                                                                // keys, and a value matching none keeps the layout's
                                                                // own colors. The highlighted card gets
                                                                // colorprimarylight with a white icon; the other
                                                                // three get white backgrounds with black_light
                                                                // icons.
                                                                if (activity.mSortBy.equalsIgnoreCase("popular")) {
                                                                    // cardView4 and imageView3 are the cvPopular and
                                                                    // ivPopular pair, so this branch highlights the
                                                                    // popular option.
                                                                    cardView4.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.colorprimarylight));
                                                                    cardView2.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView3.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView5.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    imageView3.setColorFilter(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    imageView.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView2.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView4.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                } else if (activity.mSortBy.equalsIgnoreCase("newest")) {
                                                                    // "newest" selects cvLatest (cardView2) and ivLatest
                                                                    // (imageView). For example, mSortBy "Newest" tints
                                                                    // cvLatest colorprimarylight and its icon white,
                                                                    // while cvPopular, cvOldest and cvRandom turn white
                                                                    // with black_light icons.
                                                                    cardView4.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView2.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.colorprimarylight));
                                                                    cardView3.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView5.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    imageView3.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView.setColorFilter(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    imageView2.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView4.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                } else if (activity.mSortBy.equalsIgnoreCase("oldest")) {
                                                                    // cardView3 and imageView2 are the cvOldest and
                                                                    // ivOldest pair highlighted for "oldest".
                                                                    cardView4.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView2.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView3.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.colorprimarylight));
                                                                    cardView5.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    imageView3.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView2.setColorFilter(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    imageView4.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                } else if (activity.mSortBy.equalsIgnoreCase("random")) {
                                                                    // cardView5 and imageView4 are the cvRandom and
                                                                    // ivRandom pair highlighted for "random".
                                                                    cardView4.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView2.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView3.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.white));
                                                                    cardView5.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.colorprimarylight));
                                                                    imageView3.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView2.setColorFilter(ContextCompat.getColor(activity.activity, R.color.black_light));
                                                                    imageView4.setColorFilter(ContextCompat.getColor(activity.activity, R.color.white));
                                                                }
                                                                // Listeners are attached after the colors are set,
                                                                // whichever branch ran; each sort card's listener
                                                                // receives both the activity and the dialog.
                                                                cardView4.setOnClickListener(new TemplateSortPopularListener(activity, dialog));
                                                                cardView2.setOnClickListener(new NewestSortClickListener(activity, dialog));
                                                                cardView3.setOnClickListener(new TemplateSortOldestClick(activity, dialog));
                                                                cardView5.setOnClickListener(new TemplateSortClickListener(activity, dialog));
                                                                // Each label gets a listener holding the
                                                                // MultiCardBinding rather than a card listener, so
                                                                // through the binding it can reach the cards of this
                                                                // same dialog.
                                                                textView3.setOnClickListener(new ProxyClickListener(multiCardBinding));
                                                                textView.setOnClickListener(new TemplateClickListener(multiCardBinding));
                                                                textView2.setOnClickListener(new TemplateTabClick(multiCardBinding));
                                                                textView4.setOnClickListener(new TabClickForwarder(multiCardBinding));
                                                                // cvClose gets its own listener with the activity
                                                                // and dialog, separate from the root-frame tap
                                                                // handler set above.
                                                                cardView.setOnClickListener(new TemplateAllDismissClickListener(activity, dialog));
                                                                // The dismiss listener receives the activity and
                                                                // runs on any dismissal of this dialog, whatever
                                                                // closed it.
                                                                dialog.setOnDismissListener(new TemplateAllDismissListener(activity));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID held in i
        // into its resource name for the message, for example the cvRandom entry when that view is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
