// Stand-in for Glide's Util (shrunk build, renamed members).
package c.b.a.v;

import android.os.Looper;

public class h {

    /** Throws when called off the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
