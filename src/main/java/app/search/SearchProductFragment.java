/*
 * Shows stock figures for one product and offers product-name suggestions in its search field. The
 * lifecycle order matters: onAttach stores the context, onCreate uses it to read the cached
 * product list from SessionPrefs into productNames, onViewCreated binds the views and builds the
 * suggestion adapter, and onResume picks the stock data to show. That data comes from the
 * arguments bundle when the dashboard's hasStockResponse flag is set, otherwise from stockData;
 * showStockDetails then fills the list, the totals and the search text.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Model.ProductSearchResponse;
import in.elementto.Model.StockResponse;
import in.elementto.R;
import adapters.StockAdapter;
import app.listeners.SnackbarDismissCallback;
import json.JsonParser;
import app.ui.CallbackFragment;
import app.ui.SessionPrefs;

public class SearchProductFragment extends CallbackFragment {
    /**
     * Index of the first stock or product entry, used where only one item's fields are read.
     */
    public static final int INITIAL_INDEX = 0;
    public final JsonParser jsonParser = new JsonParser();
    public Context context;
    public String selectedProductId;
    public INDashBoardActivity dashboardActivity;
    public ProductSearchResponse productInfo;
    public AutoCompleteTextView queryInput;
    public ImageView searchIcon;
    public TextView goodQuantityText;
    public TextView availableQuantityText;
    public TextView reservedQuantityText;
    public RecyclerView stockList;
    public TextView unitText;
    public ProgressBar searchProgress;
    public StockResponse stockData;
    public NestedScrollView rootLayout;
    public ImageView clearSearchIcon;
    /**
     * Starts empty so onCreate can tell whether names were already loaded.
     */
    public String[] productNames = new String[0];
    public final String tag = SearchProductFragment.class.getSimpleName();

    public SearchProductFragment() {
    }

    /**
     * Anchors on rootLayout, so it can only be called after onViewCreated has bound that view.
     */
    public static void showSnackbar(SearchProductFragment fragment, String message) {
        Snackbar snackbar = Snackbar.make(fragment.rootLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.ok, new SnackbarDismissCallback(2));
        snackbar.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_search_product_details, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be INDashBoardActivity or this cast throws ClassCastException; onResume
        // reads this field.
        dashboardActivity = (INDashBoardActivity) getActivity();

        queryInput = view.findViewById(R.id.search_product_code);
        RelativeLayout searchLayout = view.findViewById(R.id.search_stock);
        stockList = view.findViewById(R.id.rv_StockList);
        goodQuantityText = view.findViewById(R.id.stockSummary_goodQuantity);
        reservedQuantityText = view.findViewById(R.id.stockSummary_resQuantity);
        availableQuantityText = view.findViewById(R.id.stockSummary_avlQuantity);
        searchIcon = view.findViewById(R.id.searchIcon);
        searchProgress = view.findViewById(R.id.searchStockPb);
        rootLayout = view.findViewById(R.id.rootLayout);
        unitText = view.findViewById(R.id.stockSummary_unit);
        clearSearchIcon = view.findViewById(R.id.iv_clearSearch);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        stockList.setLayoutManager(layoutManager);

        // Each listener receives this fragment and works on its public view fields.
        queryInput.addTextChangedListener(new SearchTextWatcher(this));
        clearSearchIcon.setOnClickListener(new ClearSearchClickListener(this));
        searchLayout.setOnClickListener(new StockSearchClickListener(this));

        // Suggestions are wired only when onCreate parsed a product list; threshold 1 shows them
        // after the first typed character.
        if (productInfo != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, productNames);
            queryInput.setAdapter(adapter);
            queryInput.setThreshold(1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // context is already set here because onAttach runs before onCreate.
        new SessionPrefs(context);
        String productJson = SessionPrefs.prefs.getString("product_info_list", "");
        // Skips parsing when the prefs hold nothing or names were already loaded on this instance.
        if (!productJson.isEmpty() && productNames.length == 0) {
            if (productJson.equals("")) return;

            productInfo = jsonParser.fromJson(ProductSearchResponse.class, productJson);
            productNames = new String[productInfo.getProductList().size()];
            int i = 0;
            for (ProductSearchResponse.ProductSummary product : productInfo.getProductList()) {
                String name = product.getProductName();
                // Hyphens become spaces, e.g. "Steel-Rod-10" becomes "Steel Rod 10";
                // showStockDetails applies the same rewrite to the name it puts in the field.
                productNames[i++] = name.contains("-") ? name.replaceAll("-", " ") : name;
            }

            // The first product is logged only when the list has entries, since get(INITIAL_INDEX)
            // would throw on an empty list.
            if (!productInfo.getProductList().isEmpty()) {
                String msg = "productListModel: " + productInfo.getProductList().get(INITIAL_INDEX).describe();
                Log.e(tag, msg);
            }
        }
    }

    /**
     * Requires a non-empty stock list: the unit and product name come from item 0, and get(0)
     * throws on an empty list; onResume checks this before calling.
     */
    public final void showStockDetails(StockResponse response) {
        StockAdapter adapter = new StockAdapter(context, response.getStockList());
        stockList.setAdapter(adapter);

        double goodTotal = 0;
        double reservedTotal = 0;
        double availableTotal = 0;

        // Each quantity is a string parsed as a double, so a non-numeric value throws
        // NumberFormatException; e.g. good quantities "2.5" and "3" sum to 5.5.
        for (StockResponse.StockItem item : response.getStockList()) {
            goodTotal += Double.parseDouble(item.getGoodQuantity());
            reservedTotal += Double.parseDouble(item.getResQuantity());
            availableTotal += Double.parseDouble(item.getAvlQuantity());
        }

        // Concatenating with "" prints the double in Java's default format, so a whole total such
        // as 5 shows as "5.0".
        goodQuantityText.setText("" + goodTotal);
        availableQuantityText.setText("" + availableTotal);
        reservedQuantityText.setText("" + reservedTotal);
        unitText.setText(response.getStockList().get(0).getUnit());

        stockList.setVisibility(View.VISIBLE);

        String productName = response.getStockList().get(INITIAL_INDEX).getProductName().replaceAll("-", " ");
        queryInput.setText(productName);
        // The cursor goes to the end of the inserted name, and the drop-down is closed because
        // setText can run the autocomplete filter and open suggestions.
        queryInput.setSelection(productName.length());
        queryInput.dismissDropDown();
    }

    @Override
    public final void onResume() {
        super.onResume();
        StockResponse data = null;

        // A stock lookup result handed over by the dashboard takes precedence over the cached data
        if (dashboardActivity.hasStockResponse) {
            // Any missing piece (no arguments, empty JSON, a null parse or no stock rows) returns
            // without changing what is shown.
            Bundle bundle = getArguments();
            if (bundle == null) return;

            String responseJson = bundle.getString("response");
            if (responseJson.isEmpty()) return;

            data = jsonParser.fromJson(StockResponse.class, responseJson);
            if (data == null || data.getStockList().isEmpty()) return;
        } else {
            // Without a handed-over result, the cached stockData is used only if it has rows.
            if (stockData == null || stockData.getStockList().isEmpty()) return;
            data = stockData;
        }

        showStockDetails(data);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the Context for SessionPrefs, the adapters and the layout manager created later
        // in the lifecycle.
        this.context = context;
    }
}
