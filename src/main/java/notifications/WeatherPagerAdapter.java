/*
 * Reads the saved locations once, when built, and makes a WeatherFragment for each on demand. Each
 * fragment reports fresh data back, and the activity repaints its background only if that page is
 * the one selected. getBackgroundRes looks up the drawable for any page from cached data.
 */
package notifications;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import java.util.List;

import app.weather.WeatherUpdater;
import app.weather.ui.WeatherFragment;

/**
 * One WeatherFragment page per saved location, in the saved order. A page whose current data
 * arrives while it is shown changes the screen background to match its weather.
 */
public class WeatherPagerAdapter extends FragmentStatePagerAdapter {
    private final WeatherActivity activity;
    private final List<LocationWeather> locations;

    public WeatherPagerAdapter(FragmentManager fragmentManager, WeatherActivity activity) {
        // Only the selected page's fragment is resumed; neighbours kept alive by the pager stay
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        // The list is taken once and not reloaded here; getLocations returns this same instance.
        this.locations = Application.getInstance().getDatabase().getLocations();
    }

    public List<LocationWeather> getLocations() {
        return locations;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Fragment getItem(int position) {
        WeatherFragment fragment = WeatherFragment.newInstance(locations.get(position));
        // The report is posted to the UI thread before views are touched. A neighbour page that
        // finishes loading is ignored unless it has become the selected page by then.
        fragment.setWeatherListener(currentData -> activity.runOnUiThread(() -> {
            if (activity.binding.viewPager.getCurrentItem() == position) {
                activity.updateBackground(position);
            }
        }));
        return fragment;
    }

    /** The background of the page's cached weather, bg_03 when there is none. */
    public int getBackgroundRes(int position) {
        if (position >= 0 && position < locations.size()) {
            // Out-of-range positions skip the lookup; with cached data present, the first weather
            // entry picks the drawable.
            WeatherData.CurrentData currentData = WeatherUpdater.loadCurrentData(activity, locations.get(position).getId());
            if (currentData != null && currentData.getWeather() != null && !currentData.getWeather().isEmpty()) {
                return currentData.getWeather().get(0).getBG();
            }
        }
        return R.drawable.bg_03;
    }
}
