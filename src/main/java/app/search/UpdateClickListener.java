/*
 * Validates the name, then that the phone is present, then its format, and stops at the first
 * failure to show that failure's message in a snackbar. Only when all checks pass does it disable
 * the button, swap its label for a progress view and post the fields to the update endpoint.
 * ProfileUpdateCallback receives the answer.
 */
package app.search;

import android.util.Log;
import android.view.View;

import app.network.HttpClient;
import app.ui.ApiEndpoints;
import app.ui.SessionPrefs;
import app.validation.Validator;
import in.elementto.R;

import java.util.HashMap;

/**
 * Checks the profile's fields, then sends them with the button showing progress; a refused field
 * shows why and sends nothing.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public UpdateClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int msgRes;
        // The order of the checks decides the message: a blank name with a bad phone reports only
        // the name.
        if (!Validator.isNotBlank(fragment.nameEditText)) {
            msgRes = R.string.username_cannot_be_blank;
        } else if (!Validator.isNotBlank(fragment.phoneEditText)) {
            msgRes = R.string.mobile_no_cannot_be_blank;
        } else if (!Validator.isValidMobile(fragment.phoneEditText.getText().toString())) {
            msgRes = R.string.enter_valid_mobile_no;
        } else {
            // Disabling the button blocks a second tap while this request is pending.
            fragment.updateButton.setEnabled(false);
            fragment.updateButton.setText("");
            fragment.updateProgress.setVisibility(View.VISIBLE);
            try {
                new SessionPrefs(fragment.context);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
                HashMap<String, String> params = new HashMap<>();
                params.put("UserName", fragment.nameEditText.getText().toString());
                // Email is not checked here, so an empty field is sent as an empty value.
                params.put("Email", fragment.emailEditText.getText().toString());
                params.put("Mobile", fragment.phoneEditText.getText().toString());
                // The one phone field fills both the Mobile and the Phone parameters.
                params.put("Phone", fragment.phoneEditText.getText().toString());
                HttpClient.sendRequest(fragment.context, ApiEndpoints.updateUserUrl, params, headers, new ProfileUpdateCallback(fragment));
            } catch (Exception e) {
                // Nothing here undoes the disabled button or the visible progress if building or
                // queueing throws.
                Log.e(fragment.tag, "updateUserProfile: " + e.getMessage());
            }
            // Returning skips the snackbar, which runs only when a check has set msgRes.
            return;
        }
        ProfileFragment.showSnackbar(fragment, fragment.context.getString(msgRes));
    }
}
