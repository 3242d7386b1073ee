package com.jalvomex.storymaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the home screen (issue 7): the preview screens only start it.
 */
public class HomeActivity extends AppCompatActivity {
}
