/*
 * Looks up each view Main uses by its id inside the source view and stores it in Main's public
 * field of the same role, so Main's listeners and helpers can use them after ButterKnife.bind.
 * Every lookup is required: the quoted description names the field in the error raised when a view
 * is absent or has another type.
 */
package com.WelriRel.darkmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class Main_ViewBinding implements Unbinder {



    /**
     * source is the view tree to search; the ids and types must match the layout that Main sets
     * with setContentView, or the lookup fails while Main is being created.
     */
    public Main_ViewBinding(Main main, View source) {

        main.ivmore=Utils.findRequiredViewAsType(source, R.id.ivmore, "field 'ivmore'", ImageView.class);
        main.lmenu=Utils.findRequiredViewAsType(source, R.id.lmenu, "field 'lmenu'", LinearLayout.class);
        main.color_disp=Utils.findRequiredViewAsType(source, R.id.color_disp, "field 'color_disp'", ImageView.class);
        // The field name mAdView differs from its id adView, so renaming either one means updating
        // this line.
        main.mAdView=Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        // rb_auto and rb_screen_dim are looked up as Switch, which matches their declared types in
        // Main.
        main.rb_auto=Utils.findRequiredViewAsType(source, R.id.rb_auto, "field 'rb_auto'", Switch.class);
        main.rb_dark=Utils.findRequiredViewAsType(source, R.id.rb_dark, "field 'rb_dark'", RadioButton.class);
        main.rb_light=Utils.findRequiredViewAsType(source, R.id.rb_light, "field 'rb_light'", RadioButton.class);
        main.rb_screen_dim=Utils.findRequiredViewAsType(source, R.id.rb_screen_dim, "field 'rb_screen_dim'", Switch.class);
        main.seekBar1=Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar1'", SeekBar.class);
        main.seekBar2=Utils.findRequiredViewAsType(source, R.id.seekBar2, "field 'seekBar2'", SeekBar.class);
        main.seekBar3=Utils.findRequiredViewAsType(source, R.id.seekBar3, "field 'seekBar3'", SeekBar.class);
        main.tv_for_intensity=Utils.findRequiredViewAsType(source, R.id.tv_for_intensity, "field 'tv_for_intensity'", TextView.class);
        main.tv_for_screen_dim=Utils.findRequiredViewAsType(source, R.id.tv_for_screen_dim, "field 'tv_for_screen_dim'", TextView.class);
        main.tv_for_temp=Utils.findRequiredViewAsType(source, R.id.tv_for_temp, "field 'tv_for_temp'", TextView.class);
        main.tv_Screen_dim=Utils.findRequiredViewAsType(source, R.id.tv_Screen_dim, "field 'tv_Screen_dim'", TextView.class);
        main.tv_Intensity=Utils.findRequiredViewAsType(source, R.id.tv_Intensity, "field 'tv_Intensity'", TextView.class);
        main.tv_temperature=Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
        main.img_intensity=Utils.findRequiredViewAsType(source, R.id.img_intensity, "field 'img_intensity'", ImageView.class);
        main.im_screen_dim=Utils.findRequiredViewAsType(source, R.id.im_screen_dim, "field 'im_screen_dim'", ImageView.class);
    }

    @Override
    public void unbind() {
        // no bindings are cleared
    }
}
