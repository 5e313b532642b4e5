/*
 * Posts to the user-details endpoint with the stored token as a bearer header. When the parsed
 * answer reports status 200 with at least one user, the first user fills the name, email, phone
 * and header-name views. Every other answer, and any failure, is only logged.
 */
package app.search;

import android.util.Log;

import app.listeners.Logger;
import app.network.HttpClient;
import app.ui.ApiEndpoints;
import app.ui.ResultListener;
import app.ui.SessionPrefs;
import in.elementto.Model.UserResponse;

import java.util.HashMap;

/**
 * Loads the signed-in user's details into the profile's fields.
 */
public final class ProfileStartTask implements Runnable {
    public final ProfileFragment fragment;

    public ProfileStartTask(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            new SessionPrefs(fragment.context);
            HashMap<String, String> headers = new HashMap<>();
            // The stored token travels as "Bearer <token>".
            headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
            // The form body is empty; the token in the header is what names the user.
            HttpClient.sendRequest(fragment.context, ApiEndpoints.userDetailsUrl, new HashMap<>(), headers, new ResultListener() {
                @Override
                public void onSuccess(String result) {
                    Logger.logWithTag("getUserDetails onSuccess: ", result, fragment.tag);
                    UserResponse response = fragment.parser.fromJson(UserResponse.class, result);
                    // A null response, a status other than 200, or a null or empty user list
                    // leaves every field as it was.
                    if (response != null && response.getStatusCode() == 200
                            && response.getUserDetails() != null && !response.getUserDetails().isEmpty()) {
                        UserResponse.UserDetail user = response.getUserDetails().get(0);
                        fragment.nameEditText.setText(user.getUserName());
                        fragment.emailEditText.setText(user.getEmail());
                        fragment.phoneEditText.setText(user.getMobile());
                        // The header text shows the same user name as the editable name field.
                        fragment.userNameText.setText(user.getUserName());
                    }
                }

                @Override
                public void onFailure(String error) {
                    Logger.logWithTag("getUserDetails onError: ", error, fragment.tag);
                }
            });
        } catch (Exception e) {
            // This catch covers only building and queueing the request; the callbacks run later,
            // outside this try.
            Log.e(fragment.tag, "getUserDetails: " + e.getMessage());
        }
    }
}
