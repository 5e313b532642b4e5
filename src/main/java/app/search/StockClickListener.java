/*
 * Requests stock for the fragment's selectedProductId: it posts ProductID with a bearer token to
 * the stock endpoint and lets StockCallback handle the reply.
 */
package app.search;

import android.util.Log;
import android.view.View;

import app.network.HttpClient;
import app.ui.ApiEndpoints;
import app.ui.SessionPrefs;

import java.util.HashMap;

public final class StockClickListener implements View.OnClickListener {
    public final ProductInfoFragment fragment;

    public StockClickListener(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String productId = fragment.selectedProductId;
        try {
            new SessionPrefs(fragment.context);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
            HashMap<String, String> params = new HashMap<>();
            params.put("ProductID", productId);
            HttpClient.sendRequest(fragment.context, ApiEndpoints.stockUrl, params, headers, new StockCallback(fragment));
        } catch (Exception e) {
            // If building or sending the request throws, the search icon comes back and the
            // progress bar is hidden, the same idle state StockCallback.onFailure restores.
            Log.e(fragment.logTag, "getStock: " + e.getMessage());
            fragment.searchIcon.setVisibility(View.VISIBLE);
            fragment.searchProgressBar.setVisibility(View.GONE);
        }
    }
}
