/*
 * Validates the sign-up form in a fixed order and either shows the first failing rule in a
 * snackbar or posts the fields to the sign-up endpoint with a RegisterCallback. The order is: full
 * name, mobile present, mobile valid, email present, email format, then address together with
 * password.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import in.elementto.Activity.INRegisterActivity;
import in.elementto.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.network.HttpClient;

import app.ui.ApiEndpoints;

import app.validation.Validator;

public final class SignUpClickListener implements View.OnClickListener {
    public final INRegisterActivity activity;

    public SignUpClickListener(INRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        boolean isValidate;
        String msg;
        if (!Validator.isNotBlank(activity.fullNameInput)) {
            // The full-name check reuses the username-blank message.
            msg = activity.getString(R.string.username_cannot_be_blank);
            isValidate = false;
        } else if (!Validator.isNotBlank(activity.mobileInput)) {
            msg = activity.getString(R.string.mobile_no_cannot_be_blank);
            isValidate = false;
        } else if (!Validator.isValidMobile(activity.mobileInput.getText().toString())) {
            msg = activity.getString(R.string.enter_valid_mobile_no);
            isValidate = false;
        } else if (!Validator.isNotBlank(activity.emailInput)) {
            msg = activity.getString(R.string.mail_id_cannot_be_blank);
            isValidate = false;
        } else if (!(Validator.emailMatcher = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                .matcher(activity.emailInput.getText().toString())).matches()) {
            msg = activity.getString(R.string.enter_valid_mail_id);
            isValidate = false;
        } else if (Validator.isNotBlank(activity.addressInput) && !Validator.isNotBlank(activity.passwordInput)) {
            // Address and password are judged together: a blank address reports the address
            // message whatever the password is, and a filled address with a blank password reports
            // the password message; only both filled passes.
            msg = activity.getString(R.string.password_cannot_be_blank);
            isValidate = false;
        } else if (Validator.isNotBlank(activity.addressInput)) {
            msg = "";
            isValidate = true;
        } else {
            msg = activity.getString(R.string.address_cannot_be_blank);
            isValidate = false;
        }
        if (!isValidate) {
            Snackbar snackbar = Snackbar.make(activity.rootScrollView, msg, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.ok, new RegisterSnackbarDismissListener(0));
            snackbar.show();
        } else if (isValidate) {
            try {
                // No headers are sent for sign-up.
                HashMap headers = new HashMap();
                HashMap params = new HashMap();
                params.put("UserName", activity.fullNameInput.getText().toString());
                // The one mobile number fills both Mobile and Phone.
                params.put("Mobile", activity.mobileInput.getText().toString());
                params.put("Phone", activity.mobileInput.getText().toString());
                params.put("Address1", activity.addressInput.getText().toString());
                params.put("Email", activity.emailInput.getText().toString());
                params.put("Password", activity.passwordInput.getText().toString());
                HttpClient.sendRequest(
                        activity,
                        ApiEndpoints.signupUrl,
                        params,
                        headers,
                        new RegisterCallback(activity)
                );
            } catch (Exception e) {
                // A failure to build or send the request is only logged, and no message reaches
                // the user.
                Log.e(activity.TAG, "registerUser: " + e.getMessage());
            }
        }
    }
}
