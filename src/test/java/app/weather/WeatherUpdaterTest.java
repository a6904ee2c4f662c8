/*
 * Runs the weather fetch against a local server that serves the stub weather routes. A fetch
 * should cache the current data and update a placed widget. Home should refetch saved places on
 * resume once the refresh interval has passed, and a location grant should fetch at once. Each
 * test waits on a callback or a cache file, because fetches finish off the test thread.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.WeatherActivityTest;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import server.WeatherApi;
import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdaterTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // WeatherApi.register adds the stub routes that answer the weather requests.
        WeatherApi.register(server);
        server.start();
        // The property carries the local server's address, built from the port chosen at bind.
        System.setProperty("openlauncher.stub.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // The property is cleared before the stop so no later test keeps the address of a stopped
        // server.
        System.clearProperty("openlauncher.stub.url");
        server.stop(0);
    }

    @Test
    public void fetchedWeatherIsCachedAndReadBackByTheWidget() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        // A placed widget lets the test read back what the provider drew after the fetch.
        int widgetId = shadowOf(widgets).createWidget(Weather11Provider.class, R.layout.widget_weather1);
        // A one-element array is used because the callback can only write through an effectively
        // final variable.
        WeatherData.CurrentData[] fetched = {null};

        WeatherUpdater.fetchCurrentWeather(context, new LocationWeather("1", "", "35.6895", "139.6917", ""),
                new WeatherUpdater.WeatherCallback() {
                    @Override
                    public void onCurrentData(WeatherData.CurrentData currentData) {
                        fetched[0] = currentData;
                    }
                });
        // waitFor polls until the callback has run.
        WeatherActivityTest.waitFor(() -> fetched[0] != null);

        // The name comes from the stub server's answer for these coordinates, read back from the
        // cache under id "1".
        assertEquals("Tokyo", WeatherUpdater.loadCurrentData(context, "1").getName());
        View widget = shadowOf(widgets).getViewFor(widgetId);
        // The widget shows the fetched temperature followed by a degree sign.
        assertEquals(fetched[0].getMain().getTemp() + "°", ((TextView) widget.findViewById(R.id.tvWTemp)).getText().toString());
        assertEquals("Tokyo", ((TextView) widget.findViewById(R.id.tvCity)).getText().toString());
    }

    /** Home refreshes the saved places when it comes back, once the refresh interval has passed. */
    @Test
    public void homeRefreshesSavedPlacesWhenItComesBackAfterTheInterval() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Application.getInstance().getDatabase().addLocation(new LocationWeather("Paris--FR", "Paris", "48.8534", "2.3488", "Paris, FR"));
        // setup creates, starts and resumes Home, whose first fetch fills the cache.
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        WeatherActivityTest.waitFor(() -> WeatherUpdater.loadCurrentData(context, "Paris--FR") != null);

        File cached = new File(context.getFilesDir(), "txt/currentData_Paris--FR.txt");
        // Deleting the cache means it can only reappear through a new fetch.
        cached.delete();
        // The refresh interval, in minutes, is read from getGridPadding.
        long minutes = AppPreferences.getInstance().getGridPadding();
        // Stamping the last refresh minutes+1 ago puts it past the interval. With 30 minutes, that
        // is 31*60*1000 = 1860000 ms back.
        AppPreferences.getInstance().setLastRefreshTime(System.currentTimeMillis() - (minutes + 1) * 60 * 1000);
        // Pausing and then resuming runs Home's resume check, which finds the interval has passed.
        home.pause().resume();
        WeatherActivityTest.waitFor(cached::exists);
    }

    /** Granting location through Home fetches at once, though Home has just stamped the refresh time. */
    @Test
    public void grantingLocationFetchesAtOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Application.getInstance().getDatabase().addLocation(new LocationWeather("Paris--FR", "Paris", "48.8534", "2.3488", "Paris, FR"));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        WeatherActivityTest.waitFor(() -> WeatherUpdater.loadCurrentData(context, "Paris--FR") != null);

        File cached = new File(context.getFilesDir(), "txt/currentData_Paris--FR.txt");
        cached.delete();
        // The result is delivered straight to Home as a granted coarse-location request, with the
        // refresh stamp left as Home just set it.
        home.onRequestPermissionsResult(Home.REQUEST_LOCATION, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        WeatherActivityTest.waitFor(cached::exists);
    }
}
