/*
 * Shows text in the typeface loaded from the asset "shruti.ttf" and turns off extra font padding.
 */
package privaza.marathistatus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import b.b.p.y;

public class HindiTextView extends y {

    public HindiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyShruti();
    }

    /**
     * If loading fails, the stack trace is printed and a null typeface is passed on.
     */
    public void applyShruti(){
        Context ctx = getContext();
        Typeface typeface = null;
        try {
             typeface = Typeface
                    .createFromAsset(ctx.getAssets(), "shruti.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTypeface(typeface, Typeface.NORMAL);
        setIncludeFontPadding(false);
    }
}
