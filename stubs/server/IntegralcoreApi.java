// Stand-in for the measurement API of jp.co.renrevia.integralcore (measurements and questionnaires), registered
// on the stand-in HTTP server. Sets integralcore.url to the server.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * POST /integralcore/measure and /integralcore/questionnaire; every posted JSON is kept in
 * {@link #POSTS}. A questionnaire with a birth month "yyyyMM01" and a 7-digit post code is answered
 * 200 {uuid, cityCode}; otherwise 400 {errors: [{name, message}]} naming the first bad field.
 */
public final class IntegralcoreApi {
    public static final List<JsonObject> POSTS = Collections.synchronizedList(new ArrayList<>());

    private IntegralcoreApi() {
    }

    public static void register(HttpServer server) {
        System.setProperty("integralcore.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/integralcore");
        server.createContext("/integralcore/", IntegralcoreApi::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject post = JsonParser.parseString(text.isEmpty() ? "{}" : text).getAsJsonObject();
        POSTS.add(post);
        JsonObject answer = new JsonObject();
        int code = 200;
        if (exchange.getRequestURI().getPath().endsWith("/questionnaire")) {
            String bad = !string(post, "birthYyyymm01").matches("\\d{4}(0[1-9]|1[0-2])01") ? "birthYyyymm01"
                    : !string(post, "postCode").matches("\\d{7}") ? "postCode" : null;
            if (bad != null) {
                code = 400;
                JsonObject error = new JsonObject();
                error.addProperty("name", bad);
                error.addProperty("message", "invalid " + bad);
                com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
                errors.add(error);
                answer.add("errors", errors);
            } else {
                answer.addProperty("uuid", string(post, "uuid"));
                // A made-up city code from the post code's first digits.
                answer.addProperty("cityCode", "13" + string(post, "postCode").substring(0, 3));
            }
        }
        StubServer.log(exchange, code);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
