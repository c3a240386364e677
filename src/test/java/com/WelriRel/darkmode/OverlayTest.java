/*
 * Checks Main's screen dim switch and its dim, intensity and colour bars against the overlay
 * services they start, with the overlay permission granted before each test. Helpers drain
 * Robolectric's queues of started and stopped services and call a bar's stop-tracking listener by
 * hand, as a finger's release would. The last test starts ThirdOverlay from the intent Main sent
 * and follows its window from creation to destroy.
 */
package com.WelriRel.darkmode;

import static com.WelriRel.darkmode.MainTest.drawableId;
import static com.WelriRel.darkmode.MainTest.prefs;
import static com.WelriRel.darkmode.MainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.WelriRel.darkmode.Utils.FirstOverlay;
import com.WelriRel.darkmode.Utils.SecondOverlay;
import com.WelriRel.darkmode.Utils.ThirdOverlay;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The screen dim switch, the three bars and the overlay services they drive, with the overlay permission granted. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    ShadowApplication app;

    @Before
    public void grant() {
        ShadowSettings.setCanDrawOverlays(true);
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    Intent lastStartedService() {
        Intent last = null;
        // Each call pops one intent, so the loop empties the queue and keeps only the newest
        // start.
        for (Intent next; (next = app.getNextStartedService()) != null; ) last = next;
        return last;
    }

    Set<String> stoppedServices() {
        Set<String> stopped = new HashSet<>();
        for (Intent next; (next = app.getNextStoppedService()) != null; ) stopped.add(next.getComponent().getClassName());
        return stopped;
    }

    static void release(SeekBar bar) {
        // A setProgress call from code reaches only onProgressChanged, not onStopTrackingTouch, so
        // a release is simulated by calling the listener directly.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void screenDimSwitch() {
        Main main = start();
        main.rb_screen_dim.performClick();
        assertTrue(main.rb_screen_dim.isChecked());
        assertEquals(10, main.seekBar1.getProgress());
        assertEquals(30, main.seekBar2.getProgress());
        assertEquals(1, prefs().getInt("ScreenDim", 0));
        assertEquals(FirstOverlay.class.getName(), lastStartedService().getComponent().getClassName());

        main.rb_screen_dim.performClick();
        assertFalse(main.rb_screen_dim.isChecked());
        assertEquals(0, main.seekBar1.getProgress());
        assertEquals(0, main.seekBar2.getProgress());
        assertEquals(0, prefs().getInt("ScreenDim", 1));
        assertEquals(Set.of(FirstOverlay.class.getName(), SecondOverlay.class.getName(), ThirdOverlay.class.getName()),
                stoppedServices());
    }

    @Test
    public void screenDimSwitchWithoutPermissionAsksForItThenUnlocksTheBars() {
        ShadowSettings.setCanDrawOverlays(false);
        Main main = start();
        main.rb_screen_dim.performClick();
        assertFalse(main.rb_screen_dim.isChecked());
        // Without the permission, the click starts no overlay and opens the permission screen
        // instead; once it is granted, the next click unlocks all three bars.
        assertNull(app.getNextStartedService());
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(MainTest.PERMISSION_SCREEN, request.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        main.rb_screen_dim.performClick();
        assertTrue(main.seekBar1.isEnabled() && main.seekBar2.isEnabled() && main.seekBar3.isEnabled());
    }

    @Test
    public void dimAndIntensityBarsDriveTheOverlayOfTheCurrentFilter() {
        prefs().edit().putInt("Color", 2).commit();
        Main main = start();

        main.seekBar1.setProgress(50);
        main.seekBar2.setProgress(40);
        Intent overlay = lastStartedService();
        assertEquals(SecondOverlay.class.getName(), overlay.getComponent().getClassName());
        // With filter 2 saved, dim 50 gives Value 0.25 and intensity 40 gives Value2 0.2, both
        // sent to SecondOverlay; the default of -1 makes a missing extra fail.
        assertEquals(0.25f, overlay.getFloatExtra("Value", -1), 1e-6);
        assertEquals(0.2f, overlay.getFloatExtra("Value2", -1), 1e-6);
        assertEquals("50%", main.tv_for_screen_dim.getText().toString());
        assertEquals("40%", main.tv_for_intensity.getText().toString());

        release(main.seekBar2);
        // Releasing a bar is expected to save both bar positions as Pr1 and Pr2 and to send the
        // overlay again.
        assertEquals(50, prefs().getInt("Pr1", 0));
        assertEquals(40, prefs().getInt("Pr2", 0));
        assertEquals(SecondOverlay.class.getName(), lastStartedService().getComponent().getClassName());

        main.seekBar1.setProgress(0);
        main.seekBar2.setProgress(30);
        overlay = lastStartedService();
        // With the dim bar back at 0 and intensity at 30, the expected service is FirstOverlay,
        // with Value2 0.22.
        assertEquals(FirstOverlay.class.getName(), overlay.getComponent().getClassName());
        assertEquals(0.22f, overlay.getFloatExtra("Value2", -1), 1e-6);

        // Drains the stops recorded so far, so the next count holds only those caused by the
        // release below.
        stoppedServices();
        main.seekBar2.setProgress(0);
        release(main.seekBar2);
        // Releasing with intensity at 0 is expected to stop all three services and to turn the
        // screen dim switch off, both saved and shown.
        assertEquals(3, stoppedServices().size());
        assertEquals(0, prefs().getInt("ScreenDim", 1));
        assertFalse(main.rb_screen_dim.isChecked());
    }

    @Test
    public void colourBarPicksAndSnapsTheFilter() {
        Main main = start();
        // Each row holds the progress set, the Color saved, the drawable shown and the progress
        // after release. Progress 33 still picks filter 1 and snaps to 0, 34 to 66 pick filter 2
        // and snap to 50, and 67 picks filter 3 and snaps to 100.
        int[][] steps = {{33, 1, R.drawable.ic_circle_filter1, 0}, {34, 2, R.drawable.ic_circle_filter2, 50},
                {66, 2, R.drawable.ic_circle_filter2, 50}, {67, 3, R.drawable.ic_circle_filter3, 100}};
        for (int[] step : steps) {
            main.seekBar3.setProgress(step[0]);
            assertEquals(step[1], prefs().getInt("Color", 0));
            assertEquals(step[2], drawableId(main.color_disp));
            release(main.seekBar3);
            assertEquals(step[3], main.seekBar3.getProgress());
        }

        main.seekBar1.setProgress(20);
        // The last row left filter 3 selected, so releasing the colour bar is expected to start
        // ThirdOverlay.
        release(main.seekBar3);
        assertEquals(ThirdOverlay.class.getName(), lastStartedService().getComponent().getClassName());
    }

    @Test
    public void overlayWindowFollowsItsService() {
        prefs().edit().putInt("Color", 3).commit();
        Main main = start();
        main.seekBar2.setProgress(60);
        main.seekBar1.setProgress(40);
        Intent intent = lastStartedService();

        // The service is built from the intent Main sent, so its alphas come from the bars:
        // intensity 60 gives a tint of 0.3 and dim 40 gives 0.2.
        ServiceController<ThirdOverlay> service = Robolectric.buildService(ThirdOverlay.class, intent).create().startCommand(0, 1);
        List<View> windows = overlayWindows(service.get());
        assertEquals(1, windows.size());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) windows.get(0).getLayoutParams();
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        ViewGroup window = (ViewGroup) windows.get(0);
        View tint = window.getChildAt(0);
        View dim = window.getChildAt(1);
        // This is ThirdOverlay's colour, fully opaque. The tint is child 0 and the dim child 1
        // because FirstOverlay adds them in that order.
        assertEquals(0xFFC62828, ((ColorDrawable) tint.getBackground()).getColor());
        assertEquals(0.3f, tint.getAlpha(), 1e-6);
        assertEquals(0.2f, dim.getAlpha(), 1e-6);

        // A second start reuses the window, since onStartCommand builds it only while window is
        // null, and just sets the new dim alpha.
        service.withIntent(new Intent(intent).putExtra("Value", 0.4f)).startCommand(0, 2);
        assertEquals(1, overlayWindows(service.get()).size());
        assertEquals(0.4f, dim.getAlpha(), 1e-6);

        service.destroy();
        assertTrue(overlayWindows(service.get()).isEmpty());
    }

    static List<View> overlayWindows(ThirdOverlay service) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(WindowManager.class));
        // Keeps only views added as application overlays, so other windows the window manager
        // holds are not counted.
        return windowManager.getViews().stream()
                .filter(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type
                        == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                .collect(Collectors.toList());
    }
}
