package com.jalvomex.storymaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the editor (issue 8): PlayMvVideoActivity only starts it with the extras
 * fromBackground and video_object.
 */
public class FeedBackActivity extends AppCompatActivity {
}
