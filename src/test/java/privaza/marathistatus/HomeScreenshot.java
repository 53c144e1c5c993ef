/*
 * Resolves the launcher activity by name and casts it to HomeScreen, so the run fails if the
 * manifest launches another screen. It asserts nothing beyond that cast and the file write; JUnit
 * is used only to get Robolectric's runtime.
 */
package privaza.marathistatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;

/**
 * Starts the app: launches the manifest's launcher activity, lets its loading task finish and
 * saves what the screen shows to target/home.png. Run with: mvn -B test -Dtest=HomeScreenshot
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenshot {

    @Test
    public void start() throws Exception {
        PausedExecutorService background = new PausedExecutorService();
        // Loading tasks queue on this executor instead of running, so runAll below decides when
        // they finish.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("privaza.marathistatus");
        HomeScreen home = (HomeScreen) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        background.runAll();
        // Results posted back to the main thread run only when the paused looper idles.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = home.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view, and NATIVE graphics mode makes draw()
        // paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
