// Stand-in for the support library's activity base class, which no reachable registry serves: a plain
// Activity with the back-press dispatcher that subclasses reach as the field f.
package b.b.k;

import android.app.Activity;

public class l extends Activity {

    public final BackDispatcher f = new BackDispatcher();

    public class BackDispatcher {

        /** Runs the platform's own back handling, whatever a subclass does in its override. */
        public void a() {
            l.super.onBackPressed();
        }
    }
}
