/*
 * Stand-in for the app's content server, which can't be had here: serves the files of a content
 * folder (stubs/content) over plain http on this machine, for GET and POST, and 404 for what it
 * doesn't hold. Run alone as `java stubs/server/ContentServer.java [port] [folder]`; the port
 * must be the one that Utility/Constants.classURL names.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ContentServer {

    public static HttpServer start(int port, Path folder) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            String method = exchange.getRequestMethod();
            boolean served = (method.equals("GET") || method.equals("POST")) && file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = served ? Files.readAllBytes(file) : "Not Found".getBytes();
            exchange.getResponseHeaders().set("Content-Type",
                    file.toString().endsWith(".json") ? "application/json" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(served ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/content"));
        System.out.println("Content stand-in on http://localhost:" + port + "/");
    }
}
