/*
 * Starts the app as a device would and walks through its screens. It starts a stub backend when
 * none is configured, launches the launcher activity, and runs the looper until that screen starts
 * another. Each screen's texts are printed and its picture saved before the next intent is
 * followed. The walk ends when a screen starts nothing within its wait.
 */
package com.elremex.ppms;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ppmsserver.StubServer;

/**
 * The start command (not a test: surefire's default run skips it). Plays the device: starts the stub
 * backend (unless -Dppms.server is set), launches the manifest's launcher activity, follows each
 * activity it starts, prints each screen's texts and saves it as target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // An empty property means no backend was given. Port 0 lets the system pick a free port,
        // and the property then points the app at the stub.
        if (System.getProperty("ppms.server", "").isEmpty()) {
            StubServer server = StubServer.start(0);
            System.setProperty("ppms.server", server.baseUrl());
            System.out.println("Stub backend at " + server.baseUrl());
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // n numbers the screens in order, and the loop ends once a screen started nothing.
        for (int n = 1; intent != null; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            Intent next = null;
            for (int i = 0; i < 40 && next == null; i++) { // up to 4 s of the device's time
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                // The real sleep gives background threads, such as network calls, wall-clock time
                // beside the looper's fake time.
                Thread.sleep(20);
                next = shadowOf(a).getNextStartedActivity();
                if (next != null && next.getComponent() == null) { // a system screen (permission request)
                    System.out.println("   (system: " + next.getAction() + ")");
                    next = null;
                }
            }
            View decor = a.getWindow().getDecorView();
            System.out.println("== " + cls.getSimpleName() + ": " + texts(decor, new StringBuilder()));
            // The bitmap matches the laid-out window in the configured 360x640dp screen at xhdpi.
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            File png = new File(dir, n + "-" + cls.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screen saved: " + png.getPath());
            intent = next;
        }
    }

    /** The texts shown, an empty field as [its hint], joined by "|". */
    private static String texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) {
            TextView t = (TextView) v;
            // An empty field with a hint shows as its hint in brackets. Every text is followed by
            // "|".
            sb.append(t.length() == 0 && t.getHint() != null ? "[" + t.getHint() + "]" : t.getText()).append('|');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        return sb.toString();
    }
}
