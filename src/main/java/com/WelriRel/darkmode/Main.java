/*
 * Runs the main screen, which lets the user pick dark, light or automatic night mode through
 * UiModeManager and drives a screen-dimming overlay run by one of three services. Settings live in
 * the "Game_Data" SharedPreferences (AUTO, ScreenDim, Color, Pr1, Pr2 and NoAdsPremiumUser), and
 * onCreate reads them to restore the switches and seekbars. seekBar1 and seekBar2 set the dim and
 * intensity values sent as float extras to the service chosen by seekBar3's color band. When a
 * slider is released, its value is saved and the overlay is restarted through refreshOverlay. The
 * view fields must be bound by ButterKnife before any of this runs. Interstitial ads appear on
 * mode changes, dim toggles and after a count of slider releases, unless the premium flag is 1.
 */
package com.WelriRel.darkmode;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.WelriRel.darkmode.Utils.FirstOverlay;
import com.WelriRel.darkmode.Utils.SecondOverlay;
import com.WelriRel.darkmode.Utils.ThirdOverlay;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main  extends Activity {

    public ImageView ivmore;
    public LinearLayout lmenu;
    public ImageView color_disp;
    public AdView mAdView;
    public Switch rb_auto;
    public RadioButton rb_dark;
    public RadioButton rb_light;
    public Switch rb_screen_dim;
    public SeekBar seekBar1;
    public SeekBar seekBar2;
    public SeekBar seekBar3;
    public TextView tv_for_intensity;
    public TextView tv_for_screen_dim;
    public TextView tv_for_temp;

    public TextView tv_Screen_dim;
    public TextView tv_Intensity;
    public TextView tv_temperature;
    public ImageView img_intensity;
    public ImageView im_screen_dim;

    public InterstitialAd interstitialAd;
    /**
     * 1 while dimming is on and 0 while it is off, in step with the ScreenDim preference; the dim
     * switch's click listener branches on it.
     */
    public int screenDimState=0;
    /**
     * bumpAdCounter counts slider releases here; it is set to -100 after an ad is shown, to push
     * the next one further away.
     */
    public int adCounter=0;
    /**
     * Color band 1, 2 or 3 taken from seekBar3; it chooses which overlay service startOverlay
     * uses.
     */
    public int colorMode=1;
   /**
    * 1 suppresses every interstitial show and hides the banner; the stored default of 0 keeps ads
    * on.
    */
   public int noAdsPremium=0;
    public UiModeManager uiModeManager;

    public Context context;




    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_app);



        // Fills the view fields through Main_ViewBinding by searching the content view, so it must
        // come after setContentView; every view field is null before this call.
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context=this;

        // The permission dialog appears three seconds after start, and only when overlay drawing
        // has not yet been allowed and the screen is not closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs again when the delay ends, so granting the permission in the
                // first three seconds prevents the dialog.
                if(hasOverlayPermission()==false && !isFinishing()) {      showPermissionDialog(Main.this);  }
            }
        },3000);

        MobileAds.initialize(this, initializationStatus -> {

        });

            AdRequest adRequest = new AdRequest.Builder().build();


            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.loadAd(new AdRequest.Builder().build());





        uiModeManager = (UiModeManager) getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);



        SharedPreferences pref = getSharedPreferences("Game_Data", MODE_PRIVATE);
        // Each key defaults when it has never been written, so a first run starts with auto off,
        // dimming off and color band 1.
        int auto = pref.getInt("AUTO", 0);

        int screenDim=pref.getInt("ScreenDim",0);

         colorMode=pref.getInt("Color",1);
        noAdsPremium=pref.getInt("NoAdsPremiumUser",0);


                if(noAdsPremium==1)
                { mAdView.setVisibility(View.INVISIBLE); }
                else
                    {  mAdView.loadAd(adRequest); }





                    // Bands map to the same positions snapColorSeekBar uses (0, 50, 100);
                    // applyColorFilter then maps the position back, for example 50 falls within 34
                    // to 66 and gives mode 2.
                    if(colorMode==1)
                    {
                        // No seekbar listener is attached yet, so these setProgress calls update
                        // the sliders without starting any overlay service.
                        seekBar3.setProgress(0);
                    }
                    else if(colorMode==2)
                    {
                        seekBar3.setProgress(50);
                    }
                    else
                    {
                        seekBar3.setProgress(100);
                    }

                applyColorFilter();



                    if(screenDim==0)
                    {
                        rb_screen_dim.setChecked(false);
                        screenDimState=0;
                        seekBar1.setProgress(0);
                        seekBar2.setProgress(0);

                    }
                    else
                    {
                        // Restores Pr1 and Pr2, or 10 and 30 if they were never saved, and
                        // refreshes the percent labels.
                        loadScreenDimPrefs();
                        rb_screen_dim.setChecked(true);
                        screenDimState=1;
                    }



        // Without overlay permission all three sliders are zeroed and locked; the dim switch
        // unlocks them again once the permission is granted.
        if(!hasOverlayPermission())
        {
            seekBar1.setEnabled(false);
            seekBar1.setProgress(0);
            seekBar2.setEnabled(false);
            seekBar2.setProgress(0);
            seekBar3.setEnabled(false);
            seekBar3.setProgress(0);
        }

        // Preselects dark or light from the current configuration; a stored AUTO of 1 then
        // overrides it so that only the auto switch stays checked.
        syncRadioWithUiMode();

        if(auto==1)
        {
            rb_dark.setChecked(false);
            rb_light.setChecked(false);
            rb_auto.setChecked(true);
        }



        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                 // This fires on every progress change, including the setProgress calls in
                 // refreshOverlay and loadScreenDimPrefs, and each call starts the service for the
                 // current color band, with both divisors set to 2.
                 startOverlay(applyColorFilter(), 2, 2);

                updatePercentLabels();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // On release the slider values are stored, the overlay is restarted with them, and
                // the release is counted toward the next ad.
                savePrefsAndStop();

              saveScreenDimPrefs();
              refreshOverlay();

                bumpAdCounter();

            }
        });

        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                // While the dim slider is at 0, an intensity change always goes to FirstOverlay
                // through startFirstOverlay, whatever color band is selected.
                if (seekBar1.getProgress() == 0) startFirstOverlay();
                else startOverlay(applyColorFilter(), 2,2);

                updatePercentLabels();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                savePrefsAndStop();

               saveScreenDimPrefs();
               refreshOverlay();

                bumpAdCounter();

            }
        });

        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // While dragging, only the icon and the stored Color change; the new band reaches
                // the service on release, when refreshOverlay replays the other sliders' values.
                applyColorFilter();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                // Snapping first means the service chosen on restart matches the band the slider
                // settles on.
                snapColorSeekBar();
                refreshOverlay();
                bumpAdCounter();


            }
        });



        rb_dark.setOnClickListener(view ->{
                                        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
                                           // Stores AUTO 0 and leaves only the dark button
                                           // checked; the other two handlers follow the same
                                           // pattern.
                                           updateModeSelection(0, true, false, false);
                                   });


        rb_light.setOnClickListener(view -> {
                                            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
                                                updateModeSelection(0, false, true, false);
                                            });



        // The branch follows the stored AUTO value rather than the switch's checked state: 0 turns
        // automatic night mode on, and 1 falls back to light.
        rb_auto.setOnClickListener(view -> {

                        SharedPreferences mPrefs = getSharedPreferences("Game_Data", MODE_PRIVATE);
                        int autoMode=mPrefs.getInt("AUTO",0);

                        if(autoMode==0)
                        {
                            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_AUTO);
                            updateModeSelection(1,false,false,true);
                        }
                        else
                        {
                            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
                            updateModeSelection(0,false,true,false);
                        }



        });


        rb_screen_dim.setOnClickListener(view -> {
                                                if(hasOverlayPermission())
                                                {

                        seekBar1.setEnabled(true);
                        seekBar2.setEnabled(true);
                        seekBar3.setEnabled(true);


                        // Turning dimming on reloads the saved slider values, and the seekbar
                        // listeners then start the overlay; turning it off stops every overlay
                        // service.
                        if (screenDimState == 0) {


                            if(interstitialAd.isLoaded())
                            {   if(noAdsPremium==0) interstitialAd.show(); }

                            rb_screen_dim.setChecked(true);

                            loadScreenDimPrefs();

                            screenDimState = 1;


                        } else {



                            if(interstitialAd.isLoaded())
                            {   if(noAdsPremium==0) interstitialAd.show(); }

                            stopAllOverlays();
                            rb_screen_dim.setChecked(false);
                            screenDimState = 0;

                        }
                    }
                                                else
                                                {
                                                    rb_screen_dim.setChecked(false);
                                                    // The switch is unchecked before the settings screen
                                                    // opens, so it never shows dimming as on without the
                                                    // permission.
                                                    requestOverlayPermission();

                                                }

                                                });



    }



    public void rate(View view)
    {



        String url;
        try
        {
            // If no app handles the market scheme, startActivity throws and the web address below
            // is opened instead.
            url = "market://details?id=" + context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
            catch (Exception e) {
                url = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }

            close(null);

    }

    public void share(View view)
    {

        {
            try
            {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, ("Have a look at Microphone Blocking app "));
                // Any failure to start the chooser is caught and ignored, and the menu is closed
                // either way.
                intent.putExtra(Intent.EXTRA_TEXT, "Hey Check out this new Dark Mode App - " + (context.getString(R.string.app_name)) + " \nAvailable on Google play store,You can also download it from \"https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\"");
                context.startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {

            }


            close(null);
        }

    }

    /**
     * Example: on the fifth call with an ad loaded and no premium flag, the ad is shown and the
     * counter becomes -100, so the next check comes 105 calls later; if no ad is shown, it
     * restarts at 0.
     */
    public void bumpAdCounter()
    {
        adCounter=adCounter+1;

        if(adCounter==5)
            {

                if(interstitialAd.isLoaded() && noAdsPremium==0)
                {
                    interstitialAd.show();
                    adCounter = -100;
                }
                else adCounter = 0;



            }

    }



     /**
      * Marks dimming as on and stores both slider positions whatever their values, zero included.
      */
     public void saveScreenDimPrefs()
    {
        SharedPreferences mPrefs = getSharedPreferences("Game_Data", MODE_PRIVATE);
        SharedPreferences.Editor  ed = mPrefs.edit();

        ed.putInt("ScreenDim",1);
        screenDimState=1;

        ed.putInt("Pr1", seekBar1.getProgress());
        ed.putInt("Pr2", seekBar2.getProgress());
        ed.apply();

    }

     // Restarts the overlay with the current seekbar values
     public void refreshOverlay()
    {
        final int first = seekBar1.getProgress();
        final int second = seekBar2.getProgress();

        // The values are captured first because stopAllOverlays below ends in resetScreenDim,
        // which puts both sliders back to 0.
        seekBar1.setProgress(0);
        seekBar2.setProgress(0);

        stopAllOverlays();


        // Setting the values back fires the seekbar listeners, which start the service for the
        // current band; a value that is already 0 causes no change, so nothing restarts for it.
        seekBar1.setProgress(first);
        seekBar2.setProgress(second);
    }


    public void loadScreenDimPrefs() {

        SharedPreferences pref = getSharedPreferences("Game_Data", MODE_PRIVATE);

        // 10 and 30 are the defaults used when dimming has never been saved.
        seekBar1.setProgress(pref.getInt("Pr1",10));
        seekBar2.setProgress(pref.getInt("Pr2",30));

        updatePercentLabels();
    }

    /**
     * Writes ScreenDim 0 and clears the field, both sliders and the dim switch together.
     */
    public void resetScreenDim() {
        SharedPreferences mPrefs = getSharedPreferences("Game_Data", MODE_PRIVATE);
        SharedPreferences.Editor ed = mPrefs.edit();

        ed.putInt("ScreenDim", 0);
        ed.apply();
        screenDimState = 0;
        seekBar1.setProgress(0);
        seekBar2.setProgress(0);
        rb_screen_dim.setChecked(false);
    }

    public void updatePercentLabels() {
        tv_for_screen_dim.setText(seekBar1.getProgress() + "%");
        tv_for_intensity.setText(seekBar2.getProgress() + "%");
    }


    /**
     * Below API 23 (M) this always returns false, so the overlay controls stay locked there.
     */
    public Boolean hasOverlayPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(this);
        }

        return false;
    }

    public void requestOverlayPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this) == false) {

                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // Request code 5469 is matched in onActivityResult to re-check the permission when
                // the user returns.
                startActivityForResult(intent, 5469);
            }
        }

    }


    /**
     * filter picks the overlay service from 1 to 3. dimDivisor and intensityDivisor divide the
     * progress in integer arithmetic before it is scaled to 0.0-1.0. For example, progress 50 with a
     * divisor of 2 gives 25, then 25*0.1/10 = 0.25.
     */
    public void startOverlay(int filter, int dimDivisor, int intensityDivisor) {

        Intent intent;

        if(filter==1)
        {
            intent = new Intent(this, FirstOverlay.class);
        }
        else if(filter==2)
        {
            intent = new Intent(this, SecondOverlay.class);
        }
        else
        {
            intent = new Intent(this, ThirdOverlay.class);
        }

        // The division is done on ints before scaling, so odd progress loses half a step: 51
        // divided by 2 gives 25, which becomes 0.25.
        intent.putExtra("Value2", (float) (seekBar2.getProgress() / intensityDivisor * 0.1 / 10));

        intent.putExtra("Value", (float) (seekBar1.getProgress() / dimDivisor * 0.1 / 10));
        startService(intent);



        SharedPreferences pref = getSharedPreferences("Game_Data", MODE_PRIVATE);
        SharedPreferences.Editor ed=pref.edit();
        ed.putInt("ScreenDim",1);
        // Precedence makes this progress minus (11/intensityDivisor); with a divisor of 2 that is
        // progress minus 5. The value is only stored in the editor and is not sent to the service.
        ed.putFloat("Value2_Seekbar2", (float) ((seekBar2.getProgress() - 11 / intensityDivisor) * 0.1 / 10));
        ed.putFloat("Value1_Seekbar1", (float) (seekBar1.getProgress() / dimDivisor * 0.1 / 10));
        screenDimState = 1;

        // setChecked does not call the switch's click listener, so this updates the display only.
        rb_screen_dim.setChecked(true);
        ed.apply();
    }

    public void stopOverlayServices()
    {
        //trying to stop previous if it was started

        try {
            Intent intent = new Intent(this, FirstOverlay.class);
            intent.putExtra("Value2", (float) 0);
            intent.putExtra("Value", (float) 0);
            stopService(intent);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent(this, SecondOverlay.class);
            intent.putExtra("Value2", (float) 0);
            intent.putExtra("Value", (float) 0);
            stopService(intent);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent(this, ThirdOverlay.class);
            intent.putExtra("Value2", (float) 0);
            intent.putExtra("Value", (float) 0);
            stopService(intent);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stop ends by marking dimming off in preferences and on the controls.
        resetScreenDim();

    }

    public void showPermissionDialog(Activity context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so it closes only when the button is pressed, after the
        // settings screen has been requested.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);


        Button btnDialog = dialog.findViewById(R.id.btn_dialog);

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestOverlayPermission();
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    public int applyColorFilter()
    {

        SharedPreferences mPrefs = getSharedPreferences("Game_Data", MODE_PRIVATE);
        final SharedPreferences.Editor  ed = mPrefs.edit();


        // Bands: 0 to 33 gives mode 1, 34 to 66 gives mode 2, and the rest gives mode 3; for
        // example, progress 70 selects the third icon and ThirdOverlay.
        if(seekBar3.getProgress()<=33) {color_disp.setImageResource(R.drawable.ic_circle_filter1); colorMode=1;}
        else if(seekBar3.getProgress()<=66) {color_disp.setImageResource(R.drawable.ic_circle_filter2);colorMode=2;}
        else  {color_disp.setImageResource(R.drawable.ic_circle_filter3);colorMode=3;}

        ed.putInt("Color",colorMode);
        // commit writes synchronously, and it runs on every drag step of seekBar3 as well as on
        // each overlay start.
        ed.commit();

        // The returned mode is what the seekbar listeners pass to startOverlay as the filter.
        return colorMode;
    }


    public void snapColorSeekBar()
    {
        // Uses the same boundaries as applyColorFilter, so snapping never changes the band: 40
        // becomes 50 and stays in mode 2.
        if(seekBar3.getProgress()<=33) seekBar3.setProgress(0);
        else  if(seekBar3.getProgress()<=66) seekBar3.setProgress(50);
        else seekBar3.setProgress(100);
    }

    public void savePrefsAndStop()
    {

        SharedPreferences mPrefs = getSharedPreferences("Game_Data", MODE_PRIVATE);
        SharedPreferences.Editor  ed = mPrefs.edit();
        ed.putInt("Pr1",seekBar1.getProgress());
        // Both puts go into one editor, so the commit below writes Pr1 and Pr2 together.
        ed.apply();
        ed.putInt("Pr2",seekBar2.getProgress());
        ed.commit();



        // stop all overlays when both seekbars are at zero
        if(seekBar1.getProgress()==0 && seekBar2.getProgress()==0)
        {
            stopAllOverlays();
        }

    }

    public void startFirstOverlay() {

        Intent intent = new Intent(this, FirstOverlay.class);
        // Example: intensity 58 gives (58 - 8) * 0.1 / 10 = 0.5; progress below 8 gives a negative
        // value.
        intent.putExtra("Value2", (float) ((seekBar2.getProgress() - 8) * 0.1 / 10));
        intent.putExtra("Value", 0);
        startService(intent);

        SharedPreferences pref = getSharedPreferences("Game_Data", MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();

        // Only ScreenDim is stored here; unlike startOverlay, no float values are saved.
        ed.putInt("ScreenDim",1);
        screenDimState=1;



        rb_screen_dim.setChecked(true);
        ed.apply();

    }



    public void updateModeSelection(int autoPref,boolean dark,boolean light,boolean auto)
    {

        SharedPreferences mPrefs = getSharedPreferences("Game_Data", MODE_PRIVATE);
        SharedPreferences.Editor  ed = mPrefs.edit();



        // An autoPref of 0 stores AUTO 0; any other value stores 1.
        if(autoPref==0)
        {
            ed.putInt("AUTO",0);
            ed.apply();
        }
        else
        {
            ed.putInt("AUTO",1);
            ed.commit();
        }

        rb_dark.setChecked(dark);
        rb_light.setChecked(light);
        rb_auto.setChecked(auto);

        // The interstitial is shown on every mode change while it is loaded, unless the premium
        // flag is set.
        if(interstitialAd.isLoaded())
        {
            if(noAdsPremium==0) interstitialAd.show();
        }


    }

    public void syncRadioWithUiMode()
    {
        Configuration configuration =getApplicationContext().getResources().getConfiguration();

        // Only the night bits of uiMode are compared; its other flags are masked off.
        int uiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (uiMode)
        {
            // UI_MODE_NIGHT_UNDEFINED is 0, the value seen when no night state has been set; nothing is
            // preselected in that case.
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
            case Configuration.UI_MODE_NIGHT_NO:

                rb_light.setChecked(true);
                // Both the light and the dark branch set white text, so the text color does not
                // depend on the mode here.
                setTextColorAll(Color.WHITE);

                break;

            case Configuration.UI_MODE_NIGHT_YES:

                rb_dark.setChecked(true);
                setTextColorAll(Color.WHITE);

                break;
        }
    }

    public void setTextColorAll(int color)
    {
        rb_auto.setTextColor(color);
        rb_screen_dim.setTextColor(color);
        tv_for_screen_dim.setTextColor(color);
        tv_for_intensity.setTextColor(color);
        tv_Screen_dim.setTextColor(color);
        tv_Intensity.setTextColor(color);
        tv_temperature.setTextColor(color);

        // These icons are reset on every call, whatever color is passed.
        im_screen_dim.setImageResource(R.drawable.ic_brightness);
        img_intensity.setImageResource(R.drawable.ic_intensity);
    }

    public void stopAllOverlays() {
        try {
            Intent intent = new Intent(this, FirstOverlay.class);
            intent.putExtra("Value2", (float) 0);
            intent.putExtra("Value", (float) 0);
            stopService(intent);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent(this, SecondOverlay.class);
            intent.putExtra("Value2", (float) 0);
            intent.putExtra("Value", (float) 0);
            stopService(intent);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent(this, ThirdOverlay.class);
            intent.putExtra("Value2", (float) 0);
            intent.putExtra("Value", (float) 0);
            stopService(intent);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After its own stops and reset, it calls stopOverlayServices, which stops the same three
        // services and resets once more.
        resetScreenDim();
        stopOverlayServices();

    }


    public void close(View view)
    {
        // The rate, share and privacy handlers call this with null, because the view argument is
        // not used.
        lmenu.setVisibility(View.GONE);
        ivmore.setVisibility(View.VISIBLE);
    }

    public void menu(View view)
    {
        ivmore.setVisibility(View.GONE);
        lmenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5469) {
            // Each return without the permission opens the settings screen again.
            if (!Settings.canDrawOverlays(this)) {
                //Permission not yet granted by user
                requestOverlayPermission();
            }
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Also finishes any activities below this one in the same task.
        finishAffinity();

    }

    public void privacy(View view) {


        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing"));
        startActivity(intent);
        // The overflow menu is closed after the link opens, as in rate and share.
        close(null);

    }
}
