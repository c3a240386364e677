// Stand-in for the ads SDK's interstitial ad: no network and no real ads. Its loader a marks the ad
// loaded when a load is asked for, and showing only logs and counts the showing.
package d.c.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class h {

    public final Loader a = new Loader();

    private String adUnit;

    public h(Context context) {
    }

    /** Sets the ad unit. */
    public void a(String adUnit) {
        this.adUnit = adUnit;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return a.loaded;
    }

    public class Loader {

        boolean loaded;

        /** How many times an interstitial was shown. */
        public int shown;

        /** Loads an ad for the request's parameters. */
        public void a(Bundle request) {
            loaded = true;
        }

        /** Shows the loaded ad. */
        public void c() {
            shown++;
            Log.i("Ads", "interstitial shown for " + adUnit);
        }
    }
}
