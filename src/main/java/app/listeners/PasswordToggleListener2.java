package app.listeners;

import android.annotation.SuppressLint;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.R;

public final class PasswordToggleListener2 implements View.OnClickListener {
    public final INLoginScreenActivity activity;

    public PasswordToggleListener2(INLoginScreenActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onClick(View v) {
        if (activity.loginInProgress) {
            activity.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            activity.showHideButton.setImageDrawable(activity.getDrawable(R.drawable.visibility));
            activity.passwordInput.setSelection(activity.passwordInput.getText().length());
            activity.loginInProgress = false;
        } else {
            activity.passwordInput.setTransformationMethod(null);
            activity.showHideButton.setImageDrawable(activity.getDrawable(R.drawable.visibility_off));
            activity.passwordInput.setSelection(activity.passwordInput.getText().length());
            activity.loginInProgress = true;
        }
    }
}
