/*
 * Drives the notifications and profile tabs after signing in. It covers the notification list's
 * rows, divider and images, a reload under an expired token, the profile's loaded fields and focus
 * backgrounds, storing an update, refused fields, and signing out. tab signs in, selects a tab
 * through DashboardTest.choose and hands back the shown fragment cast to whatever the caller
 * assigns. It keeps the dashboard in a field for later snackbar and follow calls. After each test
 * any snackbar still showing is left to time out.
 */
package in.elementto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.search.NotificationFragment;
import app.search.ProfileFragment;
import app.ui.DividerDecoration;
import app.ui.SessionPrefs;
import host.StartApp;
import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Activity.INLoginScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsAndProfileTest {
    /**
     * Only set once tab or loadedProfile has run in the current test; before that it is null.
     */
    private INDashBoardActivity dashboard;

    /**
     * The cast is unchecked: a wrong target type fails only at the caller's assignment, and a null
     * from shown passes straight through.
     */
    private <T> T tab(String user, int tab) throws Exception {
        dashboard = AppFlows.signIn(user);
        DashboardTest.choose(dashboard, tab);
        return (T) DashboardTest.shown(dashboard);
    }

    /**
     * Throws if the row has no view with that id or the view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A non-empty user name is taken as the sign that the profile has loaded. Waiting up to 5
     * seconds for it keeps later reads and edits from racing the load.
     */
    private ProfileFragment loadedProfile(String user) throws Exception {
        ProfileFragment profile = tab(user, 3);
        assertTrue(StartApp.waitFor(() -> profile.userNameText.getText().length() > 0, Duration.ofSeconds(5)));
        return profile;
    }

    @After
    public void snackbarsEnd() {
        AppFlows.letSnackbarsEnd();
    }

    @Test
    public void notificationsListWithTheirImagesAndDividers() throws Exception {
        NotificationFragment notifications = tab("dealer", 2);
        RecyclerView list = notifications.recyclerView;
        // The adapter must be set and exactly three rows laid out within 5 seconds.
        assertTrue(StartApp.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3, Duration.ofSeconds(5)));
        // Exactly one item decoration, and it must be the divider.
        assertEquals(1, list.getItemDecorationCount());
        assertTrue(list.getItemDecorationAt(0) instanceof DividerDecoration);
        View first = list.getChildAt(0);
        assertEquals("New collection", text(first, R.id.tvTitle));
        assertEquals("Royal Silk is now in stock.", text(first, R.id.tvDescription));
        assertEquals("2026-12-01", text(first, R.id.tvDate));
        ImageView image = first.findViewById(R.id.imgNotification);
        // The first row's image arrives later, as a RoundedBitmapDrawable; the second row's image
        // view is GONE instead.
        assertTrue(StartApp.waitFor(() -> image.getDrawable() instanceof RoundedBitmapDrawable, Duration.ofSeconds(5)));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.imgNotification).getVisibility());

        // Kept to compare after a reload under an expired token. The adapter must still be equal
        // to this one, so a refused reload leaves the earlier list in place.
        RecyclerView.Adapter shown = list.getAdapter();
        SessionPrefs.editor.putString("user_token", "expired").commit();
        notifications.loadNotifications();
        StartApp.follow(dashboard, Duration.ofMillis(500));
        assertEquals(shown, list.getAdapter());
    }

    @Test
    public void theProfileFillsFromTheSignedInUserAndItsFieldsTakeFocusColours() throws Exception {
        // The values expected below are this user's name, email and phone, and the email field is
        // not editable.
        ProfileFragment profile = loadedProfile("dealer");
        assertEquals("dealer", profile.userNameText.getText().toString());
        assertEquals("dealer", profile.nameEditText.getText().toString());
        assertEquals("dealer@example.com", profile.emailEditText.getText().toString());
        assertEquals("9876543210", profile.phoneEditText.getText().toString());
        assertFalse(profile.emailEditText.isEnabled());

        // Name and phone take turns: index 1 - i picks the other field, 1 for 0 and 0 for 1.
        // Focusing a field gives it the on-focus background, and moving focus away puts the plain
        // one back.
        EditText[] fields = {profile.nameEditText, profile.phoneEditText};
        for (int i = 0; i < fields.length; i++) {
            fields[i].requestFocus();
            assertEquals(R.drawable.edit_text_on_focus_bg, shadowOf(fields[i].getBackground()).getCreatedFromResId());
            fields[1 - i].requestFocus();
            assertEquals(R.drawable.edit_text_bg, shadowOf(fields[i].getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void anUpdateIsStoredAndShownOnTheNextLoad() throws Exception {
        // Runs as dealerb, and expects the snackbar to name that user.
        ProfileFragment profile = loadedProfile("dealerb");
        profile.phoneEditText.setText("9000000001");
        profile.updateButton.performClick();
        // While the update is in flight the button is disabled and the progress bar visible.
        assertFalse(profile.updateButton.isEnabled());
        assertEquals(View.VISIBLE, profile.updateProgress.getVisibility());

        // The button becoming enabled again marks the end of the update. Its label must then be
        // the update string again, with the progress bar gone.
        assertTrue(StartApp.waitFor(() -> profile.updateButton.isEnabled(), Duration.ofSeconds(5)));
        assertEquals(dashboard.getString(R.string.update), profile.updateButton.getText().toString());
        assertEquals(View.GONE, profile.updateProgress.getVisibility());
        assertEquals("Profile of dealerb updated", AppFlows.snackbar(dashboard));

        // Clearing the phone locally and switching to tab 0 and back must refill it from the
        // stored profile. The wait reads the same profile object, so it relies on the tab switch
        // reusing the fragment instance.
        profile.phoneEditText.setText("");
        DashboardTest.choose(dashboard, 0);
        DashboardTest.choose(dashboard, 3);
        assertTrue(StartApp.waitFor(() -> profile.phoneEditText.getText().toString().equals("9000000001"), Duration.ofSeconds(5)));
    }

    @Test
    public void refusedFieldsSayWhyAndSendNothing() throws Exception {
        ProfileFragment profile = loadedProfile("dealer");
        // A name of a single space counts as blank.
        profile.nameEditText.setText(" ");
        profile.updateButton.performClick();
        assertEquals(dashboard.getString(R.string.username_cannot_be_blank), AppFlows.snackbar(dashboard));
        // Dismissed so the next snackbar read is the new message, not this one.
        AppFlows.dismissSnackbar(dashboard);

        profile.nameEditText.setText("dealer");
        profile.phoneEditText.setText("12345");
        profile.updateButton.performClick();
        assertEquals(dashboard.getString(R.string.enter_valid_mobile_no), AppFlows.snackbar(dashboard));
        // After the invalid phone the button was never disabled and no progress shows, so no
        // update was started.
        assertTrue(profile.updateButton.isEnabled());
        assertEquals(View.GONE, profile.updateProgress.getVisibility());
    }

    @Test
    public void signingOutReturnsToLoginAndTheNextStartStaysThere() throws Exception {
        ProfileFragment profile = loadedProfile("dealer");
        profile.logoutImage.performClick();
        // The default of true means this passes only if the flag is stored as false, not merely
        // absent.
        assertFalse(SessionPrefs.prefs.getBoolean("user_logged_in", true));
        assertTrue(StartApp.follow(dashboard, Duration.ofMillis(100)) instanceof INLoginScreenActivity);
        assertTrue(dashboard.isFinishing());

        // A fresh launch after signing out lands on the login screen rather than the dashboard.
        assertTrue(StartApp.launch() instanceof INLoginScreenActivity);
    }
}
