package in.elementto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import host.StartApp;
import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Activity.INLoginScreenActivity;

/** Where the tests start: the app's own start, and sign-in through its login screen. */
public final class AppFlows {

    /** The login screen, as the start leaves it for a new user. */
    public static INLoginScreenActivity start() throws IOException {
        // The cast is itself the check that a new user lands on the login screen.
        return (INLoginScreenActivity) StartApp.launch();
    }

    /** Signs in from the login screen; the dashboard that sign-in opens, its first tab shown. */
    public static INDashBoardActivity signIn(INLoginScreenActivity login, String user, String password) {
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        // Waits up to three seconds for the activity that sign-in starts.
        Activity reached = StartApp.follow(login, Duration.ofSeconds(3));
        assertTrue("no dashboard after signing in as " + user, reached instanceof INDashBoardActivity);
        return (INDashBoardActivity) reached;
    }

    public static INDashBoardActivity signIn(String user) throws IOException {
        // The one-argument form always uses this password; a test that needs another calls the
        // three-argument form.
        return signIn(start(), user, "dealer123");
    }

    /** The text of the snackbar that the activity shows, or null. */
    public static String snackbar(Activity activity) {
        // Snackbars are posted, so this waits for one to appear; after five seconds without one it
        // returns null.
        StartApp.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null, Duration.ofSeconds(5));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Closes the shown snackbar with its action, as a user would. */
    public static void dismissSnackbar(Activity activity) {
        // Waiting for the text to go keeps the next snackbar lookup from finding this one.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        StartApp.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) == null, Duration.ofSeconds(2));
    }

    /**
     * Runs the main looper on until a snackbar still showing has timed out and gone. Robolectric
     * drops the looper's queue between tests, so one left showing would stay current in Material's
     * SnackbarManager, and the next test's first snackbar would wait behind it, held only weakly.
     */
    public static void letSnackbarsEnd() {
        // Four seconds must outlast the longest snackbar duration the app uses, or one would still
        // be current when the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
