/*
 * Click handler that closes an alert dialog and then finishes the register activity holding it, so
 * one tap leaves both the dialog and the screen.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import in.elementto.Activity.INRegisterActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final INRegisterActivity activity;

    public DismissDialogListener(INRegisterActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
