/*
 * Drop-down adapter for the supplier spinner's names: it greys the first row and gives every other
 * row the enabled color, using the fragment's context to resolve both colors.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.color.DisabledItemColor;
import app.color.EnabledItemColor;

import java.util.ArrayList;

public final class SupplierAdapter extends ArrayAdapter<String> {
    public final ProductInfoFragment fragment;

    public SupplierAdapter(ProductInfoFragment fragment, Context context, ArrayList<String> objects) {
        // One framework layout serves both the closed spinner and the drop-down rows.
        super(context, android.R.layout.simple_spinner_dropdown_item, objects);
        this.fragment = fragment;
    }

    // The first entry is the placeholder and can't be picked
    @Override
    public final boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The TextView cast relies on the framework row layout having a TextView as its root.
        View view = super.getDropDownView(position, convertView, parent);
        TextView textview = (TextView) view;
        if (position == 0) {
            // Colors are set only on API 23 and up, so earlier versions keep the layout defaults.
            // Every row gets an explicit color because recycled views would otherwise keep the
            // color of the position they last showed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textview.setTextColor(DisabledItemColor.get(fragment.context));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textview.setTextColor(EnabledItemColor.get(fragment.context));
            }
        }
        return view;
    }
}
