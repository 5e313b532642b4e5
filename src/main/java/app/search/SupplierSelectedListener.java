/*
 * Turns a supplier choice into a collection request: it finds the supplier entry whose name equals
 * the item at the chosen position and posts its SupplierID with a bearer token to the collection
 * endpoint, with CollectionCallback handling the reply.
 */
package app.search;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.listeners.Logger;
import app.network.HttpClient;
import app.ui.ApiEndpoints;
import app.ui.SessionPrefs;
import in.elementto.Model.SupplierResponse;

import java.util.HashMap;

public final class SupplierSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ProductInfoFragment fragment;

    public SupplierSelectedListener(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the adapter item at the given position rather than the spinner's current
        // selection.
        String selectedName = parent.getItemAtPosition(position).toString();
        // Name matching means duplicate supplier names resolve to the first real entry.
        for (SupplierResponse.SupplierItem item : fragment.supplierModel.getSupplierList()) {
            // Entries with id "0" are placeholders
            if (!item.getSupplierId().equals("0") && selectedName.equals(item.getSupplierName())) {
                String supplierId = item.getSupplierId();
                // No try/catch surrounds this request, so an exception while building or sending
                // it reaches the caller of onItemSelected.
                new SessionPrefs(fragment.context);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
                HashMap<String, String> params = new HashMap<>();
                params.put("SupplierID", supplierId);
                String url = ApiEndpoints.collectionUrl;
                Log.e(fragment.logTag, Logger.concatTwo("getCollection: ", url));
                HttpClient.sendRequest(fragment.context, url, params, headers, new CollectionCallback(fragment));
                // Stops at the first match so one selection sends one request.
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
