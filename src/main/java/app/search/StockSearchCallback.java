/*
 * Handles the stock lookup reply for the search fragment, and every path brings back the search
 * icon and hides the progress bar. A non-empty reply is parsed into host.stockData. With stock
 * entries it goes to showStockDetails; with none, the quantities are reset and the list is hidden
 * with a no-stock message. A failure shows the error text, or the not-found text when the error is
 * empty.
 */
package app.search;

import android.annotation.SuppressLint;
import android.view.View;

import in.elementto.R;
import in.elementto.Model.StockResponse;

import app.listeners.Logger;
import app.ui.ResultListener;
import app.util.KeyboardUtils;

public final class StockSearchCallback implements ResultListener {
    public final SearchProductFragment host;

    public StockSearchCallback(SearchProductFragment searchProductFragment) {
        this.host = searchProductFragment;
    }

    /**
     * The keyboard is hidden on failure too, so the snackbar is not covered.
     */
    public final void onFailure(String error) {
        Logger.logWithTag("getStock : onError: ", error, host.tag);
        host.searchIcon.setVisibility(View.VISIBLE);
        host.searchProgress.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(host.getActivity(), host.queryInput);
        SearchProductFragment.showSnackbar(host, error.isEmpty() ? host.context.getString(R.string.product_not_found) : error);
    }

    @SuppressLint({"SetTextI18n"})
    public final void onSuccess(String result) {
        Logger.logWithTag("onSuccess: ", result, host.tag);
        // For a null or empty reply, only the search icon comes back.
        if (result != null && !result.isEmpty()) {
            host.stockData = host.jsonParser.fromJson(StockResponse.class, result);
            // stockData is replaced before this size check, so an empty result also overwrites the
            // earlier one.
            if (host.stockData.getStockList().size() > 0) {
                host.showStockDetails(host.stockData);
                KeyboardUtils.hideKeyboard(host.getActivity(), host.queryInput);
                host.searchIcon.setVisibility(View.VISIBLE);
                host.searchProgress.setVisibility(View.GONE);
                // Resets the dashboard flag hasStockResponse, but only when stock was found.
                host.dashboardActivity.hasStockResponse = false;
                return;
            }
            KeyboardUtils.hideKeyboard(host.getActivity(), host.queryInput);
            // Each quantity is set to "0.0" and the unit emptied, so the previous product's
            // figures are not left on screen.
            host.goodQuantityText.setText("0.0");
            host.availableQuantityText.setText("0.0");
            host.reservedQuantityText.setText("0.0");
            host.unitText.setText("");
            // The stock list is hidden when nothing was found.
            host.stockList.setVisibility(View.GONE);
            host.searchIcon.setVisibility(View.VISIBLE);
            host.searchProgress.setVisibility(View.GONE);
            SearchProductFragment.showSnackbar(host, host.context.getString(R.string.no_stock_available));
        } else {
            host.searchIcon.setVisibility(View.VISIBLE);
            host.searchProgress.setVisibility(View.GONE);
        }
    }
}
