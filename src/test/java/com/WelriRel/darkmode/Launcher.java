package com.WelriRel.darkmode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, doing what a phone's launcher does, with Robolectric as the host: it starts the
 * activity of the manifest's MAIN/LAUNCHER entry, lets the permission prompt come, and writes a
 * screenshot of the screen to target/. Run it with: mvn -B -ntp test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This resolves the MAIN/LAUNCHER activity from the manifest, so renaming the start
        // activity needs no change here. It gives null if no activity has that entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // This lets delayed main-thread work run, such as the permission prompt, which comes only
        // after a delay.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        View screen = activity.getWindow().getDecorView();
        // For a decor view that fills the 360x760dp xhdpi screen, the bitmap is 720x1520 pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) {
            View window = prompt.getWindow().getDecorView();
            // Alpha 100 of 255 darkens the screen behind the dialog by about 39%.
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            // drawn near the bottom rather than centred, so that it hides none of the screen's controls
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, shot.getHeight() - 2f * window.getHeight());
            window.draw(canvas);
        }
        // The path is resolved against the working directory. FileOutputStream fails if target/
        // does not exist.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
