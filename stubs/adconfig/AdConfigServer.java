// Stands in for the ad config server: answers AdApi's request (POST /{addMe1}/{addMe2} with the
// form field pkg_name) with the RestResponse JSON stored for that package in ad_config.json.
package adconfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AdConfigServer {

    /** The port and path the app's ad_config_base_url, ad_config_path1 and ad_config_path2 name. */
    public static final int DEFAULT_PORT = 8090;
    public static final String PATH = "/v1/ad_config";

    private static HttpServer server;

    /** Starts on 127.0.0.1 at port (0: any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        JsonObject configs = JsonParser.parseReader(new InputStreamReader(
                AdConfigServer.class.getResourceAsStream("ad_config.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> answer(exchange, configs));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange, JsonObject configs) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String packageName = "";
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && "pkg_name".equals(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8))) {
                packageName = URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
            }
        }
        JsonObject reply = configs.getAsJsonObject(packageName);
        if (reply == null) {
            reply = new JsonObject();
            reply.addProperty("status", 0);
            reply.addProperty("message", "No ad config for package " + packageName);
            reply.addProperty("package_name", packageName);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs until the process is stopped: java adconfig.AdConfigServer [port] */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Ad config server on http://127.0.0.1:" + port + PATH);
    }
}
