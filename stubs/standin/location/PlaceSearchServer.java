// Stand-in for the place-search service that com.i.jianzhao.provider.SearchLocationProvider asks
// (its base URL is the remote config's location_server): an HTTP server on 127.0.0.1 answering
// GET /search?keyword=&lat=&lng=&page=&page_size= with the seeded places within 5 km of the point
// whose title or address contains the keyword (every one for an empty keyword), nearest first, one
// page of them, as a JSON array of {title, address}.
package standin.location;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlaceSearchServer {

    static final double RADIUS_M = 5000;

    private HttpServer server;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, for the remote config's location_server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = LocationServer.parse(query == null ? "" : query, "&", "=", true);
        int status = 200;
        String answer;
        try {
            answer = search(params).toString();
        } catch (RuntimeException e) {
            status = 400;
            answer = "{\"error\":\"" + e.getMessage() + "\"}";
        }
        byte[] body = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static JsonArray search(Map<String, String> params) {
        String keyword = params.containsKey("keyword") ? params.get("keyword").trim() : "";
        double lat = Double.parseDouble(params.get("lat"));
        double lng = Double.parseDouble(params.get("lng"));
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        int size = params.containsKey("page_size") ? Integer.parseInt(params.get("page_size")) : 20;
        List<LocationSeed.Place> matching = new ArrayList<LocationSeed.Place>();
        for (LocationSeed.Place place : LocationSeed.near(lat, lng, RADIUS_M)) {
            if (keyword.isEmpty() || place.title.contains(keyword) || place.address.contains(keyword)) {
                matching.add(place);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < matching.size() && i < page * size; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("title", matching.get(i).title);
            item.addProperty("address", matching.get(i).address);
            items.add(item);
        }
        return items;
    }
}
