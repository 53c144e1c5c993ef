// Plain stand-in for Google Mobile Ads' AdListener: a() closed, a(int) failed, d() loaded.
package c.c.b.a.c;

public class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
