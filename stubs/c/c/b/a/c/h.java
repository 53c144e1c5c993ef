// Plain stand-in for Google Mobile Ads' InterstitialAd, which is not rebuilt: loaded once a
// request is given; showing it closes it at once and tells the listener.
package c.c.b.a.c;

import android.content.Context;

public class h {

    public class Loader {
        private c_2.Params request;

        public void a(c_2.Params request) {
            this.request = request;
        }

        /** Whether an ad is loaded. */
        public boolean a() {
            return request != null;
        }

        /** Shows the ad, which closes at once. */
        public void b() {
            // Stays loaded after this, unlike the real ad, which must be loaded again.
            if (listener != null) {
                listener.a();
            }
        }
    }

    public final Loader a = new Loader();
    private a_2 listener;

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
        // Loaded at once; d() never fires.
        a.a(request.a);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return a.a();
    }
}
