/*
 * Lets the user choose the source of a new wallpaper: a remote catalogue fetched over HTTP, or
 * local create, style and gallery-pick options. loadWallpapers shows the overlay and fetches on a
 * background thread, parsing a JSON array with Gson. showApiWallpapers then fills both adapters on
 * the UI thread, or shows the empty state. Each choice shows an ad, then opens a child screen with
 * a style extra of 1, 2 or 3. A returned result is either chained into SettingsWallpaperHome when
 * it carries editHome, or handed back to the caller with RESULT_OK before this screen finishes.
 */
package com.ralrefen.openlauncher.activity.settings;

import notifications.ApiListCallbacks;
import notifications.WallpaperApiListAdapter;
import notifications.WallpaperLocalListAdapter;

import settings.AppPreferences;

import core.AppContext;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdCallback;
import ads.AdManager;

import com.ralrefen.openlauncher.model.WallpaperApiItem;
import com.ralrefen.openlauncher.model.WallpaperNewItem;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.google.gson.Gson;

import utils.Logger;
import util.ThreadUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.util.ArrayList;

import app.binding.RecyclerPageBinding;

import org.json.JSONArray;

public class SettingsWallpaperAddNew extends SettingsActivityBase {

    // ViewBinding instance
    private RecyclerPageBinding binding;
    
    private WallpaperApiListAdapter apiAdapter;
    private WallpaperLocalListAdapter localAdapter;
    /**
     * These codes belong to this screen's child screens; requestHome, requestSeeAll and
     * requestLsLayout are handled identically in onActivityResult.
     */
    private final int requestLsLayout = 123;
    private final int requestSeeAll = 124;
    private final int requestHome = 125;
    private final int requestEditHome = 126;
    /**
     * Assigned in onCreate because the Activity Result API requires registering before the
     * activity is started.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    private void setupListeners() {
        binding.actionButton.setOnClickListener(SettingsWallpaperAddNew.this::onRefreshClick);
        binding.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.frameLayout.setOnClickListener(SettingsWallpaperAddNew::ignoreClick);
        apiAdapter.setListener(new ApiListCallbacks.Listener() {
            @Override
            public void onImageClick(WallpaperApiItem.ListImages image) {
                AdManager.getInstance().showAd(SettingsWallpaperAddNew.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        // A remote image opens the layout editor with large and small URLs and
                        // style 1, the same extras onMediaSelected sends with a content URI.
                        Intent intent = new Intent(SettingsWallpaperAddNew.this, SettingsLSLayout.class);
                        intent.putExtra("url", image.getLarge());
                        intent.putExtra("urlSmall", image.getSmall());
                        intent.putExtra("style", 1);
                        startActivityForResult(intent, requestHome);
                    }
                }, true, false);
            }

            @Override
            public void onSeeAllClick(WallpaperApiItem wallpaperApiItem) {
                AdManager.getInstance().showAd(SettingsWallpaperAddNew.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(SettingsWallpaperAddNew.this, SettingsWallpaperSeeAll.class);
                        intent.putExtra("data", wallpaperApiItem);
                        startActivityForResult(intent, requestHome);
                    }
                }, true, false);
            }
        });

        localAdapter.setListener(new WallpaperLocalListAdapter.Listener() {
            @Override
            public void onCreateClick() {
                AdManager.getInstance().showAd(SettingsWallpaperAddNew.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(SettingsWallpaperAddNew.this, SettingsLSLayout.class);
                        intent.putExtra("style", 3);
                        startActivityForResult(intent, requestLsLayout);
                    }
                }, true, false);
            }

            @Override
            public void onPickMediaClick() {
                AdManager.getInstance().showAd(SettingsWallpaperAddNew.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        try {
                            // Any exception from launching the picker is swallowed, leaving the
                            // screen unchanged.
                            pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                        } catch (Exception ignored) {

                        }
                    }
                }, true, false);
            }

            @Override
            public void onStyleClick() {
                AdManager.getInstance().showAd(SettingsWallpaperAddNew.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(SettingsWallpaperAddNew.this, SettingsLSLayout.class);
                        intent.putExtra("style", 2);
                        startActivityForResult(intent, requestSeeAll);
                    }
                }, true, false);
            }

            @Override
            public void onSeeAllClick(WallpaperApiItem wallpaperApiItem) {
                AdManager.getInstance().showAd(SettingsWallpaperAddNew.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(SettingsWallpaperAddNew.this, SettingsWallpaperSeeAll.class);
                        intent.putExtra("data", wallpaperApiItem);
                        startActivityForResult(intent, requestHome);
                    }
                }, true, false);
            }
        });
    }

    /**
     * The second list is vertical and shows the remote categories; the first list is horizontal
     * and shows the local options.
     */
    private void setupRecyclerViews() {
        apiAdapter = new WallpaperApiListAdapter(this);
        binding.secondList.setHasFixedSize(true);
        binding.secondList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        binding.secondList.setAdapter(apiAdapter);

        localAdapter = new WallpaperLocalListAdapter(this);
        binding.firstList.setHasFixedSize(true);
        binding.firstList.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.firstList.setAdapter(localAdapter);
    }

    private void onRefreshClick(View view) {
        loadWallpapers();
    }

    private static void ignoreClick(View v) {

    }

    /**
     * Runs on the UI thread. An empty list shows the rightLayout empty state and keeps the
     * previous lists; a failed request, a non-success status and an empty array all end up here.
     */
    private void showApiWallpapers(ArrayList<WallpaperApiItem> items) {
        binding.frameLayout.setVisibility(View.GONE);
        if (items.size() > 0) {
            // Items replace the current list, so pressing refresh after a successful load shows
            // each category once.
            apiAdapter.getList().clear();
            apiAdapter.getList().addAll(items);
            apiAdapter.notifyDataSetChanged();
            // The same fetched items are also given to the local adapter.
            localAdapter.setItems(items);
            localAdapter.notifyDataSetChanged();
        } else {
            binding.rightLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on a background thread. Each array element is read back as JSON text and parsed by Gson
     * into a WallpaperApiItem. Any network or parse exception is logged, and the items parsed
     * before the failure are still posted.
     */
    private void fetchApiWallpapers() {
        ArrayList<WallpaperApiItem> wallpapers = new ArrayList<>();
        try {
            Request request = new Request.Builder().
                    url("https://api.example/launcher_wallpapers.php?package=" + this.getPackageName())
                    .build();
            Response response = AppContext.getComponent().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONArray array = new JSONArray(body);
                for (int i = 0; i < array.length(); i++) {
                    WallpaperApiItem item = new Gson().fromJson(array.getString(i), WallpaperApiItem.class);
                    wallpapers.add(item);
                }
            }
        } catch (Exception e) {
            Logger.error("wallpaper api " + e.getMessage());
        }
        // Posted on every path, even when empty, so the overlay is always hidden.
        runOnUiThread(() -> showApiWallpapers(wallpapers));
    }

    /**
     * uri is null when the user closes the picker without choosing.
     */
    private void onMediaSelected(Uri uri) {
        if (uri != null) {
            Logger.debug("Selected URI: " + uri);
            Intent intent = new Intent(SettingsWallpaperAddNew.this, SettingsLSLayout.class);
            intent.putExtra("url", uri.toString());
            intent.putExtra("urlSmall", uri.toString());
            intent.putExtra("style", 1);
            startActivityForResult(intent, requestHome);
        } else {
            Logger.debug("No media selected");
        }
    }

    /**
     * The empty state is hidden before each load, so it returns only if the new result is empty.
     */
    private void loadWallpapers() {
        binding.frameLayout.setVisibility(View.VISIBLE);
        binding.rightLayout.setVisibility(View.GONE);
        ThreadUtils.runInBackground(this::fetchApiWallpapers);
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        AppPreferences.getInstance().isDarkMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("onActivityResult 1: " + requestCode + " " + resultCode + " " + data);
        // With editHome set, the returned entry is passed on to the home editor. Otherwise the
        // child's result Intent is forwarded unchanged to this screen's caller.
        if (requestCode == requestHome || requestCode == requestSeeAll || requestCode == requestLsLayout) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.getBooleanExtra("editHome", false)) {
                    WallpaperNewItem wallpaperNewItem = (WallpaperNewItem) data.getExtras().get("data");
                    Intent intent = new Intent(SettingsWallpaperAddNew.this, SettingsWallpaperHome.class);
                    intent.putExtra("data", wallpaperNewItem);
                    startActivityForResult(intent, requestEditHome);
                } else {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        } else if (requestCode == requestEditHome && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Initialize ViewBinding
        binding = RecyclerPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // Makes sure the base folder exists before any child screen is opened.
        File file = new File(this.getFilesDir().getPath() + "/wallpaperNew/");
        // noinspection ResultOfMethodCallIgnored
        file.mkdirs();

        // Initialize media picker launcher
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), result -> onMediaSelected((Uri) result));

        // The adapters must exist before setupListeners attaches listeners to them and before
        // loadWallpapers can post results into them.
        setupRecyclerViews();
        setupListeners();
        loadWallpapers();
    }
}
