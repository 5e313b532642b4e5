/*
 * Untyped ArrayAdapter over the given objects that uses the platform's simple spinner item layout
 * and draws each drop-down row at 13 sp.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class CenteredSpinnerAdapter extends ArrayAdapter {
    public CenteredSpinnerAdapter(androidx.fragment.app.FragmentActivity context, Object[] objects) {
        super(context, android.R.layout.simple_spinner_item, objects);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The TextView cast below relies on the framework row layout having a TextView as its
        // root.
        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view).setTextSize(13);
        return view;
    }
}
