package app.search;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import in.elementto.R;
import in.elementto.Model.ProductSearchResponse;

import java.util.HashMap;

import app.network.HttpClient;
import app.ui.ApiEndpoints;
import app.ui.SessionPrefs;

/**
 * Looks up stock for the typed product. If nothing is typed, it shows a prompt and sends no
 * request.
 */
public final class StockSearchClickListener implements View.OnClickListener {
    public final SearchProductFragment host;

    public final void onClick(View view) {
        SearchProductFragment searchProductFragment = this.host;
        if (!searchProductFragment.queryInput.getText().toString().isEmpty()) {
            // Leaves selectedProductId as it was when productInfo is null; otherwise, as below, it
            // ends as "" when no name matches.
            if (searchProductFragment.productInfo != null) {
                int i = 0;
                // Searches until the first match. Each miss sets the id to "", so after a full pass
                // with no match the id is empty.
                while (true) {
                    if (i >= searchProductFragment.productNames.length) {
                        break;
                    } else if (searchProductFragment.queryInput.getText().toString().equalsIgnoreCase(searchProductFragment.productNames[i])) {
                        searchProductFragment.selectedProductId = ((ProductSearchResponse.ProductSummary) searchProductFragment.productInfo.getProductList().get(i)).getProductId();
                        break;
                    } else {
                        searchProductFragment.selectedProductId = "";
                        i++;
                    }
                }
            }
            searchProductFragment.searchIcon.setVisibility(8);
            searchProductFragment.searchProgress.setVisibility(0);
            // Waits 400 ms and then reads selectedProductId, so it sees the value set just above.
            new Handler().postDelayed(new Runnable() {
                public final void run() {
                    String productId = StockSearchClickListener.this.host.selectedProductId;
                    try {
                        SearchProductFragment searchProductFragment = StockSearchClickListener.this.host;
                        new SessionPrefs(searchProductFragment.context);
                        HashMap headers = new HashMap();
                        headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
                        HashMap params = new HashMap();
                        params.put("ProductID", productId);
                        String url = ApiEndpoints.stockUrl;
                        HttpClient.sendRequest(searchProductFragment.context, url, params, headers, new StockSearchCallback(searchProductFragment));
                    } catch (Exception e) {
                        Log.e(StockSearchClickListener.this.host.tag, "getStock: " + e.getMessage());
                        StockSearchClickListener.this.host.searchIcon.setVisibility(0);
                        StockSearchClickListener.this.host.searchProgress.setVisibility(8);
                    }
                }
            }, 400);
            return;
        }
        SearchProductFragment.showSnackbar(searchProductFragment, searchProductFragment.context.getString(R.string.enter_product_name));
    }

    public StockSearchClickListener(SearchProductFragment searchProductFragment) {
        this.host = searchProductFragment;
    }
}
