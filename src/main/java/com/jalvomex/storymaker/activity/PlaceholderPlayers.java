package com.jalvomex.storymaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Placeholders for the two template players (owned by the 'preview' area), whose own files don't
 * compile yet: only the class names the list screens open with an Intent. The players' own classes
 * replace them; this file is then deleted.
 */
class PlayMvVideoActivity extends AppCompatActivity {
}

class PlayFourKVideoActivity extends AppCompatActivity {
}
