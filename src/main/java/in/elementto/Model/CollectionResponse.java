/*
 * Parsed reply holding a list of collections plus a message and a status code, each field bound to
 * the JSON key in its @JsonField annotation. Only the list has a getter, and it returns the stored
 * list itself rather than a copy.
 */
package in.elementto.Model;

import json.JsonField;

import java.util.ArrayList;

public final class CollectionResponse {

    @JsonField("CollectionList")
    ArrayList<CollectionItem> collectionList;

    @JsonField("Message")
    String message;

    @JsonField("StatusCode")
    int statusCode;

    public final ArrayList<CollectionItem> getCollectionList() {
        return this.collectionList;
    }

    public static final class CollectionItem {

        @JsonField("CollectionId")
        String collectionId;

        @JsonField("CollectionName")
        String collectionName;

        @JsonField("SupplierID")
        String supplierId;

        public final String getCollectionId() {
            return this.collectionId;
        }

        public final String getCollectionName() {
            return this.collectionName;
        }

        /**
         * Overwrites the id with the string "0"; together with setCollectionName, this lets an
         * item be rewritten after parsing.
         */
        public final void clearCollectionId() {
            this.collectionId = "0";
        }

        public final void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }
    }
}
