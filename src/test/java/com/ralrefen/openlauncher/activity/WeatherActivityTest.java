/*
 * Robolectric tests of the weather screens against a loopback HttpServer serving WeatherApi, whose
 * URL is published through openlauncher.stub.url. One test walks the full add-a-city flow from
 * WeatherActivity through WeatherLocationActivity and WeatherSearchLocation, delivering each
 * result back by hand with receiveResult. It then compares the page's temperature with the
 * server's own answer. A second test checks the hourly and daily lists of a saved place. A third
 * switches to a server that always fails and expects cached values plus a dialog. The helpers
 * page, text and row find fragment views and force a RecyclerView layout, so rows exist without a
 * real window.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.weather.WeatherUpdater;
import app.weather.ui.WeatherFragment;
import server.WeatherApi;

/** The weather screen against the stub weather server, with no location fix (saved places). */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WeatherApi.register(server);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("openlauncher.stub.url", base);
        // Grants both location permissions up front. No location reading is supplied, so the
        // screens work only from saved places.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so no later test sees a URL to a dead
        // port.
        System.clearProperty("openlauncher.stub.url");
        server.stop(0);
    }

    @Test
    public void addingSearchedCityShowsItsPageWithServerTemperature() throws Exception {
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        weather.findViewById(R.id.btn_location).performClick();
        // Each screen starts the next for a result. The test builds the next activity from the
        // captured intent and delivers its result back to the caller by hand.
        Intent toList = shadowOf(weather).getNextStartedActivityForResult().intent;
        WeatherLocationActivity list = Robolectric.buildActivity(WeatherLocationActivity.class, toList).setup().get();
        list.findViewById(R.id.fabBtnAdd).performClick();
        Intent toSearch = shadowOf(list).getNextStartedActivityForResult().intent;
        WeatherSearchLocation search = Robolectric.buildActivity(WeatherSearchLocation.class, toSearch).setup().get();

        EditText field = search.findViewById(R.id.id_7f0a0314);
        field.setText("lond");
        // Setting the text alone does not search; the IME search action sends the query for lond,
        // which the server answers with exactly one result.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.id_7f0a0699);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        row(results, 0).performClick();
        // Gives the search screen's result intent to the list, which stores the chosen city under
        // the id London--GB.
        shadowOf(list).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        LocationWeather saved = Application.getInstance().getDatabase().getLocationById("London--GB");
        assertEquals("51.5085", saved.getLatitude());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The new city is expected as the last row. Clicking it returns that position to
        // WeatherActivity, whose pager must move there.
        int position = rows.getAdapter().getItemCount() - 1;
        row(rows, position).performClick();
        shadowOf(weather).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        ViewPager pager = weather.findViewById(R.id.id_7f0a095b);
        assertEquals(position, pager.getCurrentItem());
        // The expected temperature comes from the same server for the same coordinates, so no
        // server data is hard-coded. For example, a temp of 11.6 must show as 12°.
        double temp = JsonParser.parseString(get("/data/2.5/weather?lat=51.5085&lon=-0.1257&units=metric"))
                .getAsJsonObject().getAsJsonObject("main").get("temp").getAsDouble();
        // page returns null until the fragment view exists, and text then returns null, so the
        // wait just keeps polling.
        waitFor(() -> (Math.round(temp) + "°").equals(text(page(weather, "London--GB"), R.id.footerText)));
        // the page filled from the network shows sunrise and sunset too
        com.ralrefen.openlauncher.model.WeatherData.Sys sys = WeatherUpdater.loadCurrentData(weather, "London--GB").getSys();
        // Sunrise is shown as the bare value, while sunset carries the sunset label and a colon in
        // front.
        assertEquals(sys.getSunrise(), text(page(weather, "London--GB"), R.id.labelTen));
        assertEquals(weather.getString(R.string.sunset) + ": " + sys.getSunset(), text(page(weather, "London--GB"), R.id.labelEleven));
    }

    @Test
    public void forecastFillsHourlyAndDailyLists() throws Exception {
        // Paris is saved before the activity starts, so the pager has a page to load forecasts
        // for.
        Application.getInstance().getDatabase().addLocation(new LocationWeather("Paris--FR", "Paris", "48.8534", "2.3488", "Paris, FR"));
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();

        // Waits for both the page and an adapter on its primary list before the item counts are
        // read.
        waitFor(() -> page(weather, "Paris--FR") != null
                && ((RecyclerView) page(weather, "Paris--FR").findViewById(R.id.primaryList)).getAdapter() != null);
        View page = page(weather, "Paris--FR");
        // the daily request asks for cnt=8 days, the hourly one gets the server's 96 hours
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.primaryList)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) page.findViewById(R.id.secondaryList)).getAdapter().getItemCount() >= 96);
        // The first daily row carries the weather_today string instead of a weekday.
        assertEquals(weather.getString(R.string.weather_today), text(row((RecyclerView) page.findViewById(R.id.primaryList), 0), R.id.weatherDay));
    }

    @Test
    public void serverErrorKeepsCachedValuesAndShowsDialog() throws Exception {
        LocationWeather paris = new LocationWeather("Paris--FR", "Paris", "48.8534", "2.3488", "Paris, FR");
        Application.getInstance().getDatabase().addLocation(paris);
        // A single-element array lets the anonymous callback set a flag that the wait condition
        // reads.
        boolean[] cached = {false};
        // One fetch from the working server stores a current-data record for Paris before the
        // failures begin.
        WeatherUpdater.fetchCurrentWeather(RuntimeEnvironment.getApplication(), paris, new WeatherUpdater.WeatherCallback() {
            @Override
            public void onCurrentData(com.ralrefen.openlauncher.model.WeatherData.CurrentData currentData) {
                cached[0] = true;
            }
        });
        waitFor(() -> cached[0]);
        // Built from the cached record the way the page shows it: the temp followed by a degree
        // sign.
        String cachedTemp = WeatherUpdater.loadCurrentData(RuntimeEnvironment.getApplication(), "Paris--FR").getMain().getTemp() + "°";
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // From here on the app's base URL points at a server that answers every path with 500.
        System.setProperty("openlauncher.stub.url", "http://127.0.0.1:" + failing.getAddress().getPort());

        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();

        // The failed refresh must show an alert with the weather_location_setting_title title,
        // while the page keeps the cached temperature.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(weather.getString(R.string.weather_location_setting_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(cachedTemp, text(page(weather, "Paris--FR"), R.id.footerText));
        failing.stop(0);
    }

    /** The view of the weather page of a location, null until the pager has made it. */
    static View page(WeatherActivity activity, String locationId) {
        // Matches on the LocationWeather stored in the fragment arguments under "object", since
        // the fragment manager can hold pages of several places at once.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeatherFragment && fragment.getView() != null
                    && locationId.equals(((LocationWeather) fragment.requireArguments().getSerializable("object")).getId())) {
                return fragment.getView();
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        // A null parent gives null, so wait conditions can poll before the page exists.
        return parent == null ? null : ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Forces an exact 1080 by 5000 pixel layout, so the holders for on-screen positions are
        // created without a window. A position that does not fit gives a null holder and fails the
        // assert.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private String get(String path) throws Exception {
        // Reads the whole response body of the test server as UTF-8.
        try (InputStream in = new URL(base + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (the requests run on worker threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds. Each round checks the condition, idles the main looper and sleeps 10
        // ms. The final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
