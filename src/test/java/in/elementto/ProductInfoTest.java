/*
 * Exercises the product tab. It covers a name search that fills the detail views, how dealer type
 * and product type decide which dealer-cost rows show, empty and unknown searches, a product
 * without lots, browsing by supplier and collection through the bottom sheet, and sending a query.
 * homeTab signs in, selects tab 1 and keeps the dashboard. search types a name, clicks the search
 * view and waits until the search progress bar is GONE, which the tests take as the search having
 * ended. After each test a snackbar still showing is left to time out.
 */
package in.elementto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import java.time.Duration;

import app.search.ProductInfoFragment;
import host.StartApp;
import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Model.ProductListResponse;
import json.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest {
    private INDashBoardActivity dashboard;

    private ProductInfoFragment homeTab(String user) throws Exception {
        dashboard = AppFlows.signIn(user);
        DashboardTest.choose(dashboard, 1);
        return (ProductInfoFragment) DashboardTest.shown(dashboard);
    }

    private void search(ProductInfoFragment product, String name) {
        product.searchAutoComplete.setText(name);
        product.getView().findViewById(R.id.search_stock).performClick();
        // The wait's result is not asserted, so a search still running after 5 seconds is not
        // caught here; it only shows up in the assertions that follow.
        StartApp.waitFor(() -> product.searchProgressBar.getVisibility() == View.GONE, Duration.ofSeconds(5));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @After
    public void snackbarsEnd() {
        AppFlows.letSnackbarsEnd();
    }

    @Test
    public void aDealerASeesAFabricsDetailsAndItsPerUnitDealerCost() throws Exception {
        ProductInfoFragment product = homeTab("dealer");
        search(product, "Royal Silk Blue");
        assertEquals("Royal Silk", text(product.collectionView));
        // The search used spaces, but the name view must show the hyphenated product name.
        assertEquals("Royal-Silk-Blue", text(product.productNameView));
        assertEquals("50 Mtr", text(product.lengthView));
        assertEquals("Blue silk damask", text(product.descriptionView));
        assertEquals("5007", text(product.hnsCodeView));
        assertEquals("12 %", text(product.gstView));
        assertEquals("95", text(product.costPerSqftView));
        assertEquals("850", text(product.unitCostView));
        assertEquals("9", text(product.sqftView));
        assertEquals("54 in", text(product.widthView));
        assertEquals("Ready", text(product.typeView));
        assertEquals("990", text(product.mrpView));
        assertEquals("720", text(product.dealerCostPerUnitView));
        // For this user and product the per-unit dealer cost row shows with its label, and the
        // per-sqft row is hidden.
        assertTrue(shown(product.dealerCostPerUnitLabel) && shown(product.dealerCostPerUnitView));
        assertFalse(shown(product.dealerCostPerSqftLabel) || shown(product.dealerCostPerSqftView));
        assertTrue(shown(product.stockSearchButton) && shown(product.productQueryLayout));
        assertTrue(StartApp.waitFor(() -> product.productImage.getDrawable() instanceof RoundedBitmapDrawable, Duration.ofSeconds(5)));

        // The first tap of the eye replaces both dealer costs with "NA". The second tap restores
        // them: 720 per unit and 80 per sqft, so the per-sqft value is filled even while its row
        // is hidden.
        product.showHideImage.performClick();
        assertEquals("NA", text(product.dealerCostPerUnitView));
        assertEquals("NA", text(product.dealerCostPerSqftView));
        product.showHideImage.performClick();
        assertEquals("720", text(product.dealerCostPerUnitView));
        assertEquals("80", text(product.dealerCostPerSqftView));
    }

    @Test
    public void dealerTypeAndProductTypeDecideWhichDealerCostsShow() throws Exception {
        ProductInfoFragment product = homeTab("dealer");
        // Each case gives dealer type, product type, whether the per-unit row shows, and whether
        // the per-sqft row shows. Tile shows both rows for Dealer C and Dealer A. FABRIC with
        // Dealer C shows per-unit only. Dealer B shows neither.
        String[][] cases = {{"Dealer C", "Tile", "true", "true"}, {"Dealer A", "Tile", "true", "true"},
                {"Dealer C", "FABRIC", "true", "false"}, {"Dealer B", "Tile", "false", "false"}};
        for (String[] c : cases) {
            // Cleared first, so one case's visibility cannot carry over into the next.
            ProductInfoFragment.clearProductViews(product);
            // The response is built from JSON here instead of a search. bindProductInfo reads this
            // field, so it must be assigned before the call.
            product.productInfoResponse = new JsonParser().fromJson(ProductListResponse.class, "{\"StatusCode\":200,\"ProductList\":[{"
                    + "\"ProductName\":\"X\",\"GST\":\"5\",\"DealerType\":\"" + c[0] + "\",\"ProductType\":\"" + c[1] + "\","
                    + "\"DealerCostPerUnit\":\"7\",\"DealerCostPerSqft\":\"3\",\"ImageURL\":\"\"}]}");
            product.bindProductInfo();
            // Names the failing case in the assertion message.
            String which = c[0] + " " + c[1];
            // The value view and its label must both show, or both not, to match the expected
            // flag.
            assertEquals(which, Boolean.parseBoolean(c[2]), shown(product.dealerCostPerUnitView) && shown(product.dealerCostPerUnitLabel));
            assertEquals(which, Boolean.parseBoolean(c[3]), shown(product.dealerCostPerSqftView) && shown(product.dealerCostPerSqftLabel));
        }
    }

    @Test
    public void emptyAndUnknownSearchesSayWhyAndClearTheDetails() throws Exception {
        ProductInfoFragment product = homeTab("dealer");
        // Clicking search with an empty box only gives the enter-product-name snackbar.
        product.getView().findViewById(R.id.search_stock).performClick();
        assertEquals(dashboard.getString(R.string.enter_product_name), AppFlows.snackbar(dashboard));
        AppFlows.dismissSnackbar(dashboard);

        // A successful search first fills the details, so the unknown search that follows must
        // actively clear them. It empties the name and cost, hides cost, stock and query views,
        // and makes the book status INVISIBLE rather than GONE.
        search(product, "Carrara White");
        search(product, "No Such Tile");
        assertEquals(dashboard.getString(R.string.product_not_found), AppFlows.snackbar(dashboard));
        assertEquals("", text(product.productNameView));
        assertEquals("", text(product.dealerCostPerUnitView));
        assertFalse(shown(product.dealerCostPerUnitView) || shown(product.stockSearchButton) || shown(product.productQueryLayout));
        assertEquals(View.INVISIBLE, product.bookStatusView.getVisibility());
    }

    @Test
    public void aProductWithNoLotsHasNoStock() throws Exception {
        ProductInfoFragment product = homeTab("dealer");
        search(product, "Urban Linen Grey");
        // For a product without lots the stock button gives the no-stock snackbar, and the
        // dashboard stays on tab 1.
        product.stockSearchButton.performClick();
        assertEquals(dashboard.getString(R.string.no_stock_available), AppFlows.snackbar(dashboard));
        assertEquals(1, dashboard.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void browsingBySupplierAndCollectionListsProductsThatOpenTheirDetails() throws Exception {
        // Browsing runs as dealerc, and the expected suppliers, collections and products are those
        // this user sees.
        ProductInfoFragment product = homeTab("dealerc");
        product.filterProfileIcon.performClick();
        assertTrue(product.bottomSheet.isShowing());
        assertTrue(StartApp.waitFor(() -> product.supplierSpinner.getAdapter() != null, Duration.ofSeconds(5)));
        Spinner suppliers = product.supplierSpinner;
        // Entry 0 of the supplier spinner is a prompt and is disabled. A count of 3 means the
        // prompt plus two suppliers.
        assertEquals(dashboard.getString(R.string.select_supplier), suppliers.getAdapter().getItem(0));
        assertFalse(((android.widget.ArrayAdapter<?>) suppliers.getAdapter()).isEnabled(0));
        assertEquals("Asian Weaves", suppliers.getAdapter().getItem(1));
        assertEquals(3, suppliers.getAdapter().getCount());

        // Choosing supplier 1 fills the collection spinner: a prompt, then two collections, the
        // first being Royal Silk.
        suppliers.setSelection(1);
        assertTrue(StartApp.waitFor(() -> product.collectionSpinner.getAdapter() != null, Duration.ofSeconds(5)));
        Spinner collections = product.collectionSpinner;
        assertEquals(dashboard.getString(R.string.select_collection), collections.getAdapter().getItem(0));
        assertEquals("Royal Silk", collections.getAdapter().getItem(1));
        assertEquals(3, collections.getAdapter().getCount());

        // Choosing a collection closes the sheet, and the product list takes the place of the
        // detail layout with two rows.
        collections.setSelection(1);
        assertTrue(StartApp.waitFor(() -> !product.bottomSheet.isShowing(), Duration.ofSeconds(5)));
        StartApp.follow(dashboard, Duration.ofMillis(100));
        assertTrue(shown(product.productListView));
        assertFalse(shown(product.productInfoLayout));
        assertEquals(2, product.productListView.getAdapter().getItemCount());
        View row = product.productListView.getChildAt(1);
        assertEquals("Royal Silk", text(row.findViewById(R.id.product_collection)));
        assertEquals("Royal Silk Gold", text(row.findViewById(R.id.product_productName)));
        assertEquals("800", text(row.findViewById(R.id.product_cost)));
        assertEquals("35", text(row.findViewById(R.id.product_stockQty)));

        // A click on the row view held from before the data change leaves the list showing. Only
        // the child fetched again after the follow opens that product's details.
        product.productListView.getAdapter().notifyDataSetChanged();
        row.performClick();
        StartApp.follow(dashboard, Duration.ofMillis(100));
        assertTrue(shown(product.productListView));
        product.productListView.getChildAt(1).performClick();
        assertTrue(StartApp.waitFor(() -> text(product.productNameView).equals("Royal Silk Gold"), Duration.ofSeconds(5)));
        assertTrue(shown(product.productInfoLayout));
        assertFalse(shown(product.productListView));
    }

    @Test
    public void aQueryNeedsTextAndAProductThenGoesWithItsType() throws Exception {
        ProductInfoFragment product = homeTab("dealer");
        search(product, "Carrara White");
        // After a search the message options spinner has three entries; choosing entry 1 sets
        // queryType to that option's text.
        assertEquals(3, product.messageOptionSpinner.getAdapter().getCount());
        product.messageOptionSpinner.setSelection(1);
        StartApp.follow(dashboard, Duration.ofMillis(100));
        assertEquals("Email for price inquiry", product.queryType);

        // Submit checks the query text first, then the product name; each refusal's snackbar is
        // dismissed before the next read.
        product.querySubmitButton.performClick();
        assertEquals(dashboard.getString(R.string.enter_query), AppFlows.snackbar(dashboard));
        AppFlows.dismissSnackbar(dashboard);
        product.queryEditText.setText("Price for 40 boxes?");
        product.searchAutoComplete.setText("");
        product.querySubmitButton.performClick();
        assertEquals(dashboard.getString(R.string.enter_product), AppFlows.snackbar(dashboard));
        AppFlows.dismissSnackbar(dashboard);

        product.searchAutoComplete.setText("Carrara White");
        product.querySubmitButton.performClick();
        // An accepted query empties the query box, and the snackbar echoes the chosen query type.
        assertTrue(StartApp.waitFor(() -> text(product.queryEditText).isEmpty(), Duration.ofSeconds(5)));
        assertEquals("Query received: Email for price inquiry", AppFlows.snackbar(dashboard));
    }
}
