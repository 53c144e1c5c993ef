// Stand-in for AndroidX's AppCompatActivity (shrunk build, renamed members), on the framework Activity.
package b.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import b.l.a.j;

public class n extends Activity {
    private j fragmentManager;

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        // Uses the framework action bar, not AppCompat's toolbar wrapper.
        setActionBar(toolbar);
    }

    /** This activity's fragment manager. */
    public j h() {
        if (fragmentManager == null) {
            fragmentManager = new j(this);
        }
        return fragmentManager;
    }
}
