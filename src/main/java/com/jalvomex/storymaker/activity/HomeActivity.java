package com.jalvomex.storymaker.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;

/**
 * Placeholder for the home screen (owned by the 'home' area): only the members the template list
 * adapter sets and calls, so that the list screens compile. The full class replaces it.
 */
public class HomeActivity extends AppCompatActivity {

    public String mClickButton = "";
    public String seeMoreCatName;
    public int seeMoteCatId;
    public Response4KTemplates.Templates mClickedTemplates4K;
    public ResponseMVTemplates.Templates mClickedTemplatesMv;

    public void showInterstitialAd() {
    }
}
