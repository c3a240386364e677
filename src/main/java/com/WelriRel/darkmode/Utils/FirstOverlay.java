package com.WelriRel.darkmode.Utils;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Screen filter 1: one full-screen window over other apps that lets every touch through, tinted in
 * the filter's colour at alpha Value2 and dimmed black at alpha Value. SecondOverlay and
 * ThirdOverlay differ only in the colour.
 */
public class FirstOverlay extends Service {

    private FrameLayout window;
    private View tint;
    private View dim;

    /** The filter's colour, the same as ic_circle_filter1. */
    protected int filterColor() {
        // The same colour as the ic_circle_filter1 drawable, so the picker's circle matches the
        // tint.
        return Color.rgb(0xFF, 0xB3, 0x00);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The window is built and added only on the first start. Later starts only change the two
        // alphas, so repeated starts never stack windows.
        if (window == null) {
            window = new FrameLayout(this);
            tint = new View(this);
            tint.setBackgroundColor(filterColor());
            dim = new View(this);
            dim.setBackgroundColor(Color.BLACK);
            window.addView(tint);
            // The black layer is added after the tint, so it is drawn over it.
            window.addView(dim);
            getSystemService(WindowManager.class).addView(window, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT));
        }
        // A missing extra gives alpha 0, which hides that layer.
        tint.setAlpha(intent.getFloatExtra("Value2", 0));
        dim.setAlpha(intent.getFloatExtra("Value", 0));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // This guards a destroy that comes before any start has added the window.
        if (window != null) {
            getSystemService(WindowManager.class).removeView(window);
            window = null;
        }
        super.onDestroy();
    }
}
