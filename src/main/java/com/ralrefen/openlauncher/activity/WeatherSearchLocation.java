/*
 * Lets the user type a place name, search for matches, and return the chosen one to the caller.
 * The search keyboard action sends the query to WeatherUpdater without blocking and shows a
 * progress bar. Replies are moved onto the UI thread with runOnUiThread, and they either fill the
 * adapter or clear it and show the empty text. Picking a result finishes with RESULT_OK and the
 * SearchLocation under "data", which is the key WeatherLocationActivity reads. The back and delete
 * buttons both close the keyboard and cancel.
 */
package com.ralrefen.openlauncher.activity;

import notifications.SearchResultAdapter;
import notifications.SearchResultListener;

import app.weather.WeatherUpdater;

import settings.HomeIntentFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.huyanh.base.BaseAdsActivity;

import java.util.ArrayList;

import app.binding.SearchBarBinding;

public class WeatherSearchLocation extends BaseAdsActivity {
    private SearchBarBinding binding;
    private SearchResultAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.searchBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeIntentFactory.hideKeyboard(WeatherSearchLocation.this, binding.searchEdit);
                // RESULT_CANCELED fails the caller's RESULT_OK check, so nothing is added there.
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });
        findViewById(R.id.searchDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeIntentFactory.hideKeyboard(WeatherSearchLocation.this, binding.searchEdit);
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });
        // The keyboard opens at once so the user can start typing without tapping the field.
        HomeIntentFactory.showKeyboard(this, binding.searchEdit);

        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        searchAdapter = new SearchResultAdapter(this);
        searchAdapter.setListener(new SearchResultListener() {
            @Override
            public void onDismiss() {
                HomeIntentFactory.hideKeyboard(WeatherSearchLocation.this, binding.searchEdit);
            }

            @Override
            public void onLocationSelected(SearchLocation searchLocation) {
                HomeIntentFactory.hideKeyboard(WeatherSearchLocation.this, binding.searchEdit);
                Intent intent = new Intent();
                intent.putExtra("data", searchLocation);
                setResult(RESULT_OK, intent);
                // finish() returns the result set just above to the caller.
                finish();
            }
        });
        binding.recyclerView.setAdapter(searchAdapter);

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query; other actions fall through to
                // false.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is URL-encoded once, by WeatherUpdater
                    String query = binding.searchEdit.getText().toString();
                    // An empty query starts no search, and returning false leaves the action to
                    // the default handling.
                    if (query.isEmpty()) return false;
                    // The progress bar stays visible and the empty text stays hidden until one of
                    // the callbacks below runs.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.textView.setVisibility(View.GONE);
                    WeatherUpdater.searchLocations(query, new WeatherUpdater.SearchCallback() {
                        @Override
                        public void onResults(ArrayList results) {
                            // Views may only be changed on the UI thread, so both callbacks post
                            // their work with runOnUiThread.
                            runOnUiThread(() -> showResults(results));
                        }

                        @Override
                        public void onFailure(String mess) {
                            runOnUiThread(() -> showEmpty());
                        }

                        // On failure the old results are cleared, so the empty text never shows
                        // next to stale matches.
                        private void showEmpty() {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.textView.setVisibility(View.VISIBLE);
                            searchAdapter.results.clear();
                            searchAdapter.notifyDataSetChanged();
                        }

                        private void showResults(ArrayList results) {
                            binding.progressBar.setVisibility(View.GONE);
                            // New results replace the old ones rather than being added to them.
                            searchAdapter.results.clear();
                            searchAdapter.results.addAll(results);
                            searchAdapter.notifyDataSetChanged();
                        }

                    });
                    // Returning true marks the search action as handled.
                    return true;
                }
                return false;
            }
        });
    }
}
