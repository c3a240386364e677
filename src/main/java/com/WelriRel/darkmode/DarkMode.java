/*
 * Runs a Quick Settings tile that switches the system night mode through UiModeManager and keeps
 * the tile's label, icon and active state in step with it. onStartListening reads the night bits
 * of the current configuration, redraws the tile to match and sets darkModeState. onClick branches
 * on that field, redraws the tile for the opposite mode, and then asks UiModeManager for that
 * mode. The field is the only state the two callbacks share, so a click always acts on what the
 * tile last showed.
 */
package com.WelriRel.darkmode;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

public class DarkMode extends TileService {

    /**
     * The tile's own clicks update this, and onStartListening sets it from the system night mode
     * when it redraws the tile, so the next click acts on the mode the tile shows.
     */
    public int darkModeState=1;// 1 = light, 0 = dark

    @Override
    public void onClick() {
        super.onClick();

        UiModeManager uiModeManager = (UiModeManager) getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);

        // A value of 1 means the tile shows light mode, so this click turns dark mode on; any
        // other value turns it off.
        if(darkModeState==1)
        {
            Icon i =Icon.createWithResource(getApplicationContext(),R.drawable.black);
            getQsTile().setLabel("Dark Mode: ON");
            // The tile is active, so it looks highlighted, while dark mode is on.
            getQsTile().setState(Tile.STATE_ACTIVE);getQsTile().setIcon(i);
            getQsTile().updateTile();

            // The tile is redrawn before the system mode changes, so the new label shows even
            // while the configuration change is still under way.
            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
            darkModeState=0;
        }
        else
        {

            Icon i =Icon.createWithResource(getApplicationContext(),R.drawable.white);
            getQsTile().setLabel("Dark Mode: OFF");
            getQsTile().setState(Tile.STATE_INACTIVE);getQsTile().setIcon(i);
            getQsTile().updateTile();

            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
            darkModeState=1;

        }

    }


    @Override
    public void onStartListening() {
        super.onStartListening();

        Tile t = getQsTile();
        Configuration configuration =getApplicationContext().getResources().getConfiguration();
        // The mask keeps only the night bits, because uiMode also carries other flags such as the
        // device type.
        int uiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // With no default branch, a value such as UI_MODE_NIGHT_UNDEFINED leaves both the tile and
        // darkModeState as they were.
        switch (uiMode)
        {
            case Configuration.UI_MODE_NIGHT_NO:

                t.setState(Tile.STATE_INACTIVE);
                darkModeState=1;
                getQsTile().setLabel("Dark Mode: OFF");
                getQsTile().setIcon(Icon.createWithResource(getApplicationContext(),R.drawable.white));
                getQsTile().updateTile();
                t.updateTile();

                break;

            case Configuration.UI_MODE_NIGHT_YES:

                t.setState(Tile.STATE_ACTIVE);
                darkModeState=0;
                getQsTile().setLabel("Dark Mode: ON");
                getQsTile().setIcon(Icon.createWithResource(getApplicationContext(),R.drawable.black));
                getQsTile().updateTile();
                t.updateTile();

                break;
        }
    }


}
