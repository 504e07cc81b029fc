// Plain stand-in for the streaming backend (the cube API) that the mod posts to; it is not the real
// service. It takes the mod's JSON bodies and answers one line. Start: java cubeapi.CubeApi <port>
package cubeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class CubeApi {

    /** The cubes each apiKey reported. */
    private final Map<String, JsonArray> reported = new HashMap<>();
    /** The apiKey each issued token stands for. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Long> streamerIds = new HashMap<>();
    /** The pending purchases by transaction id, and the apiKey each was bought for. */
    private final Map<Long, JsonObject> pending = new LinkedHashMap<>();
    private final Map<Long, String> buyers = new HashMap<>();
    private long lastTransaction;

    public static void main(String[] args) throws IOException {
        final CubeApi api = new CubeApi();
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String answer;
            try {
                answer = api.answer(exchange.getRequestURI().getPath(), new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (RuntimeException e) {
                answer = "400 " + e;
            }
            final byte[] body = (answer.matches("\\d{3} .*") ? answer.substring(4) : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer.matches("\\d{3} .*") ? Integer.parseInt(answer.substring(0, 3)) : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Cube API listening on " + server.getAddress());
    }

    /** The answer line to a post; one that starts with a status such as "403 " is an error. */
    private synchronized String answer(String path, JsonObject body) throws IOException {
        final JsonObject data = body.has("data") ? body.getAsJsonObject("data") : body;
        final String apiKey = data.has("JWT") ? this.tokens.get(data.get("JWT").getAsString()) : data.has("apiKey") ? data.get("apiKey").getAsString() : null;
        if (path.equals("/variant")) {
            this.reported.put(apiKey, data.getAsJsonArray("cubes"));
            for (JsonElement element : data.getAsJsonArray("cubes")) {
                final JsonObject cube = element.getAsJsonObject();
                final BufferedImage image = cube.has("image") ? ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(cube.get("image").getAsString()))) : null;
                System.out.println("cube " + cube.get("identifier").getAsString() + ", " + cube.get("twitchBitsDefault") + " bits, " + cube.get("effectCount") + " effects, name " + cube.get("displayName").getAsString() + ", tooltip " + (cube.has("tooltip") ? cube.get("tooltip").getAsString() : "none") + ", image " + (image == null ? "none" : image.getWidth() + "x" + image.getHeight()));
            }
            return "ok";
        }
        if (path.equals("/purchase")) {
            final JsonObject purchase = new JsonObject();
            for (String field : new String[] { "variant", "viewerName", "bits", "anonymous", "message" }) {
                purchase.add(field, data.get(field));
            }
            if (!data.has("message")) {
                purchase.addProperty("message", "");
            }
            purchase.addProperty("streamerId", this.streamerIds.computeIfAbsent(apiKey, key -> (long) this.streamerIds.size() + 1));
            purchase.addProperty("transactionId", ++this.lastTransaction);
            this.pending.put(this.lastTransaction, purchase);
            this.buyers.put(this.lastTransaction, apiKey);
            return String.valueOf(this.lastTransaction);
        }
        if (path.equals("/requestCheck") && this.reported.containsKey(apiKey)) {
            final String token = UUID.randomUUID().toString();
            this.tokens.put(token, apiKey);
            return token;
        }
        if (path.equals("/checkPending") && apiKey != null) {
            final JsonArray purchases = new JsonArray();
            this.pending.forEach((transaction, purchase) -> {
                if (apiKey.equals(this.buyers.get(transaction))) {
                    purchases.add(purchase);
                }
            });
            return purchases.toString();
        }
        if (path.equals("/clearPending") && apiKey != null) {
            for (JsonElement transaction : data.getAsJsonArray("transactions")) {
                if (apiKey.equals(this.buyers.get(transaction.getAsLong()))) {
                    this.pending.remove(transaction.getAsLong());
                    System.out.println("cleared purchase " + transaction);
                }
            }
            return "ok";
        }
        return path.matches("/(variant|purchase|requestCheck|checkPending|clearPending)") ? "403 Forbidden" : "404 Not found";
    }
}
