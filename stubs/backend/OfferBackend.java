/*
 * Stand-in for the offer backend at api.example, which cannot be had here. A small HTTPS server on
 * 127.0.0.1:443 for the app's two requests, POST /api/user/check/v5/ and POST /os/click. It reads
 * and checks each request and answers by the mode it was started with:
 * offer (a url on itself for the request's bundle and a fresh visitor_id), first (a first
 * engagement), organic (none), failing (a server error). Runs point api.example at this machine
 * with a JVM hosts file and trust its certificate (made by keytool at build time) through the
 * trust store settings.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class OfferBackend {
    private static final char[] PASSWORD = "changeit".toCharArray();

    public final String mode;
    /** The well-formed requests, in the order they came. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final HttpsServer server;

    public OfferBackend(String mode) throws Exception {
        this.mode = mode;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/api/user/check/v5/", this::check);
        server.createContext("/os/click", this::click);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The offer request: {data: AES blocks, k: the RSA-wrapped key, b: the bundle id in hex}. */
    private void check(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            JSONObject request = read(exchange);
            String bundle = new String(hex(request.getString("b")), StandardCharsets.UTF_8);
            int data = request.getJSONArray("data").length();
            if (request.getJSONArray("k").length() != 256 || data == 0 || data % 16 != 0 || bundle.isEmpty()) {
                throw new IllegalArgumentException("malformed offer request");
            }
            received.add(request);
            switch (mode) {
                case "offer":
                    answer = new JSONObject().put("url", "https://api.example/offer/" + bundle)
                            .put("visitor_id", UUID.randomUUID().toString());
                    break;
                case "first":
                case "organic":
                    answer = new JSONObject().put("is_first_engagement", mode.equals("first"));
                    break;
                default:
                    send(exchange, 500, "Internal Server Error");
                    return;
            }
        } catch (Exception e) {
            send(exchange, 400, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
            return;
        }
        send(exchange, 200, answer.toString());
    }

    /** The notification click report: push_id, external_id, data and bundle. */
    private void click(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = read(exchange);
            for (String field : new String[]{"push_id", "external_id", "data", "bundle"}) {
                if (!request.has(field)) {
                    throw new IllegalArgumentException("missing " + field);
                }
            }
            received.add(request);
        } catch (Exception e) {
            send(exchange, 400, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
            return;
        }
        send(exchange, mode.equals("failing") ? 500 : 200, "{}");
    }

    private static JSONObject read(HttpExchange exchange) throws Exception {
        if (!"POST".equals(exchange.getRequestMethod())) {
            throw new IllegalArgumentException("not a POST");
        }
        try (InputStream in = exchange.getRequestBody()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static byte[] hex(String text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(text.charAt(2 * i), 16), low = Character.digit(text.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not hex");
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
