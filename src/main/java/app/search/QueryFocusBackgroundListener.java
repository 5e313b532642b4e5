/*
 * Switches the query field's background between a focused and an unfocused drawable on each focus
 * change. The drawables are loaded through the fragment's context, so the fragment must be
 * attached.
 */
package app.search;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import in.elementto.R;

public final class QueryFocusBackgroundListener implements View.OnFocusChangeListener {
    public final ProductInfoFragment fragment;
    public final EditText editText;

    public QueryFocusBackgroundListener(ProductInfoFragment productInfoFragment, EditText editText) {
        this.fragment = productInfoFragment;
        this.editText = editText;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void onFocusChange(View view, boolean hasFocus) {
        // The background goes on the stored editText, not on the view passed in; the fragment
        // registers this listener on that same field.
        if (hasFocus) {
            editText.setBackground(fragment.context.getDrawable(R.drawable.edit_text_on_focus_bg));
        } else {
            editText.setBackground(fragment.context.getDrawable(R.drawable.edit_text_bg));
        }
    }
}
