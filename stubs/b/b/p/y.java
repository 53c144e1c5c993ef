// Stand-in for AndroidX's AppCompatTextView: a TextView.
package b.b.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class y extends TextView {
    public y(Context context, AttributeSet attrs) {
        // Plain TextView: no AppCompat tinting.
        super(context, attrs);
    }
}
