// Stand-in for AndroidX's FragmentManager (shrunk build, renamed members).
package b.l.a;

import android.app.Activity;

public class j {
    private final Activity activity;

    public j(Activity activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public r a() {
        return new r(activity);
    }
}
