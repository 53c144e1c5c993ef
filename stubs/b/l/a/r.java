// Stand-in for AndroidX's FragmentTransaction (shrunk build, renamed members): a replace that
// commits at once, showing the fragment's view in its container with the enter animation.
package b.l.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

public class r {
    /** Enter, exit, pop-enter and pop-exit animations; 0 is none. */
    public int b_4, c_4, d, e_3;

    private final Activity activity;
    private int containerId;
    private Fragment fragment;

    r(Activity activity) {
        this.activity = activity;
    }

    /** Replaces what the container shows with the fragment. */
    public r a(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    /** Commits. */
    public void a() {
        ViewGroup container = activity.findViewById(containerId);
        View view = fragment.a(activity.getLayoutInflater(), container, null);
        container.removeAllViews();
        container.addView(view);
        if (b_4 != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, b_4));
        }
    }
}
