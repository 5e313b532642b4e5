/*
 * Parsed product-detail reply: a list of ProductDetail records plus a message and a status code,
 * with every record field a String bound to the JSON key named in its @JsonField annotation.
 * Prices, tax, quantities and dimensions all arrive as text, so callers convert them before
 * computing. ProductDetail exposes only part of what it stores; ids, codes, design, colour, price
 * group, roll length, stock quantity and unit are held but have no accessor.
 */
package in.elementto.Model;

import json.JsonField;

import java.util.ArrayList;

public final class ProductListResponse {

    @JsonField("ProductList")
    ArrayList<ProductDetail> productList;

    @JsonField("Message")
    String message;

    @JsonField("StatusCode")
    int statusCode;

    public final String getMessage() {
        return this.message;
    }

    public final ArrayList<ProductDetail> getProductList() {
        return this.productList;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * A non-static inner class, so each detail holds a reference to an enclosing
     * ProductListResponse.
     */
    public final class ProductDetail {

        @JsonField("Category")
        String category;

        @JsonField("Collection")
        String collection;

        @JsonField("CollectionID")
        String collectionId;

        @JsonField("ColorCode")
        String colorCode;

        /**
         * Two price pairs sit side by side, per square foot and per unit, in a general and a
         * dealer variant. Each has its own getter, so choosing the right one is left to the
         * caller.
         */
        @JsonField("CostPerSqft")
        String costPerSqft;

        @JsonField("CostPerUnit")
        String costPerUnit;

        @JsonField("DealerCostPerSqft")
        String dealerCostPerSqft;

        @JsonField("DealerCostPerUnit")
        String dealerCostPerUnit;

        @JsonField("DealerType")
        String dealerType;

        @JsonField("Description")
        String description;

        @JsonField("Design")
        String design;

        @JsonField("ElementtoCode")
        String elementtoCode;

        @JsonField("ElementtoName")
        String elementtoName;

        @JsonField("GST")
        String gst;

        @JsonField("HSNCode")
        String hsnCode;

        @JsonField("ImageURL")
        String imageUrl;

        /**
         * The key is LeghtuhUnit rather than the field name, and the annotation string does the
         * binding, so it must stay exactly as written.
         */
        @JsonField("LeghtuhUnit")
        String lengthUnit;

        @JsonField("MRP")
        String mrp;

        @JsonField("PriceGroup")
        String priceGroup;

        @JsonField("ProductCode")
        String productCode;

        @JsonField("ProductID")
        String productId;

        @JsonField("ProductName")
        String productName;

        @JsonField("ProductType")
        String productType;

        @JsonField("RollLength")
        String rollLength;

        @JsonField("Sqft")
        String sqft;

        @JsonField("StockQuantity")
        String stockQuantity;

        /**
         * The lower-case "stocktype" key differs from its neighbours, and the annotation string
         * carries that exact case.
         */
        @JsonField("stocktype")
        String stockType;

        @JsonField("Unit")
        String unit;

        @JsonField("WidthUnit")
        String widthUnit;

        public final String getCollection() {
            return this.collection;
        }

        public final String getCostPerSqft() {
            return this.costPerSqft;
        }

        public final String getCostPerUnit() {
            return this.costPerUnit;
        }

        public final String getDealerCostPerSqft() {
            return this.dealerCostPerSqft;
        }

        public final String getDealerCostPerUnit() {
            return this.dealerCostPerUnit;
        }

        public final String getDealerType() {
            return this.dealerType;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getGst() {
            return this.gst;
        }

        public final String getHsnCode() {
            return this.hsnCode;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getLengthUnit() {
            return this.lengthUnit;
        }

        public final String getMrp() {
            return this.mrp;
        }

        public final String getProductName() {
            return this.productName;
        }

        public final String getProductType() {
            return this.productType;
        }

        public final String getSqft() {
            return this.sqft;
        }

        public final String getStockType() {
            return this.stockType;
        }

        public final String getWidthUnit() {
            return this.widthUnit;
        }
    }
}
