package com.jalvomex.storymaker.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The home screen's tab row, declared in its layout under this name.
 */
public class CustomTabLayout extends TabLayout {

    /**
     * TabLayout is left unchanged. Inflation from a layout calls this two-argument constructor.
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
