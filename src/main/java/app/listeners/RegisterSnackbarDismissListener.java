package app.listeners;

import android.view.View;

/**
 * A snackbar action for the register screen; tapping it closes the snackbar with no further work.
 */
public final class RegisterSnackbarDismissListener implements View.OnClickListener {
    public final int actionType;

    public RegisterSnackbarDismissListener(int type) {
        this.actionType = type;
    }

    @Override
    public final void onClick(View v) {
        // Nothing to do; the action only closes the snackbar.
    }
}
