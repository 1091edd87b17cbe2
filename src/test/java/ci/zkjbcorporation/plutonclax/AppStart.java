/*
 * Screenshot run under Robolectric with native graphics. start passes each launcher activity to
 * shoot. shoot creates, shows and idles the activity, lays its window out at 720×1280, draws it
 * into a bitmap of that size, and saves it as a PNG named after the class.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: opens each launcher screen under Robolectric and writes a screenshot
 * of it to target/, printing the path. Run with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        shoot(MainActivity.class);
        shoot(pClax_registre.class);
    }

    private static void shoot(Class<? extends Activity> launcher) throws Exception {
        Activity activity = Robolectric.buildActivity(launcher).setup().visible().get();
        // Runs the tasks posted to the main looper so the first draw reflects them.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Measure and layout are done by hand at the bitmap's exact size, so the whole window fits
        // the PNG.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if target/ does
        // not exist.
        File file = new File("target", launcher.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + launcher.getSimpleName() + ": " + file.getAbsolutePath());
    }
}
