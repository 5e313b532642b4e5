/*
 * Keeps the fragment's clear icon in step with the search field: after every text change the icon
 * is shown when the field holds text and removed from layout when it is empty.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class ClearIconWatcher implements TextWatcher {
    public final ProductInfoFragment fragment;

    public ClearIconWatcher(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s; typing "a" shows the icon, and deleting back to ""
        // hides it.
        if (fragment.searchAutoComplete.getText().toString().length() > 0) {
            fragment.clearSearchIcon.setVisibility(View.VISIBLE);
        } else {
            fragment.clearSearchIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
