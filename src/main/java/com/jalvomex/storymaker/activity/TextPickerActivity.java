// Placeholder: TextPickerActivity belongs to the music area (issue 10); it stands here only so that the editor's code
// compiles and starts it. The owner's class replaces it at merge.
package com.jalvomex.storymaker.activity;

import androidx.appcompat.app.AppCompatActivity;

public class TextPickerActivity extends AppCompatActivity {
}
