// The content and weather servers' stand-in: one small local HTTP server (the JDK's
// com.sun.net.httpserver) that serves the theme, widget, wallpaper, pet and theme-detail paths
// (ThemeApi) and the weather and city-search paths (WeatherApi) from the data files in
// stubs/server/data. Start it, then point the app at it with -Dopenlauncher.stub.url=http://127.0.0.1:PORT.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {

    private StubServer() {
    }

    /** Starts both APIs on the loopback address; port 0 picks a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ThemeApi.register(server);
        WeatherApi.register(server);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
