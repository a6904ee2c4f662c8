/*
 * Groups the Gson-mapped classes of the weather replies with the helpers that turn their raw
 * numbers into display values. Gson fills the fields by name, or by serialized name for Rain. The
 * getters round double readings to whole numbers and map the condition's icon code to drawables.
 * CurrentData copies its timezone offset into Sys on every getSys() call, and Sys formats sunrise
 * and sunset through formatTime with that offset. Forecast.init() trims the lists against the
 * clock at the moment it is called.
 */
package com.ralrefen.openlauncher.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrefen.openlauncher.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Weather replies as Gson reads them: current weather, the hourly and daily forecast and the air
 * quality. Each part's toString() is its JSON, which is what the cache files hold and read back.
 */
public class WeatherData {

    /** Reply of the current-weather request. */
    public static class CurrentData {
        private ArrayList<Weather> weather;
        private Main main;
        private int visibility;
        private Wind wind;
        private Rain rain;
        private long dt;
        private Sys sys;
        /**
         * Seconds east of UTC for the place. Sys cannot read this offset from JSON, so getSys()
         * copies it over.
         */
        private int timezone;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public Sys getSys() {
            if (sys != null) {
                // sunrise and sunset are shown in the place's own time
                sys.timezone = timezone;
            }
            return sys;
        }

        public Main getMain() {
            return main;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public Wind getWind() {
            return wind;
        }

        public int getVisibility() {
            return visibility;
        }

        /** Rain of the last hour in mm, 0 when the reply has none. */
        public double getRainFall() {
            return rain == null ? 0 : rain.lastHour;
        }

        @Override
        public String toString() {
            // Gson skips the transient Sys.timezone, so the written JSON keeps only this object's
            // timezone. The next getSys() on the read-back object restores it.
            return new Gson().toJson(this);
        }
    }

    public static class Sys {
        private String country;
        private long sunrise;
        private long sunset;
        /**
         * Transient, so Gson neither writes nor reads it. A Sys read from JSON stays at 0 (UTC)
         * until CurrentData.getSys() sets it.
         */
        private transient int timezone;

        public String getCountry() {
            return country;
        }

        public String getSunrise() {
            return formatTime(sunrise, timezone);
        }

        public String getSunset() {
            return formatTime(sunset, timezone);
        }
    }

    public static class Main {
        private double temp;
        private double feels_like;
        private double temp_min;
        private double temp_max;
        private double pressure;
        private double humidity;

        public int getTemp() {
            // Math.round rounds half up, so 21.5 gives 22 and -0.5 gives 0; the same holds for
            // every getter here.
            return (int) Math.round(temp);
        }

        public int getFeels_like() {
            return (int) Math.round(feels_like);
        }

        public int getTemp_min() {
            return (int) Math.round(temp_min);
        }

        public int getTemp_max() {
            return (int) Math.round(temp_max);
        }

        public int getPressure() {
            return (int) Math.round(pressure);
        }

        public int getHumidity() {
            return (int) Math.round(humidity);
        }
    }

    public static class Weather {
        private String main;
        private String description;
        private String icon;

        public String getMain() {
            return main;
        }

        public String getDescription() {
            return description;
        }

        /** Drawable for the condition code ("01d" clear day ... "50n" mist at night). */
        public int getIcon() {
            // code() is the first two characters of the icon, so "10n" gives "10" and the rain
            // drawable. A null or one-character icon gives "", which matches no case and falls to
            // mist.
            switch (code()) {
                case "01":
                    return isNight() ? R.drawable.ic_weather_clear_night : R.drawable.ic_weather_clear_day;
                case "02":
                case "03":
                case "04":
                    return R.drawable.ic_weather_clouds;
                case "09":
                case "10":
                    return R.drawable.ic_weather_rain;
                case "11":
                    return R.drawable.ic_weather_storm;
                case "13":
                    return R.drawable.ic_weather_snow;
                default:
                    return R.drawable.ic_weather_mist;
            }
        }

        /** Page and widget background for the condition. */
        public int getBG() {
            // Night takes priority over every condition: any icon ending in "n" gives bg_02, even
            // for rain or storm.
            if (isNight()) {
                return R.drawable.bg_02;
            }
            switch (code()) {
                case "01":
                    return R.drawable.bg_01;
                case "09":
                case "10":
                case "11":
                    return R.drawable.bg_04;
                default:
                    return R.drawable.bg_03;
            }
        }

        private String code() {
            // The empty result for a null or short icon is never a case label, so both switches
            // take their default branch.
            return icon == null || icon.length() < 2 ? "" : icon.substring(0, 2);
        }

        private boolean isNight() {
            // Only a trailing "n" counts as night; a null icon is treated as day.
            return icon != null && icon.endsWith("n");
        }
    }

    public static class Wind {
        private double speed;

        public double getSpeed() {
            return speed;
        }
    }

    public static class Rain {
        /**
         * The reply's key starts with a digit and so cannot be a Java field name; the annotation
         * maps it to lastHour.
         */
        @SerializedName("1h")
        private double lastHour;
    }

    /** Hourly and daily lists of one place; timeZone is its offset from UTC in seconds. */
    public static class Forecast {
        /**
         * Defaults to 0 (UTC) until setTimeZone is called. init() shifts both the current time and
         * each day's dt by this value.
         */
        private int timeZone;
        /**
         * Both lists start empty, so init() on a forecast without entries keeps both lists empty.
         */
        private ArrayList<Hourly> hourlies = new ArrayList<>();
        private ArrayList<Daily> dailies = new ArrayList<>();

        public int getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(int timeZone) {
            this.timeZone = timeZone;
        }

        public ArrayList<Hourly> getHourlies() {
            return hourlies;
        }

        public ArrayList<Daily> getDailies() {
            return dailies;
        }

        /** Drops the hours that are over and the days before today (in the place's time). */
        public void init() {
            // Epoch seconds, the same unit as each entry's dt.
            long now = System.currentTimeMillis() / 1000;
            // Whole days since the epoch in the place's local time. With timeZone 7200 and now
            // 86000, (86000+7200)/86400 = 1, so the place is on local day 1 while UTC is still on
            // day 0.
            long today = (now + timeZone) / 86400;
            ArrayList<Hourly> comingHours = new ArrayList<>();
            for (Hourly hourly : hourlies) {
                // An hour is kept until it has fully passed. An entry for 10:00 stays until 11:00,
                // so the hour in progress is still listed.
                if (hourly.getDt() + 3600 > now) {
                    comingHours.add(hourly);
                }
            }
            // The list is replaced rather than filtered in place, so a list taken earlier from
            // getHourlies() still holds the old entries.
            hourlies = comingHours;
            ArrayList<Daily> comingDays = new ArrayList<>();
            for (Daily daily : dailies) {
                // Uses the same local-day formula as today, so a day whose dt falls on today's
                // local date is kept even after that moment has passed.
                if ((daily.getDt() + timeZone) / 86400 >= today) {
                    comingDays.add(daily);
                }
            }
            dailies = comingDays;
        }

        @Override
        public String toString() {
            // Writes timeZone together with the lists as they stand, already trimmed if init() ran
            // first.
            return new Gson().toJson(this);
        }
    }

    public static class Hourly {
        private long dt;
        private Main main;
        private List<Weather> weather;

        /**
         * No-argument constructor for Gson; the other constructor lets code build an entry
         * directly.
         */
        public Hourly() {
        }

        public Hourly(long dt, Main main, List<Weather> weather) {
            this.dt = dt;
            this.main = main;
            this.weather = weather;
        }

        public long getDt() {
            return dt;
        }

        public Main getMain() {
            return main;
        }

        public List<Weather> getWeather() {
            return weather;
        }
    }

    public static class Daily {
        private long dt;
        private Temp temp;
        private List<Weather> weather;

        public long getDt() {
            return dt;
        }

        public Temp getTemp() {
            return temp;
        }

        public List<Weather> getWeather() {
            return weather;
        }
    }

    public static class Temp {
        private double min;
        private double max;

        public int getMin() {
            return (int) Math.round(min);
        }

        public int getMax() {
            return (int) Math.round(max);
        }
    }

    /** One entry of the air-pollution reply; main.aqi runs from 1 (good) to 5 (very poor). */
    public static class Air {
        private long dt;
        private AirMain main;

        public AirMain getMain() {
            return main;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    public static class AirMain {
        private int aqi;

        public int getAqi() {
            return aqi;
        }
    }

    /** Epoch seconds as "HH:mm" at the given offset from UTC (seconds). */
    public static String formatTime(long seconds, int offset) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, so
        // this method can be called from any thread.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // SimpleTimeZone takes milliseconds, hence offset * 1000. An offset of 19800 s is 5:30
        // ahead of UTC, so a sunrise value of 0 prints as 05:30.
        format.setTimeZone(new SimpleTimeZone(offset * 1000, "GMT"));
        // Date takes milliseconds; the multiplication is done in long arithmetic, so large epoch
        // values do not overflow.
        return format.format(new Date(seconds * 1000));
    }
}
