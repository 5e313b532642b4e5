package app.listeners;

import android.view.View;

/**
 * A snackbar action that only closes the snackbar. actionType is stored as passed.
 */
public final class SnackbarDismissCallback implements View.OnClickListener {
    public final int actionType;

    public SnackbarDismissCallback(int type) {
        this.actionType = type;
    }

    @Override
    public final void onClick(View view) {
        // Nothing to do; the action only closes the snackbar.
    }
}
