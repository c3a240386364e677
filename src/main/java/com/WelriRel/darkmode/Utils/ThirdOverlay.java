package com.WelriRel.darkmode.Utils;

import android.graphics.Color;

/** Screen filter 3: the overlay of FirstOverlay in the colour of ic_circle_filter3. */
public class ThirdOverlay extends FirstOverlay {

    @Override
    protected int filterColor() {
        // Only the tint colour changes; OverlayTest expects it as 0xFFC62828.
        return Color.rgb(0xC6, 0x28, 0x28);
    }
}
