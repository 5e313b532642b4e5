/*
 * Builds a product detail screen around a name list cached in shared preferences. onCreate parses
 * that list into productListModel and a matching productNames array, and onResume gives the names
 * to the search box as suggestions. fetchProductById turns the typed name into an id by its index
 * and sends it with the user's bearer token. On a 200 reply with entries, it stores the reply and
 * fills the views through bindProductInfo; otherwise it clears them and shows a snackbar. onAttach
 * must set context before onCreate runs, and onViewCreated must bind the views before any bind,
 * clear or snackbar call. A bottom sheet holds the supplier and collection spinners, and small
 * listener classes receive this fragment so they can act on its fields.
 */
package app.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import adapters.ProductAdapter;
import app.listeners.ActivityHolder;
import app.listeners.Logger;
import app.listeners.SnackbarDismissCallback;
import json.JsonParser;
import app.network.HttpClient;
import app.ui.ActivityListener;
import app.ui.ApiEndpoints;
import app.ui.CallbackFragment;
import app.ui.ItemClickSupport;
import app.ui.ResultListener;
import app.ui.SessionPrefs;
import app.util.KeyboardUtils;
import in.elementto.Model.CollectionResponse;
import in.elementto.Model.ProductCollectionResponse;
import in.elementto.Model.ProductListResponse;
import in.elementto.Model.ProductSearchResponse;
import in.elementto.Model.SupplierResponse;
import in.elementto.R;

/**
 * Shows one product's details and pricing, chosen from a cached name list, and lets the user
 * search stock and send a query. Views are bound in onViewCreated and stay null until it runs.
 */
public class ProductInfoFragment extends CallbackFragment {
    /**
     * Tag used for Log and Logger output from the product-by-id request.
     */
    public final String logTag = ProductInfoFragment.class.getSimpleName();
    public CollectionResponse collectionModel;
    public SupplierResponse supplierModel;
    /**
     * Last parsed product-by-id reply. It is stored before its status is checked, and only entry 0
     * of its list is ever displayed.
     */
    public ProductListResponse productInfoResponse;
    public final JsonParser jsonParser = new JsonParser();
    /**
     * Display names in the same order as productListModel's list, so index i here matches the
     * product id at index i there. Starts empty and is filled in onCreate.
     */
    public String[] productNames = new String[]{};
    public ProductAdapter productAdapter;
    /**
     * Whether the dealer costs show rather than "NA"; VisibilityToggleListener flips it.
     */
    public boolean dealerCostVisible = true;
    /**
     * The three entries of the message option spinner, shown in this order.
     */
    public final String[] emailOptions = {" Email for reservation", "Email for price inquiry",
            "Email for other Query"};
    public ProductCollectionResponse collectionProductsModel;

    public ImageView searchIcon, bottomSheetSupplierIcon, showHideImage;
    public ProgressBar collectionProgressBar, supplierProgressBar, searchProgressBar;
    public Spinner supplierSpinner, collectionSpinner, messageOptionSpinner;
    public TextView unitCostView, costPerSqftView, collectionView, productNameView,
            lengthView, descriptionView, hnsCodeView, gstView, widthView, sqftView, typeView,
            dealerCostPerUnitView, dealerCostPerSqftView, mrpView, dealerCostPerUnitLabel,
            dealerCostPerSqftLabel, bookStatusView;
    public AutoCompleteTextView searchAutoComplete;
    public ImageView clearSearchIcon, productImage, filterProfileIcon;
    public ActivityListener dashboardListener;
    public NestedScrollView rootScrollView;
    public RelativeLayout productQueryLayout, productInfoLayout, gstTagLayout;
    public Button stockSearchButton;
    public RecyclerView productListView;
    public ProductSearchResponse productListModel;
    public LinearLayoutManager listLayoutManager;
    public Context context;
    public BottomSheetDialog bottomSheet;
    public EditText queryEditText;
    public Button querySubmitButton;
    public String queryType = "";
    /**
     * Id resolved from the typed name in fetchProductById; it is "" when no cached name matches.
     */
    public String selectedProductId;

    /**
     * Holds the listener for the hosting activity; the no-argument constructor leaves
     * dashboardListener null.
     */
    public ProductInfoFragment(ActivityHolder listener) {
        this.dashboardListener = listener;
    }

    public ProductInfoFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onCreate, SessionPrefs, Glide, the bottom sheet and the snackbar
        // helpers all read this field. onAttach runs before onCreate, so it is set by the time
        // they run.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new instance is not kept; the next line reads the static SessionPrefs.prefs.
        new SessionPrefs(context);
        String productInfoList = SessionPrefs.prefs.getString("product_info_list", "");
        // The cached list is parsed only when it is non-empty and the names have not been built
        // yet, so names already present are not rebuilt.
        if (productInfoList != null && !productInfoList.isEmpty() && productNames.length == 0) {
            if (!productInfoList.equals("")) {
                productListModel = jsonParser.fromJson(ProductSearchResponse.class, productInfoList);
                // The array is sized to the parsed list so each name lands at the same index as
                // its product.
                productNames = new String[productListModel.getProductList().size()];
                int i = 0;
                for (ProductSearchResponse.ProductSummary productData : productListModel.getProductList()) {
                    String name;
                    // Every hyphen becomes a space; for example, "Oak-Brown-12" is shown as "Oak
                    // Brown 12". The text the user types is matched against these spaced names,
                    // not the raw ones.
                    if (productData.getProductName().contains("-")) {
                        name = productData.getProductName().replaceAll("-", " ");
                    } else {
                        name = productData.getProductName();
                    }
                    productNames[i] = name;
                    i++;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_product_info,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        collectionView = view.findViewById(R.id.stock_collection);
        costPerSqftView = view.findViewById(R.id.stock_cost_sqft);
        unitCostView = view.findViewById(R.id.stock_cost_unit);
        descriptionView = view.findViewById(R.id.stock_description);
        productNameView = view.findViewById(R.id.stock_product_name);
        lengthView = view.findViewById(R.id.stock_length);
        gstView = view.findViewById(R.id.stock_gst);
        hnsCodeView = view.findViewById(R.id.stock_hns_code);
        widthView = view.findViewById(R.id.stock_width);
        sqftView = view.findViewById(R.id.stock_sqft);
        typeView = view.findViewById(R.id.stock_type);
        dealerCostPerUnitView = view.findViewById(R.id.dealer_cost_per_unit);
        dealerCostPerSqftView = view.findViewById(R.id.dealer_cost_per_sqft);
        mrpView = view.findViewById(R.id.stock_product_mrp);
        dealerCostPerUnitLabel = view.findViewById(R.id.dealer_cost_per_unit_label);
        dealerCostPerSqftLabel = view.findViewById(R.id.dealer_cost_per_sqft_label);
        bookStatusView = view.findViewById(R.id.book_status);
        clearSearchIcon = view.findViewById(R.id.iv_clearSearch);
        searchIcon = view.findViewById(R.id.searchIcon);
        searchProgressBar = view.findViewById(R.id.searchStockPb);
        filterProfileIcon = view.findViewById(R.id.filterProfile);
        productInfoLayout = view.findViewById(R.id.product_infoBody);
        productImage = view.findViewById(R.id.product_img);
        showHideImage = view.findViewById(R.id.showHideImg);
        rootScrollView = view.findViewById(R.id.stock_search_rootLayout);
        productListView = view.findViewById(R.id.rv_productList);

        // A LinearLayoutManager lists vertically by default.
        listLayoutManager = new LinearLayoutManager(context);
        productQueryLayout = view.findViewById(R.id.llProductQuery);
        stockSearchButton = view.findViewById(R.id.stockSearch);
        messageOptionSpinner = view.findViewById(R.id.msgOption);
        gstTagLayout = view.findViewById(R.id.gstTag);
        // Stock search, the list, the search box and the query form are wired here, after their
        // views are found.
        stockSearchButton.setOnClickListener(new StockClickListener(this));
        productListView.setLayoutManager(listLayoutManager);
        // The ItemClickSupport built on productListView gets PickerCallback as its host; the local
        // reference is not kept.
        ItemClickSupport clickSupport = new ItemClickSupport(productListView);
        clickSupport.host = new PickerCallback(this);
        searchAutoComplete = view.findViewById(R.id.search_product_code);
        // ClearIconWatcher is told of each change to the search text.
        searchAutoComplete.addTextChangedListener(new ClearIconWatcher(this));
        clearSearchIcon.setOnClickListener(new ClearQueryClickListener(this));
        RelativeLayout searchContainer = view.findViewById(R.id.search_stock);
        searchContainer.setOnClickListener(new EmptyQueryClickListener(this));
        querySubmitButton = view.findViewById(R.id.query_submit);
        queryEditText = view.findViewById(R.id.edt_query);
        // The focus listener changes the background of this same field; see
        // QueryFocusBackgroundListener.
        queryEditText.setOnFocusChangeListener(new QueryFocusBackgroundListener(this, queryEditText));
        querySubmitButton.setOnClickListener(new SubmitQueryClickListener(this));
        // supplier selection handling...
        bottomSheet = new BottomSheetDialog(context);
        bottomSheet.setContentView(R.layout.select_supplier_collection_layout);

        bottomSheetSupplierIcon = bottomSheet.findViewById(R.id.bts_ivSupplier);
        ImageView bottomSheetCollectionIcon = bottomSheet.findViewById(R.id.bts_ivCollection);
        supplierProgressBar = bottomSheet.findViewById(R.id.bts_pbSupplier);
        // This local shares the field's name, so the field itself is set only below, from
        // bts_pbProductByCollection.
        ProgressBar collectionProgressBar = bottomSheet.findViewById(R.id.bts_pbCollection);
        supplierSpinner = bottomSheet.findViewById(R.id.bts_supplierSpinner);
        // Collection progress
        this.collectionProgressBar = bottomSheet.findViewById(R.id.bts_pbProductByCollection);
        // Supplier and collection selections are handled by separate listeners that receive this
        // fragment.
        supplierSpinner.setOnItemSelectedListener(new SupplierSelectedListener(this));
        collectionSpinner = bottomSheet.findViewById(R.id.bts_collectionSpinner);
        collectionSpinner.setOnItemSelectedListener(new CollectionSelectedListener(this));
        // The Handler is bound to the looper of the thread running onViewCreated, which is the
        // main thread.
        filterProfileIcon.setOnClickListener(new SupplierRefreshClickListener(this, new Handler()));
        // getActivity() returns the context used to build the email-option spinner; its entries are the
        // three emailOptions in order.
        ArrayAdapter<String> adapter = new CenteredSpinnerAdapter(getActivity(), emailOptions);
        // Only the drop-down rows use the stock platform layout; the closed spinner uses what
        // CenteredSpinnerAdapter supplies.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        messageOptionSpinner.setOnItemSelectedListener(new CategorySelectedListener(this));
        messageOptionSpinner.setAdapter(adapter);
        showHideImage.setOnClickListener(new VisibilityToggleListener(this));
    }

    /**
     * Requires productInfoResponse to hold at least one entry and the views to be bound. Both
     * callers check that the list is non-empty before calling.
     */
    public void bindProductInfo() {
        collectionView.setText(productInfoResponse.getProductList().get(0).getCollection());
        productNameView.setText(productInfoResponse.getProductList().get(0).getProductName());
        String length = productInfoResponse.getProductList().get(0).getLengthUnit();
        lengthView.setText(length);
        descriptionView.setText(productInfoResponse.getProductList().get(0).getDescription());
        hnsCodeView.setText(productInfoResponse.getProductList().get(0).getHsnCode());
        // The GST value gets a " %" suffix; for example, 18 is shown as "18 %".
        gstView.setText(productInfoResponse.getProductList().get(0).getGst() + " %");
        bookStatusView.setVisibility(View.VISIBLE);
        // The image loads asynchronously. The anonymous target below rounds the bitmap only once
        // it arrives, so the text fields are filled before the image appears.
        RequestBuilder<Bitmap> glideRequest = Glide.with(context).asBitmap()
                .load(productInfoResponse.getProductList().get(0).getImageUrl());
        glideRequest.centerCrop().into(new BitmapImageViewTarget(productImage) {
            @Override
            public final void setResource(Bitmap bitmap) {
                Resources res = context.getResources();
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(res, bitmap);
                // This is the horizontal dpi divided by 160, so the 6 scales with the screen. For
                // example, at 480 xdpi the factor is 3 and the value passed to setCornerRadius is 18.
                float density = context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
                roundedDrawable.setCornerRadius(Math.round(6 * density));
                roundedDrawable.getPaint().setAntiAlias(true);
                roundedDrawable.invalidateSelf();
                productImage.setImageDrawable(roundedDrawable);
            }
        });
        costPerSqftView.setText(productInfoResponse.getProductList().get(0).getCostPerSqft());
        unitCostView.setText(productInfoResponse.getProductList().get(0).getCostPerUnit());
        sqftView.setText(productInfoResponse.getProductList().get(0).getSqft());
        widthView.setText(productInfoResponse.getProductList().get(0).getWidthUnit());
        typeView.setText(productInfoResponse.getProductList().get(0).getStockType());

        // Dealer types "Dealer C" and "Dealer A", in any case, reveal the dealer costs, GST tag
        // and toggle. Any other type leaves them as they were, which is hidden after
        // clearProductViews.
        if (productInfoResponse.getProductList().get(0).getDealerType().equalsIgnoreCase("Dealer C")) {
            dealerCostPerUnitView.setText(productInfoResponse.getProductList().get(0).getDealerCostPerUnit());
            dealerCostPerSqftView.setText(productInfoResponse.getProductList().get(0).getDealerCostPerSqft());
            dealerCostPerSqftLabel.setVisibility(View.VISIBLE);
            dealerCostPerUnitLabel.setVisibility(View.VISIBLE);
            dealerCostPerSqftView.setVisibility(View.VISIBLE);
            dealerCostPerUnitView.setVisibility(View.VISIBLE);
            gstTagLayout.setVisibility(View.VISIBLE);
            showHideImage.setVisibility(View.VISIBLE);
        }
        if (productInfoResponse.getProductList().get(0).getDealerType().equalsIgnoreCase("Dealer A")) {
            dealerCostPerUnitView.setText(productInfoResponse.getProductList().get(0).getDealerCostPerUnit());
            dealerCostPerSqftView.setText(productInfoResponse.getProductList().get(0).getDealerCostPerSqft());
            dealerCostPerSqftLabel.setVisibility(View.VISIBLE);
            dealerCostPerUnitLabel.setVisibility(View.VISIBLE);
            dealerCostPerSqftView.setVisibility(View.VISIBLE);
            dealerCostPerUnitView.setVisibility(View.VISIBLE);
            gstTagLayout.setVisibility(View.VISIBLE);
            showHideImage.setVisibility(View.VISIBLE);
        }
        // This check comes after the dealer checks so it can hide the per-sqft dealer cost they
        // just showed. For example, a "Dealer A" fabric product shows only the per-unit dealer
        // cost.
        if (productInfoResponse.getProductList().get(0).getProductType().equalsIgnoreCase("fabric")) {
            dealerCostPerSqftLabel.setVisibility(View.GONE);
            dealerCostPerSqftView.setVisibility(View.GONE);
        }
        mrpView.setText(productInfoResponse.getProductList().get(0).getMrp());
        // The stock search and query controls appear only once a product is bound;
        // clearProductViews hides them again.
        stockSearchButton.setVisibility(View.VISIBLE);
        productQueryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds a reply kept from before the pause, so returning to the screen shows the last
        // product again.
        if (productInfoResponse != null) {
            if (!productInfoResponse.getProductList().isEmpty()) {
                bindProductInfo();
            }
        }
        // Suggestions are set up only when onCreate parsed a cached list. A threshold of 1 shows
        // them after the first typed character.
        if (productListModel != null) {
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, productNames);
            searchAutoComplete.setAdapter(adapter);
            searchAutoComplete.setThreshold(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The typed name is dropped on pause, and onResume does not restore it.
        searchAutoComplete.getText().clear();
    }

    /**
     * An empty id means the product is resolved from the text in searchAutoComplete; any other id
     * is sent as given.
     */
    public void fetchProductById(String id) {

        try {
            new SessionPrefs(context);
            HashMap<String, String> headers = new HashMap<>();
            // The user token is sent as a bearer Authorization header.
            headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
            HashMap<String, String> param = new HashMap<>();
            // The match ignores case and uses the index into productNames to pick the product id.
            // For example, typing "oak brown 12" matches "Oak Brown 12" at index 3 and takes the
            // id of entry 3. With no match the id stays "" and is still sent.
            if (id.equals("")) {
                selectedProductId = "";
                if (productListModel != null) {
                    for (int i = 0; i < productNames.length; i++) {
                        if (searchAutoComplete.getText().toString().equalsIgnoreCase(productNames[i])) {
                            selectedProductId = productListModel.getProductList().get(i).getProductId();
                            break;
                        } else {
                            selectedProductId = "";
                        }
                    }
                }
                id = selectedProductId;
            }
            param.put("ProductID", id);
            String url = ApiEndpoints.productByIdUrl;
            HttpClient.sendRequest(context, url, param, headers,
                    new ResultListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(String result) {
                            Logger.logWithTag("getProductById onSuccess: ", result, logTag);
                            if (result != null && !result.isEmpty()) {
                                // The reply replaces the stored one before any status check,
                                // whatever the outcome.
                                productInfoResponse = jsonParser.fromJson(ProductListResponse.class, result);
                                // There are three outcomes: status 200 with entries binds the
                                // product, status 200 with none reports not found, and any other
                                // status shows the server's message.
                                if (productInfoResponse.getStatusCode() == 200) {
                                    if (productInfoResponse.getProductList().size() > 0) {
                                        bindProductInfo();
                                        KeyboardUtils.hideKeyboard(getActivity(), searchAutoComplete);
                                        searchIcon.setVisibility(View.VISIBLE);
                                        searchProgressBar.setVisibility(View.GONE);
                                        productInfoLayout.setVisibility(View.VISIBLE);
                                        productListView.setVisibility(View.GONE);
                                    } else {
                                        KeyboardUtils.hideKeyboard(getActivity(), searchAutoComplete);
                                        searchIcon.setVisibility(View.VISIBLE);
                                        searchProgressBar.setVisibility(View.GONE);
                                        productInfoLayout.setVisibility(View.VISIBLE);
                                        productListView.setVisibility(View.GONE);
                                        // The book status is hidden because there is no product to
                                        // describe.
                                        bookStatusView.setVisibility(View.INVISIBLE);
                                        showSnackbar(ProductInfoFragment.this, context.getString(R.string.product_not_found));
                                        // Clearing removes the previous product, so its details
                                        // are not left beside the not-found message.
                                        clearProductViews(ProductInfoFragment.this);
                                    }
                                } else {
                                    KeyboardUtils.hideKeyboard(getActivity(), searchAutoComplete);
                                    searchIcon.setVisibility(View.VISIBLE);
                                    searchProgressBar.setVisibility(View.GONE);
                                    // Unlike the empty-list case, the info layout and list
                                    // visibility are left unchanged here.
                                    showSnackbar(ProductInfoFragment.this, productInfoResponse.getMessage());
                                    clearProductViews(ProductInfoFragment.this);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            Logger.logWithTag("getProductById onError: ", error, logTag);
                            searchIcon.setVisibility(View.VISIBLE);
                            searchProgressBar.setVisibility(View.GONE);
                            KeyboardUtils.hideKeyboard(getActivity(), searchAutoComplete);
                            // An empty error string falls back to the not-found text.
                            showSnackbar(ProductInfoFragment.this, error.isEmpty() ?
                                    context.getString(R.string.product_not_found) : error);
                            // Only the stock button is hidden here; the product fields keep their
                            // previous values.
                            stockSearchButton.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            Log.e(logTag, "getProductById: " + e.getMessage());
            searchIcon.setVisibility(View.VISIBLE);
            searchProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the message on rootScrollView, so this must be called only after onViewCreated has run.
     */
    public static void showSnackbar(ProductInfoFragment productInfoFragment, String message) {
        Snackbar snackbar = Snackbar.make(productInfoFragment.rootScrollView, message, Snackbar.LENGTH_LONG);
        // The snackbar's OK action is handled by SnackbarDismissCallback.
        snackbar.setAction(R.string.ok, new SnackbarDismissCallback(1));
        snackbar.show();
    }

    /**
     * Resets every product field and hides the dealer cost fields, their GST tag and toggle, and the
     * query controls. An empty image URL is loaded so the image view is replaced.
     */
    public static void clearProductViews(ProductInfoFragment productInfoFragment) {
        productInfoFragment.collectionView.setText("");
        productInfoFragment.productNameView.setText("");
        productInfoFragment.lengthView.setText("");
        productInfoFragment.descriptionView.setText("");
        productInfoFragment.hnsCodeView.setText("");
        productInfoFragment.gstView.setText("");
        RequestBuilder<Bitmap> glideRequest = Glide.with(productInfoFragment.context).asBitmap().load("");
        // ProductImageTarget applies the same rounding as the inline target in bindProductInfo.
        glideRequest.centerCrop()
                .into(new ProductImageTarget(productInfoFragment, productInfoFragment.productImage));
        productInfoFragment.costPerSqftView.setText("");
        productInfoFragment.unitCostView.setText("");
        productInfoFragment.sqftView.setText("");
        productInfoFragment.widthView.setText("");
        productInfoFragment.typeView.setText("");

        // Dealer fields are emptied and hidden so the next product shows them only if its dealer
        // type calls for it.
        productInfoFragment.dealerCostPerUnitView.setText("");
        productInfoFragment.dealerCostPerSqftView.setText("");
        productInfoFragment.dealerCostPerSqftLabel.setVisibility(View.GONE);
        productInfoFragment.dealerCostPerUnitLabel.setVisibility(View.GONE);
        productInfoFragment.dealerCostPerSqftView.setVisibility(View.GONE);
        productInfoFragment.dealerCostPerUnitView.setVisibility(View.GONE);
        productInfoFragment.gstTagLayout.setVisibility(View.GONE);
        productInfoFragment.showHideImage.setVisibility(View.GONE);
        productInfoFragment.stockSearchButton.setVisibility(View.GONE);
        productInfoFragment.productQueryLayout.setVisibility(View.GONE);
    }

}
