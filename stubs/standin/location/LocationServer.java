// Stand-in for the Baidu location server that com.baidu.location's requests reach (base.Config
// serverUrl or HostManager's host): an HTTP server on 127.0.0.1. A POST with form field bloc (the
// request "&k=v..." encoded by Jni.encode, i.e. Base64) is answered with a position computed from what
// the request names: the known access points of "wf" (their mean, and "ssid" the mask of the
// entries used), else the known cell of "cl", else its GPS fix "ll", else a default position;
// "addr=all" adds the place's address, "poi=1" the places within 1 km, "rq=1" the place name as the
// location tag. The body is the JSON BDLocation(String) reads. Statistics uploads are accepted and
// ignored.
package standin.location;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocationServer {

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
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

    public int port() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:port", for HostManager. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    /** The full URL, for base.Config.serverUrl. */
    public String url() {
        return "http://" + host() + "/sdk.php";
    }

    /** How many location requests (bloc) were answered. */
    public int requests() {
        return requests.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(readAll(exchange.getRequestBody()), "UTF-8"), "&", "=", true);
        String answer = "{}";
        if (form.containsKey("bloc")) {
            String request = new String(Base64.getDecoder().decode(form.get("bloc")), "UTF-8");
            answer = answer(parse(request, "&", "=", false)).toString();
            requests.incrementAndGet();
        }
        byte[] body = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static JsonObject answer(Map<String, String> request) {
        LocationSeed.Place place = null;
        double lat;
        double lng;
        float radius;
        String type;
        int mask = 0;
        List<LocationSeed.Place> seen = new ArrayList<LocationSeed.Place>();
        String[] wifi = request.containsKey("wf") ? request.get("wf").split("\\|") : new String[0];
        for (int i = 0; i < wifi.length && i < 31; i++) {
            LocationSeed.Place known = LocationSeed.WIFI.get(wifi[i].split(";")[0].toLowerCase());
            if (known != null) {
                seen.add(known);
                mask |= 1 << i;
            }
        }
        if (!seen.isEmpty()) {
            lat = 0;
            lng = 0;
            for (LocationSeed.Place p : seen) {
                lat += p.lat / seen.size();
                lng += p.lng / seen.size();
            }
            place = seen.get(0);
            radius = 30f;
            type = "wf";
        } else if (request.containsKey("cl") && LocationSeed.CELLS.containsKey(request.get("cl"))) {
            place = LocationSeed.CELLS.get(request.get("cl"));
            lat = place.lat;
            lng = place.lng;
            radius = 300f;
            type = "cl";
        } else if (request.containsKey("ll")) {
            String[] ll = request.get("ll").split("\\|");
            lng = Double.parseDouble(ll[0]);
            lat = Double.parseDouble(ll[1]);
            radius = request.containsKey("ll_r") ? Float.parseFloat(request.get("ll_r")) : 50f;
            type = "ll";
        } else {
            place = LocationSeed.DEFAULT;
            lat = place.lat;
            lng = place.lng;
            radius = 2000f;
            type = "cl";
        }
        List<LocationSeed.Place> near = LocationSeed.near(lat, lng, 1000);
        if (place == null && !near.isEmpty()) {
            place = near.get(0);
        }
        JsonObject json = new JsonObject();
        json.addProperty("loctype", 161);
        json.addProperty("lat", lat);
        json.addProperty("lng", lng);
        json.addProperty("radius", radius);
        json.addProperty("nettype", type);
        json.addProperty("errtype", 0);
        if (mask != 0) {
            json.addProperty("ssid", String.valueOf(mask));
        }
        if ("all".equals(request.get("addr")) && place != null) {
            json.addProperty("addr", place.address);
        }
        if ("1".equals(request.get("poi"))) {
            JsonArray poi = new JsonArray();
            for (LocationSeed.Place p : near) {
                poi.add(p.title);
            }
            json.add("poi", poi);
        }
        if ("1".equals(request.get("rq")) && place != null) {
            json.addProperty("loctag", place.title);
        }
        return json;
    }

    static Map<String, String> parse(String text, String pairSeparator, String valueSeparator, boolean urlEncoded)
            throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : text.split(pairSeparator)) {
            int at = pair.indexOf(valueSeparator);
            if (at > 0) {
                String value = pair.substring(at + 1);
                map.put(pair.substring(0, at), urlEncoded ? URLDecoder.decode(value, "UTF-8") : value);
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
