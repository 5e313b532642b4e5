/*
 * Handles the result of a profile update request for a ProfileFragment. Both outcomes re-enable
 * the update button, restore its label and hide the progress bar. A success whose parsed status
 * code is 200 also shows the server's message in a snackbar.
 */
package app.search;

import android.view.View;

import app.ui.ResultListener;
import in.elementto.Model.FlagIdResponse;
import in.elementto.R;
import app.listeners.Logger;

public final class ProfileUpdateCallback implements ResultListener {

    public final ProfileFragment fragment;

    public ProfileUpdateCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Logger.logWithTag("updateUserProfile onSuccess: ", result, fragment.tag);

        fragment.updateButton.setEnabled(true);
        fragment.updateButton.setText(fragment.context.getString(R.string.update));
        fragment.updateProgress.setVisibility(View.GONE);

        // The UI is restored before parsing, so a parse error still leaves the button usable.
        FlagIdResponse response = fragment.parser.fromJson(FlagIdResponse.class, result);
        if (response.getStatusCode() == 200) {
            ProfileFragment.showSnackbar(fragment, response.getMessage());
        }
    }

    @Override
    public void onFailure(String result) {
        Logger.logWithTag("updateUserProfile onError: ", result, fragment.tag);

        fragment.updateButton.setEnabled(true);
        fragment.updateButton.setText(fragment.context.getString(R.string.update));
        fragment.updateProgress.setVisibility(View.GONE);
    }
}
