// Stand-in for AndroidX's DrawerArrowDrawable: a plain three-bar icon.
package b.b.m.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public d_2(Context context) {
        // Always white, where AndroidX takes the colour from the theme.
        paint.setColor(Color.WHITE);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float bar = r.height() / 10f;
        // Unlike AndroidX, the bars never morph into an arrow; the level is ignored.
        for (int i = 0; i < 3; i++) {
            float top = r.top + r.height() * (0.25f + 0.25f * i) - bar / 2;
            canvas.drawRect(r.left + r.width() * 0.15f, top, r.right - r.width() * 0.15f, top + bar, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
