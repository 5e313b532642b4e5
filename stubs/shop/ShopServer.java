/*
 * Stub shop server: a small working stand-in for the shop's REST API, which can't be had here.
 * It runs on the JDK's own HTTP server, bound to 127.0.0.1, and answers each endpoint that
 * app.ui.ApiEndpoints names (POST with form fields) with the JSON that the app's models read.
 * Its seed data is shop-data.json beside this file; what it is sent changes only its memory.
 * Start it alone with: java -cp <test classpath> shop.ShopServer [port]
 */
package shop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ShopServer {
    public static final String ROOT = "/shop_rest_api";

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();

    private ShopServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1 at the given port (0 for any free one). */
    public static ShopServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = ShopServer.class.getResourceAsStream("shop-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ShopServer shop = new ShopServer(http, data);
        http.createContext("/", shop::handle);
        http.start();
        return shop;
    }

    /** The address that the app's API setting (elementto.api.url) takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + shop.baseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                try (InputStream image = ShopServer.class.getResourceAsStream(path.substring(8))) {
                    if (image == null) {
                        send(exchange, 404, "text/plain", "No such image");
                    } else {
                        send(exchange, 200, "image/png", image.readAllBytes());
                    }
                }
                return;
            }
            Map<String, String> form = readForm(exchange);
            if (path.equals(ROOT + "/token")) {
                token(exchange, form);
                return;
            }
            if (path.equals(ROOT + "/service/UserDetails/signup")) {
                json(exchange, signup(form));
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            JsonObject user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (user == null) {
                send(exchange, 401, "text/plain", "Authorization has been denied for this request.");
                return;
            }
            JsonObject answer = service(path.substring(ROOT.length()), form, user, baseHost(exchange));
            if (answer == null) {
                send(exchange, 404, "text/plain", "No such endpoint: " + path);
            } else {
                json(exchange, answer);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", "Server error: " + e);
        }
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject user = findUser(form.get("UserName"));
        if (!"password".equals(form.get("grant_type")) || user == null
                || !user.get("Password").getAsString().equals(form.get("Password"))) {
            send(exchange, 400, "text/plain", "The user name or password is incorrect.");
            return;
        }
        String access = UUID.randomUUID().toString();
        tokens.put(access, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", UUID.randomUUID().toString());
        answer.addProperty("token_type", "bearer");
        json(exchange, answer);
    }

    private JsonObject signup(Map<String, String> form) {
        String name = form.getOrDefault("UserName", "");
        if (name.isEmpty() || findUser(name) != null) {
            JsonObject answer = status(name.isEmpty() ? "User name is required" : "User name " + name + " is already taken");
            answer.addProperty("Flag", false);
            return answer;
        }
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        user.addProperty("UserID", String.valueOf(users.size() + 1));
        for (String key : new String[] {"UserName", "Mobile", "Phone", "Address1", "Email", "Password"}) {
            user.addProperty(key, form.getOrDefault(key, ""));
        }
        user.addProperty("UserType", "Dealer B");
        user.addProperty("IsActive", "True");
        users.add(user);
        JsonObject answer = status("Registered " + name + ", you can sign in now");
        answer.addProperty("Flag", true);
        answer.addProperty("Id", user.get("UserID").getAsString());
        return answer;
    }

    private JsonObject service(String path, Map<String, String> form, JsonObject user, String host) {
        JsonObject answer;
        switch (path) {
            case "/service/Product/getProduct":
                answer = status("Products");
                answer.add("ProductList", data.getAsJsonArray("products"));
                return answer;
            case "/service/Product/getProductbyid": {
                JsonArray found = where("products", "ProductID", form.get("ProductID"));
                for (JsonElement product : found) {
                    JsonObject detail = product.getAsJsonObject();
                    detail.addProperty("DealerType", user.get("UserType").getAsString());
                    detail.addProperty("ImageURL", host + detail.get("ImageURL").getAsString());
                }
                answer = status(found.size() == 0 ? "No product with ID " + form.get("ProductID") : "Product details");
                answer.add("ProductList", found);
                return answer;
            }
            case "/service/stock/getStock": {
                JsonArray lots = where("stock", "ProductID", form.get("ProductID"));
                answer = status(lots.size() + " lots");
                answer.add("StockList", lots);
                return answer;
            }
            case "/service/Product/getSupplier":
                answer = status("Suppliers");
                answer.add("SupplierList", data.getAsJsonArray("suppliers"));
                return answer;
            case "/service/Product/getCollection":
                answer = status("Collections of supplier " + form.get("SupplierID"));
                answer.add("CollectionList", where("collections", "SupplierID", form.get("SupplierID")));
                return answer;
            case "/service/Product/getProductByCollection": {
                JsonArray items = new JsonArray();
                for (JsonElement product : where("products", "CollectionID", form.get("CollectionID"))) {
                    JsonObject p = product.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.add("CollectionID", p.get("CollectionID"));
                    item.add("CollectioName", p.get("Collection"));
                    item.add("Cost", p.get("CostPerUnit"));
                    item.add("ProductID", p.get("ProductID"));
                    item.add("ProductName", p.get("ProductName"));
                    item.add("StockQty", p.get("StockQuantity"));
                    items.add(item);
                }
                answer = status("Products of collection " + form.get("CollectionID"));
                answer.add("ProductList", items);
                return answer;
            }
            case "/service/notification/getNotification": {
                JsonArray list = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("notifications")) {
                    JsonObject n = element.getAsJsonObject().deepCopy();
                    String image = n.get("imageurl").getAsString();
                    n.addProperty("imageurl", image.isEmpty() ? "" : host + image);
                    list.add(n);
                }
                answer = status("Notifications");
                answer.add("NotificationList", list);
                return answer;
            }
            case "/service/UserDetails/getUserDetails": {
                JsonObject details = user.deepCopy();
                details.remove("Password");
                JsonArray list = new JsonArray();
                list.add(details);
                answer = status("User details");
                answer.add("UserDetails", list);
                return answer;
            }
            case "/service/UserDetails/UpdateUser":
                for (String key : new String[] {"UserName", "Email", "Mobile", "Phone"}) {
                    if (form.containsKey(key)) {
                        user.addProperty(key, form.get(key));
                    }
                }
                answer = status("Profile of " + user.get("UserName").getAsString() + " updated");
                answer.addProperty("Flag", true);
                return answer;
            case "/service/UserDetails/updateUserQuery": {
                JsonObject query = new JsonObject();
                query.add("UserName", user.get("UserName"));
                query.addProperty("QueryType", form.getOrDefault("QueryType", ""));
                query.addProperty("Query", form.getOrDefault("Query", ""));
                data.getAsJsonArray("queries").add(query);
                answer = status("Query received: " + form.getOrDefault("QueryType", "").trim());
                answer.addProperty("Flag", true);
                return answer;
            }
            default:
                return null;
        }
    }

    private JsonObject findUser(String name) {
        JsonArray users = where("users", "UserName", name);
        return users.size() == 0 ? null : users.get(0).getAsJsonObject();
    }

    /** Copies of the entries of a data list whose key holds the value. */
    private JsonArray where(String list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has(key) && entry.get(key).getAsString().equals(value)) {
                found.add(list.equals("users") ? entry : entry.deepCopy());
            }
        }
        return found;
    }

    private static JsonObject status(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("StatusCode", 200);
        answer.addProperty("Message", message);
        return answer;
    }

    private static String baseHost(HttpExchange exchange) {
        return "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void json(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer));
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + (type.startsWith("text/") ? "; charset=utf-8" : ""), body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
