// placeholder (issue 7, Home): stands in for the first-commit TemplateAllActivity, another area's, until that one compiles;
// only the members that Home's code uses. The lead drops the placeholders/ folder at merge.
package com.jalvomex.storymaker.activity;

import androidx.appcompat.app.AppCompatActivity;

public class TemplateAllActivity extends AppCompatActivity {
    public int clickPosition = -1;
    public String mClickButton = "";

    public void showInterstitialAd() {
    }
}
