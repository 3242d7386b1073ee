package com.jalvomex.storymaker.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid layout manager of the gallery lists.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    /**
     * Only the span count is set, so orientation and order keep GridLayoutManager's defaults.
     */
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
