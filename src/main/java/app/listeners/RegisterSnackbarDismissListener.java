package app.listeners;

import android.view.View;

import app.search.ProfileFragment;

import in.elementto.Activity.INRegisterActivity;

public final class RegisterSnackbarDismissListener implements View.OnClickListener {
    public final int actionType;

    public RegisterSnackbarDismissListener(int type) {
        this.actionType = type;
    }

    @Override
    public final void onClick(View v) {
        // Nothing to do; the action only closes the snackbar.
        switch (actionType) {
            case 0:
                int state = INRegisterActivity.INITIAL_STATE;
                break;
            default:
                int mode = ProfileFragment.INITIAL_STATE;
                break;
        }
    }
}
