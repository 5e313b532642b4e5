/*
 * Drives the dashboard's stock tab end to end against the shop server. A search types a name,
 * presses the search button and waits for the progress view to hide. The test then reads the
 * per-lot cards, the summed totals and the snackbar message. The cases covered are an empty cached
 * product list, an empty query, a product with no lots, a rejected token, a failed callback, the
 * clear icon, and a result passed over from the product tab.
 */
package in.elementto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;

import app.search.ProductInfoFragment;
import app.search.SearchProductFragment;
import app.search.StockSearchCallback;
import app.ui.SessionPrefs;
import host.StartApp;
import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Activity.INLoginScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockSearchTest {

    /**
     * The waitFor result is ignored, so a search that never finishes shows up only as failing
     * assertions afterwards, after 5 s of looper clock.
     */
    private static void search(SearchProductFragment stock, String name) {
        stock.queryInput.setText(name);
        stock.getView().findViewById(R.id.search_stock).performClick();
        StartApp.waitFor(() -> stock.searchProgress.getVisibility() == View.GONE, Duration.ofSeconds(5));
    }

    /**
     * Joins the lot number, good, available and reserved quantities and unit of the card at that
     * child position with single spaces, giving for example "L-101 120.5 100 20.5 Mtr". getChildAt
     * only sees cards already laid out.
     */
    private static String lotRow(SearchProductFragment stock, int row) {
        View card = stock.stockList.getChildAt(row);
        int[] ids = {R.id.stockCard_lotNo, R.id.stockCard_goodQuantity, R.id.stockCard_avlQuantity, R.id.stockCard_resQuantity, R.id.stockCard_unit};
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) card.findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    @After
    public void snackbarsEnd() {
        AppFlows.letSnackbarsEnd();
    }

    @Test
    public void aProductsLotsShowWithTheirTotals() throws Exception {
        INDashBoardActivity dashboard = AppFlows.signIn("dealer");
        SearchProductFragment stock = dashboard.stockFragment;
        ListAdapter suggestions = stock.queryInput.getAdapter();
        assertEquals("Royal Silk Blue", suggestions.getItem(0));
        assertEquals(4, suggestions.getCount());

        // The query is lower case on purpose: the assertion further down expects the field to show
        // the product's own casing, "Royal Silk Blue".
        search(stock, "royal silk blue");
        // Gives the looper another 100 ms so the lot cards are laid out before lotRow reads them.
        StartApp.follow(dashboard, Duration.ofMillis(100));
        assertEquals(2, stock.stockList.getAdapter().getItemCount());
        assertEquals("L-101 120.5 100 20.5 Mtr", lotRow(stock, 0));
        assertEquals("L-102 80 60 20 Mtr", lotRow(stock, 1));
        // Each total is the sum of the two lots' columns: good 120.5 + 80 = 200.5, available 100 +
        // 60 = 160.0, reserved 20.5 + 20 = 40.5. Totals show as decimals, while the cells of each
        // card keep the text they were given ("100").
        assertEquals("200.5", stock.goodQuantityText.getText().toString());
        assertEquals("160.0", stock.availableQuantityText.getText().toString());
        assertEquals("40.5", stock.reservedQuantityText.getText().toString());
        assertEquals("Mtr", stock.unitText.getText().toString());
        assertEquals("Royal Silk Blue", stock.queryInput.getText().toString());
        assertEquals(View.VISIBLE, stock.searchIcon.getVisibility());
    }

    @Test
    public void anEmptyCachedProductListStillOpensTheStockTab() throws Exception {
        INLoginScreenActivity login = AppFlows.start();
        // An empty ProductList is written to the cache before signing in. Sign-in must still open
        // the stock tab, and the tab gets an empty suggestion list.
        SessionPrefs.editor.putString("product_info_list", "{\"StatusCode\":200,\"ProductList\":[]}").commit();
        SearchProductFragment stock = AppFlows.signIn(login, "dealer", "dealer123").stockFragment;
        assertEquals(0, stock.queryInput.getAdapter().getCount());
    }

    @Test
    public void emptyNoStockAndServerErrorsEachSayWhy() throws Exception {
        INDashBoardActivity dashboard = AppFlows.signIn("dealer");
        SearchProductFragment stock = dashboard.stockFragment;
        // Pressing search with an empty query only raises the enter_product_name message. Each
        // message is dismissed before the next step, so the next snackbar read is the new one.
        stock.getView().findViewById(R.id.search_stock).performClick();
        assertEquals(dashboard.getString(R.string.enter_product_name), AppFlows.snackbar(dashboard));
        AppFlows.dismissSnackbar(dashboard);

        search(stock, "Urban Linen Grey");
        // A product with no lots zeroes the totals, blanks the unit and hides the list, instead of
        // keeping the previous result.
        assertEquals("0.0", stock.goodQuantityText.getText().toString());
        assertEquals("0.0", stock.reservedQuantityText.getText().toString());
        assertEquals("", stock.unitText.getText().toString());
        assertEquals(View.GONE, stock.stockList.getVisibility());
        assertEquals(dashboard.getString(R.string.no_stock_available), AppFlows.snackbar(dashboard));
        AppFlows.dismissSnackbar(dashboard);

        // The stub server answers a bearer token it never issued with 401 and this plain text. The
        // app is expected to show that text in the snackbar as it is.
        SessionPrefs.editor.putString("user_token", "expired").commit();
        search(stock, "Carrara White");
        assertEquals("Authorization has been denied for this request.", AppFlows.snackbar(dashboard));
        AppFlows.dismissSnackbar(dashboard);

        // Calls the callback directly, because the server never takes this path; an empty failure
        // message falls back to product_not_found.
        new StockSearchCallback(stock).onFailure("");
        assertEquals(dashboard.getString(R.string.product_not_found), AppFlows.snackbar(dashboard));
    }

    @Test
    public void theClearIconShowsWhileThereIsTextAndEmptiesTheField() throws Exception {
        SearchProductFragment stock = AppFlows.signIn("dealer").stockFragment;
        assertEquals(View.GONE, stock.clearSearchIcon.getVisibility());
        stock.queryInput.setText("Roy");
        assertEquals(View.VISIBLE, stock.clearSearchIcon.getVisibility());
        stock.clearSearchIcon.performClick();
        assertEquals("", stock.queryInput.getText().toString());
        assertEquals(View.GONE, stock.clearSearchIcon.getVisibility());
    }

    @Test
    public void aResultHandedOverByTheProductTabShowsWhenTheStockTabResumes() throws Exception {
        INDashBoardActivity dashboard = AppFlows.signIn("dealer");
        DashboardTest.choose(dashboard, 1);
        ProductInfoFragment product = (ProductInfoFragment) DashboardTest.shown(dashboard);
        product.searchAutoComplete.setText("Carrara White");
        product.getView().findViewById(R.id.search_stock).performClick();
        // The stock search button on the product tab becomes visible once that tab's own search
        // has returned.
        StartApp.waitFor(() -> product.stockSearchButton.getVisibility() == View.VISIBLE, Duration.ofSeconds(5));

        product.stockSearchButton.performClick();
        StartApp.waitFor(() -> dashboard.tabLayout.getSelectedTabPosition() == 0, Duration.ofSeconds(5));
        StartApp.follow(dashboard, Duration.ofMillis(100));
        // hasStockResponse marks a result handed over by the product tab, which the stock tab
        // shows when it resumes.
        assertTrue(dashboard.hasStockResponse);
        SearchProductFragment stock = dashboard.stockFragment;
        assertEquals(stock, DashboardTest.shown(dashboard));
        assertEquals("Carrara White", stock.queryInput.getText().toString());
        assertEquals("150.0", stock.goodQuantityText.getText().toString());
        assertEquals("L-401 150 110 40 Box", lotRow(stock, 0));
    }
}
