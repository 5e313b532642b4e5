/*
 * Opens the register screen from the login screen's sign-up link and checks a new sign-up, a taken
 * name, and the order of the form's checks. fill sets the four given fields and always the same
 * password, which the first test then uses to sign in. submit clicks sign up and returns the
 * latest dialog Robolectric recorded. After each test a snackbar still showing is left to time
 * out.
 */
package in.elementto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.time.Duration;

import host.StartApp;
import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.Activity.INRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static INRegisterActivity openRegister() throws Exception {
        INLoginScreenActivity login = AppFlows.start();
        login.findViewById(R.id.sign_up_link).performClick();
        return (INRegisterActivity) StartApp.follow(login, Duration.ofMillis(100));
    }

    private static void fill(INRegisterActivity register, String name, String mobile, String email, String address) {
        register.fullNameInput.setText(name);
        register.mobileInput.setText(mobile);
        register.emailInput.setText(email);
        register.addressInput.setText(address);
        register.passwordInput.setText("secret1");
    }

    private static Dialog submit(INRegisterActivity register) {
        register.signUpButton.performClick();
        // The wait's result is not asserted: if no dialog appears within 5 seconds, submit returns
        // null and the caller's text lookup throws.
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null, Duration.ofSeconds(5));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @After
    public void snackbarsEnd() {
        AppFlows.letSnackbarsEnd();
    }

    @Test
    public void aNewDealerSignsUpClosesTheDialogAndCanSignIn() throws Exception {
        INRegisterActivity register = openRegister();
        fill(register, "newdealer", "9123456780", "new.dealer@example.com", "1 New Street");
        Dialog dialog = submit(register);
        assertEquals("Congratulations", text(dialog, R.id.msg_Title));
        assertTrue(text(dialog, R.id.msg).contains("newdealer"));

        // The dialog's okay button closes the dialog and finishes the register screen.
        dialog.findViewById(R.id.okay).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(register.isFinishing());

        // signIn fails unless the dashboard opens, so the new account must work straight after
        // sign-up.
        AppFlows.signIn(AppFlows.start(), "newdealer", "secret1");
    }

    @Test
    public void aTakenNameGetsTheErrorDialog() throws Exception {
        INRegisterActivity register = openRegister();
        // dealerc already exists, so the same form gets the error dialog saying the name is taken.
        fill(register, "dealerc", "9123456780", "c@example.com", "2 Old Street");
        Dialog dialog = submit(register);
        assertEquals("Error", text(dialog, R.id.msg_Title));
        assertTrue(text(dialog, R.id.msg).contains("already taken"));
    }

    @Test
    public void theChecksRunInOrderEachWithItsMessage() throws Exception {
        INRegisterActivity register = openRegister();
        // Each row gives name, mobile, email, address and the expected message's string name. Each
        // row fixes one more field, so the message shows the next check in order. A five-digit
        // mobile is invalid, an email ending at "@" is invalid, and an address of one space counts
        // as blank.
        String[][] forms = {
                {"", "", "", "", "username_cannot_be_blank"},
                {"Asha", "", "", "", "mobile_no_cannot_be_blank"},
                {"Asha", "12345", "", "", "enter_valid_mobile_no"},
                {"Asha", "9123456780", "", "", "mail_id_cannot_be_blank"},
                {"Asha", "9123456780", "asha@", "", "enter_valid_mail_id"},
                {"Asha", "9123456780", "asha@example.com", " ", "address_cannot_be_blank"},
        };
        for (String[] form : forms) {
            fill(register, form[0], form[1], form[2], form[3]);
            register.signUpButton.performClick();
            // The message id is looked up by name; an unknown name gives 0, and getString then
            // throws.
            int message = register.getResources().getIdentifier(form[4], "string", register.getPackageName());
            assertEquals(register.getString(message), AppFlows.snackbar(register));
            AppFlows.dismissSnackbar(register);
        }
        // With every other field valid, the empty password is the last check reached.
        fill(register, "Asha", "9123456780", "asha@example.com", "1 New Street");
        register.passwordInput.setText("");
        register.signUpButton.performClick();
        assertEquals(register.getString(R.string.password_cannot_be_blank), AppFlows.snackbar(register));
        StartApp.follow(register, Duration.ofMillis(500));
        // After waiting, no dialog has been created, so the refused form started no sign-up.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
