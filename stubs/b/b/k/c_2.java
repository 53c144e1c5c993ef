// Stand-in for AndroidX's ActionBarDrawerToggle (shrunk build, renamed members): the toolbar's
// navigation button opens the drawer when it is closed and closes it when it is open.
package b.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.m.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {

    /** Sets the toolbar's navigation button. */
    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation button shows: a toolbar shows it as soon as it has an icon. */
        public boolean b() {
            return true;
        }

        public void a(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }

    public final Delegate a;
    public final DrawerLayout b_4;
    public d_2 c;
    public boolean e = true;
    public final int f, g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        a = new Delegate(toolbar);
        b_4 = drawerLayout;
        c = new d_2(activity);
        f = openDescription;
        g = closeDescription;
        toolbar.setNavigationOnClickListener(v -> {
            if (b_4.e(Gravity.START)) {
                b_4.a(Gravity.START);
            } else {
                b_4.openDrawer(Gravity.START);
            }
        });
    }

    /** The icon's position, 0 closed to 1 open, kept as the drawable's level. */
    public void a(float position) {
        c.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        // Unlike AndroidX, the button's description is not switched to the close text here.
        a(1f);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0f);
    }
}
