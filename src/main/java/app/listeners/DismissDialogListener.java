package app.listeners;

import android.app.Activity;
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
        int state = INRegisterActivity.INITIAL_STATE;
        Activity registerActivity = activity;
        dialog.dismiss();
        registerActivity.finish();
    }
}
