/*
 * Checks the app's two starting paths: a new user sees the splash image fade in and then reaches
 * the login screen, while a stored session opens straight on the dashboard and fetches the product
 * list again into SessionPrefs.
 */
package in.elementto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.AlphaAnimation;

import java.time.Duration;

import app.ui.SessionPrefs;
import host.StartApp;
import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.Activity.INStartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashFadesInThenANewUserGetsTheLoginScreen() throws Exception {
        // The splash is built directly here rather than through StartApp.launch(), so the API
        // setting has to be pointed at the shop server by hand first.
        StartApp.startServer();
        INStartUpActivity splash = Robolectric.buildActivity(INStartUpActivity.class).setup().get();
        assertEquals(View.GONE, splash.splashImage.getVisibility());

        // The returned activity is ignored; the assertions that follow read the splash itself
        // after 600 ms of looper time.
        StartApp.follow(splash, Duration.ofMillis(600));
        assertEquals(View.VISIBLE, splash.splashImage.getVisibility());
        assertEquals(View.VISIBLE, splash.progressLoader.getVisibility());
        assertTrue(splash.splashImage.getAnimation() instanceof AlphaAnimation);

        assertTrue(StartApp.follow(splash, Duration.ofSeconds(3)) instanceof INLoginScreenActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSignedInSessionStartsOnTheDashboardWithAFreshProductList() throws Exception {
        AppFlows.signIn("dealer");
        // With the cached list removed, the wait below can only pass if the app loads the list
        // again after this launch.
        SessionPrefs.editor.remove("product_info_list").commit();

        assertTrue(StartApp.launch() instanceof INDashBoardActivity);
        assertTrue(StartApp.waitFor(() -> !SessionPrefs.prefs.getString("product_info_list", "").isEmpty(), Duration.ofSeconds(5)));
    }
}
