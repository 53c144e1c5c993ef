// Plain stand-in for Google Mobile Ads' AdRequest and its builder.
package c.c.b.a.c;

import java.util.HashSet;
import java.util.Set;

public class c_2 {

    /** What a request carries: the test devices. */
    public static class Params {
        public final Set<String> d = new HashSet<>();

        public void a(String testDevice) {
            d.add(testDevice);
        }
    }

    /** The builder. */
    public static class a_2 {
        public final Params a = new Params();

        public c_2 a() {
            return new c_2(a);
        }
    }

    public final Params a;

    c_2(Params params) {
        a = params;
    }
}
