// Stand-in for the dhaval2404 image picker's activity: ends at once with RESULT_CANCELED.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.os.Bundle;

/** The camera is a device, so the caller's onActivityResult takes its no-image path. */
public class ImagePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
