/*
 * Swaps an EditText's background drawable as it gains or loses focus, loading the focused or
 * normal drawable through the owning ProfileFragment's context on each change.
 */
package app.search;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import in.elementto.R;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {

    public final ProfileFragment fragment;
    public final EditText editText;

    public FocusBackgroundListener(ProfileFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The fragment's context field is set in its onViewCreated, so focus events must come
        // after that point.
        if (hasFocus) editText.setBackground(fragment.context.getDrawable(R.drawable.edit_text_on_focus_bg));
        else editText.setBackground(fragment.context.getDrawable(R.drawable.edit_text_bg));
    }
}
