/*
 * Parsed product-search reply: a list of ProductSummary entries plus a message and a status code,
 * each field bound to the key in its @JsonField annotation. ProductSummary holds a product record
 * and offers describe(), which renders all its fields as one text line and finishes it through
 * Logger.appendTwo.
 */
package in.elementto.Model;

import app.listeners.Logger;

import json.JsonField;

import java.util.ArrayList;

public final class ProductSearchResponse {

    @JsonField("ProductList")
    ArrayList<ProductSummary> productList;

    @JsonField("Message")
    String message;

    @JsonField("StatusCode")
    int statusCode;

    public final ArrayList<ProductSummary> getProductList() {
        return this.productList;
    }

    /**
     * A non-static inner class, so each summary holds a reference to its enclosing
     * ProductSearchResponse.
     */
    public final class ProductSummary {

        @JsonField("ProductID")
        String productId;

        @JsonField("ProductCode")
        String productCode;

        @JsonField("ElementtoCode")
        String elementtoCode;

        @JsonField("ProductName")
        String productName;

        @JsonField("Design")
        String design;

        @JsonField("PriceGroup")
        String priceGroup;

        @JsonField("ColorCode")
        String colorCode;

        @JsonField("RollLength")
        String rollLength;

        @JsonField("StockQuantity")
        String stockQuantity;

        @JsonField("Category")
        String category;

        @JsonField("Collection")
        String collection;

        @JsonField("CollectionID")
        String collectionId;

        @JsonField("Description")
        String description;

        @JsonField("Unit")
        String unit;

        /**
         * Builds a line that starts with ProductList{ and lists every field in declaration order
         * as Name='value'. StringBuilder.append writes a null String as null, so an item parsed
         * without ProductCode yields ProductCode='null' in the text. describe() does not override
         * toString, so concatenating a ProductSummary still uses Object.toString.
         */
        public final String describe() {
            StringBuilder sb = new StringBuilder("ProductList{ProductID='");
            sb.append(this.productId);
            sb.append("', ProductCode='");
            sb.append(this.productCode);
            sb.append("', ElementtoCode='");
            sb.append(this.elementtoCode);
            sb.append("', ProductName='");
            sb.append(this.productName);
            sb.append("', Design='");
            sb.append(this.design);
            sb.append("', PriceGroup='");
            sb.append(this.priceGroup);
            sb.append("', ColorCode='");
            sb.append(this.colorCode);
            sb.append("', RollLength='");
            sb.append(this.rollLength);
            sb.append("', StockQuantity='");
            sb.append(this.stockQuantity);
            sb.append("', Category='");
            sb.append(this.category);
            sb.append("', Collection='");
            sb.append(this.collection);
            sb.append("', CollectionID='");
            sb.append(this.collectionId);
            sb.append("', Description='");
            sb.append(this.description);
            sb.append("', Unit='");
            // Logger.appendTwo is handed the builder, the final unit value and the closing "'}" suffix
            // to produce the result.
            return Logger.appendTwo(sb, this.unit, "'}");
        }

        public final String getProductId() {
            return this.productId;
        }

        public final String getProductName() {
            return this.productName;
        }
    }
}
