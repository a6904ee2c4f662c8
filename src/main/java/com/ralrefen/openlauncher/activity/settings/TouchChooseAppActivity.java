/*
 * Lets the user pick one of the launcher's shown apps and stores it for a touch panel slot.
 * onCreate loads every app into allApps and copies them into filteredApps, which is the list the
 * adapter displays. Typing in the search field starts a SearchAppsTask that filters allApps off
 * the main thread and then replaces the contents of filteredApps. Picking an item saves it under
 * the slot index from the "position" extra and goes back, which posts bus messages telling the
 * touch panel to resume and show again.
 */
package com.ralrefen.openlauncher.activity.settings;

import notifications.AppListAdapter;

import settings.HomeIntentFactory;
import settings.AppManager;
import settings.AppPreferences;
import settings.BusMessage;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.binding.SearchListBinding;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;

import utils.DisplayUtils;
import utils.Logger;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TouchChooseAppActivity extends SettingsActivityBase {
    private SearchListBinding binding;

    /**
     * Only the latest search is kept: each text change cancels the previous task before starting a
     * new one.
     */
    private SearchAppsTask searchTask = null;
    /**
     * Filled once in onCreate and only read afterwards, including by the background search.
     */
    private ArrayList<App> allApps = new ArrayList<>();
    /**
     * This exact list object is handed to the adapter, so it is always refilled in place with
     * clear and addAll, followed by notifyDataSetChanged, and never reassigned.
     */
    private ArrayList<App> filteredApps = new ArrayList<>();

    private AppListAdapter adapter;
    /**
     * Slot index taken from the "position" extra; it stays 0 when the extra cannot be read.
     */
    private int touchPosition = 0;


    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.searchIcon.setColorFilter(getTintColor());
        }
    }

    @Override
    public void onBackPressed() {
        // binding is only assigned in onCreate, so it is checked before hiding the keyboard.
        if (binding != null) {
            HomeIntentFactory.hideKeyboard(this, binding.searchInput);
        }
        // Both messages are posted before super.onBackPressed, so the touch panel is signalled
        // whenever this screen closes, including after a pick.
        EventBus.getDefault().post(new BusMessage("action_resume_touch_panel"));
        EventBus.getDefault().post(new BusMessage("action_show_touch_panel", true, 1000));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // getExtras() can be null; the exception is swallowed and touchPosition keeps its
            // default of 0.
            touchPosition = getIntent().getExtras().getInt("position");
        } catch (Exception ignore) {
        }
        findViewById(R.id.btnArrowBack).setOnClickListener(view -> onBackPressed());

        // Toggles search mode. Clearing the text in either branch fires afterTextChanged with an
        // empty query, which restores the full list.
        binding.searchIcon.setOnClickListener(view -> {
            if (binding.searchInput.getVisibility() == View.VISIBLE) {
                binding.searchInput.setText("");
                binding.searchInput.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.VISIBLE);
                HomeIntentFactory.hideKeyboard(TouchChooseAppActivity.this, binding.searchInput);
                binding.searchIcon.setImageResource(R.drawable.ic_search_outline_24);
            } else {
                binding.searchInput.setText("");
                binding.searchInput.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.GONE);
                HomeIntentFactory.showKeyboard(TouchChooseAppActivity.this, binding.searchInput);
                binding.searchIcon.setImageResource(R.drawable.ic_close_outline_24);
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores allApps directly on the main thread without starting a
                // task.
                if (TextUtils.isEmpty(binding.searchInput.getText().toString())) {
                    filteredApps.clear();
                    filteredApps.addAll(allApps);
                    adapter.notifyDataSetChanged();
                } else {
                    if (searchTask != null) {
                        // cancel(true) stops the loop in searchApps early and makes
                        // onSearchResults drop its result, so a slower, older search cannot
                        // overwrite a newer one.
                        if (!searchTask.isCancelled()) searchTask.cancel(true);
                        searchTask = null;
                    }
                    searchTask = new SearchAppsTask(TouchChooseAppActivity.this);
                    // The query is normalized with the same flags as the labels in searchApps, so
                    // the contains check compares like with like.
                    searchTask.execute(DisplayUtils.normalizeText(binding.searchInput.getText().toString(), true, true));
                }
            }
        });

        allApps.addAll(AppManager.getInstance(this).getShowApps());
        filteredApps.addAll(allApps);

        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(TouchChooseAppActivity.this));
        binding.recyclerView.setHasFixedSize(true);

        adapter = new AppListAdapter(TouchChooseAppActivity.this, item -> {
            // Saved as package name and class name joined by "-", for example "pkg-cls" for
            // package "pkg" and class "cls".
            AppPreferences.getInstance().setPageTag(touchPosition, item.getPackageName() + "-" + item.getClassName());
            onBackPressed();
        }, filteredApps);

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Inner class: it reads the enclosing activity's allApps directly and uses activityRef only
     * when publishing results.
     */
    class SearchAppsTask extends AsyncTask<String, Void, ArrayList<App>> {
        private WeakReference<TouchChooseAppActivity> activityRef;

        SearchAppsTask(TouchChooseAppActivity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        protected ArrayList<App> doInBackground(String... str) {
            return searchApps(str);
        }

        /**
         * Scans allApps linearly and keeps each app whose normalized label contains params[0]. The
         * local list shadows the field so the adapter's list is not touched off the main thread.
         * On cancel the loop stops and returns a partial list, which onSearchResults discards.
         */
        protected ArrayList<App> searchApps(String... params) {
            ArrayList<App> filteredApps = new ArrayList<>();
            Logger.debug("search value: " + params[0]);
            for (App app : allApps) {
                if (isCancelled()) {
                    break;
                }
                String appName = app.getLabel();
                appName = DisplayUtils.normalizeText(appName, true, true);
                if (appName.contains(params[0])) {
                    filteredApps.add(app);
                }
            }
            return filteredApps;
        }

        @Override
        protected void onPostExecute(ArrayList<App> filteredData) {
            onSearchResults(filteredData);
        }

        /**
         * Runs on the main thread from onPostExecute. It returns if the task was cancelled or the
         * activity has been collected, and otherwise swaps the results into the adapter's list.
         */
        protected void onSearchResults(ArrayList<App> filteredData) {
            super.onPostExecute(filteredData);
            if (isCancelled()) return;
            TouchChooseAppActivity activity = activityRef.get();
            if (activity != null) {
                activity.filteredApps.clear();
                activity.filteredApps.addAll(filteredData);
                activity.adapter.notifyDataSetChanged();
            }
        }

    }
}
