/*
 * Binds a copy of the given hours to cells and formats each dt as a two-digit hour in the place's
 * UTC offset. An entry whose dt is 0 gets the weather_now string instead.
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
 * Horizontal row of hours: time in the place's zone (an entry with dt 0 is "Now"), icon and
 * temperature.
 */
public class HourlyForecastAdapter extends RecyclerView.Adapter<HourlyForecastAdapter.HourHolder> {
    /**
     * Public and mutable; a replaced or edited list shows only after a notify call.
     */
    public List<WeatherData.Hourly> items;
    private final Context context;
    private final SimpleDateFormat format = new SimpleDateFormat("HH", Locale.getDefault());

    public HourlyForecastAdapter(Context context, List<WeatherData.Hourly> hourlies, int timeZone) {
        this.context = context;
        // Copied, so later changes to the caller's list do not reach the adapter.
        this.items = hourlies == null ? new ArrayList<>() : new ArrayList<>(hourlies);
        // The offset arrives in seconds: 19800 becomes a raw offset of 19,800,000 ms, so 09:30 UTC
        // prints as "15".
        format.setTimeZone(new SimpleTimeZone(timeZone * 1000, "GMT"));
    }

    @Override
    public HourHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HourHolder(LayoutInflater.from(context).inflate(R.layout.item_weather_hourly, parent, false));
    }

    @Override
    public void onBindViewHolder(HourHolder holder, int position) {
        WeatherData.Hourly hourly = items.get(position);
        holder.time.setText(hourly.getDt() == 0 ? context.getString(R.string.weather_now) : format.format(new Date(hourly.getDt() * 1000L)));
        if (hourly.getWeather() != null && !hourly.getWeather().isEmpty()) {
            holder.icon.setImageResource(hourly.getWeather().get(0).getIcon());
        }
        // A missing main block clears the text, so a recycled cell does not keep an old
        // temperature.
        holder.temp.setText(hourly.getMain() == null ? "" : hourly.getMain().getTemp() + "°");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HourHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView icon;
        final TextView temp;

        HourHolder(View view) {
            super(view);
            time = view.findViewById(R.id.weatherTime);
            icon = view.findViewById(R.id.weatherIcon);
            temp = view.findViewById(R.id.weatherTemp);
        }
    }
}
