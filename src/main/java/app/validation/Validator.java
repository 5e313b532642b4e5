package app.validation;

import android.widget.EditText;

import java.util.regex.Matcher;

/**
 * The checks that the sign-in, sign-up and profile forms run on their fields.
 */
public final class Validator {

    /** The last e-mail check's matcher; SignUpClickListener sets it. */
    public static Matcher emailMatcher;

    public static boolean isNotBlank(EditText editText) {
        // Whitespace alone counts as blank.
        return !editText.getText().toString().trim().isEmpty();
    }

    /** A mobile number is ten digits. */
    public static boolean isValidMobile(String mobile) {
        // matches needs the whole string to be ten digits, so spaces, dashes or a leading + fail.
        return mobile.matches("\\d{10}");
    }
}
