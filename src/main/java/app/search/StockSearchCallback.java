package app.search;

import android.annotation.SuppressLint;

import in.elementto.R;
import in.elementto.Model.StockResponse;

import app.listeners.Logger;
import app.ui.ResultListener;
import app.util.KeyboardUtils;

/**
 * Shows the result of a stock lookup and always restores the search icon when a reply arrives.
 */
public final class StockSearchCallback implements ResultListener {
    public final SearchProductFragment host;

    public StockSearchCallback(SearchProductFragment searchProductFragment) {
        this.host = searchProductFragment;
    }

    public final void onFailure(String error) {
        SearchProductFragment searchProductFragment = this.host;
        Logger.logWithTag("getStock : onError: ", error, searchProductFragment.tag);
        searchProductFragment.searchIcon.setVisibility(0);
        searchProductFragment.searchProgress.setVisibility(8);
        KeyboardUtils.hideKeyboard(searchProductFragment.getActivity(), searchProductFragment.queryInput);
        SearchProductFragment.showSnackbar(searchProductFragment, error.isEmpty() ? searchProductFragment.context.getString(R.string.product_not_found) : error);
    }

    @SuppressLint({"SetTextI18n"})
    public final void onSuccess(String result) {
        SearchProductFragment searchProductFragment = this.host;
        Logger.logWithTag("onSuccess: ", result, searchProductFragment.tag);
        // For a null or empty reply, only the search icon comes back.
        if (result != null && !result.isEmpty()) {
            searchProductFragment.stockData = (StockResponse) searchProductFragment.jsonParser.fromJson(StockResponse.class, result);
            if (searchProductFragment.stockData.getStockList().size() > 0) {
                searchProductFragment.showStockDetails(searchProductFragment.stockData);
                KeyboardUtils.hideKeyboard(searchProductFragment.getActivity(), searchProductFragment.queryInput);
                searchProductFragment.searchIcon.setVisibility(0);
                searchProductFragment.searchProgress.setVisibility(8);
                // Resets the dashboard flag hasStockResponse, but only when stock was found.
                searchProductFragment.dashboardActivity.hasStockResponse = false;
                return;
            }
            KeyboardUtils.hideKeyboard(searchProductFragment.getActivity(), searchProductFragment.queryInput);
            // An empty stock list shows zero quantities, hides the list and tells the user that no
            // stock is available.
            searchProductFragment.goodQuantityText.setText("0.0");
            searchProductFragment.availableQuantityText.setText("0.0");
            searchProductFragment.reservedQuantityText.setText("0.0");
            searchProductFragment.unitText.setText("");
            searchProductFragment.stockList.setVisibility(8);
            searchProductFragment.searchIcon.setVisibility(0);
            searchProductFragment.searchProgress.setVisibility(8);
            SearchProductFragment.showSnackbar(searchProductFragment, searchProductFragment.context.getString(R.string.no_stock_available));
        } else {
            searchProductFragment.searchIcon.setVisibility(0);
            searchProductFragment.searchProgress.setVisibility(8);
        }
    }
}
