// Stand-in for AndroidX's DrawerLayout (shrunk build, renamed members): a FrameLayout whose child
// with a layout_gravity of start is the drawer, shown over the content while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Told when the drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    /**
     * A single listener that each a(listener) call replaces, unlike AndroidX's addDrawerListener,
     * which keeps a list.
     */
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void a(DrawerListener listener) {
        this.listener = listener;
    }

    /** Whether the drawer at that gravity is open. */
    public boolean e(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer at that gravity. */
    public void a(int gravity) {
        show(gravity, false);
    }

    public void openDrawer(int gravity) {
        show(gravity, true);
    }

    private void show(int gravity, boolean open) {
        View drawer = drawer(gravity);
        // A missing drawer is ignored here, whereas AndroidX's openDrawer and closeDrawer throw
        // IllegalArgumentException. The change is instant, with no slide.
        if (drawer == null || e(gravity) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
