/*
 * Empties the host fragment's query input on click; the field stays in place and can be typed into
 * again.
 */
package app.search;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchProductFragment host;

    public final void onClick(View view) {
        this.host.queryInput.getText().clear();
    }

    public ClearSearchClickListener(SearchProductFragment searchProductFragment) {
        this.host = searchProductFragment;
    }
}
