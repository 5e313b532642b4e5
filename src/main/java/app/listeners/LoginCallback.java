/*
 * Handles the token response of a login request. On success it parses the JSON body for an access
 * token and a refresh token and stores both in SessionPrefs with the user id, plus the password
 * only when "remember me" is checked. With both tokens present it opens the dashboard if a product
 * list is already stored, or asks the activity to fetch one. Otherwise, and on network failure, it
 * resets the login button and shows the error.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.R;

import app.ui.ResultListener;
import app.ui.SessionPrefs;

import org.json.JSONObject;

public final class LoginCallback implements ResultListener {
    public final INLoginScreenActivity activity;
    public final String userId;
    public final String password;

    public LoginCallback(INLoginScreenActivity activity, String userId, String password) {
        this.activity = activity;
        this.userId = userId;
        this.password = password;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            // Each token is parsed on its own; a malformed body or a missing or null key leaves
            // that token null, which later routes to onFailure.
            String accessToken   = null;
            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("access_token") && !obj.isNull("access_token")) {
                        accessToken = obj.getString("access_token");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String refreshToken = null;
            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("refresh_token") && !obj.isNull("refresh_token")) {
                        refreshToken = obj.getString("refresh_token");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Writes go through the static SessionPrefs.editor, which must already exist when this
            // runs; each commit writes synchronously before the next put.
            SessionPrefs.editor.putString("user_token", accessToken);
            SessionPrefs.editor.commit();
            SessionPrefs.editor.putString("user_refresh", refreshToken);
            SessionPrefs.editor.commit();
            SessionPrefs.editor.putString("user_id", userId);
            SessionPrefs.editor.commit();
            // Without "remember me" the stored password is set to null, and remember_me is only
            // ever set to true here, never reset.
            SessionPrefs.editor.putString("user_password", activity.rememberMeCheckBox.isChecked() ? password : null);
            SessionPrefs.editor.commit();
            if (activity.rememberMeCheckBox.isChecked()) {
                SessionPrefs.editor.putBoolean("remember_me", true);
                SessionPrefs.editor.commit();
            }
            if (accessToken != null && refreshToken != null) {
                Log.e(activity.tag, "onSuccess");
                new SessionPrefs(activity);
                // A missing key reads as the empty default, so an empty string means no product
                // list has been saved yet.
                String productList = SessionPrefs.prefs.getString("product_info_list", "");
                if (!productList.isEmpty()) {
                    SessionPrefs.setLoggedIn(true);
                    Intent i = new Intent(activity, INDashBoardActivity.class);
                    activity.startActivity(i);
                    activity.finish();
                } else {
                    activity.fetchProductList();
                }
            } else {
                // The raw response text becomes the snackbar message; for example, a body that
                // lacks refresh_token is shown as it came.
                onFailure(result);
            }
        } catch (Exception e) {
            Log.e(activity.tag, "onSuccess: " + e.getMessage());
        }
     }

    @Override
    public final void onFailure(String error) {
        // Undoes the busy state set before the request: hides the progress bar, re-enables the
        // button and restores its label.
        activity.progressBar.setVisibility(View.GONE);
        activity.loginButton.setEnabled(true);
        activity.loginButton.setText(activity.getString(R.string.sign_in));
        if (error != null) {
            Snackbar snackbar = Snackbar.make(activity.rootLayout, error, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.ok, new SnackbarDismissCallback(0));
            snackbar.show();
        }
        Log.e(activity.tag, "onError: " + error);
    }
}
