package app.ui;

/**
 * Centralized API endpoint URLs.
 */
public final class ApiEndpoints {

    public static final String tokenUrl            = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/token");
    public static final String signupUrl           = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/UserDetails/signup");
    public static final String productUrl          = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/Product/getProduct");
    public static final String stockUrl            = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/stock/getStock");
    public static final String notificationUrl     = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/notification/getNotification");
    public static final String productByIdUrl      = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/Product/getProductbyid");
    public static final String updateUserQueryUrl  = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/UserDetails/updateUserQuery");

    public static final String productByCollectionUrl = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/Product/getProductByCollection");
    public static final String supplierUrl            = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/Product/getSupplier");
    public static final String collectionUrl          = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/Product/getCollection");
    public static final String userDetailsUrl         = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/UserDetails/getUserDetails");
    public static final String updateUserUrl          = androidx.activity.result.d.c("http://203.0.113.10/shop_rest_api", "/service/UserDetails/UpdateUser");

}
