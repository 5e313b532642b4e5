package app.listeners;

import android.app.Activity;
import android.view.View;

import in.elementto.Activity.INRegisterActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;
    public final INRegisterActivity activity;

    public DismissDialogListener(INRegisterActivity activity, androidx.appcompat.app.b_2 dialog) {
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
