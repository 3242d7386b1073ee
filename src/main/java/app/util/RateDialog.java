/*
 * Shows a five-star rating dialog. onCreate inflates the layout, puts the views in their unrated
 * state and wires the stars to onClick. onClick moves the rating field between 0 and 5, then calls
 * updateViews to refresh the emoji, the texts and the action button. The action button dismisses
 * the dialog, plays the tap sound and logs an analytics event named after the rating; 5 stars
 * opens this app's store page, and lower ratings show a thank-you toast. View fields stay null
 * until onCreate runs.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.rateView.rateView.StarCheckView;

public class RateDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public TextView rateButton;
    public LinearLayout buttonBackground;
    public ImageView emojiImage;
    public TextView resultTitle, resultTip;
    public AppCompatTextView tipText;
    public StarCheckView star1,star2,star3,star4,star5;
    /**
     * Number of selected stars, 0 meaning none; onClick keeps it within 0 to 5 and keeps the star
     * checks in step with it.
     */
    public int rating = 0;

    public RateDialog(Activity activity) {
        super(activity, R.style.mydialog);
        this.activity = activity;
    }

    public void updateViews() {
        // With no rating the action button is disabled and dimmed to half alpha, and only the
        // prompt text shows.
        if (rating == 0) {
            buttonBackground.setEnabled(false);
            rateButton.setAlpha(0.5f);
            buttonBackground.setAlpha(0.5f);
            tipText.setVisibility(View.VISIBLE);
            resultTitle.setVisibility(View.GONE);
            resultTip.setVisibility(View.GONE);
        } else {
            buttonBackground.setEnabled(true);
            rateButton.setAlpha(1f);
            buttonBackground.setAlpha(1f);
            tipText.setVisibility(View.GONE);
            resultTitle.setVisibility(View.VISIBLE);
            resultTip.setVisibility(View.VISIBLE);
            // Ratings 1 to 3 share lib_rate_oh_no and lib_rate_leave_feedback, and 4 and 5 share
            // lib_rate_like_you and lib_rate_thanks_feedback. Only 5 switches the button to
            // lib_rate_btn_go_market. Each rating sets its own emoji drawable.
            switch (rating) {
                case 1:
                    emojiImage.setImageResource(2131231217);
                    rateButton.setText(R.string.lib_rate_btn_rate);
                    resultTitle.setText(R.string.lib_rate_oh_no);
                    resultTip.setText(R.string.lib_rate_leave_feedback);
                    break;
                case 2:
                    emojiImage.setImageResource(2131231218);
                    rateButton.setText(R.string.lib_rate_btn_rate);
                    resultTitle.setText(R.string.lib_rate_oh_no);
                    resultTip.setText(R.string.lib_rate_leave_feedback);
                    break;
                case 3:
                    emojiImage.setImageResource(2131231219);
                    rateButton.setText(R.string.lib_rate_btn_rate);
                    resultTitle.setText(R.string.lib_rate_oh_no);
                    resultTip.setText(R.string.lib_rate_leave_feedback);
                    break;
                case 4:
                    emojiImage.setImageResource(2131231220);
                    rateButton.setText(R.string.lib_rate_btn_rate);
                    resultTitle.setText(R.string.lib_rate_like_you);
                    resultTip.setText(R.string.lib_rate_thanks_feedback);
                    break;
                case 5:
                    emojiImage.setImageResource(2131231221);
                    rateButton.setText(R.string.lib_rate_btn_go_market);
                    resultTitle.setText(R.string.lib_rate_like_you);
                    resultTip.setText(R.string.lib_rate_thanks_feedback);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelable, so back press closes the dialog without logging any rating.
        setCancelable(true);
        setContentView(R.layout.lib_rate_dialog);

        emojiImage = findViewById(R.id.rate_emoji);
        buttonBackground = findViewById(R.id.lib_rate_button_bg);
        rateButton = findViewById(R.id.lib_rate_button);
        resultTitle = findViewById(R.id.rate_result_title);
        tipText = findViewById(R.id.rate_tip);
        resultTip = findViewById(R.id.rate_result_tip);

        //初始化界面
        emojiImage.setImageResource(2131231216);
        tipText.setVisibility(View.VISIBLE);
        // The result texts start INVISIBLE and keep their space, while updateViews hides them with
        // GONE at rating 0, which collapses it.
        resultTitle.setVisibility(View.INVISIBLE);
        resultTip.setVisibility(View.INVISIBLE);
        buttonBackground.setEnabled(false);
        rateButton.setAlpha(0.5f);
        buttonBackground.setAlpha(0.5f);
        // The first label is the rate string in upper case; later labels from updateViews are set
        // from the resource as written.
        rateButton.setText(activity.getResources().getString(R.string.lib_rate_btn_rate).toUpperCase());


        //绑定点击事件
        star1 = findViewById(R.id.rate_star_1);
        star2 = findViewById(R.id.rate_star_2);
        star3 = findViewById(R.id.rate_star_3);
        star4 = findViewById(R.id.rate_star_4);
        star5 = findViewById(R.id.rate_star_5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        // The button is disabled while the rating is 0, so taps normally arrive with a rating of 1
        // to 5.
        buttonBackground.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Dismissing first closes the dialog before the market intent or the toast
                // appears.
                RateDialog.this.dismiss();
                AppUtils.playSound(activity, R.raw.tap_sound);
                // Only a full 5 goes to the market, using this app's own package name. Both
                // branches log an event such as "boo_rating_5" with a bundle entry whose key and
                // value are that same name.
                if (rating >= 5)  {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    //根据id打开应用
                    //可能没有安装Google Market(应用市场)
                    try {
                        activity.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // A missing market app only shows a toast; the event below is still
                        // logged.
                        Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("boo_rating_" + rating, "boo_rating_" + rating);
                    FirebaseAnalytics.getInstance(activity).logEvent("boo_rating_" + rating, bundle);
                    Log.d("testss", "boo_rating_" + rating);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("boo_rating_" + rating, "boo_rating_" + rating);
                    FirebaseAnalytics.getInstance(activity).logEvent("boo_rating_" + rating, bundle);
                    Log.d("testss", "boo_rating_" + rating);
                    Toast.makeText(activity, "Thanks for your rating!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tap sound plays for every click, before the id is checked.
        AppUtils.playSound(activity, R.raw.tap_sound);
        // Tapping star N sets the rating to N and checks stars 1 to N. Tapping the star equal to
        // the current rating lowers it by one and unchecks only that star. E.g. at rating 3,
        // tapping star 3 gives 2 and tapping star 5 gives 5.
        if (id == R.id.rate_star_1) {
            if (rating == 1) {
                rating = 0;
                star1.setCheck(false);
            } else {
                rating = 1;
                star1.setCheck(true);
                star2.setCheck(false);
                star3.setCheck(false);
                star4.setCheck(false);
                star5.setCheck(false);
            }
        } else if (id == R.id.rate_star_2) {
            if (rating == 2) {
                rating = 1;
                star2.setCheck(false);
            } else {
                rating = 2;
                star1.setCheck(true);
                star2.setCheck(true);
                star3.setCheck(false);
                star4.setCheck(false);
                star5.setCheck(false);
            }
        } else if (id == R.id.rate_star_3) {
            if (rating == 3) {
                rating = 2;
                star3.setCheck(false);
            } else {
                rating = 3;
                star1.setCheck(true);
                star2.setCheck(true);
                star3.setCheck(true);
                star4.setCheck(false);
                star5.setCheck(false);
            }
        } else if (id == R.id.rate_star_4) {
            if (rating == 4) {
                rating = 3;
                star4.setCheck(false);
            } else {
                rating = 4;
                star1.setCheck(true);
                star2.setCheck(true);
                star3.setCheck(true);
                star4.setCheck(true);
                star5.setCheck(false);
            }
        } else if (id == R.id.rate_star_5) {
            // The condition is inverted here, but star 5 follows the same toggle rule as the
            // others.
            if (rating != 5)  {
                rating = 5;
                star1.setCheck(true);
                star2.setCheck(true);
                star3.setCheck(true);
                star4.setCheck(true);
                star5.setCheck(true);
            } else {
                rating = 4;
                star5.setCheck(false);
            }
        } else {
            // Ids other than the five stars skip updateViews.
            return;
        }
        updateViews();
    }
}
