// Stand-in for the ads SDK's banner view: no network and no real ads. Loading a request marks the
// banner loaded and shows a placeholder text in its place.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest request) {
        loaded = true;
        setText("Ad");
        Log.i("Ads", "banner loaded");
    }
}
