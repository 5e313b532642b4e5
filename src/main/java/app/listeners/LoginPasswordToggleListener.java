/*
 * Toggles whether the login password is shown. The activity's passwordVisible flag is the only
 * record of the current state, so the flag and the field's transformation must change together.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.R;

public final class LoginPasswordToggleListener implements View.OnClickListener {
    public final INLoginScreenActivity activity;

    public LoginPasswordToggleListener(INLoginScreenActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onClick(View v) {
        if (activity.passwordVisible) {
            // Hiding restores masking and shows the visibility icon; showing removes the
            // transformation and shows visibility_off.
            activity.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            activity.showHideButton.setImageDrawable(activity.getDrawable(R.drawable.visibility));
            // Puts the cursor back at the end of the text after the display change.
            activity.passwordInput.setSelection(activity.passwordInput.getText().length());
            activity.passwordVisible = false;
        } else {
            activity.passwordInput.setTransformationMethod(null);
            activity.showHideButton.setImageDrawable(activity.getDrawable(R.drawable.visibility_off));
            activity.passwordInput.setSelection(activity.passwordInput.getText().length());
            activity.passwordVisible = true;
        }
    }
}
