// Stand-in for the novel server, which can not be had here (see README).
package novelserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Stand-in for the novel server behind app.basic.config.URLConfig, which can't be had: it answers
 * from the files of a data folder and records what the app sends there.
 * <ul>
 * <li>GET /text/{link}: the chapter text data/text/{link}.</li>
 * <li>GET /static/detail/{page}/{bookId}: data/static/detail/{page}/{bookId}.json, the JSON array
 * [detail, chapters].</li>
 * <li>any other GET /static/{path} or /api/v1/{path}: data/{static|api/v1}/{path}.json as the data
 * of an answer {"code":0,"msg":"ok","data":...}.</li>
 * <li>POST {path}: the line "POST {path?query} {body}" appended to data/received/{last segment}.log,
 * answered with no data.</li>
 * </ul>
 * A missing file is answered 404. Run: java -cp target/classes novelserver.NovelServer PORT DATA_FOLDER
 */
public final class NovelServer {

    private NovelServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("novel server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts serving data on port of the loopback (0: any free port).
     */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            File log = new File(data, "received/" + path.substring(path.lastIndexOf('/') + 1) + ".log");
            log.getParentFile().mkdirs();
            String line = "POST " + exchange.getRequestURI() + " " + body + "\n";
            Files.write(log.toPath(), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer(exchange, 200, "application/json", ok("null"));
            return;
        }
        boolean text = path.startsWith("/text/");
        File file = new File(data, text ? path : path + ".json");
        if (!file.isFile()) {
            answer(exchange, 404, "application/json", "{\"code\":404,\"msg\":\"not found\",\"data\":null}");
        } else if (text) {
            answer(exchange, 200, "text/plain", Files.readString(file.toPath()));
        } else if (path.startsWith("/static/detail/")) {
            answer(exchange, 200, "application/json", Files.readString(file.toPath()));
        } else {
            answer(exchange, 200, "application/json", ok(Files.readString(file.toPath())));
        }
    }

    private static String ok(String data) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
