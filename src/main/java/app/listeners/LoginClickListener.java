/*
 * Validates the login form on click and, if both fields are filled, starts a token request after a
 * short delay. The username is checked before the password, so only the first failing field's
 * message is shown. The delayed task puts the screen into a busy state and sends the form
 * parameters through HttpClient with a LoginCallback, which later stores the session or restores
 * the button.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.network.HttpClient;

import app.ui.ApiEndpoints;

import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.R;

import java.util.HashMap;

import app.validation.Validator;

public final class LoginClickListener implements View.OnClickListener {
    public final INLoginScreenActivity activity;

    public LoginClickListener(INLoginScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String msg;
        boolean  isValidate;
        if (!Validator.isNotBlank(activity.usernameInput)) {
            msg = activity.getString(R.string.username_cannot_be_blank);
            isValidate = false;
        } else if (!Validator.isNotBlank(activity.passwordInput)) {
            msg = activity.getString(R.string.password_cannot_be_blank);
            isValidate = false;
        } else {
            msg = "";
            isValidate = true;
        }
        if (!isValidate) {
            Snackbar snackbar = Snackbar.make(activity.rootLayout, msg, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.ok, new SnackbarDismissCallback(0));
            snackbar.show();
        }

        if (isValidate) {
            // The Handler binds to the clicking thread's looper, so the request setup runs on that
            // thread 200 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    String tag = activity.tag;
                    try {
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.loginButton.setEnabled(false);
                        activity.loginButton.setText("");
                        final String userName = activity.usernameInput.getText().toString();
                        final String password = activity.passwordInput.getText().toString();
                        HashMap headers = new HashMap();
                        headers.put("Authorization", "Basic Og==");
                        Log.e(tag, "Authorization: " + "Basic Og==");
                        HashMap params = new HashMap();
                        params.put("UserName", userName);
                        params.put("Password", password);
                        params.put("grant_type", "password");
                        final String url = ApiEndpoints.tokenUrl;
                        Log.e(tag, "mUrl" + url);
                        // The callback receives the entered credentials so it can store the user
                        // id and, with "remember me", the password.
                        HttpClient.sendRequest(activity, url, params, headers, new LoginCallback(activity, userName, password));
                    } catch (Exception e) {
                        // If building or sending the request throws, the busy state is undone here
                        // so the user can try again.
                        activity.progressBar.setVisibility(View.GONE);

                        activity.loginButton.setEnabled(true);
                        activity.loginButton.setText(activity.getString(R.string.sign_in));

                        Log.e(tag, "userAuthentication: " + e.getMessage());
                    }
                }
            }, 200L);
        }
    }
}
