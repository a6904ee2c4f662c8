/*
 * Shows weather for saved locations in a ViewPager, after an optional interstitial and a location
 * permission check. With permission, fetchLocation writes the last known position and then one
 * fresh fix into location "1" in the database, and each write is followed by loadWeatherPages.
 * With no saved locations, a one-time dialog sends the user to system location or wireless
 * settings. Request codes 1234 to 1237 route the returns through onActivityResult, and
 * currentPosition carries the chosen page across reloads.
 */
package com.ralrefen.openlauncher.activity;

import notifications.WeatherPagerAdapter;

import app.weather.WeatherUpdater;

import settings.AppPreferences;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import ads.AdCallback;
import ads.InterstitialManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.settings.SettingsWeather;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.bumptech.glide.Glide;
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
import com.huyanh.base.BaseAdsActivity;

import utils.Logger;
import common.ScreenUtils;

import app.binding.SplashPagerBinding;

import image.ImageLoadOptions;

public class WeatherActivity extends BaseAdsActivity {
    /**
     * Created by loadWeatherPages; updateBackground reads page backgrounds from it and is reached
     * through the page listener registered after it is set.
     */
    private WeatherPagerAdapter adapter;
    /**
     * Keeps showLocationSettingsDialog from stacking dialogs, since loadWeatherPages can run
     * several times from the location callbacks.
     */
    private boolean isDialogShown = false;
    public SplashPagerBinding binding;
    /**
     * Used as the Glide placeholder; after each page change it takes that page's background, so
     * the next change starts from the image just shown.
     */
    public int defaultBackground = R.drawable.bg_03;

    /**
     * Request codes: 1234 weather settings, 1235 system location settings, 1236 wireless settings,
     * 1237 location picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                // After the settings screen, the location is refetched only for an OK result with
                // both permissions granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    fetchLocation();
                }
            }
        } else if (requestCode == 1235) {
            // Kiểm tra lại xem dịch vụ vị trí đã bật chưa sau khi quay lại từ cài đặt
            fetchLocation();
        } else if (requestCode == 1236) {
            // Người dùng quay lại từ cài đặt WiFi
            loadWeatherPages();
        } else if (requestCode == 1237) {
            if (data != null) {
                // The picker may send back the page to open in "positionTmp"; without data the
                // first page is used on reload.
                currentPosition = data.getIntExtra("positionTmp", 0);
            } else {
                currentPosition = 0;
            }
            AppPreferences.getInstance().setShowTopBar(true);
            loadWeatherPages();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("WeatherActivity onCreate");
        // Order here: the layout is inflated first, then the buttons, system UI flags and the
        // splash or permission path are set up.
        super.onCreate(savedInstanceState);
        binding = SplashPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both buttons start activities for result so onActivityResult can refetch or reload when
        // they close.
        findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(WeatherActivity.this, SettingsWeather.class), 1234);
            }
        });

        findViewById(R.id.btn_location).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(WeatherActivity.this, WeatherLocationActivity.class), 1237);
            }
        });
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        // Splash and interstitial appear only when not ad-free and both permissions are already
        // granted. Otherwise loading is hidden at once, and the ad path gets there when the ad
        // closes.
        if (ScreenUtils.getInstance().isAdFree()) {
            hideLoadingOnUiThread();
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            binding.rlSplash.setVisibility(View.VISIBLE);
            InterstitialManager.getInstance().showInterstitial(this, new AdCallback() {
                public void onAdClosed() {
                    hideLoadingOnUiThread();
                }
            }, 100);
        } else {
            hideLoadingOnUiThread();
        }
    }

    /**
     * Whatever the grant result, the check runs again, which either fetches the location or shows
     * the explanation dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkLocationPermission();
    }

    /**
     * Page index to open after a reload, set from the location picker result; starts at 0.
     */
    private int currentPosition = 0;

    private void hideLoadingAndCheckPermission() {
        binding.rlSplash.setVisibility(View.GONE);
        // The splash is hidden before the permission check, so any dialog appears over the weather
        // screen.
        checkLocationPermission();
    }

    private void setPageBackground(int position) {
        // Runs after the new image has been posted, so the placeholder for the next change is the
        // background now on screen.
        defaultBackground = adapter.getBackgroundRes(position);
    }

    /**
     * Both coarse and fine permission are required. If either is missing, a non-cancellable dialog
     * explains why. Exit finishes the activity. Continue requests both permissions with code 1257
     * from the Home instance when one exists, else from this activity, and then finishes this
     * activity in every case.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.location_permission_title));
            builder.setMessage(getString(R.string.location_permission_message));
            builder.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setPositiveButton(R.string.continue_app, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Home home = Home.instance;
                        if (home != null) {
                            ActivityCompat.requestPermissions(home, new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            }, 1257);
                        } else {
                            ActivityCompat.requestPermissions(WeatherActivity.this, new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            }, 1257);
                        }
                    } catch (Exception e) {
                        Logger.logException("weatherActivity", e);
                    }
                    finish();
                }
            });
            builder.setCancelable(false);
            builder.create().show();

        }
    }

    /**
     * With no saved locations it shows the settings dialog and builds no pages. Otherwise the
     * adapter is recreated and all pages are kept off-screen so swiping does not rebuild them;
     * three locations give a limit of 3. The indicator shows only for more than one location, and
     * the pager opens at currentPosition.
     */
    private void loadWeatherPages() {
        Logger.debug("loadData weather detail new size location " + Application.getInstance().getDatabase().getLocations().size());
        if (Application.getInstance().getDatabase().getLocations().size() == 0) {
            showLocationSettingsDialog();
            return;
        }
        adapter = new WeatherPagerAdapter(getSupportFragmentManager(), this);
        binding.viewPager.setOffscreenPageLimit(adapter.getLocations().size());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                WeatherActivity.this.updateBackground(position);
            }
        });
        binding.pageIndicator.setViewPager(binding.viewPager);
        if (adapter.getLocations().size() > 1) {
            binding.pageIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.pageIndicator.setVisibility(View.GONE);
        }
        binding.viewPager.setCurrentItem(this.currentPosition);
    }

    /**
     * Starts two independent requests. One reads the last known location. The other checks
     * location settings and, when they are satisfied, starts periodic updates that are removed
     * after the first result. Each result overwrites location "1" with the coordinates as strings
     * and reloads the pages, so pages can be rebuilt twice per call. A settings failure still
     * loads pages from stored data.
     */
    private void fetchLocation() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener() {
            public void onLocation(Location location) {
                // A null last location skips the save but still reloads pages from stored data.
                if (location != null) {
                    LocationWeather newLocation = Application.getInstance().getDatabase().getLocationById("1");
                    newLocation.setLatitude(location.getLatitude() + "");
                    newLocation.setLongitude(location.getLongitude() + "");
                    Application.getInstance().getDatabase().saveLocation(newLocation);
                    Logger.info("last location: " + location.getLatitude() + " " + location.getLongitude());
                }
                WeatherActivity.this.loadWeatherPages();
            }

            // The listener is raw, so the result arrives as Object and is cast before being
            // handled.
            @Override
            public void onSuccess(Object obj) {
                onLocation((Location) obj);
            }
        });
        SettingsClient client = LocationServices.getSettingsClient(this);
        LocationRequest locationRequest = new LocationRequest();
        // Intervals are in milliseconds: a 10 s target rate, with 5 s as the fastest accepted.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(100);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        client.checkLocationSettings(builder.build())
                .addOnSuccessListener(WeatherActivity.this, new OnSuccessListener() {
                    public void onSettingsSatisfied(LocationSettingsResponse response) {
                        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(WeatherActivity.this);
                        fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                Location location = locationResult.getLastLocation();
                                LocationWeather newLocation = Application.getInstance().getDatabase().getLocationById("1");
                                newLocation.setLatitude(location.getLatitude() + "");
                                newLocation.setLongitude(location.getLongitude() + "");
                                Application.getInstance().getDatabase().saveLocation(newLocation);
                                Logger.info("update location: " + location.getLatitude() + " " + location.getLongitude());
                                WeatherActivity.this.loadWeatherPages();
                                // Removing this callback after its first result turns the update
                                // request into a single fresh fix.
                                fusedLocationClient.removeLocationUpdates(this)
                                        .addOnCompleteListener(WeatherActivity.this, new OnCompleteListener() {
                                            @Override
                                            public void onComplete(Task task) {

                                            }
                                        });
                            }
                        }, Looper.myLooper());
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // Same raw-listener cast as for the last-location request.
                        onSettingsSatisfied((LocationSettingsResponse) obj);
                    }
                })
                .addOnFailureListener(WeatherActivity.this, new OnFailureListener() {
                    // Settings unmet or unavailable: pages still load with whatever locations are
                    // stored.
                    public void onFailure(Exception e) {
                        Logger.error("onFailure get location " + e.getMessage());
                        WeatherActivity.this.loadWeatherPages();
                    }
                });
    }

    /**
     * Goes through runOnUiThread so the same path works from onCreate and from the ad-closed
     * callback.
     */
    private void hideLoadingOnUiThread() {
        runOnUiThread(this::hideLoadingAndCheckPermission);
    }


    /**
     * Shown only when no dialog is already up and cached current weather or forecast for location
     * "1" is missing; with both cached it does nothing. GPS opens location source settings (1235,
     * refetch on return), and network opens wireless settings (1236, reload on return). The flag
     * is set after show() and cleared before each button acts.
     */
    public void showLocationSettingsDialog() {
        if (this.isDialogShown) {
            return;
        }
        // Either missing cache entry is enough to ask the user to enable a location source.
        if (WeatherUpdater.loadCurrentData(this, "1") == null || WeatherUpdater.loadForecast(this, "1") == null) {
            try {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.weather_location_setting_title));
                builder.setMessage(getString(R.string.weather_location_setting_title_go_setting));
                builder.setNeutralButton(getString(R.string.content_exit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        WeatherActivity.this.finish();
                        WeatherActivity.this.isDialogShown = false;
                    }
                });
                builder.setPositiveButton(getString(R.string.gps), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        WeatherActivity.this.isDialogShown = false;
                        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1235);
                    }
                });
                builder.setNegativeButton(getString(R.string.location_network), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        WeatherActivity.this.isDialogShown = false;
                        startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 1236);
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                this.isDialogShown = true;
            } catch (Exception e) {
                Logger.logException("dialog error", e);
            }
        }
    }

    /**
     * Loads the page's background with the previous one as placeholder, then updates
     * defaultBackground on the next view post. Negative positions and a destroyed activity are
     * ignored, and load errors are logged.
     */
    public void updateBackground(int position) {
        if (position < 0) return;
        try {
            if (isDestroyed()) return;
            Glide.with(this)
                    .load(adapter.getBackgroundRes(position))
                    .apply(ImageLoadOptions.defaultOptions())
                    .placeholder(defaultBackground)
                    .into(binding.imgProgress0);
            binding.imgProgress0.post(() -> setPageBackground(position));

        } catch (Exception e) {
            Logger.logException("updateBg", e);
        }
    }
}
