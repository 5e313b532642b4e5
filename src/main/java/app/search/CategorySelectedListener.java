/*
 * Reacts to a spinner selection by shrinking the shown item's text and storing the matching
 * emailOptions entry as the fragment's queryType, which SubmitQueryClickListener later sends as
 * QueryType.
 */
package app.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final ProductInfoFragment fragment;

    public CategorySelectedListener(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null) {
            // Child 0 of the spinner is the view showing the current choice; it is cast to
            // TextView and set to 13 sp.
            TextView textView = (TextView) parent.getChildAt(0);
            if (textView != null) {
                textView.setTextSize(13);
            }
        }
        // position indexes emailOptions directly, so that array needs an entry for every spinner
        // item, in the same order.
        fragment.queryType = fragment.emailOptions[position];
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
