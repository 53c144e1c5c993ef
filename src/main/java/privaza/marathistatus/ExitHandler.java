/*
 * Sets the static AppState.categoryId back to 0, with no instance needed.
 */
package privaza.marathistatus;

import app.ads.AppState;

/**
 * Called by HomeScreen's back once it has cleared AppState.listMode and savedState: resets the
 * rest of the shared state, so the next launch starts clean.
 */
public class ExitHandler {

    public static void onExit() {
        AppState.categoryId = 0;
    }
}
