package com.belvalin.citycam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.camera.UserItem;

/**
 * Catalogue cameras, the camera screen, and a web server on this machine that answers every http(s)
 * URL the test JVM opens: https://host/path is served from target/www/host/path.
 */
final class TestSupport {
    /**
     * Relative, so it resolves against the test's working directory; page writes here and the
     * server reads from here.
     */
    static final File WWW = new File("target/www");

    private TestSupport() {
    }

    // The catalogue camera of this source, as MainActivity builds it.
    static UserItem camera(String source) throws IOException {
        // A line with fewer than three fields throws ArrayIndexOutOfBoundsException rather than
        // being skipped.
        List<String> lines = Files.readAllLines(new File("src/main/assets/cameras.txt").toPath());
        for (String line : lines) {
            // Limit 3 keeps any further pipes in fields[2], e.g. "a|b|src|x" gives fields[1] "b"
            // and fields[2] "src|x", which matches source "src".
            String[] fields = line.split("\\|", 3);
            if (fields[2].startsWith(source + "|")) {
                return new UserItem(fields[1], fields[2]);
            }
        }
        // The first matching line wins; no match fails with the source as the message.
        throw new IllegalArgumentException(source);
    }

    static ActivityController<SelectedUserActivity> open(UserItem camera) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedUserActivity.class).putExtra("data", camera);
        return Robolectric.buildActivity(SelectedUserActivity.class, intent).setup();
    }

    // Runs the main looper until the condition holds, as background tasks post their results.
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Capped at 800 rounds of 25 ms, about 20 s; on timeout it returns quietly, so the caller
        // must check the condition itself.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void page(String url, String html) throws IOException {
        URL parsed = new URL(url);
        File file = new File(WWW, parsed.getHost() + parsed.getPath() + (parsed.getPath().endsWith("/") ? "index.html" : ""));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), html.getBytes(StandardCharsets.UTF_8));
    }

    static synchronized void serveWeb() throws IOException {
        System.setProperty("jsoup.useHttpClient", "false");
        // The property marks the server as started; URL.setURLStreamHandlerFactory throws an Error
        // if called a second time in one JVM.
        if (System.getProperty("test.web.port") != null) {
            return;
        }
        // Port 0 lets the OS pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(WWW, exchange.getRequestURI().getPath());
            if (file.isDirectory()) {
                file = new File(file, "index.html");
            }
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                // Length -1 sends a 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        // Created before the factory is installed, so it keeps the JDK http handler and the
        // rewritten URLs below do not loop back into the factory.
        URL local = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Matches both http and https; other protocols get null and keep their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.startsWith("http") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL(local, "/" + url.getHost() + url.getFile()).openConnection();
            }
        });
        System.setProperty("test.web.port", String.valueOf(server.getAddress().getPort()));
    }
}
