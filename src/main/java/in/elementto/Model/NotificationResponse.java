/*
 * Parsed notification reply: a message, a status code and a list of NotificationItem entries, each
 * field bound to the JSON key in its annotation.
 */
package in.elementto.Model;

import json.JsonField;

import java.util.ArrayList;

public final class NotificationResponse {
    @JsonField("Message")
    String message;
    @JsonField("NotificationList")
    ArrayList<NotificationItem> notificationList;
    @JsonField("StatusCode")
    int statusCode;

    public final ArrayList<NotificationItem> getNotificationList() {
        return this.notificationList;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * A non-static inner class, so each item holds a reference to an enclosing
     * NotificationResponse; only body, image URL, date and title have getters.
     */
    public final class NotificationItem {
        @JsonField("Body")
        String body;
        /**
         * The keys here mix cases ("imageurl", "userid", "status"), and the annotation strings,
         * not the field names, carry the exact spelling.
         */
        @JsonField("imageurl")
        String imageUrl;
        @JsonField("NotificationId")
        String notificationId;
        @JsonField("notificationDate")
        String notificationDate;
        @JsonField("status")
        String status;
        @JsonField("Title")
        String title;
        @JsonField("userid")
        String userId;

        public final String getBody() {
            return this.body;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getNotificationDate() {
            return this.notificationDate;
        }

        public final String getTitle() {
            return this.title;
        }
    }
}
