/*
 * Launches the app's start screen once for a person to look at, outside the test suite. main hands
 * the class to JUnitCore, so RobolectricTestRunner builds the Android environment and run() does
 * its work inside it. NATIVE graphics make drawing into a Bitmap produce real pixels. The
 * qualifiers fix a 360x640dp screen at xhdpi, that is 720x1280 pixels. dump walks the finished
 * view tree depth first.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.evvibex.tdztproject.server.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: "starts" the app under Robolectric for a person. It starts the replacement server (which points the
 * app at it), the Application and the manifest's LAUNCHER activity, prints the view tree and writes
 * target/screens/launcher.png. Surefire's includes (*Test, Test*, *Tests, *TestCase) do not match it.
 * Run: mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    public static void main(String[] args) {
        // runClasses blocks until run() has finished and gathers its failures into the Result.
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1); // Robolectric and the server leave non-daemon threads behind
    }

    @Test
    public void run() throws Exception {
        // The server is started before the activity is built, so the screen's first requests reach
        // it.
        PlatformServer server = PlatformServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's LAUNCHER entry. asSubclass throws if
        // that class is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Idling runs the tasks posted during setup, so the tree is laid out before it is printed
        // and measured.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // createBitmap rejects a zero width or height, so this depends on the layout pass above.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/launcher.png");
        // mkdirs creates target/screens when it is missing; its result is not checked.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println(app.getClass().getName() + " / " + cls.getName() + " against " + server.baseUrl() + ": "
                + root.getWidth() + "x" + root.getHeight() + " screenshot -> " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        // Views without an id report NO_ID (-1) and are skipped. Generated ids have no entry name,
        // and the exception they throw is swallowed so the dump goes on.
        if (v.getId() > 0) {
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
