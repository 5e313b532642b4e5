/*
 * Empties the fragment's search field when clicked.
 */
package app.search;

import android.view.View;

public final class ClearQueryClickListener implements View.OnClickListener {
    public final ProductInfoFragment fragment;

    public ClearQueryClickListener(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Clearing the Editable in place notifies the field's text watchers, so views bound to its
        // text update too.
        fragment.searchAutoComplete.getText().clear();
    }
}
