/*
 * Stand-in for the app's content server, which can't be reached here: a small working server, JDK
 * only, that answers the app's five POST calls with the JSON stored for that app id and version.
 *
 *   java stubs/server/ContentServer.java PORT CONTENT_DIR
 *
 * listens on 127.0.0.1 (PORT 0 takes a free port), prints "listening on http://127.0.0.1:PORT/api/"
 * and serves CONTENT_DIR/{appId}/versions.json and CONTENT_DIR/{appId}/{version}/{call}.json, 404
 * for anything it doesn't hold.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {

    private static final Pattern VERSIONS = Pattern.compile("/api/(\\d+)/versions");
    private static final Pattern CONTENT = Pattern.compile("/api/(\\d+)/(\\d+)/(lessons|lesson_chapters|cards|quizzes)");

    public static void main(String[] args) throws IOException {
        Path contentDir = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/api/", exchange -> answer(exchange, contentDir));
        server.start();
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    private static void answer(HttpExchange exchange, Path contentDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher versions = VERSIONS.matcher(path);
        Matcher content = CONTENT.matcher(path);
        Path file = null;
        if (versions.matches()) {
            file = contentDir.resolve(versions.group(1)).resolve("versions.json");
        } else if (content.matches()) {
            file = contentDir.resolve(content.group(1)).resolve(content.group(2)).resolve(content.group(3) + ".json");
        }
        int status = !"POST".equals(exchange.getRequestMethod()) ? 405 : file != null && Files.isRegularFile(file) ? 200 : 404;
        byte[] body = status == 200 ? Files.readAllBytes(file) : "{}".getBytes("UTF-8");
        System.out.println(exchange.getRequestMethod() + " " + path + " " + status);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
