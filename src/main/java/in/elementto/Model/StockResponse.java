/*
 * Parsed stock reply: a list of StockItem lot entries plus a message and a status code, each field
 * bound to the key in its @JsonField annotation; only the list has a top-level getter.
 */
package in.elementto.Model;

import json.JsonField;

import java.util.ArrayList;

public final class StockResponse {

    @JsonField("StockList")
    ArrayList<StockItem> stockList;

    @JsonField("Message")
    String message;

    @JsonField("StatusCode")
    int statusCode;

    public final ArrayList<StockItem> getStockList() {
        return this.stockList;
    }

    /**
     * A non-static inner class. AvlQuantity, GoodQuantity and ResQuantity are Strings, so callers
     * must parse them, and ProductID and UserID are stored without getters.
     */
    public final class StockItem {

        @JsonField("AvlQuantity")
        String avlQuantity;

        @JsonField("GoodQuantity")
        String goodQuantity;

        @JsonField("LotNo")
        String lotNo;

        @JsonField("ProductID")
        String productId;

        /**
         * The lower-case "productName" key differs from the others, and the annotation string
         * holds that exact spelling.
         */
        @JsonField("productName")
        String productName;

        @JsonField("ResQuantity")
        String resQuantity;

        @JsonField("Unit")
        String unit;

        @JsonField("UserID")
        String userId;

        public final String getAvlQuantity() {
            return this.avlQuantity;
        }

        public final String getGoodQuantity() {
            return this.goodQuantity;
        }

        public final String getLotNo() {
            return this.lotNo;
        }

        public final String getProductName() {
            return this.productName;
        }

        public final String getResQuantity() {
            return this.resQuantity;
        }

        public final String getUnit() {
            return this.unit;
        }
    }
}
