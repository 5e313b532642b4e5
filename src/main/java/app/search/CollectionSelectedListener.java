/*
 * Turns a collection choice into a request for that collection's products: it finds the model
 * entry whose name matches the selected text, shows the progress bar and posts CollectionID with a
 * bearer token to the product-by-collection endpoint. ProductByCollectionCallback handles the
 * reply.
 */
package app.search;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.network.HttpClient;
import app.ui.ApiEndpoints;
import app.ui.SessionPrefs;
import in.elementto.Model.CollectionResponse;

import java.util.HashMap;

public final class CollectionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ProductInfoFragment fragment;

    public CollectionSelectedListener(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedName = parent.getSelectedItem().toString();
        // Matching is by displayed name, so with duplicate names the first non-placeholder entry
        // in collectionModel wins.
        for (CollectionResponse.CollectionItem item : fragment.collectionModel.getCollectionList()) {
            // Entries with id "0" are placeholders
            if (!item.getCollectionId().equals("0") && selectedName.equals(item.getCollectionName())) {
                fragment.collectionProgressBar.setVisibility(View.VISIBLE);
                String collectionId = item.getCollectionId();
                try {
                    // A SessionPrefs instance is built from the context before the static
                    // getUserToken call reads the token.
                    new SessionPrefs(fragment.context);
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("CollectionID", collectionId);
                    String url = ApiEndpoints.productByCollectionUrl;
                    Log.e(fragment.logTag, "getProductByCollection: " + url);
                    HttpClient.sendRequest(fragment.context, url, params, headers, new ProductByCollectionCallback(fragment));
                } catch (Exception e) {
                    // Any exception while building or sending the request is logged and the
                    // progress bar is hidden again.
                    Log.e(fragment.logTag, "getProductByCollection: " + e.getMessage());
                    fragment.collectionProgressBar.setVisibility(View.GONE);
                }
                // Stops after the first match so one selection sends one request.
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
