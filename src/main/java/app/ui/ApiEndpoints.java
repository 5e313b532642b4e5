/*
 * Builds each shop API address once, when the class is first loaded, by appending a fixed path to
 * BASE_URL, so the system property must be set before then to take effect.
 */
package app.ui;

/**
 * Centralized API endpoint URLs.
 */
public final class ApiEndpoints {

    /** The shop API's address; the system property elementto.api.url points the app elsewhere. */
    public static final String BASE_URL = System.getProperty("elementto.api.url", "http://203.0.113.10/shop_rest_api");

    /**
     * Each path starts with a slash, so a BASE_URL ending in a slash would produce a double slash
     * in every address.
     */
    public static final String tokenUrl            = BASE_URL + "/token";
    public static final String signupUrl           = BASE_URL + "/service/UserDetails/signup";
    public static final String productUrl          = BASE_URL + "/service/Product/getProduct";
    public static final String stockUrl            = BASE_URL + "/service/stock/getStock";
    public static final String notificationUrl     = BASE_URL + "/service/notification/getNotification";
    public static final String productByIdUrl      = BASE_URL + "/service/Product/getProductbyid";
    public static final String updateUserQueryUrl  = BASE_URL + "/service/UserDetails/updateUserQuery";

    /**
     * For example, this joins BASE_URL with /service/Product/getProductByCollection, exactly as
     * written.
     */
    public static final String productByCollectionUrl = BASE_URL + "/service/Product/getProductByCollection";
    public static final String supplierUrl            = BASE_URL + "/service/Product/getSupplier";
    public static final String collectionUrl          = BASE_URL + "/service/Product/getCollection";
    public static final String userDetailsUrl         = BASE_URL + "/service/UserDetails/getUserDetails";
    public static final String updateUserUrl          = BASE_URL + "/service/UserDetails/UpdateUser";

}
