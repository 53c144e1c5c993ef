// Plain stand-in for Google Mobile Ads' AdSize.
package c.c.b.a.c;

public class d_2 {
    /** The banner, in dp. */
    public static final d_2 d = new d_2(320, 50);

    public final int width, height;

    public d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
