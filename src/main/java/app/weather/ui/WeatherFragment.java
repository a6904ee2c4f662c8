/*
 * Displays weather for one location: current conditions, air quality, and hourly and daily
 * forecasts. The location travels serialized in the arguments under "object" and is read back in
 * onCreate. On the first view creation, the views are filled from data cached by WeatherUpdater,
 * and then three network fetches start. Their callbacks switch to the UI thread and redraw the
 * same views. The currentData field is shared by the cached and fetched paths and is also placed
 * at the head of the hourly list; the optional listener receives each current-data result.
 */
package app.weather.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListScreenBinding4;
import app.weather.WeatherUpdater;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import config.ThemeConfig2;
import utils.Logger;
import notifications.DailyForecastAdapter;
import notifications.HourlyForecastAdapter;

public class WeatherFragment extends Fragment {

    private ListScreenBinding4 binding;
    /**
     * Public so the fragment's holder can read the latest conditions. A fetch callback overwrites
     * it on its own thread before the redraw is posted.
     */
    public WeatherData.CurrentData currentData;
    private LocationWeather location;
    private WeatherListener listener;
    private FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through newInstance; without them getArguments() returns null and
        // this line throws.
        location = (LocationWeather) getArguments().get("object");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.logInfo("onCreateView FragmentWeather " + binding);
        // A new wrapper is created for each view recreation. The old one is emptied first so the
        // kept binding root can be re-parented without an "already has a parent" error.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }
        this.container = new FrameLayout(getActivity());
        // Inflation, ad setup, the cached-data pass and the network refresh all happen once per
        // fragment instance. Recreated views reuse the binding and do not refetch.
        if (binding == null) {
            binding = ListScreenBinding4.inflate(inflater, container, false);

            // When ads are enabled, loading is requested and the ad's headline and body views are
            // recoloured. When ads are disabled, the ad view is destroyed right away.
            if (ThemeConfig2.getInstance().isAdEnabled()) {
                binding.nativeAd.load();
                ((TextView) binding.nativeAd.adView.getHeadlineView()).setTextColor(Color.WHITE);
                ((TextView) binding.nativeAd.adView.getBodyView()).setTextColor(ContextCompat.getColor(getContext(), R.color.white_trans_50));
            } else {
                binding.nativeAd.destroy();
            }
            showWeatherData();
        }
        this.container.addView(binding.getRootView());
        return this.container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception thrown while destroying the ad is ignored so that teardown continues.
        try {
            binding.nativeAd.destroy();
        } catch (Exception e) {
        }
    }

    private void showWeatherData() {
        // Cached data is keyed by location id. When nothing is cached, the result is null and the
        // current-condition labels keep their layout defaults until the fetch answers.
        currentData = WeatherUpdater.loadCurrentData(getContext(), location.getId());
        if (currentData != null) {
            binding.labelFive.setText(currentData.getName());
            // Upper-cases only the first character of the first weather entry's description, e.g.
            // "light rain" becomes "Light rain". This needs at least one weather entry and a
            // non-empty description.
            binding.labelNine.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
            binding.labelTwelve.setText(currentData.getMain().getTemp() + "°");
            binding.labelSix.setText("H:" + currentData.getMain().getTemp_max() + "°" + "  L:" + currentData.getMain().getTemp_min() + "°");
            binding.labelThree.setText(currentData.getMain().getFeels_like() + "°");
            binding.labelFourteen.setText(currentData.getWind().getSpeed() + " km/h");
            binding.labelFour.setText(currentData.getMain().getHumidity() + "%");
            binding.labelSeven.setText(currentData.getMain().getPressure() + " hPa");
            // Visibility below 1000 is shown in metres, e.g. 800 shows as "800 m". From 1000 up,
            // the value is divided by 1000 and labelled km.
            if (currentData.getVisibility() < 1000) {
                binding.labelThirteen.setText(currentData.getVisibility() + " m");
            } else {
                binding.labelThirteen.setText((currentData.getVisibility() / 1000) + " km");
            }
            binding.labelEight.setText(currentData.getRainFall() + " mm");
            // The listener hears about the cached data here, and again about the fetched data in
            // showCurrentWeather.
            if (listener != null)
                listener.onCurrentWeather(currentData);
            binding.labelTen.setText(currentData.getSys().getSunrise());
            binding.labelEleven.setText(getString(R.string.sunset) + ": " + currentData.getSys().getSunset());
        }

        WeatherData.Air air = WeatherUpdater.loadAir(getContext(), location.getId());
        if (air != null) {
            binding.labelOne.setText(air.getMain().getAqi() + "");
            // AQI values 1 to 5 map to text labels. Any other value sets only the number, and
            // labelTwo keeps its previous text.
            switch (air.getMain().getAqi()) {
                case 1:
                    binding.labelTwo.setText(R.string.air_good);
                    break;
                case 2:
                    binding.labelTwo.setText(R.string.air_fair);
                    break;
                case 3:
                    binding.labelTwo.setText(R.string.air_moderate);
                    break;
                case 4:
                    binding.labelTwo.setText(R.string.air_poor);
                    break;
                case 5:
                    binding.labelTwo.setText(R.string.air_very_poor);
                    break;
            }
        } else {
            // With no cached air data, both labels are blanked until the air fetch answers.
            binding.labelOne.setText("");
            binding.labelTwo.setText("");
        }

        // Layout managers are set before any adapter so that both lists are usable later, even
        // when no forecast is cached and the only adapters arrive from showForecast.
        binding.secondaryList.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.secondaryList.setHasFixedSize(true);

        binding.primaryList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        binding.primaryList.setHasFixedSize(true);

        WeatherData.Forecast forecast = WeatherUpdater.loadForecast(getContext(), location.getId());
        if (forecast != null) {
            // init is called before the hourly list, the daily list and the time zone are read
            // from the forecast.
            forecast.init();
            HourlyForecastAdapter hourlyAdapter = new HourlyForecastAdapter(getContext(), forecast.getHourlies(), forecast.getTimeZone());
            // current conditions become the first hourly entry
            if (currentData != null) {
                hourlyAdapter.items.add(0, new WeatherData.Hourly(0, currentData.getMain(), currentData.getWeather()));
            }

            binding.secondaryList.setAdapter(hourlyAdapter);

            DailyForecastAdapter adapter = new DailyForecastAdapter(getContext(), forecast.getDailies(), forecast.getTimeZone());

            binding.primaryList.setAdapter(adapter);
        }

        //try update
        loadWeatherData();
    }

    /**
     * Starts three independent requests whose callbacks can arrive in any order. Each callback
     * posts its UI work with runOnUiThread. That work is skipped when the fragment is no longer
     * attached to an activity.
     */
    private void loadWeatherData() {
        // The spinner is hidden by a current-data success, a forecast success, or either of their
        // error paths. Air-quality callbacks never touch it.
        binding.progressBar.setVisibility(View.VISIBLE);
        WeatherUpdater.fetchCurrentWeather(getContext(), location, new WeatherUpdater.WeatherCallback() {
            @Override
            public void onError(String type, Exception e) {
                if (e != null) {
                    Logger.logError("onFailure current " + type + " " + e.getMessage());
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::hideProgress);
                }
            }

            @Override
            public void onCurrentData(WeatherData.CurrentData currentData) {
                // Assigned before the attachment check, so the field updates even when the redraw
                // is skipped.
                WeatherFragment.this.currentData = currentData;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::showCurrent);
                }
            }

            private void showCurrent() {
                showCurrentWeather();
            }

            // Besides hiding the spinner, this asks the host to show its location settings dialog.
            // The cast requires the host to be a WeatherActivity.
            private void hideProgress() {
                binding.progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    ((WeatherActivity) getActivity()).showLocationSettingsDialog();
                }
            }
        });
        // Forecast errors use the same hide-and-dialog path, so if both this request and the
        // current-data request fail, the dialog method is called twice.
        WeatherUpdater.fetchForecast(getContext(), location, new WeatherUpdater.WeatherCallback() {
            @Override
            public void onError(String type, Exception e) {
                if (e != null) {
                    Logger.logError("onFailure forecast " + type + " " + e.getMessage());
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::hideProgress);
                }
            }

            @Override
            public void onForecast(WeatherData.Forecast forecast) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> showForecast(forecast));
                }
            }

            private void showForecast(WeatherData.Forecast forecast) {
                WeatherFragment.this.showForecast(forecast);
            }

            private void hideProgress() {
                binding.progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    ((WeatherActivity) getActivity()).showLocationSettingsDialog();
                }
            }
        });
        WeatherUpdater.fetchAirPollution(getContext(), location, new WeatherUpdater.WeatherCallback() {
            @Override
            public void onError(String type, Exception e) {
                // Air errors defer to the callback's default behaviour and leave the spinner and
                // labels unchanged.
                super.onError(type, e);
            }

            @Override
            public void onAir(WeatherData.Air air) {
                // The inherited handler runs first; the UI update is then posted only while an
                // activity is attached.
                super.onAir(air);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> showAir(air));
                }
            }

            private void showAir(WeatherData.Air air) {
                showAirQuality(air);
            }
        });
    }

    /**
     * Builds new adapters from the fresh forecast instead of updating the cached-pass ones.
     * currentData is prepended only if it is already set at this moment, so the order in which the
     * forecast and current-data callbacks arrive decides whether "now" heads the hourly list.
     */
    private void showForecast(WeatherData.Forecast forecast) {
        binding.progressBar.setVisibility(View.GONE);
        if (binding != null) {
            HourlyForecastAdapter hourlyAdapter = new HourlyForecastAdapter(getContext(), forecast.getHourlies(), forecast.getTimeZone());
            if (currentData != null) {
                hourlyAdapter.items.add(0, new WeatherData.Hourly(0, currentData.getMain(), currentData.getWeather()));
            }

            binding.secondaryList.setAdapter(hourlyAdapter);
        }

        if (binding != null) {
            DailyForecastAdapter adapter = new DailyForecastAdapter(getContext(), forecast.getDailies(), forecast.getTimeZone());

            binding.primaryList.setAdapter(adapter);
        }
    }

    /**
     * Notifies the listener before touching any view. An exception from a missing field is logged,
     * and the labels after that point keep their earlier text.
     */
    private void showCurrentWeather() {
        if (listener != null)
            listener.onCurrentWeather(currentData);
        try {
            binding.progressBar.setVisibility(View.GONE);
            binding.labelFive.setText(currentData.getName());
            binding.labelNine.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
            binding.labelTwelve.setText(currentData.getMain().getTemp() + "°");
            binding.labelSix.setText("H:" + currentData.getMain().getTemp_max() + "°" + "  L:" + currentData.getMain().getTemp_min() + "°");
            binding.labelThree.setText(currentData.getMain().getFeels_like() + "°");
            binding.labelFourteen.setText(currentData.getWind().getSpeed() + " km/h");
            binding.labelFour.setText(currentData.getMain().getHumidity() + "%");
            binding.labelSeven.setText(currentData.getMain().getPressure() + " hPa");
            if (currentData.getVisibility() < 1000) {
                binding.labelThirteen.setText(currentData.getVisibility() + " m");
            } else {
                binding.labelThirteen.setText((currentData.getVisibility() / 1000) + " km");
            }
            binding.labelEight.setText(currentData.getRainFall() + " mm");
            binding.labelTen.setText(currentData.getSys().getSunrise());
            binding.labelEleven.setText(getString(R.string.sunset) + ": " + currentData.getSys().getSunset());
        } catch (Exception e) {
            Logger.logException("weather", e);
        }
    }

    /**
     * Same mapping as the cached pass: 1 to 5 choose a text label, and any other value updates
     * only the number.
     */
    private void showAirQuality(WeatherData.Air air) {
        binding.labelOne.setText(air.getMain().getAqi() + "");
        switch (air.getMain().getAqi()) {
            case 1:
                binding.labelTwo.setText(R.string.air_good);
                break;
            case 2:
                binding.labelTwo.setText(R.string.air_fair);
                break;
            case 3:
                binding.labelTwo.setText(R.string.air_moderate);
                break;
            case 4:
                binding.labelTwo.setText(R.string.air_poor);
                break;
            case 5:
                binding.labelTwo.setText(R.string.air_very_poor);
                break;
        }
    }

    /**
     * Stores the location under "object", the key that onCreate reads back. Creating the fragment
     * with the no-argument constructor alone leaves the arguments unset.
     */
    public static WeatherFragment newInstance(LocationWeather location) {
        Bundle args = new Bundle();
        args.putSerializable("object", location);
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When set before onCreateView, the listener also receives the cached-pass result; when set
     * later, only results from the fetch reach it.
     */
    public void setWeatherListener(WeatherListener listener) {
        this.listener = listener;
    }
}
