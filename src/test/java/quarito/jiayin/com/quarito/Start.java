/*
 * Launches whatever Activity the package manager names as the app's launcher, then prints every
 * visible text on its window and saves a PNG of the window. printText walks the view tree depth
 * first and prints each TextView's text, or its hint in parentheses when the text is empty. The
 * native graphics mode makes the drawing produce real pixels for the picture.
 */
package quarito.jiayin.com.quarito;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertNotNull;

/**
 * The start command (README): with the backend stand-in running, launches the app's launcher
 * Activity, prints the screen's visible text and writes a PNG of it to target/start.png. Left out
 * of the test run; run it with -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        System.out.println("backend stand-in: " + backend().getBaseUrl());
        // The launcher Activity is looked up from the manifest instead of naming a class here.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs the Activity through create, start and resume, and the window gets laid out,
        // so the decor view has a size for the bitmap.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printText(screen);
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the JVM's working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // Returning here also skips every child of a hidden or gone view.
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The text wins; an empty text falls back to the hint in parentheses, and a view with
            // neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
