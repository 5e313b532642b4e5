/*
 * Fills the supplier spinner from the supplier-list reply: the body is parsed into supplierModel,
 * a prompt entry is put first, and the names go into a SupplierAdapter in list order. Both
 * outcomes swap the progress bar back to the supplier icon that SupplierRefreshClickListener hid;
 * only success changes the spinner's adapter and background.
 */
package app.search;

import android.util.Log;
import android.view.View;

import app.listeners.Logger;
import app.ui.ResultListener;
import in.elementto.Model.SupplierResponse;
import in.elementto.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class SupplierCallback implements ResultListener {
    public final ProductInfoFragment fragment;

    public SupplierCallback(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String jsonBody) {
        Logger.logWithTag("getSupplier onSuccess: ", jsonBody, fragment.logTag);
        // A null or empty body changes nothing, so the progress bar stays visible.
        if (jsonBody != null && !jsonBody.isEmpty()) {
            Log.i(fragment.logTag, "setSupplier: " + jsonBody);
            fragment.supplierModel = null;
            fragment.supplierModel = fragment.jsonParser.fromJson(SupplierResponse.class, jsonBody);
            // Placeholder entry shown at the top of the spinner
            SupplierResponse.SupplierItem item = new SupplierResponse.SupplierItem();
            item.clearSupplierId();
            item.setSupplierName(fragment.context.getString(R.string.select_supplier));
            fragment.supplierModel.getSupplierList().add(0, item);
            // Names follow the list index for index, e.g. suppliers X and Y give [prompt, X, Y],
            // so spinner position n shows supplierList.get(n), which SupplierSelectedListener
            // looks up by name.
            ArrayList<String> names = new ArrayList<>();
            Iterator<SupplierResponse.SupplierItem> it = fragment.supplierModel.getSupplierList().iterator();
            while (it.hasNext()) {
                names.add(it.next().getSupplierName());
            }
            SupplierAdapter adapter = new SupplierAdapter(fragment, fragment.context, names);
            fragment.supplierSpinner.setAdapter(adapter);
            // Both views are checked because either may be null; the icon is restored only when
            // both exist.
            if (fragment.bottomSheetSupplierIcon != null && fragment.supplierProgressBar != null) {
                fragment.bottomSheetSupplierIcon.setVisibility(View.VISIBLE);
                fragment.supplierProgressBar.setVisibility(View.GONE);
            }
            // The focused background marks the spinner as loaded; a refresh click resets it.
            fragment.supplierSpinner.setBackground(fragment.context.getDrawable(R.drawable.edit_text_on_focus_bg));
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        Logger.logWithTag("getSupplier onError: ", errorMsg, fragment.logTag);
        if (fragment.bottomSheetSupplierIcon != null && fragment.supplierProgressBar != null) {
            fragment.bottomSheetSupplierIcon.setVisibility(View.VISIBLE);
            fragment.supplierProgressBar.setVisibility(View.GONE);
        }
    }
}
