/*
 * Drives the exit from the splash screen. 1.5 s after the animation ends, it requests the product
 * list with the stored bearer token. It then opens the dashboard or the login screen, depending on
 * the saved logged-in flag, and finishes the splash.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;

import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.Activity.INStartUpActivity;

import java.util.HashMap;

import app.ui.ApiEndpoints;
import app.ui.SessionPrefs;

import app.network.HttpClient;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final INStartUpActivity activity;

    public SplashAnimationListener(INStartUpActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the end of the animation matters; start and repeat do nothing.
     */
    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    new SessionPrefs(activity.getApplicationContext());
                    HashMap headers = new HashMap();
                    // The header is built from whatever SessionPrefs.getUserToken returns, with no
                    // check that a user is logged in.
                    headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
                    HashMap params = new HashMap();
                    String url = ApiEndpoints.productUrl;
                    Log.e("INStartUpActivity", "getProductList: " + url);
                    HttpClient.sendRequest(
                            activity.getApplicationContext(),
                            url,
                            params,
                            headers,
                            new ProductListCallback(activity)
                    );
                } catch (Exception e) {
                    // Errors from the request are logged and do not stop the navigation below.
                    Log.e("INStartUpActivity", "getProductList: " + e.getMessage());
                }
                // The route is chosen here regardless of how the product request fared.
                Intent intent;
                new SessionPrefs(activity.getApplicationContext());
                // A missing flag defaults to false, so a user who was never marked logged in goes
                // to the login screen.
                boolean loggedIn = SessionPrefs.prefs.getBoolean("user_logged_in", false);
                if (loggedIn) {
                    intent = new Intent(activity, INDashBoardActivity.class);
                } else {
                    intent = new Intent(activity, INLoginScreenActivity.class);
                }
                activity.startActivity(intent);
                activity.finish();
            }
        }, 1500L);
    }
}
