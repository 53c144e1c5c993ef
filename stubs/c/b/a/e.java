// Stand-in for Glide's RequestBuilder (shrunk build, renamed members): shows a drawable resource
// in an ImageView, or the placeholder when the id is 0 (no such drawable).
package c.b.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.b.a.p.i.b_2;
import c.b.a.t.e.a_2;

public class e {
    /** The transition; the stand-in shows the image at once. */
    public a_2<?> t;
    /** The placeholder drawable id. */
    public int k;
    /** Whether a transformation was set. */
    public boolean y;
    public final h c_4;
    /** The class the image is transcoded to. */
    public final Class<?> d = Drawable.class;

    private final int drawableId;
    private ImageView.ScaleType scaleType;

    e(h glide, int drawableId) {
        c_4 = glide;
        this.drawableId = drawableId;
    }

    /** The disk cache strategy; the stand-in loads from resources and caches nothing. */
    public e a_8(b_2 strategy) {
        return this;
    }

    /** Centre-crop. */
    public e a() {
        // Unlike Glide, which crops the bitmap, this only sets the view's scale type.
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    /** Fit-centre. */
    public e b() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public ImageView a(ImageView target) {
        if (scaleType != null) {
            target.setScaleType(scaleType);
        }
        // Loads at once with no main-thread check, unlike Glide.
        target.setImageResource(drawableId != 0 ? drawableId : k);
        return target;
    }
}
