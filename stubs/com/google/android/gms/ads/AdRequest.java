// Stand-in for the ads SDK's ad request, built with its nested Builder; it carries no parameters.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
