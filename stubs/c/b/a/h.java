// Stand-in for Glide's Glide object (shrunk build, renamed members): field e makes the targets.
package c.b.a;

import android.widget.ImageView;

public class h {

    /** Makes the target of a request: the image view itself. */
    public static class TargetFactory {
        public ImageView a(ImageView view, Class<?> transcodeClass) {
            // Glide wraps the view; this returns it bare.
            return view;
        }
    }

    public final TargetFactory e = new TargetFactory();
}
