package com.jalvomex.storymaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the home screen (issue 7), so that the share screen's Home button compiles.
 */
public class HomeActivity extends AppCompatActivity {
}
