/*
 * Runs the screens under Robolectric with native graphics and a fixed 360 by 640 dp, xxhdpi
 * configuration, so every image is taken at the same size and density. Each activity is built and
 * brought up, then handed to show. show settles the main looper, prints what Screens.texts finds
 * in the decor view, and draws that view into a bitmap saved as a PNG.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.galnovik.ss.ui.about.AboutActivity;
import com.galnovik.ss.ui.detail.DetailActivity;
import com.galnovik.ss.ui.editsource.EditSourceActivity;
import com.galnovik.ss.ui.history.HistoryActivity;
import com.galnovik.ss.ui.main.MainActivity;
import com.galnovik.ss.ui.search.SearchActivity;
import com.galnovik.ss.ui.seemore.SeeMoreActivity;
import com.galnovik.ss.ui.splash.SplashActivity;
import com.galnovik.ss.ui.update.UpdateActivity;
import com.galnovik.ss.ui.useragreement.UserAgreementActivity;

import host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Starts the app under Robolectric: the Application from the manifest, then the launcher activity, then each screen
 * whose route is hidden, by its class. For each screen it prints the class and the texts on show, and writes a PNG of
 * its window under target/screens/. A screen that stops on its way up is reported and the next one shown. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRun {

    @Test
    public void start() throws IOException {
        // The splash screen sits outside the try, so a failure there ends the whole run instead of
        // being reported and skipped.
        show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        for (Class<? extends Activity> screen : List.of(MainActivity.class, SearchActivity.class, DetailActivity.class,
                HistoryActivity.class, SeeMoreActivity.class, EditSourceActivity.class, UpdateActivity.class,
                AboutActivity.class, UserAgreementActivity.class)) {
            try {
                // setup() takes the activity through create, start, resume and becoming visible
                // before show sees it.
                show(Robolectric.buildActivity(screen).setup().get());
            } catch (RuntimeException e) {
                // A screen whose start reaches a hidden string (a table name, a route) stops there.
                System.out.println(screen.getName() + " stopped: " + e);
                // The trace goes to standard output along with the screen texts, keeping the whole
                // report in one stream.
                e.printStackTrace(System.out);
            }
        }
    }

    private static void show(Activity activity) throws IOException {
        // Runs the work queued on the main looper, such as posted layout passes, so the window is
        // laid out before its size and texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        System.out.println(activity.getClass().getName() + " " + Screens.texts(window));
        // createBitmap throws when the width or height is zero. A window that was never laid out
        // therefore fails here, and the loop catches that like any other RuntimeException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory and uses the activity's simple class name.
        // mkdirs creates target/screens on first use.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
