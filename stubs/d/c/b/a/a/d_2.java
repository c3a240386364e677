// Stand-in for the ads SDK's ad request, built with its nested builder a_2; a holds the request's
// parameters, which the interstitial's loader takes.
package d.c.b.a.a;

import android.os.Bundle;

public class d_2 {

    public final Bundle a = new Bundle();

    public static class a_2 {

        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
