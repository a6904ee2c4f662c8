/*
 * Checks that AppContext's HTTP client sends an API request to the server named by the stub URL
 * system property. The request keeps its path and query, and its original host travels in
 * ORIGINAL_HOST_HEADER. The stub is the JDK's built-in HttpServer on loopback. tearDown clears the
 * property and stops the server, so later tests see an unredirected client.
 */
package core;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class AppContextTest {
    /**
     * Held in a field so tearDown can stop it even when the test fails partway.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(AppContext.STUB_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void apiRequestsGoToTheConfiguredStubServerWithPathAndQuery() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back through getAddress; a backlog of 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's thread, so the seen line is passed back through an
            // AtomicReference.
            seen.set(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst(AppContext.ORIGINAL_HOST_HEADER));
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            // The exact body length is declared before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The property is set before the request is built and sent.
        System.setProperty(AppContext.STUB_URL_PROPERTY,
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());

        Request request = new Request.Builder()
                .url("https://api.example/launcher_wallpapers.php?package=p&language=en").build();
        try (Response response = AppContext.getInstance().getHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            assertEquals("[]", response.body().string());
        }
        // The server saw only the path and query, with "api.example" kept in the header.
        assertEquals("/launcher_wallpapers.php?package=p&language=en api.example", seen.get());
    }
}
