/*
 * Static fields shared across screens: list mode, category id and a Parcelable.
 */
package app.ads;

import android.os.Parcelable;

public class AppState {
    public static String listMode = "";
    public static int categoryId = 0;
    public static Parcelable savedState = null;
}
