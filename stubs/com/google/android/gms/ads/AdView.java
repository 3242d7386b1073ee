// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView): a plain empty view that never gets an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import d.k.b.e.a.j_2;

public class AdView extends j_2 {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
