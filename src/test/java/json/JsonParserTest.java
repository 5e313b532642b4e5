/*
 * Checks that JsonParser.fromJson fills each response model from the keys the server sends,
 * including the items of nested lists. It also checks that missing or broken input gives null or a
 * JsonParseException rather than a half-filled object. Both tests share one parser instance.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import in.elementto.Model.CollectionResponse;
import in.elementto.Model.FlagIdResponse;
import in.elementto.Model.FlagResponse;
import in.elementto.Model.NotificationResponse;
import in.elementto.Model.ProductCollectionResponse;
import in.elementto.Model.ProductListResponse;
import in.elementto.Model.ProductSearchResponse;
import in.elementto.Model.StockResponse;
import in.elementto.Model.SupplierResponse;
import in.elementto.Model.UserResponse;

import org.junit.Test;

public class JsonParserTest {
    private final JsonParser parser = new JsonParser();

    @Test
    public void eachModelFillsFromItsKeysInnerItemsIncluded() {
        // The keys keep the spellings the server uses (LeghtuhUnit, stocktype, CollectioName,
        // productName). The assertions check that they still reach getters named in the usual way.
        ProductListResponse details = parser.fromJson(ProductListResponse.class, "{\"StatusCode\":200,\"Message\":\"ok\",\"ProductList\":"
                + "[{\"ProductName\":\"Silk\",\"LeghtuhUnit\":\"50 Mtr\",\"stocktype\":\"Ready\",\"DealerType\":\"Dealer A\",\"GST\":\"12\"}]}");
        assertEquals(200, details.getStatusCode());
        assertEquals("ok", details.getMessage());
        ProductListResponse.ProductDetail detail = details.getProductList().get(0);
        assertEquals("50 Mtr", detail.getLengthUnit());
        assertEquals("Ready", detail.getStockType());
        assertEquals("Dealer A", detail.getDealerType());

        assertEquals("P1", parser.fromJson(ProductSearchResponse.class, "{\"ProductList\":[{\"ProductID\":\"P1\",\"ProductName\":\"Silk\"}]}")
                .getProductList().get(0).getProductId());
        assertEquals("Royal", parser.fromJson(ProductCollectionResponse.class, "{\"ProductList\":[{\"CollectioName\":\"Royal\",\"StockQty\":\"3\"}]}")
                .getProductList().get(0).getCollectionName());
        StockResponse.StockItem lot = parser.fromJson(StockResponse.class, "{\"StockList\":[{\"LotNo\":\"L1\",\"productName\":\"Silk\",\"AvlQuantity\":\"4\"}]}")
                .getStockList().get(0);
        assertEquals("Silk", lot.getProductName());
        assertEquals("4", lot.getAvlQuantity());
        assertEquals("C1", parser.fromJson(CollectionResponse.class, "{\"CollectionList\":[{\"CollectionId\":\"C1\"}]}")
                .getCollectionList().get(0).getCollectionId());
        assertEquals("S1", parser.fromJson(SupplierResponse.class, "{\"SupplierList\":[{\"SupplierID\":\"S1\"}]}")
                .getSupplierList().get(0).getSupplierId());
        NotificationResponse notifications = parser.fromJson(NotificationResponse.class,
                "{\"StatusCode\":200,\"NotificationList\":[{\"Title\":\"Hi\",\"imageurl\":\"\",\"notificationDate\":\"today\"}]}");
        assertEquals("today", notifications.getNotificationList().get(0).getNotificationDate());
        assertEquals("a@b.in", parser.fromJson(UserResponse.class, "{\"StatusCode\":200,\"UserDetails\":[{\"Email\":\"a@b.in\"}]}")
                .getUserDetails().get(0).getEmail());
        assertEquals("sent", parser.fromJson(FlagResponse.class, "{\"StatusCode\":200,\"Flag\":true,\"Message\":\"sent\"}").getMessage());
        assertEquals(200, parser.fromJson(FlagIdResponse.class, "{\"StatusCode\":200,\"Id\":\"7\"}").getStatusCode());
    }

    @Test
    public void aMissingListStaysNullAndABrokenBodyIsRefused() {
        // An absent list stays null rather than becoming empty, so callers must check for null.
        assertNull(parser.fromJson(UserResponse.class, "{\"StatusCode\":401}").getUserDetails());
        // A null body gives a null result, not an exception.
        assertNull(parser.fromJson(FlagResponse.class, null));
        // A plain-text body, such as the server's 401 reply, is refused, and the message names the
        // model that was being filled.
        JsonParseException refused = assertThrows(JsonParseException.class,
                () -> parser.fromJson(FlagResponse.class, "Authorization has been denied for this request."));
        assertTrue(refused.getMessage().contains("FlagResponse"));
        // A JSON object where the model expects a list is refused too, so a mismatch in shape is
        // not silently skipped.
        assertThrows(JsonParseException.class, () -> parser.fromJson(StockResponse.class, "{\"StockList\":{\"LotNo\":1}}"));
    }
}
