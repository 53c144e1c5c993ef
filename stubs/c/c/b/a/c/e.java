// Plain stand-in for Google Mobile Ads' AdView, which is not rebuilt: a solid bar that shows the
// word "Ad" once a request is loaded; it records whether it is paused or destroyed.
package c.c.b.a.c;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class e extends TextView {
    public boolean paused, destroyed;

    public e(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(d_2 size) {
        setMinHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    /**
     * The id is ignored; the real AdView requires one before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** The stand-in loads no real ad, so it has no events to tell. */
    public void setAdListener(a_2 listener) {
    }

    /** Loads the request. */
    public void a(c_2 request) {
        // Nothing is fetched and no listener is told, unlike AdView.
        setText("Ad");
    }

    public void a() {
        destroyed = true;
    }

    public void b() {
        paused = true;
    }

    public void c() {
        paused = false;
    }
}
