// Stand-in for AndroidX's Fragment (shrunk build, renamed members).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The arguments. */
    public Bundle g;

    /**
     * Stores the bundle with no state-saved check, unlike AndroidX.
     */
    public void e(Bundle arguments) {
        g = arguments;
    }

    /** Makes the fragment's view; none by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
