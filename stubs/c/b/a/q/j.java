// Stand-in for Glide's request-manager retriever (shrunk build, renamed members).
package c.b.a.q;

import android.app.Activity;

import c.b.a.k;

public class j {
    public static final j e = new j();

    /** The request manager of that activity. */
    public k a(Activity activity) {
        // Unlike Glide, a new manager on each call.
        return new k();
    }
}
