/*
 * Handles the collection-list reply for a chosen supplier: the body is parsed into the fragment's
 * collectionModel, a prompt entry is put first, and the collection spinner is filled with the
 * names in that same order. Its adapter keeps the prompt at position 0 unselectable and greyed in
 * the drop-down. Failures are only logged.
 */
package app.search;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.color.DisabledItemColor;
import app.color.EnabledItemColor;
import app.listeners.Logger;
import app.ui.ResultListener;
import in.elementto.Model.CollectionResponse;
import in.elementto.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CollectionCallback implements ResultListener {
    public final ProductInfoFragment fragment;

    public CollectionCallback(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onSuccess(String jsonBody) {
        Logger.logWithTag("getCollection onSuccess: ", jsonBody, fragment.logTag);
        // A null or empty body leaves the previous model and spinner untouched.
        if (jsonBody == null || jsonBody.isEmpty()) return;
        fragment.collectionModel = null;
        fragment.collectionModel = fragment.jsonParser.fromJson(CollectionResponse.class, jsonBody);
        // Placeholder entry shown at the top of the spinner
        CollectionResponse.CollectionItem item = new CollectionResponse.CollectionItem();
        item.clearCollectionId();
        item.setCollectionName(fragment.context.getString(R.string.select_collection));
        fragment.collectionModel.getCollectionList().add(0, item);
        // Names mirror the list index for index, e.g. collections A and B give [prompt, A, B], so
        // spinner position n is collectionList.get(n).
        ArrayList<String> collectionNames = new ArrayList<>();
        Iterator<CollectionResponse.CollectionItem> it = fragment.collectionModel.getCollectionList().iterator();
        while (it.hasNext()) {
            collectionNames.add(it.next().getCollectionName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(fragment.context, android.R.layout.simple_spinner_dropdown_item, collectionNames) {
            @Override
            public final boolean isEnabled(int position) {
                // Disables only the prompt row at position 0.
                return position != 0;
            }
            @Override
            public final View getDropDownView(int position, View convertView, ViewGroup parent) {
                View viewGroup = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) viewGroup;
                if (position == 0) {
                    // Colors are applied only on API 23 and up; older devices keep the layout's
                    // default text color. Both branches set a color because drop-down views are
                    // recycled between positions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tv.setTextColor(DisabledItemColor.get(fragment.context));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tv.setTextColor(EnabledItemColor.get(fragment.context));
                    }
                }
                return viewGroup;
            }
        };
        fragment.collectionSpinner.setAdapter(adapter);
        // The focused background marks the spinner as loaded; SupplierRefreshClickListener resets
        // it to edit_text_bg.
        fragment.collectionSpinner.setBackground(fragment.context.getDrawable(R.drawable.edit_text_on_focus_bg));
    }

    @Override
    public final void onFailure(String errorMsg) {
        // Only logs; the spinner keeps whatever adapter it had.
        Logger.logWithTag("getCollection onError: ", errorMsg, fragment.logTag);
    }
}
