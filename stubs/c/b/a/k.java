// Stand-in for Glide's RequestManager (shrunk build, renamed members).
package c.b.a;

public class k {

    /** Starts a request for the drawable of that resource id. */
    public e a(Integer drawableId) {
        // A new h per call, not Glide's one instance.
        return new e(new h(), drawableId);
    }
}
