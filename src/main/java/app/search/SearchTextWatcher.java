package app.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon only while the search field holds text. The values 0 and 8 are View.VISIBLE
 * and View.GONE.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchProductFragment host;

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        host.clearSearchIcon.setVisibility(host.queryInput.getText().length() > 0 ? 0 : 8);
    }

    public SearchTextWatcher(SearchProductFragment searchProductFragment) {
        this.host = searchProductFragment;
    }
}
