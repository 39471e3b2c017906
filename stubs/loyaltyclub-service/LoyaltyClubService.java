/*
 * Stand-in for the loyalty-club web service, which can't be had here: a small working replacement
 * on the JDK's HTTP server, listening on loopback only. It answers the requests that the parsers
 * build, from the documents and texts in its data folder:
 *   .../requesttype/storeList                                      stores.xml
 *   .../requesttype/licenseAgreement/storeid/N[/langcode/L]        licenses/N/L.txt (L is "en" when not given)
 *   .../requesttype/subscriberRegistration/storeid/N[/phone/P]...  registers P with store N, in memory
 *   any other path                                                  the file of that name, or 404
 * Run: java stubs/loyaltyclub-service/LoyaltyClubService.java PORT [DATA_FOLDER]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoyaltyClubService {
    private final Path data;
    private final Set<String> registrations = new HashSet<String>();

    LoyaltyClubService(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/loyaltyclub-service/data").toAbsolutePath().normalize();
        LoyaltyClubService service = new LoyaltyClubService(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", service::handle);
        server.start();
        System.out.println("Loyalty-club service stand-in at http://" + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + server.getAddress().getPort() + "/ serving " + data);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        List<String> segments = List.of(path.split("/"));
        int at = segments.indexOf("requesttype");
        try {
            if (at < 0) {
                Path file = data.resolve(path.substring(1)).normalize();
                if (file.startsWith(data) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readString(file));
                } else {
                    send(exchange, 404, "not found: " + path);
                }
                return;
            }
            String type = at + 1 < segments.size() ? segments.get(at + 1) : "";
            Map<String, String> params = new HashMap<String, String>();
            for (int i = at + 2; i + 1 < segments.size(); i += 2) {
                params.put(segments.get(i), segments.get(i + 1));
            }
            send(exchange, 200, answer(type, params));
        } finally {
            exchange.close();
        }
    }

    private synchronized String answer(String type, Map<String, String> params) throws IOException {
        String store = params.getOrDefault("storeid", "");
        if (type.equals("storeList")) {
            return Files.readString(data.resolve("stores.xml"));
        }
        if (type.equals("licenseAgreement")) {
            String language = params.getOrDefault("langcode", "en");
            Path text = data.resolve("licenses").resolve(store).resolve(language + ".txt").normalize();
            if (store.isEmpty() || !text.startsWith(data) || !Files.isRegularFile(text)) {
                return message("error", "No license agreement for store " + store + " in language " + language + ".");
            }
            return message("license-agreement", Files.readString(text).trim());
        }
        if (type.equals("subscriberRegistration")) {
            String phone = params.getOrDefault("phone", "");
            if (phone.isEmpty()) {
                return message("error", "No phone number given.");
            }
            if (!registrations.add(store + "/" + phone)) {
                return message("error", "Phone " + phone + " is already registered with store " + store + ".");
            }
            return message("registration", "Phone " + phone + " is registered with store " + store + ".");
        }
        return message("error", "Unknown request type: " + type);
    }

    private static String message(String root, String text) {
        String value = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return "<" + root + "><message value=\"" + value + "\"/></" + root + ">";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/xml; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
