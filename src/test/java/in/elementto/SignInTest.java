/*
 * Covers the login screen and, where they share behaviour, the register screen. The cases are a
 * full sign-in and what the session preferences keep, remember-me, a login answer without a token,
 * an expired token while fetching products, blank fields in order, a wrong password, password
 * masking, focus backgrounds, and the main activity's layout. The tests read SessionPrefs.prefs
 * directly to see what each path stored or left out. After each test a snackbar still showing is
 * left to time out.
 */
package in.elementto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import app.listeners.LoginCallback;
import app.ui.SessionPrefs;
import host.StartApp;
import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.Activity.INRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void snackbarsEnd() {
        AppFlows.letSnackbarsEnd();
    }

    @Test
    public void aKnownDealerSignsInAndTheSessionKeepsItAll() throws Exception {
        INLoginScreenActivity login = AppFlows.start();
        assertEquals("Version: 7.0", login.versionText.getText().toString());
        // Remember-me is ticked before signing in, which is what lets the later fresh login screen
        // come up filled in.
        login.rememberMeCheckBox.setChecked(true);

        AppFlows.signIn(login, "dealer", "dealer123");
        // A successful sign-in stores the token, refresh value, user id and logged-in flag. It
        // also caches the product list, which must include a known product name.
        assertFalse(SessionPrefs.getUserToken().isEmpty());
        assertFalse(SessionPrefs.prefs.getString("user_refresh", "").isEmpty());
        assertEquals("dealer", SessionPrefs.prefs.getString("user_id", ""));
        assertTrue(SessionPrefs.prefs.getBoolean("user_logged_in", false));
        assertTrue(SessionPrefs.prefs.getString("product_info_list", "").contains("Royal-Silk-Blue"));

        // A login screen built fresh from the stored session shows both the user name and the
        // password again.
        INLoginScreenActivity again = Robolectric.buildActivity(INLoginScreenActivity.class).setup().get();
        assertEquals("dealer", again.usernameInput.getText().toString());
        assertEquals("dealer123", again.passwordInput.getText().toString());
    }

    @Test
    public void withoutRememberMeThePasswordIsNotKept() throws Exception {
        AppFlows.signIn("dealer");
        // Without remember-me the password key is absent altogether, not merely stored empty.
        assertFalse(SessionPrefs.prefs.contains("user_password"));
    }

    @Test
    public void aSignInThatCannotFinishSaysWhyAndGivesTheButtonBack() throws Exception {
        INLoginScreenActivity login = AppFlows.start();
        // The button and progress bar are put into their in-flight state by hand, so the test can
        // see that the callback restores them.
        login.loginButton.setEnabled(false);
        login.progressBar.setVisibility(View.VISIBLE);
        // A login body with no token: the raw body becomes the snackbar text, the button comes
        // back and the progress bar goes.
        new LoginCallback(login, "dealer", "dealer123").onSuccess("{\"token_type\":\"bearer\"}");
        assertEquals("{\"token_type\":\"bearer\"}", AppFlows.snackbar(login));
        assertTrue(login.loginButton.isEnabled());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        AppFlows.dismissSnackbar(login);

        login.loginButton.setEnabled(false);
        login.progressBar.setVisibility(View.VISIBLE);
        // With an expired token the product fetch shows the server's refusal and restores the
        // screen. It never sets the logged-in flag; the default of false covers both absent and
        // false.
        SessionPrefs.editor.putString("user_token", "expired").commit();
        login.fetchProductList();
        assertEquals("Authorization has been denied for this request.", AppFlows.snackbar(login));
        assertTrue(login.loginButton.isEnabled());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertFalse(SessionPrefs.prefs.getBoolean("user_logged_in", false));
    }

    @Test
    public void blankFieldsAreRefusedInOrderAndSendNothing() throws Exception {
        INLoginScreenActivity login = AppFlows.start();
        // The user name is checked before the password.
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.username_cannot_be_blank), AppFlows.snackbar(login));

        login.usernameInput.setText("dealer");
        login.loginButton.performClick();
        // After the second refusal no progress shows and the button stays enabled, so no request
        // was started.
        StartApp.follow(login, Duration.ofMillis(400));
        assertEquals(login.getString(R.string.password_cannot_be_blank), AppFlows.snackbar(login));
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertTrue(login.loginButton.isEnabled());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndGivesTheButtonBack() throws Exception {
        INLoginScreenActivity login = AppFlows.start();
        login.usernameInput.setText("dealer");
        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        // Waits for the button to be enabled with a label again, which marks the failed request as
        // finished; the wait's result is not asserted.
        StartApp.waitFor(() -> login.loginButton.isEnabled() && login.loginButton.getText().length() > 0, Duration.ofSeconds(5));

        assertEquals("The user name or password is incorrect.", AppFlows.snackbar(login));
        assertEquals(login.getString(R.string.sign_in), login.loginButton.getText().toString());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertFalse(SessionPrefs.prefs.getBoolean("user_logged_in", false));
        // A failed sign-in stores neither the logged-in flag nor remember-me.
        assertFalse(SessionPrefs.prefs.getBoolean("remember_me", false));
    }

    @Test
    public void eachTapSwapsPasswordMaskingAndTheEye() throws Exception {
        INLoginScreenActivity login = AppFlows.start();
        // The first tap removes masking (a null transformation) and shows the visibility_off icon.
        // The second tap restores masking and the visibility icon. The register screen's eye must
        // behave the same way.
        login.showHideButton.performClick();
        assertNull(login.passwordInput.getTransformationMethod());
        assertEquals(R.drawable.visibility_off, shadowOf(login.showHideButton.getDrawable()).getCreatedFromResId());
        login.showHideButton.performClick();
        assertTrue(login.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.visibility, shadowOf(login.showHideButton.getDrawable()).getCreatedFromResId());

        login.findViewById(R.id.sign_up_link).performClick();
        INRegisterActivity register = (INRegisterActivity) StartApp.follow(login, Duration.ofMillis(100));
        ImageView eye = register.showHideImage;
        eye.performClick();
        assertNull(register.passwordInput.getTransformationMethod());
        assertEquals(R.drawable.visibility_off, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(register.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.visibility, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fieldsTakeTheFocusColoursWhileFocused() throws Exception {
        INLoginScreenActivity login = AppFlows.start();
        assertFocusColours(login.usernameInput, login.passwordInput);
        // Called directly with a null view, which it must accept to open the register screen.
        login.moveToRegisterActivity(null);
        INRegisterActivity register = (INRegisterActivity) StartApp.follow(login, Duration.ofMillis(100));
        assertFocusColours(register.fullNameInput, register.mobileInput, register.emailInput, register.addressInput, register.passwordInput);
    }

    /**
     * Each field must take the on-focus background while focused and the plain one once focus
     * moves on. The next field wraps round by modulo, so with five fields field 4 hands focus to
     * field 0.
     */
    private static void assertFocusColours(EditText... fields) {
        for (int i = 0; i < fields.length; i++) {
            EditText next = fields[(i + 1) % fields.length];
            fields[i].requestFocus();
            assertEquals(R.drawable.edit_text_on_focus_bg, shadowOf(fields[i].getBackground()).getCreatedFromResId());
            next.requestFocus();
            assertEquals(R.drawable.edit_text_bg, shadowOf(fields[i].getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void mainActivityOpensWithItsLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content root is the inflated layout, whose first child must be a
        // TextView showing the app name.
        ViewGroup layout = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getString(R.string.app_name), ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
