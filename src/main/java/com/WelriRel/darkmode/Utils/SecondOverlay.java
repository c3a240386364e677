package com.WelriRel.darkmode.Utils;

import android.graphics.Color;

/** Screen filter 2: the overlay of FirstOverlay in the colour of ic_circle_filter2. */
public class SecondOverlay extends FirstOverlay {

    @Override
    protected int filterColor() {
        // Only the tint colour changes; the window and extras come from FirstOverlay.
        return Color.rgb(0xF4, 0x51, 0x1E);
    }
}
