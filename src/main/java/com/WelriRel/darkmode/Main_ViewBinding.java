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

/**
 * Assigns every view field of Main from the layout. Any id missing from the inflated layout throws
 * inside findRequiredViewAsType, so layout ids and this list must stay in step.
 */
public class Main_ViewBinding implements Unbinder {



    public Main_ViewBinding(Main main, View source) {

        main.ivmore=Utils.findRequiredViewAsType(source, R.id.ivmore, "field 'ivmore'", ImageView.class);
        main.lmenu=Utils.findRequiredViewAsType(source, R.id.lmenu, "field 'lmenu'", LinearLayout.class);
        main.color_disp=Utils.findRequiredViewAsType(source, R.id.color_disp, "field 'color_disp'", ImageView.class);
        main.mAdView=Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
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
        // The field names textView, textView2 and textView3 differ from their layout ids, and the
        // quoted name is the one shown in the binding error message.
        main.textView=Utils.findRequiredViewAsType(source, R.id.tv_Screen_dim, "field 'textView'", TextView.class);
        main.textView2=Utils.findRequiredViewAsType(source, R.id.tv_Intensity, "field 'textView2'", TextView.class);
        main.textView3=Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'textView3'", TextView.class);
        // The image fields also differ from their layout ids: imageView is bound to img_intensity
        // and imageView2 to im_screen_dim.
        main.imageView=Utils.findRequiredViewAsType(source, R.id.img_intensity, "field 'imageView'", ImageView.class);
        main.imageView2=Utils.findRequiredViewAsType(source, R.id.im_screen_dim, "field 'imageView2'", ImageView.class);
    }

    /**
     * unbind leaves every field set, so the views stay referenced from Main after unbinding.
     */
    @Override
    public void unbind() {
        // no bindings are cleared
    }
}
