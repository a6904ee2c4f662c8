/*
 * Fetches current weather, hourly and daily forecasts, air-pollution history and city search
 * results over HTTP, and caches each weather result as a text file per location id for later
 * reloading. Each public fetch method checks the location's coordinates, then hands the blocking
 * request to ThreadUtils.execute. The private request methods build the URL, parse the JSON reply
 * with org.json and Gson, write the cache file, ask the Application to refresh weather widgets,
 * and report through a WeatherCallback. The load methods read the same per-id files the save
 * methods write. refreshWeather ties these together: it throttles by a stored timestamp, refreshes
 * every stored location, then takes one device location fix to update location "1" and fetch it
 * again.
 */
package app.weather;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.receiver.BroadcastReceiverAlarm;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import core.AppContext;
import utils.DisplayUtils;
import utils.Logger;
import util.ThreadUtils;

import okhttp3.Request;
import okhttp3.Response;

import settings.AppPreferences;

import java.io.File;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WeatherUpdater {
    /**
     * A null location, or one with an empty latitude or longitude, gets onError on the caller's
     * thread with a null exception. Otherwise the request runs inside ThreadUtils.execute, so the
     * result callbacks fire from that task and not from the caller.
     */
    public static void fetchAirPollution(final Context context, final LocationWeather location, final WeatherCallback callback) {
        if (location == null || TextUtils.isEmpty(location.getLatitude()) || TextUtils.isEmpty(location.getLongitude())) {
            if (callback != null)
                callback.onError("location null", null);
        } else {
            ThreadUtils.execute(() -> {
                requestAirPollution(location, context, callback);
            });
        }
    }

    /**
     * Uses the same coordinate guard as fetchAirPollution. A null callback is allowed, and then
     * the result only reaches the cache file, the widgets and, for location "1", the notification.
     */
    public static void fetchCurrentWeather(final Context context, final LocationWeather location, final WeatherCallback callback) {
        if (location == null || TextUtils.isEmpty(location.getLatitude()) || TextUtils.isEmpty(location.getLongitude())) {
            if (callback != null)
                callback.onError("location null", null);
        } else {
            ThreadUtils.execute(() -> {
                requestCurrentWeather(location, context, callback);
            });
        }
    }

    /**
     * Same guard again. The request method takes the callback before the context, unlike the other
     * two request methods.
     */
    public static void fetchForecast(final Context context, final LocationWeather location, final WeatherCallback callback) {
        if (location == null || TextUtils.isEmpty(location.getLatitude()) || TextUtils.isEmpty(location.getLongitude())) {
            if (callback != null)
                callback.onError("location null", null);
        } else {
            ThreadUtils.execute(() -> {
                requestForecast(location, callback, context);
            });
        }
    }

    /**
     * Returns null when reading or parsing throws, because every exception is caught and only
     * logged, so callers must null-check. The path txt/air_<id>.txt under the app files directory
     * is the one saveAir writes.
     */
    public static WeatherData.Air loadAir(Context context, String id) {
        WeatherData.Air air = null;
        try {
            Gson gson = new Gson();
            String data = DisplayUtils.readFile(new File(context.getFilesDir().getPath() + "/txt/air_" + id + ".txt"));
            air = gson.fromJson(data, WeatherData.Air.class);
        } catch (Exception e) {
            Logger.error("getCurrentData", e);
        }
        return air;
    }

    /**
     * Reads the cached current conditions the same way as loadAir. It also shares loadAir's log
     * tag, so a logged failure alone does not tell which file failed.
     */
    public static WeatherData.CurrentData loadCurrentData(Context context, String id) {
        WeatherData.CurrentData currentData = null;
        try {
            Gson gson = new Gson();
            String data = DisplayUtils.readFile(new File(context.getFilesDir().getPath() + "/txt/currentData_" + id + ".txt"));
            currentData = gson.fromJson(data, WeatherData.CurrentData.class);
        } catch (Exception e) {
            Logger.error("getCurrentData", e);
        }
        return currentData;
    }

    /**
     * Reads the cached forecast the same way as loadAir. The saved text was taken before
     * requestForecast called init() on the forecast, and nothing here calls init() on the loaded
     * object.
     */
    public static WeatherData.Forecast loadForecast(Context context, String id) {
        WeatherData.Forecast forecast = null;
        try {
            Gson gson = new Gson();
            String data = DisplayUtils.readFile(new File(context.getFilesDir().getPath() + "/txt/forecast_" + id + ".txt"));
            forecast = gson.fromJson(data, WeatherData.Forecast.class);
        } catch (Exception e) {
            Logger.error("get forecast", e);
        }
        return forecast;
    }

    private static void requestAirPollution(final LocationWeather location, final Context context, final WeatherCallback callback) {
        try {
            // The window covers one local calendar day: start is today's date at 00:00:00, and end
            // is the date 24 hours from now at 00:00:00, both read by Timestamp.valueOf in the
            // default time zone. At 15:00 on day D, for example, the window runs from D 00:00 to
            // D+1 00:00, and getTime()/1000 turns each bound into Unix seconds.
            String date = DisplayUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
            Timestamp timestamp1 = Timestamp.valueOf(date + " 00:00:00");
            String date1 = DisplayUtils.formatDate(System.currentTimeMillis() + 24 * 60 * 60 * 1000, "yyyy-MM-dd");
            Timestamp timestamp2 = Timestamp.valueOf(date1 + " 00:00:00");
            // The tokens are replaced with plain String.replace, so the coordinates go into the
            // URL exactly as stored, without URL encoding.
            String urlAir = "https://api.openweathermap.org/data/2.5/air_pollution/history?lat=xxxxxx&lon=yyyyyy&start=aaaaaa&end=bbbbbb&appid=YOUR_OPENWEATHERMAP_API_KEY"
                    .replace("xxxxxx", location.getLatitude()).replace("yyyyyy", location.getLongitude())
                    .replace("aaaaaa", (timestamp1.getTime() / 1000) + "").replace("bbbbbb", (timestamp2.getTime() / 1000) + "");
            Logger.debug("url weather urlAir: " + urlAir);
            Request request = new Request.Builder().url(urlAir).build();
            // execute() blocks until the reply arrives, and this method is reached only through
            // the ThreadUtils.execute task in fetchAirPollution.
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String data = response.body().string();
                JSONArray jsonArray = new JSONObject(data).getJSONArray("list");
                // Only the first entry of the reply's list array is kept. An empty list or a null
                // parse falls through to the generic air error below.
                if (jsonArray.length() > 0) {
                    WeatherData.Air air = new Gson().fromJson(jsonArray.getString(0), WeatherData.Air.class);
                    if (air != null) {
                        // The cache is written and the widgets refreshed before the callback runs,
                        // so a callback that calls loadAir sees the new data.
                        saveAir(context, air, location.getId());
                        if (callback != null) {
                            callback.onAir(air);
                        }
                        return;
                    }
                }
                if (callback != null)
                    callback.onError("air", new Exception("null"));
            } else {
                if (callback != null)
                    callback.onError("air", new Exception("null"));
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onError("air", e);
        }
    }

    private static void requestCurrentWeather(final LocationWeather location, final Context context, final WeatherCallback callback) {
        try {
            String urlCurrent = "https://api.openweathermap.org/data/2.5/weather?lat=xxxxxx&lon=yyyyyy&appid=YOUR_OPENWEATHERMAP_API_KEY&lang="
                    .replace("xxxxxx", location.getLatitude()).replace("yyyyyy", location.getLongitude());
            // The lang value is the default locale's language code, for example en, appended after
            // the coordinate replacement.
            urlCurrent = urlCurrent + Locale.getDefault().getLanguage();
            // The unit choice is read from AppPreferences.getDockPosition on each call, so a
            // changed setting applies to the next request.
            int temp = AppPreferences.getInstance().getDockPosition();
            // 0 = metric, 1 = imperial, anything else keeps the API default
            switch (temp) {
                case 0:
                    urlCurrent += "&units=metric";
                    break;
                case 1:
                    urlCurrent += "&units=imperial";
                    break;
            }
            // When the stored coordinates equal these exact strings, the URL built above is
            // dropped for a fixed endpoint with type=1. This is a string comparison, so 40.71270
            // would not match.
            if (location.getLatitude().equals("40.7127") && location.getLongitude().equals("-74.006")) {
                urlCurrent = "https://launcher-service.example/weather/weather_launcher.php?type=1&lang=" + Locale.getDefault().getLanguage();
            }
            Logger.debug("url weather current: " + urlCurrent);
            Request request = new Request.Builder().url(urlCurrent).build();
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String data = response.body().string();
                JSONObject jsonObject = new JSONObject(data);
                // An HTTP success is not enough: the body's cod field must also be 200. A missing
                // cod makes getInt throw, which lands in the catch below.
                if (jsonObject.getInt("cod") == 200) {
                    WeatherData.CurrentData currentData = new Gson().fromJson(data, WeatherData.CurrentData.class);
                    if (currentData != null) {
                        // Location "1" follows the device position
                        if (location.getId().equals("1")) {
                            // For location "1", the reply's place name and country become the
                            // stored name and address and are saved to the database. For any other
                            // location, the reply's name is replaced by the stored name.
                            location.setName(currentData.getName());
                            location.setAddress(currentData.getName() + " " + currentData.getSys().getCountry());
                            Application.getInstance().getDatabase().saveLocation(location);
                        } else {
                            currentData.setName(location.getName());
                        }
                        // dt is overwritten with the local clock in Unix seconds, so the cached
                        // value records when this fetch happened.
                        currentData.setDt(System.currentTimeMillis() / 1000);
                        saveCurrentData(context, currentData, location.getId());
                        // Only location "1" updates the weather notification.
                        if (location.getId().equals("1"))
                            BroadcastReceiverAlarm.showWeatherNotification(context, currentData);
                        if (callback != null) {
                            callback.onCurrentData(currentData);
                        }
                        return;
                    }
                    if (callback != null)
                        callback.onError("current data null", new Exception("null"));
                } else {
                    if (callback != null)
                        callback.onError("current api: " + jsonObject.getString("message"), new Exception("null"));
                }
            } else {
                if (callback != null)
                    callback.onError("current khong isSuccessful", new Exception("null"));
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onError("current", e);
        }
    }

    private static void requestForecast(final LocationWeather location, final WeatherCallback callback, final Context context) {
        try {
            // A single Forecast collects two requests, hourly then daily. A failed status, or a
            // cod other than 200, just leaves that list empty. Any exception, such as a network
            // failure in the hourly call, skips the daily call and goes to the catch.
            WeatherData.Forecast forecast = new WeatherData.Forecast();
            String urlForecastHourly = "https://pro.openweathermap.org/data/2.5/forecast/hourly?lat=xxxxxx&lon=yyyyyy&appid=YOUR_OPENWEATHERMAP_API_KEY&lang="
                    .replace("xxxxxx", location.getLatitude()).replace("yyyyyy", location.getLongitude());
            urlForecastHourly = urlForecastHourly + Locale.getDefault().getLanguage();
            int temp = AppPreferences.getInstance().getDockPosition();
            switch (temp) {
                case 0:
                    urlForecastHourly += "&units=metric";
                    break;
                case 1:
                    urlForecastHourly += "&units=imperial";
                    break;
            }
            if (location.getLatitude().equals("40.7127") && location.getLongitude().equals("-74.006")) {
                urlForecastHourly = "https://launcher-service.example/weather/weather_launcher.php?type=2&lang=" + Locale.getDefault().getLanguage();
            }
            Logger.debug("url weather forecast hourly: " + urlForecastHourly);
            Request request = new Request.Builder().url(urlForecastHourly).build();
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String data = response.body().string();
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getInt("cod") == 200) {
                    // Both replies set the time-zone offset, so when both succeed the daily
                    // reply's value is the one kept.
                    forecast.setTimeZone(jsonObject.getJSONObject("city").getInt("timezone"));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each list element is turned back into text with getString and parsed
                        // separately by Gson into one Hourly.
                        WeatherData.Hourly hourly = new Gson()
                                .fromJson(jsonArray.getString(i), WeatherData.Hourly.class);
                        forecast.getHourlies().add(hourly);
                    }
                }
            }
            // cnt=8 asks the daily endpoint for eight entries.
            String urlForecastDaily = "https://api.openweathermap.org/data/2.5/forecast/daily?lat=xxxxxx&lon=yyyyyy&appid=YOUR_OPENWEATHERMAP_API_KEY&cnt=8&lang="
                    .replace("xxxxxx", location.getLatitude()).replace("yyyyyy", location.getLongitude());
            urlForecastDaily = urlForecastDaily + Locale.getDefault().getLanguage();
            // temp is read from preferences again for the daily URL and is not reused from the
            // hourly step.
            temp = AppPreferences.getInstance().getDockPosition();
            switch (temp) {
                case 0:
                    urlForecastDaily += "&units=metric";
                    break;
                case 1:
                    urlForecastDaily += "&units=imperial";
                    break;
            }
            if (location.getLatitude().equals("40.7127") && location.getLongitude().equals("-74.006")) {
                urlForecastDaily = "https://launcher-service.example/weather/weather_launcher.php?type=3&lang=" + Locale.getDefault().getLanguage();
            }
            Logger.debug("url weather forecast daily: " + urlForecastDaily);
            Request requestDaily = new Request.Builder().url(urlForecastDaily).build();
            Response responseDaily = AppContext.getInstance().getHttpClient().newCall(requestDaily).execute();
            if (responseDaily.isSuccessful()) {
                String data = responseDaily.body().string();
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getInt("cod") == 200) {
                    forecast.setTimeZone(jsonObject.getJSONObject("city").getInt("timezone"));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        WeatherData.Daily daily = new Gson()
                                .fromJson(jsonArray.getString(i), WeatherData.Daily.class);
                        forecast.getDailies().add(daily);
                    }
                }
            }
            // An error is reported only when both lists are empty, so one successful half is
            // enough to save and deliver a partial forecast.
            if (forecast.getDailies().size() == 0 && forecast.getHourlies().size() == 0) {
                if (callback != null)
                    callback.onError("forecast không có dữ liệu", new Exception("null"));
            } else {
                // The cache is written before init() runs, and the initialized object is what goes
                // to the callback.
                saveForecast(context, forecast, location.getId());
                forecast.init();
                if (callback != null) {
                    callback.onForecast(forecast);
                }
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onError("forecast", e);
        }
    }

    /**
     * String.valueOf turns a null query into the text null, which is then URL-encoded as UTF-8
     * like any other query. The reply must be a bare JSON array, and each element becomes one
     * SearchLocation. An empty array still reaches onResults as an empty list.
     */
    private static void requestSearchLocations(final String location, final SearchCallback callback) {
        ArrayList<SearchLocation> result = new ArrayList<>();
        try {
            String urlSearch = "https://launcher-service.example/search_city.php?city=" + URLEncoder.encode(String.valueOf(location), "UTF-8");
            Logger.debug("url search location: " + urlSearch);
            Request request = new Request.Builder().url(urlSearch).build();
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String data = response.body().string();
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    result.add(new Gson().fromJson(jsonArray.getString(i), SearchLocation.class));
                }
                if (callback != null)
                    callback.onResults(result);
            } else {
                if (callback != null)
                    callback.onFailure("search khong isSuccessful");
            }
        } catch (Exception e) {
            Logger.warning("search location " + e.getMessage());
            if (callback != null)
                callback.onFailure("current: " + e.getMessage());
        }
    }

    /**
     * Writes air.toString() as the file body, which loadAir later parses with Gson. Null input
     * writes nothing and skips the widget refresh.
     */
    private static void saveAir(final Context context, final WeatherData.Air air, String id) {
        if (air != null) {
            DisplayUtils.writeFile(new File(context.getFilesDir().getPath() + "/txt/air_" + id + ".txt"), air.toString());
            Application.getInstance().updateWeatherWidgets();
        }
    }

    /**
     * Every successful save triggers updateWeatherWidgets, so the refresh loop updates widgets
     * once for each saved result.
     */
    private static void saveCurrentData(final Context context, final WeatherData.CurrentData currentData, String id) {
        if (currentData != null) {
            DisplayUtils.writeFile(new File(context.getFilesDir().getPath() + "/txt/currentData_" + id + ".txt"), currentData.toString());
            Application.getInstance().updateWeatherWidgets();
        }
    }

    private static void saveForecast(final Context context, final WeatherData.Forecast forecast, String id) {
        if (forecast != null) {
            // Uses the same per-id file layout as the other saves, under txt/forecast_<id>.txt.
            DisplayUtils.writeFile(new File(context.getFilesDir().getPath() + "/txt/forecast_" + id + ".txt"), forecast.toString());
            Application.getInstance().updateWeatherWidgets();
        }
    }

    /**
     * Every method has an empty default, so a caller overrides only the outcomes it needs. Calls
     * come from inside the ThreadUtils.execute task, except the invalid-location onError, which
     * runs on the caller's thread.
     */
    public abstract static class WeatherCallback {
        public void onCurrentData(WeatherData.CurrentData currentData) {
        }

        public void onForecast(WeatherData.Forecast forecast) {
        }

        public void onAir(WeatherData.Air air) {
        }

        public void onError(String errorMsg, Exception e) {
        }
    }

    /**
     * No input check happens here; the query goes straight into the ThreadUtils.execute task.
     */
    public static void searchLocations(final String location, final SearchCallback callback) {
        ThreadUtils.execute(() -> {
            requestSearchLocations(location, callback);
        });
    }

    /**
     * onResults gets a list even when no city matched. onFailure gets only a message string, never
     * an exception.
     */
    public interface SearchCallback {
        void onResults(ArrayList<SearchLocation> locations);

        void onFailure(String msg);
    }

    /**
     * Needs a Home activity, which scopes the location-settings listeners. The weather fetches
     * themselves use the Application instance as their context.
     */
    public static void refreshWeather(final Home home) {
        if (!AppPreferences.getInstance().isShowTopBar()) {
            // Unless the isShowTopBar flag is set, the refresh is skipped while fewer than
            // getGridPadding minutes have passed since the stored last refresh time. A value of
            // 30, for example, gives 30*60*1000 = 1,800,000 ms. The cast to long comes first, so
            // the product is computed in long and a large minute count cannot overflow int.
            if (System.currentTimeMillis() - AppPreferences.getInstance().getLastRefreshTime() <= ((long) AppPreferences.getInstance().getGridPadding()) * 60 * 1000) {
                Logger.info("chưa đủ thời gian update weather");
                return;
            }
        } else {
            Logger.info("force update weather");
        }
        Logger.info("update weather auto ---------");
        // The flag is cleared and the refresh time stamped before any request runs, so a failed
        // refresh still starts a new waiting period.
        AppPreferences.getInstance().setShowTopBar(false);
        AppPreferences.getInstance().setLastRefreshTime(System.currentTimeMillis());
        // Every stored location is fetched with null callbacks, so results show up only through
        // the cache files, the widgets and the location "1" notification.
        for (LocationWeather location : Application.getInstance().getDatabase().getLocations()) {
            fetchCurrentWeather(Application.getInstance(), location, null);
            fetchForecast(Application.getInstance(), location, null);
        }
        // The settings check asks whether device settings can serve a high-accuracy request with a
        // 10 s interval and a 5 s fastest interval. The same request object is then reused for the
        // actual updates.
        SettingsClient settingsClient = LocationServices.getSettingsClient(home);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);
        // Listeners registered with an activity are removed by the Tasks API when that activity
        // stops, so a stopped Home gets no callback.
        task.addOnSuccessListener(home, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(home);
                // Updates are requested only when fine or coarse location permission is granted.
                // With neither, the method returns quietly, and only the stored coordinates were
                // refreshed above.
                if (ContextCompat.checkSelfPermission(home, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(home, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Looper.myLooper() is the looper of the thread running onSuccess, so location
                // results are delivered on that thread.
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // The batch's last fix overwrites the coordinates of location "1" as
                        // decimal strings built by concatenation. The location is then saved and
                        // fetched again.
                        Location location = locationResult.getLastLocation();
                        LocationWeather weather = Application.getInstance().getDatabase().getLocationById("1");
                        weather.setLatitude(location.getLatitude() + "");
                        weather.setLongitude(location.getLongitude() + "");
                        Application.getInstance().getDatabase().saveLocation(weather);
                        Logger.verbose("update location: " + location.getLatitude() + " " + location.getLongitude());
                        fetchCurrentWeather(Application.getInstance(), weather, null);
                        fetchForecast(Application.getInstance(), weather, null);
                        // The callback removes itself after its first result, so each refresh uses
                        // a single location fix and not a continuing stream.
                        fusedLocationProviderClient.removeLocationUpdates(this)
                                .addOnCompleteListener(home, new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task2) {
                                    }
                                });
                    }
                }, Looper.myLooper());
            }
        });
        // A failed settings check is only logged. The stored locations were already refreshed
        // above, so location "1" keeps its last saved coordinates.
        task.addOnFailureListener(home, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.warning("onFailure get location " + e.getMessage());
            }
        });
    }
}
