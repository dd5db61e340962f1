package jallatro.oishikusushi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (see README): launches the app as its launcher does, lets it go on
 * until it starts no more screens, then prints what the screen shows and draws the window to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException, InterruptedException {
        Activity activity = AppDriver.launch();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            AppDriver.idle();
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                activity = AppDriver.next(activity);
            }
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(window)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File picture = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }
}
