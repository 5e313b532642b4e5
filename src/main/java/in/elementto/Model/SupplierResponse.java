/*
 * Parsed supplier reply: a list of SupplierItem id/name pairs plus a message and a status code,
 * bound to the keys in the @JsonField annotations.
 */
package in.elementto.Model;

import app.listeners.Logger;

import json.JsonField;

import java.util.ArrayList;

public final class SupplierResponse {

    @JsonField("Message")
    String message;

    @JsonField("StatusCode")
    int statusCode;

    @JsonField("SupplierList")
    ArrayList<SupplierItem> supplierList;

    public final ArrayList<SupplierItem> getSupplierList() {
        return this.supplierList;
    }

    public static final class SupplierItem {

        @JsonField("SupplierID")
        String supplierId;

        @JsonField("SupplierName")
        String supplierName;

        /**
         * Renders only the name: the prefix SupplierList{SupplierName=' is passed to
         * Logger.appendTwo together with the name and the closing '}.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("SupplierList{SupplierName='");
            return Logger.appendTwo(sb, this.supplierName, "'}");
        }

        public final String getSupplierId() {
            return this.supplierId;
        }

        public final String getSupplierName() {
            return this.supplierName;
        }

        /**
         * Like clearCollectionId, this sets the id to the string "0"; together with
         * setSupplierName, it lets an item be rewritten after parsing.
         */
        public final void clearSupplierId() {
            this.supplierId = "0";
        }

        public final void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
