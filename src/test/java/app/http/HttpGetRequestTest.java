/*
 * Runs HttpGetRequest against a local HttpServer that echoes back the raw query and one header. It
 * checks that the status code and body come back, and that execute refuses to run on the main
 * thread.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpGetRequestTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // server is null if create threw, and in that case stop is skipped.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void getSendsQueryAndHeadersAndReturnsCodeAndBody() throws Exception {
        // Port 0 lets the system pick a free port on loopback; the URL below reads that port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/settings", exchange -> {
            String answer = exchange.getRequestURI().getRawQuery() + " " + exchange.getRequestHeaders().getFirst("X-Key");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Returning 201 rather than 200 shows that the code is read from the response, not
            // assumed.
            exchange.sendResponseHeaders(201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Map<String, String> params = new LinkedHashMap<>();
        // The space is sent as "+", and LinkedHashMap keeps build before instance. Together with
        // the header value "k", this gives "build=1+2&instance=abc k".
        params.put("build", "1 2");
        params.put("instance", "abc");
        HttpGetRequest request = new HttpGetRequest("http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/settings", params).addHeader("X-Key", "k");

        ExecutorService worker = Executors.newSingleThreadExecutor();
        // execute runs on a worker because the test thread is the main thread, where execute
        // throws.
        HttpResponse response = worker.submit((Callable<HttpResponse>) request::execute).get();
        worker.shutdown();

        assertEquals(201, response.code());
        assertEquals("build=1+2&instance=abc k", response.body());
        // The main thread may not make the request.
        assertThrows(IllegalStateException.class, request::execute);
    }
}
