package app.search;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import in.elementto.R;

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
        if (!host.queryInput.getText().toString().isEmpty()) {
            // Leaves selectedProductId as it was when productInfo is null; otherwise, as below, it
            // ends as "" when no name matches.
            if (host.productInfo != null) {
                int i = 0;
                // Searches until the first match. Each miss sets the id to "", so after a full pass
                // with no match the id is empty.
                while (true) {
                    if (i >= host.productNames.length) {
                        break;
                    } else if (host.queryInput.getText().toString().equalsIgnoreCase(host.productNames[i])) {
                        host.selectedProductId = host.productInfo.getProductList().get(i).getProductId();
                        break;
                    } else {
                        host.selectedProductId = "";
                        i++;
                    }
                }
            }
            host.searchIcon.setVisibility(View.GONE);
            host.searchProgress.setVisibility(View.VISIBLE);
            // Waits 400 ms and then reads selectedProductId, so it sees the value set just above.
            new Handler().postDelayed(new Runnable() {
                public final void run() {
                    String productId = host.selectedProductId;
                    try {
                        new SessionPrefs(host.context);
                        HashMap headers = new HashMap();
                        headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
                        HashMap params = new HashMap();
                        params.put("ProductID", productId);
                        String url = ApiEndpoints.stockUrl;
                        HttpClient.sendRequest(host.context, url, params, headers, new StockSearchCallback(host));
                    } catch (Exception e) {
                        Log.e(host.tag, "getStock: " + e.getMessage());
                        host.searchIcon.setVisibility(View.VISIBLE);
                        host.searchProgress.setVisibility(View.GONE);
                    }
                }
            }, 400);
            return;
        }
        SearchProductFragment.showSnackbar(host, host.context.getString(R.string.enter_product_name));
    }

    public StockSearchClickListener(SearchProductFragment searchProductFragment) {
        this.host = searchProductFragment;
    }
}
