/*
 * Toggles masking of the register screen's password field, reading and then flipping the
 * activity's passwordVisible flag so the next click does the opposite.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import in.elementto.Activity.INRegisterActivity;
import in.elementto.R;

public final class PasswordToggleListener implements View.OnClickListener {
    public final INRegisterActivity activity;

    public PasswordToggleListener(INRegisterActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onClick(View v) {
        // The new state is held in a local and written back once at the end, after the field and
        // the icon have been updated.
        Boolean passwordVisible;
        if (activity.passwordVisible) {
            activity.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            activity.showHideImage.setImageDrawable(activity.getDrawable(R.drawable.visibility));
            // Keeps the cursor at the end of the text after the display change.
            activity.passwordInput.setSelection(activity.passwordInput.getText().length());
            passwordVisible = false;
        } else {
            activity.passwordInput.setTransformationMethod(null);
            activity.showHideImage.setImageDrawable(activity.getDrawable(R.drawable.visibility_off));
            activity.passwordInput.setSelection(activity.passwordInput.getText().length());
            passwordVisible = true;
        }
        activity.passwordVisible = passwordVisible;
    }
}
