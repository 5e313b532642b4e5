/*
 * Host stand-in: starts the app as Android would, with Robolectric as its host. It starts the stub
 * shop server (shop.ShopServer) and points the app's API setting at it, launches the launcher
 * activity, runs the main looper, starts each activity that the app asks for, and writes a PNG of
 * the screen that it reaches. It does the host's part and no more; the tests start the app through
 * it too. Run it with: mvn -q test -Dtest=StartApp
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import in.elementto.Activity.INStartUpActivity;
import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final String API_SETTING = "elementto.api.url";

    /** The app's start: ends on the screen that it reaches, and draws it. */
    @Test
    public void start() throws IOException {
        Activity reached = launch();
        File picture = screenshot(reached, reached.getClass().getSimpleName());
        System.out.println("Reached " + reached.getClass().getSimpleName() + ", drawn to " + picture);
    }

    /** Starts the shop server once for this JVM and points the app's API setting at it. */
    public static void startServer() throws IOException {
        if (System.getProperty(API_SETTING) == null) {
            System.setProperty(API_SETTING, ShopServer.start(0).baseUrl());
        }
    }

    /** Launches the launcher activity and follows the app until it rests on a screen. */
    public static Activity launch() throws IOException {
        startServer();
        Activity current = Robolectric.buildActivity(INStartUpActivity.class).setup().get();
        return follow(current, Duration.ofSeconds(3));
    }

    /**
     * Runs the main looper for the given time, starting each activity that the app asks for; the
     * one started last, or the given one, is returned.
     */
    public static Activity follow(Activity current, Duration time) {
        for (long waited = 0; waited < time.toMillis(); waited += 20) {
            runLooper(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = startActivity(next);
            }
        }
        return current;
    }

    /** Starts the activity that an Intent names, as Android would. */
    public static Activity startActivity(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // This stub ignores intent flags and launch modes and leaves the previous activity
            // resumed. Android may reuse an existing instance and pauses the current activity
            // first.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds or its clock has moved the limit on. */
    public static boolean waitFor(BooleanSupplier condition, Duration limit) {
        for (long waited = 0; waited < limit.toMillis(); waited += 10) {
            if (condition.getAsBoolean()) {
                return true;
            }
            runLooper(10);
        }
        return condition.getAsBoolean();
    }

    /** Moves the main looper's clock on, giving the network a quarter of that in real time. */
    private static void runLooper(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis / 4);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Draws the activity's window to target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
