/*
 * Binds each WeatherData.Daily to a row and labels its day by comparing day numbers counted in the
 * place's offset rather than in the device's zone. The offset, given in seconds, drives both that
 * comparison and the weekday formatter.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WeatherData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * List of days: weekday in the place's zone ("Today" for the current day), icon, high and low.
 */
public class DailyForecastAdapter extends RecyclerView.Adapter<DailyForecastAdapter.DayHolder> {
    private final Context context;
    private final List<WeatherData.Daily> items;
    /**
     * Offset from UTC in seconds; the constructor multiplies it by 1000 for SimpleTimeZone.
     */
    private final int timeZone;
    private final SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.getDefault());

    public DailyForecastAdapter(Context context, List<WeatherData.Daily> dailies, int timeZone) {
        this.context = context;
        // A null list becomes empty. A given list is kept, not copied, so changes to it appear on
        // the next rebind.
        this.items = dailies == null ? new ArrayList<>() : dailies;
        this.timeZone = timeZone;
        format.setTimeZone(new SimpleTimeZone(timeZone * 1000, "GMT"));
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_weather_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        WeatherData.Daily daily = items.get(position);
        // Both sides count whole local days since the epoch. With offset 7200, a dt at 23:00 UTC
        // on day 19000 gives (19000·86400 + 82800 + 7200) / 86400 = 19001, so it counts as the
        // next local day.
        long today = (System.currentTimeMillis() / 1000 + timeZone) / 86400;
        if ((daily.getDt() + timeZone) / 86400 == today) {
            holder.day.setText(R.string.weather_today);
        } else {
            // Other days show the full weekday name in the device's language, formatted in the
            // place's zone.
            holder.day.setText(format.format(new Date(daily.getDt() * 1000L)));
        }
        if (daily.getWeather() != null && !daily.getWeather().isEmpty()) {
            // Only the first weather entry sets the icon.
            holder.icon.setImageResource(daily.getWeather().get(0).getIcon());
        }
        if (daily.getTemp() != null) {
            holder.max.setText(daily.getTemp().getMax() + "°");
            holder.min.setText(daily.getTemp().getMin() + "°");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView day;
        final ImageView icon;
        final TextView max;
        final TextView min;

        DayHolder(View view) {
            super(view);
            day = view.findViewById(R.id.weatherDay);
            icon = view.findViewById(R.id.weatherIcon);
            max = view.findViewById(R.id.weatherMax);
            min = view.findViewById(R.id.weatherMin);
        }
    }
}
