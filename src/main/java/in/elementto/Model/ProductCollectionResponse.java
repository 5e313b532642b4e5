/*
 * Parsed reply listing products by collection, each with ids, names, cost and stock, bound to the
 * keys in its @JsonField annotations; only the product list is exposed at the top level.
 */
package in.elementto.Model;

import json.JsonField;

import java.util.ArrayList;

public final class ProductCollectionResponse {

    @JsonField("ProductList")
    ArrayList<ProductCollectionItem> productList;

    @JsonField("Message")
    String message;

    @JsonField("StatusCode")
    int statusCode;

    public final ArrayList<ProductCollectionItem> getProductList() {
        return this.productList;
    }

    public final class ProductCollectionItem {

        @JsonField("CollectionID")
        String collectionId;

        /**
         * The key string is CollectioName, which differs from the field name; the annotation
         * value, not the field name, is the key.
         */
        @JsonField("CollectioName")
        String collectionName;

        /**
         * Cost and StockQty are kept as String, so callers must parse them before any arithmetic.
         */
        @JsonField("Cost")
        String cost;

        @JsonField("ProductID")
        String productId;

        @JsonField("ProductName")
        String productName;

        @JsonField("StockQty")
        String stockQty;

        public final String getCollectionName() {
            return this.collectionName;
        }

        public final String getCost() {
            return this.cost;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final String getProductName() {
            return this.productName;
        }

        public final String getStockQty() {
            return this.stockQty;
        }
    }
}
