// Plain stand-in for Google Mobile Ads' AdSize.
package c.c.b.a.c;

public class d_2 {
    /** The banner, 50dp high. */
    public static final d_2 d = new d_2(50);

    public final int height;

    public d_2(int height) {
        this.height = height;
    }
}
