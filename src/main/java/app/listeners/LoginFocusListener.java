/*
 * Gives login fields the same focus styling as the register screen: the focused background
 * drawable while a field has focus, the plain one otherwise.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import in.elementto.Activity.INLoginScreenActivity;
import in.elementto.R;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final INLoginScreenActivity activity;
    public final EditText editText;

    public LoginFocusListener(INLoginScreenActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Restyles the field passed at construction, not the view argument.
        editText.setBackground(activity.getDrawable(hasFocus ? R.drawable.edit_text_on_focus_bg : R.drawable.edit_text_bg));
    }
}
