/*
 * Sign-in screen. onCreate binds the views, attaches the focus, password-toggle and sign-in
 * listeners, and prefills the credentials from stored preferences when remember_me is set.
 * fetchProductList requests the product list with the stored bearer token. A non-empty reply is
 * saved under product_info_list, the session is marked logged in and the dashboard replaces this
 * screen. An empty reply, a request failure or an exception goes to LoginCallback.onFailure
 * instead.
 */
package in.elementto.Activity;

import app.listeners.LoginCallback;
import app.listeners.LoginClickListener;
import app.listeners.LoginFocusListener;
import app.listeners.Logger;
import app.listeners.LoginPasswordToggleListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.ApiEndpoints;
import app.ui.ResultListener;
import app.ui.SessionPrefs;

import androidx.appcompat.app.AppCompatActivity;

import app.network.HttpClient;

import in.elementto.R;

import java.util.HashMap;

public class INLoginScreenActivity extends AppCompatActivity {

    public final String tag = INLoginScreenActivity.class.getSimpleName();

    public EditText usernameInput, passwordInput;
    public Button loginButton;
    public ProgressBar progressBar;
    public TextView versionText;
    public RelativeLayout rootLayout;
    public SessionPrefs preferences;
    public RadioButton rememberMeCheckBox;

    /**
     * Held for use inside the anonymous listener, where this would refer to the listener rather
     * than the activity.
     */
    public INLoginScreenActivity activity;
    public boolean passwordVisible = false;
    public ImageView showHideButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen_activity);

        // hide the action bar
        getSupportActionBar().hide();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(this.getColor(R.color.app_primary_color));
        }


        // Created before SessionPrefs.prefs is read below; the code uses the static fields
        // directly rather than going through this instance.
        preferences = new SessionPrefs(getApplicationContext());

        usernameInput = findViewById(R.id.login_username);
        passwordInput = findViewById(R.id.login_password);
        loginButton = findViewById(R.id.btn_login);
        progressBar = findViewById(R.id.pb_login);
        versionText = findViewById(R.id.app_version);
        rememberMeCheckBox = findViewById(R.id.login_rememberMe);
        activity = this;


        usernameInput.setOnFocusChangeListener(new LoginFocusListener(this, usernameInput));
        passwordInput.setOnFocusChangeListener(new LoginFocusListener(this, passwordInput));
        // With no stored flag the default is false, so nothing is prefilled; the stored strings
        // default to empty.
        if (SessionPrefs.prefs.getBoolean("remember_me", false)) {
            usernameInput.setText(SessionPrefs.prefs.getString("user_id", ""));
            passwordInput.setText(SessionPrefs.prefs.getString("user_password", ""));
        }

        showHideButton = findViewById(R.id.showHideImg);
        LoginPasswordToggleListener passwordToggleListener = new LoginPasswordToggleListener(this);
        showHideButton.setOnClickListener(passwordToggleListener);

        rootLayout = findViewById(R.id.rootLayout);

        loginButton.setOnClickListener(new LoginClickListener(this));
        versionText.setText(getString(R.string.version_colon) + " 7.0");

    }

    /**
     * Takes a View so its signature fits a layout android:onClick handler; it opens the
     * registration screen.
     */
    public void moveToRegisterActivity(View view) {
        Intent signupIntent = new Intent(INLoginScreenActivity.this, INRegisterActivity.class);
        startActivity(signupIntent);
    }

    public final void fetchProductList() {
        try {
            final SessionPrefs sessionPrefs = new SessionPrefs(activity);
            HashMap<String, String> headers = new HashMap<>();
            // The token from SessionPrefs goes into a bearer Authorization header, and the request
            // carries no parameters.
            headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
            HashMap<String, String> params = new HashMap<>();
            String url = ApiEndpoints.productUrl;
            Log.e(tag, "getProductList: " + url);
            HttpClient.sendRequest(activity, url, params, headers, new ResultListener() {

                @Override
                public void onSuccess(final String result) {
                    Log.e(tag, "onSuccess: " + result);
                    Log.e(tag, "getProductList: " + result);
                    // A null or empty body does not count as success; it is routed to onFailure
                    // with the product-not-found message.
                    if (result != null && !result.isEmpty()) {
                        // The new instance is discarded; it is built only for its effect on
                        // construction, before the static editor is used.
                        new SessionPrefs(activity);
                        SessionPrefs.editor.putString("product_info_list", result);
                        SessionPrefs.editor.commit();
                        // Hides the progress bar and re-enables the button with its sign-in label
                        // before leaving the screen.
                        progressBar.setVisibility(View.GONE);
                        loginButton.setEnabled(true);
                        loginButton.setText(getString(R.string.sign_in));
                        // Mark us as logged in.
                        SessionPrefs.setLoggedIn(true);
                        Intent intent = new Intent(INLoginScreenActivity.this, INDashBoardActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so pressing back
                        // on the dashboard does not return here.
                        finish();
                    } else {
                        onFailure(getString(R.string.product_not_found));
                    }
                }

                @Override
                public void onFailure(final String error) {
                    Logger.logWithTag("onError: ", error, tag);
                    // Failures are reported through a LoginCallback built with this activity and
                    // null for its other two arguments.
                    new LoginCallback(activity, null, null).onFailure(error);
                }
            });
        } catch (Exception e) {
            // Anything thrown while building or sending the request takes the same failure path,
            // passing the exception message, which may be null.
            Log.e(tag, "getProductList: " + e.getMessage());
            new LoginCallback(activity, null, null).onFailure(e.getMessage());
        }
    }

}
