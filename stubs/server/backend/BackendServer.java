// Stand-in for the app's two backends, which can't be had here: www.api-host.example (the ad
// configuration and the download count of a package) and groups-api.example (the groups of a
// category). It answers from the data files beside it, ads.tsv and groups.tsv, on 127.0.0.1; the
// hosts file stubs/hosts points both names at it. Run it alone, from the project's root, with
// `java stubs/server/backend/BackendServer.java [port]` (port 80 by default, as the app's URLs have none).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves three loopback HTTP endpoints that read a URL-encoded form from the request body and
 * answer with JSON. The JSON is built from tab-separated data files, which are read again on each
 * request. The ads endpoint gathers the posted package's key/value rows, the download endpoint
 * bumps an in-memory per-package counter that downloads() reports, and the groups endpoint lists a
 * category's rows up to a limit. start must run before stop, which uses the server it creates.
 */
public class BackendServer {
    private final Path dataDir;
    /**
     * Counts live only in memory, so they restart from zero with each server; a concurrent map
     * lets downloads() read while handlers update.
     */
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        // Path.of resolves against the working directory; args[0], when given, must parse as an
        // int port.
        new BackendServer(Path.of("stubs/server/backend")).start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    public void start(int port) throws IOException {
        // Binding to the loopback address accepts connections from this machine only; backlog 0
        // leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/api/ads", exchange -> answer(exchange, ads(form(exchange).get("package_name"))));
        server.createContext("/app/api/userlist/download", exchange -> {
            // merge adds 1 atomically, so the first request for a package answers 1 and the third
            // answers 3; a missing package_name is counted under the key "null".
            int count = downloads.merge(String.valueOf(form(exchange).get("package_name")), 1, Integer::sum);
            answer(exchange, "{\"status\":\"success\",\"downloads\":" + count + "}");
        });
        server.createContext("/Api/get_groups", exchange -> {
            Map<String, String> form = form(exchange);
            // A limit of zero or less yields an empty value array.
            answer(exchange, groups(form.get("group_category"), Integer.parseInt(form.get("limit"))));
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many times the download of this package has been counted since the server started. */
    public int downloads(String packageName) {
        // Packages never requested give 0.
        return downloads.getOrDefault(packageName, 0);
    }

    /** ads.tsv: package, key, value. */
    private String ads(String packageName) throws IOException {
        StringBuilder data = new StringBuilder();
        for (String[] row : rows("ads.tsv")) {
            if (row[0].equals(packageName)) {
                // Each matching row adds one pair, so the row "pkg\tcolor\tred" gives
                // {"color":"red"}; a repeated key is emitted twice, not merged.
                data.append(data.length() == 0 ? "" : ",").append(quote(row[1])).append(':').append(quote(row[2]));
            }
        }
        if (data.length() == 0) {
            return "{\"status\":\"failed\",\"message\":\"no configuration for this package\"}";
        }
        return "{\"status\":\"success\",\"data\":{" + data + "}}";
    }

    /** groups.tsv: category, name, link; at most limit groups of the category. */
    private String groups(String category, int limit) throws IOException {
        StringBuilder value = new StringBuilder();
        int count = 0;
        for (String[] row : rows("groups.tsv")) {
            // The && short-circuit means count rises only for rows of the category, so with limit
            // 2 and three matching rows only the first two are kept.
            if (row[0].equals(category) && count++ < limit) {
                value.append(value.length() == 0 ? "" : ",").append("{\"name\":").append(quote(row[1]))
                        .append(",\"link\":").append(quote(row[2])).append(",\"category\":").append(quote(row[0])).append('}');
            }
        }
        return "{\"value\":[" + value + "]}";
    }

    private List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dataDir.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                // split drops trailing empty fields, so a row ending in an empty value has fewer
                // entries; callers read indexes up to 2.
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            // Pairs without '=' or with an empty name are skipped, a repeated name keeps its last
            // value, and an empty body gives an empty map.
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The exact byte count is sent as the length, and closing the stream below completes the
        // exchange.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
