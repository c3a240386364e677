/*
 * Drives the Main activity under Robolectric as a launcher starts it, with preferences written
 * beforehand to set what it restores. Helpers read the app's "Game_Data" preferences, fully set up
 * the activity, read which drawable resource an image shows, and pop the next started activity.
 * Tests cover the restored screen with and without the overlay permission, the delayed permission
 * prompt, the night-mode radios, the menu, back, and the ads for paying and non-paying users.
 */
package com.WelriRel.darkmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** Main as the launcher starts it: restoring the screen, the permission prompt, night mode, menu, back, ads. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    static final String PERMISSION_SCREEN = "android.settings.action.MANAGE_OVERLAY_PERMISSION";

    /**
     * Mode 0 is private mode; values put here before start() are what the activity is expected to
     * restore.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Game_Data", 0);
    }

    static Main start() {
        // setup() takes the activity through create, start and resume, so every view field is
        // bound and restored before the test reads it.
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    static int drawableId(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes the intent off Robolectric's queue of started activities, so a second call checks the
     * next one started.
     */
    static void assertOpens(Activity activity, String action, String uri) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void startRestoresTheSavedScreen() {
        ShadowSettings.setCanDrawOverlays(true);
        // With the permission granted and filter 2 saved, the colour bar is expected at 50; with
        // no Pr1 or Pr2 saved, the dim and intensity bars come up at 10 and 30.
        prefs().edit().putInt("Color", 2).putInt("ScreenDim", 1).putInt("AUTO", 1).commit();
        Main main = start();

        assertNotNull(main.im_screen_dim);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(50, main.seekBar3.getProgress());
        assertEquals(R.drawable.ic_circle_filter2, drawableId(main.color_disp));
        assertTrue(main.rb_screen_dim.isChecked());
        assertEquals(10, main.seekBar1.getProgress());
        assertEquals(30, main.seekBar2.getProgress());
        assertEquals("30%", main.tv_for_intensity.getText().toString());
        assertTrue(main.rb_auto.isChecked());
        assertFalse(main.rb_light.isChecked());
        assertTrue(main.seekBar3.isEnabled());
        // Idling the main looper for three seconds lets delayed work run; with the permission
        // granted, no prompt dialog may appear.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "night")
    public void withoutPermissionTheBarsAreLockedAndTheRadioFollowsNightMode() {
        // Values that would fill the bars are saved on purpose; without the permission every bar
        // must still stay at 0 and disabled, and the night qualifier alone checks the dark radio.
        prefs().edit().putInt("Color", 3).putInt("ScreenDim", 1).putInt("Pr1", 40).commit();
        Main main = start();

        for (SeekBar bar : new SeekBar[] {main.seekBar1, main.seekBar2, main.seekBar3}) {
            assertFalse(bar.isEnabled());
            assertEquals(0, bar.getProgress());
        }
        assertTrue(main.rb_dark.isChecked());
        assertFalse(main.rb_light.isChecked());
        assertFalse(main.rb_auto.isChecked());
    }

    @Test
    public void permissionPromptOpensTheSettingsScreenUntilGranted() {
        Main main = start();
        // The prompt is not there at start and appears only after the main looper has run for
        // three seconds.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_dialog).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The settings screen is opened for a result with request code 5469 and the app's package
        // as data; a cancelled result is expected to open that screen again.
        assertEquals(5469, request.requestCode);
        assertEquals(PERMISSION_SCREEN, request.intent.getAction());
        assertEquals("package:com.WelriRel.darkmode", request.intent.getDataString());

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertOpens(main, PERMISSION_SCREEN, "package:com.WelriRel.darkmode");
    }

    @Test
    public void nightModeChoice() {
        Main main = start();
        UiModeManager uiMode = main.getSystemService(UiModeManager.class);

        main.rb_dark.performClick();
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.getNightMode());
        assertTrue(main.rb_dark.isChecked());
        assertFalse(main.rb_light.isChecked());

        main.rb_light.performClick();
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiMode.getNightMode());
        assertTrue(main.rb_light.isChecked());
        assertFalse(main.rb_dark.isChecked());

        main.rb_auto.performClick();
        assertEquals(UiModeManager.MODE_NIGHT_AUTO, uiMode.getNightMode());
        // Each getInt default is the opposite of the expected value, so a key that was never
        // written fails the check.
        assertEquals(1, prefs().getInt("AUTO", 0));
        assertTrue(main.rb_auto.isChecked());
        assertFalse(main.rb_light.isChecked());

        main.rb_auto.performClick();
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiMode.getNightMode());
        assertEquals(0, prefs().getInt("AUTO", 1));
        assertFalse(main.rb_auto.isChecked());
        assertTrue(main.rb_light.isChecked());
    }

    @Test
    public void menuRateAndPrivacy() {
        Main main = start();
        main.ivmore.performClick();
        assertEquals(View.VISIBLE, main.lmenu.getVisibility());
        assertEquals(View.GONE, main.ivmore.getVisibility());

        main.lmenu.getChildAt(0).performClick();
        assertOpens(main, Intent.ACTION_VIEW, "market://details?id=com.WelriRel.darkmode");
        assertEquals(View.GONE, main.lmenu.getVisibility());
        assertEquals(View.VISIBLE, main.ivmore.getVisibility());

        // menu is called with a null view to reopen the menu without the more button.
        main.menu(null);
        main.lmenu.getChildAt(1).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://"));
        assertEquals(View.GONE, main.lmenu.getVisibility());

        main.menu(null);
        main.lmenu.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, main.ivmore.getVisibility());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        Application app = RuntimeEnvironment.getApplication();
        String web = "http://play.google.com/store/apps/details?id=com.WelriRel.darkmode";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address has a resolving activity, and checkActivities(true) makes
        // Robolectric throw for any started intent that nothing resolves. The market link
        // therefore fails, and rate is expected to open the web store instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        Main main = start();

        main.rate(null);
        assertOpens(main, Intent.ACTION_VIEW, web);
    }

    @Test
    public void backFinishesTheAppAndNoPromptFollows() {
        Main main = start();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Once back has finished the activity, the delayed prompt is expected to stay away even
        // after the looper runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adsForAUserWhoHasNotPaid() {
        Main main = start();
        // loaded is set only by AdView.loadAd, so this shows the banner was asked to load.
        assertTrue(main.mAdView.loaded);
        assertEquals(View.VISIBLE, main.mAdView.getVisibility());

        main.rb_dark.performClick();
        assertEquals(1, main.interstitialAd.shown);

        SeekBar.OnSeekBarChangeListener colorBar = shadowOf(main.seekBar3).getOnSeekBarChangeListener();
        // Four releases of the colour bar show no further interstitial, and the fifth shows the
        // second one; adCounter is then expected at -100.
        for (int release = 1; release <= 4; release++) colorBar.onStopTrackingTouch(main.seekBar3);
        assertEquals(1, main.interstitialAd.shown);
        colorBar.onStopTrackingTouch(main.seekBar3);
        assertEquals(2, main.interstitialAd.shown);
        assertEquals(-100, main.adCounter);
    }

    @Test
    public void noAdsForAPremiumUser() {
        // A saved NoAdsPremiumUser of 1 is expected to leave the banner unloaded and invisible,
        // and to show no interstitial on a night-mode click.
        prefs().edit().putInt("NoAdsPremiumUser", 1).commit();
        Main main = start();
        assertFalse(main.mAdView.loaded);
        assertEquals(View.INVISIBLE, main.mAdView.getVisibility());

        main.rb_dark.performClick();
        assertEquals(0, main.interstitialAd.shown);
    }
}
