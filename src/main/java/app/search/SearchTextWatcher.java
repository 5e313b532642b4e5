/*
 * Shows the clear icon while the host's query input holds text and hides it once the input is
 * empty, checked on every text change. The other two callbacks do nothing.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchProductFragment host;

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the field's current length rather than charSequence; for example, deleting the
        // last character gives length 0 and hides the icon.
        host.clearSearchIcon.setVisibility(host.queryInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    public SearchTextWatcher(SearchProductFragment searchProductFragment) {
        this.host = searchProductFragment;
    }
}
