package com.jalvomex.storymaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/* placeholder (owned by the 'preview' area): only the class name that the files area opens with an Intent. */
public class PlayFourKVideoActivity extends AppCompatActivity {
}
