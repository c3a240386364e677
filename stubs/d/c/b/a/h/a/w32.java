// Stand-in for the ads SDK's entry point: no network, so initialising always succeeds and tells the
// listener so.
package d.c.b.a.h.a;

import android.content.Context;

import d.c.b.a.a.q.c_2;

public class w32 {

    private static final w32 sdk = new w32();

    public static w32 a() {
        return sdk;
    }

    /** Initialises the SDK for the app; the application id may be null. */
    public void a(Context context, String applicationId, c_2 listener) {
        listener.a(true);
    }
}
