/*
 * Shows the saved weather locations in a list and lets the user add, remove or pick one. The add
 * button opens the search screen for a result, and a returned place is appended to the adapter's
 * list and saved to the database. Swipe gestures go through an ItemTouchHelper on the same
 * adapter, and removals delete the row from the database. Back navigation writes the adapter's
 * whole list back to the database, and a tap on an item uses that same path after setting the
 * picked position as the result.
 */
package com.ralrefen.openlauncher.activity;

import notifications.IconSizes;
import notifications.WeatherItemListener;

import settings.ItemTouchCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.huyanh.base.BaseAdsActivity;

import utils.Logger;

import app.binding.LocationBinding;

public class WeatherLocationActivity extends BaseAdsActivity {
    /**
     * Request code that ties the search screen's result back to onActivityResult.
     */
    private static int locationRequestCode = 122;
    private LocationBinding binding;
    private IconSizes locationAdapter;

    private void onAddClick(View view) {
        openLocationSearch();
    }

    private void openLocationSearch() {
        startActivityForResult(new Intent(this, WeatherSearchLocation.class), locationRequestCode);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK; a cancelled search or any other request code is ignored.
        if (i == locationRequestCode && i2 == -1) {
            // A null intent or missing "data" extra throws here and is only logged, so nothing is
            // added.
            try {
                SearchLocation searchLocation = (SearchLocation) intent.getExtras().get("data");
                // The first argument joins name, state and country with dashes, e.g. Paris, IDF,
                // FR gives "Paris-IDF-FR".
                LocationWeather locationWeather = new LocationWeather(searchLocation.getName() + "-" + searchLocation.getState() + "-" + searchLocation.getCountry(), searchLocation.getName(), searchLocation.getCoord_lat(), searchLocation.getCoord_lon(), searchLocation.getAddress());
                this.locationAdapter.getList().add(locationWeather);
                this.locationAdapter.notifyDataSetChanged();
                Application.getInstance().getDatabase().saveLocation(locationWeather);
            } catch (Exception e) {
                Logger.error("AUTOCOMPLETE_REQUEST_CODE", e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the list as it now stands in the adapter, so every exit through back writes the
        // current state.
        Application.getInstance().getDatabase().saveLocations(locationAdapter.getList());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.fabBtnAdd).setOnClickListener(this::onAddClick);

        locationAdapter = new IconSizes(this);
        ItemTouchCallback touchCallback = new ItemTouchCallback(locationAdapter);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(binding.recyclerView);
        locationAdapter.setItemListener(new WeatherItemListener() {
            @Override
            public void onRemove(LocationWeather locationWeather) {
                Application.getInstance().getDatabase().removeLocation(locationWeather);
            }

            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("positionTmp", position);
                // The tapped index goes back to the caller as "positionTmp" with RESULT_OK.
                setResult(-1, intent);
                // Leaving through onBackPressed also saves the list before the activity finishes.
                onBackPressed();
            }
        });

        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(locationAdapter);

        // Clearing first makes the list hold exactly the database's locations.
        locationAdapter.getList().clear();
        locationAdapter.getList().addAll(Application.getInstance().getDatabase().getLocations());
        locationAdapter.notifyDataSetChanged();
    }
}
