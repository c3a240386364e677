/*
 * Checks the Quick Settings tile under Robolectric: each click flips the system night mode, and
 * the tile's label, state and icon flip with it. Starting to listen reads the current night mode
 * back into the tile, so the next click turns it the other way.
 */
package com.WelriRel.darkmode;

import static org.junit.Assert.assertEquals;

import android.app.UiModeManager;
import android.service.quicksettings.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Quick Settings tile, bound as its host binds it. */
@RunWith(RobolectricTestRunner.class)
public class DarkModeTest {

    /**
     * Compares the icon by resource id, so the tile must have been given its icon from a drawable
     * resource.
     */
    static void assertTile(Tile tile, String label, int state, int icon) {
        assertEquals(label, tile.getLabel());
        assertEquals(state, tile.getState());
        assertEquals(icon, tile.getIcon().getResId());
    }

    @Test
    public void clickFlipsNightMode() {
        DarkMode tile = Robolectric.buildService(DarkMode.class).create().get();
        UiModeManager uiMode = tile.getSystemService(UiModeManager.class);

        tile.onClick();
        assertTile(tile.getQsTile(), "Dark Mode: ON", Tile.STATE_ACTIVE, R.drawable.black);
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.getNightMode());

        tile.onClick();
        assertTile(tile.getQsTile(), "Dark Mode: OFF", Tile.STATE_INACTIVE, R.drawable.white);
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiMode.getNightMode());
    }

    @Test
    public void listeningMirrorsTheSystemNightModeForTheNextClick() {
        DarkMode tile = Robolectric.buildService(DarkMode.class).create().get();
        // The configuration is switched to night before listening, so the tile is expected to show
        // ON although it was never clicked; the click then turns night mode off.
        RuntimeEnvironment.setQualifiers("+night");
        tile.onStartListening();
        assertTile(tile.getQsTile(), "Dark Mode: ON", Tile.STATE_ACTIVE, R.drawable.black);
        tile.onClick();
        assertTile(tile.getQsTile(), "Dark Mode: OFF", Tile.STATE_INACTIVE, R.drawable.white);
        assertEquals(UiModeManager.MODE_NIGHT_NO, tile.getSystemService(UiModeManager.class).getNightMode());

        RuntimeEnvironment.setQualifiers("+notnight");
        tile.onStartListening();
        assertTile(tile.getQsTile(), "Dark Mode: OFF", Tile.STATE_INACTIVE, R.drawable.white);
    }
}
