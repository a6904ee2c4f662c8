/*
 * Shows a tabbed catalog of themes, widgets, wallpapers and pets loaded from remote endpoints, and
 * applies chosen wallpapers. onPostCreate runs fetchAllData on a background thread; it fills four
 * shared lists and then posts onDataLoaded, where showCategory copies one list into its pager
 * adapter and its category strip. Item taps show an interstitial and navigate once the ad closes.
 * Wallpaper choices return through onActivityResult as a WallpaperNewItem, may pass through a
 * home-screen editor, and are applied off the UI thread by applyWallpaperTheme.
 */
package com.ralrefen.openlauncher.activity;

import notifications.WallpaperAdapter;
import notifications.WallpaperItemListener;
import notifications.PetAdapter;
import notifications.PetItemListener;
import notifications.ThemeAdapter;
import notifications.ThemeItemListener;
import notifications.WidgetAdapter;

import settings.HomeIntentFactory;
import settings.AppPreferences;

import app.binding.SplashBinding;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.settings.SettingsLSLayout;
import com.ralrefen.openlauncher.activity.settings.SettingsWallpaperHome;
import com.ralrefen.openlauncher.model.WallpaperApiItem;
import com.ralrefen.openlauncher.model.WallpaperNewItem;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.AdapterThemeCategory;
import com.ralrefen.openlauncher.theme.PetApiItem;
import com.ralrefen.openlauncher.theme.PetCategoryItem;
import com.ralrefen.openlauncher.theme.ThemeCategoryItem;
import com.ralrefen.openlauncher.theme.WidgetCategory;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.huyanh.base.BaseAdsActivity;

import utils.Logger;
import util.ThreadUtils;
import common.ScreenUtils;
import ads.AdManager;
import ads.AdCallback;
import ads.InterstitialAds;
import loader.ThemeLoader;
import core.AppContext;

import okhttp3.Request;
import okhttp3.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeActivity extends BaseAdsActivity {
    /**
     * Both the media picker path and the wallpaper list open SettingsLSLayout under this code, so
     * their results meet in the same branch of onActivityResult; editRequestCode marks results
     * coming back from SettingsWallpaperHome.
     */
    private final int pickRequestCode = 125;
    private final int editRequestCode = 126;
    private SplashBinding binding;
    /**
     * These raw lists are filled by fetchAllData on a background thread and read on the UI thread
     * only after onDataLoaded is posted. showCategory copies them into the adapters rather than
     * handing the lists over.
     */
    private ArrayList widgetCategories = new ArrayList<>();
    private ArrayList wallpaperItems = new ArrayList<>();
    private ArrayList petCategories = new ArrayList<>();
    private ArrayList themeCategories = new ArrayList<>();
    private WidgetAdapter widgetAdapter;
    private WallpaperAdapter wallpaperAdapter;
    private PetAdapter petAdapter;
    private ThemeAdapter themeAdapter;
    private AdapterThemeCategory categoryAdapter;
    private ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each later call ORs new flags onto the current visibility, so the immersive layout flags
        // set here are kept when the light-bar flags are added.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android Oreo trở lên: thêm LIGHT_STATUS_BAR và LIGHT_NAVIGATION_BAR
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            // Phiên bản Android trước Oreo: chỉ thêm LIGHT_STATUS_BAR
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupAdapters();
        setupListeners();
        // The splash covers the screen while the resume interstitial runs, but only for
        // non-premium users who have not seen it recently. onAdClosed hides it, and its try
        // swallows any failure if the view is touched after the screen has gone.
        if (!ScreenUtils.getInstance().isPremium() && !AppPreferences.getInstance().isRecentlyShown()) {
            binding.splash.setVisibility(View.VISIBLE);
            InterstitialAds.getInstance().showInterThemeResume(ThemeActivity.this, new AdCallback() {
                @Override
                public void onAdClosed() {
                    try {
                        binding.splash.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                }
            }, 100);
        } else {
            binding.splash.setVisibility(View.GONE);
        }
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it sits in onCreate. The picker hands back null when the user cancels.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                uri -> handleSelectedUri((Uri) uri));
        ThemeLoader.setLoading(false);
    }

    /**
     * The picked image's URI is sent as both the large and the small URL, with style 1 and
     * pickRequestCode. Its result then follows the same path as a wallpaper chosen from the list.
     */
    private void handleSelectedUri(Uri uri) {
        if (uri != null) {
            Logger.info("Selected URI: " + uri);
            final Intent intent = new Intent(ThemeActivity.this, SettingsLSLayout.class);
            intent.putExtra("url", uri.toString());
            intent.putExtra("urlSmall", uri.toString());
            intent.putExtra("style", 1);
            startActivityForResult(intent, pickRequestCode);
        } else {
            Logger.info("No media selected");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThemeLoader.release();
    }

    private void showSetSuccess() {
        Toast.makeText(this, R.string.theme_apply_success, Toast.LENGTH_SHORT).show();
    }

    private void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs on a worker thread started by applyPickedWallpaper. The item's id is stored first. The
     * lock bitmap is decoded from the item's file path and the home bitmap comes from the item.
     * Each non-null bitmap is saved through HomeIntentFactory before the header colour and
     * typeface preferences are written.
     */
    private void applyWallpaperTheme(WallpaperNewItem item) {
        AppPreferences.getInstance().setLastSyncTime(item.getId());
        try {
            WallpaperManager wallpaperManager
                    = WallpaperManager.getInstance(ThemeActivity.this);
            Bitmap lockBm = BitmapFactory.decodeFile(item.getLsPath());
            Bitmap homeBm = item.getHomeBitmap(this);

            if (homeBm != null) {
                HomeIntentFactory.setHomeBitmap(this, homeBm);
            }
            if (lockBm != null) {
                HomeIntentFactory.setLockBitmap(this, lockBm);
            }
            AppPreferences.getInstance().setSortOrder(item.getHeaderColor());
            AppPreferences.getInstance().setTypefaceStyle(item.getHeaderTypefacePosition(), item.getHeaderTypefaceInt());
            // The overlay redraw touches views, so it is posted to the UI thread. The worker then
            // waits one second before changing the system wallpaper.
            runOnUiThread(ThemeActivity::redrawOverlay);
            try {
                Thread.sleep(1000);
            } catch (Exception ignored) {
            }
            AppPreferences.getInstance().setLastShownTime(System.currentTimeMillis());
            // From API 24, setBitmap with a which flag sets home and lock separately, with no crop
            // hint and backup allowed. Older versions have no lock-screen call, so only the home
            // bitmap is applied there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (homeBm != null) {
                    wallpaperManager.setBitmap(homeBm, null, true, WallpaperManager.FLAG_SYSTEM);
                }
                if (lockBm != null)
                    wallpaperManager.setBitmap(lockBm, null, true, WallpaperManager.FLAG_LOCK);
            } else if (homeBm != null) {
                wallpaperManager.setBitmap(homeBm);
            }
            // The success toast is only reached when nothing above threw. hideLoading below runs
            // in both cases, so the progress bar never stays up.
            runOnUiThread(this::showSetSuccess);
        } catch (Exception ex) {
            Logger.error("set wallpaper", ex);
        }
        runOnUiThread(this::hideLoading);
    }

    /**
     * Kept static so it can be used as a method reference from the worker thread. It does nothing
     * while no overlay service instance is stored.
     */
    private static void redrawOverlay() {
        if (OverlayService.overlayService != null) {
            OverlayService.overlayService.drawNC(null);
        }
    }

    /**
     * Shows the progress bar and hides the empty-state views before loading. isTouch is true only
     * for a manual retry, which adds a one-second wait before the requests.
     */
    private void fetchThemeData(boolean isTouch) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.labelText2.setVisibility(View.GONE);
        ThreadUtils.runInBackground(() -> fetchAllData(isTouch));
    }

    /**
     * Tab mapping: 0 is themes (imageSlot2), 1 is widgets (imageSlot4), 2 is wallpapers
     * (imageSlot3), and any other value is pets (imageSlot1). All four icons are reset first so
     * only one shows as selected. The strip gets one name per category, in pager order, and is
     * reset to position 0. A failure part-way is swallowed and leaves the views as far as they
     * got.
     */
    private void showCategory(int position) {
        try {
            binding.imageSlot2.setImageResource(R.drawable.ic_tab_theme);
            binding.imageSlot4.setImageResource(R.drawable.ic_tab_widget);
            binding.imageSlot3.setImageResource(R.drawable.ic_tab_wallpaper);
            binding.imageSlot1.setImageResource(R.drawable.ic_tab_pet);
            binding.labelText1.setVisibility(View.GONE);
            if (position == 0) {
                binding.imageSlot2.setImageResource(R.drawable.ic_tab_theme_select);
                categoryAdapter.getList().clear();
                for (ThemeCategoryItem category : (ArrayList<ThemeCategoryItem>) themeCategories) {
                    categoryAdapter.getList().add(category.getName());
                }
                categoryAdapter.currentPosition = 0;
                categoryAdapter.notifyDataSetChanged();
                themeAdapter.items.clear();
                themeAdapter.items.addAll(themeCategories);
                themeAdapter.notifyDataSetChanged();
                binding.pager.setAdapter(themeAdapter);
            } else if (position == 1) {
                binding.imageSlot4.setImageResource(R.drawable.ic_tab_widget_select);
                categoryAdapter.getList().clear();
                for (WidgetCategory category : (ArrayList<WidgetCategory>) widgetCategories) {
                    categoryAdapter.getList().add(category.getName());
                }
                categoryAdapter.currentPosition = 0;
                categoryAdapter.notifyDataSetChanged();
                widgetAdapter.items.clear();
                widgetAdapter.items.addAll(widgetCategories);
                widgetAdapter.notifyDataSetChanged();
                binding.pager.setAdapter(widgetAdapter);
            } else if (position == 2) {
                // The pick-your-own-image label only appears on the wallpaper tab.
                binding.labelText1.setVisibility(View.VISIBLE);
                binding.imageSlot3.setImageResource(R.drawable.ic_tab_wallpaper_select);
                categoryAdapter.getList().clear();
                for (WallpaperApiItem item : (ArrayList<WallpaperApiItem>) wallpaperItems) {
                    categoryAdapter.getList().add(item.getName());
                }
                categoryAdapter.currentPosition = 0;
                categoryAdapter.notifyDataSetChanged();
                wallpaperAdapter.items.clear();
                wallpaperAdapter.items.addAll(wallpaperItems);
                wallpaperAdapter.notifyDataSetChanged();
                binding.pager.setAdapter(wallpaperAdapter);
            } else {
                binding.imageSlot1.setImageResource(R.drawable.ic_tab_pet_select);
                categoryAdapter.getList().clear();
                for (PetCategoryItem category : (ArrayList<PetCategoryItem>) petCategories) {
                    categoryAdapter.getList().add(category.getName());
                }
                categoryAdapter.currentPosition = 0;
                categoryAdapter.notifyDataSetChanged();
                petAdapter.items.clear();
                petAdapter.items.addAll(petCategories);
                petAdapter.notifyDataSetChanged();
                binding.pager.setAdapter(petAdapter);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from SettingsLSLayout either goes on to the home editor when editHome is true,
        // or is applied directly. A result from the editor is applied whenever it carries data,
        // whatever its result code.
        if (requestCode == pickRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    WallpaperNewItem item = (WallpaperNewItem) data.getExtras().get("data");
                    boolean isHome = data.getBooleanExtra("editHome", false);
                    if (isHome) {
                        Intent intent = new Intent(ThemeActivity.this, SettingsWallpaperHome.class);
                        intent.putExtra("data", item);
                        startActivityForResult(intent, editRequestCode);
                    } else {
                        applyPickedWallpaper(item);
                    }
                }
            }
        } else if (requestCode == editRequestCode) {
            if (data != null) {
                WallpaperNewItem item = (WallpaperNewItem) data.getExtras().get("data");
                applyPickedWallpaper(item);
            }
        }
    }

    private void applyPickedWallpaper(WallpaperNewItem item) {
        // An item with id -1L is dropped before the progress bar is shown, so nothing is applied
        // and no loading state is left behind.
        if (item.getId() == -1L) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        ThreadUtils.runInBackground(() -> applyWallpaperTheme(item));
    }

    private void setupListeners() {
        binding.contentLayout.setOnClickListener(this::onRefreshClick);
        binding.imageSlot2.setOnClickListener(this::onThemesTabClick);
        binding.imageSlot4.setOnClickListener(this::onWidgetsTabClick);
        binding.imageSlot3.setOnClickListener(this::onWallpapersTabClick);
        binding.imageSlot1.setOnClickListener(this::onPetsTabClick);
        binding.labelText1.setOnClickListener(this::onPickWallpaperClick);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager page index doubles as the category strip index, because showCategory
                // builds one strip entry per page from the same list.
                categoryAdapter.currentPosition = position;
                categoryAdapter.notifyDataSetChanged();
                LinearLayoutManager layoutManager = (WrapContentLinearLayoutManager) binding.recyclerView.getLayoutManager();
                // scroll the category strip only when the selected tab is out of view
                if (layoutManager.findFirstVisibleItemPosition() > position || layoutManager.findLastVisibleItemPosition() < position) {
                    layoutManager.smoothScrollToPosition(binding.recyclerView, null, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a chip moves the pager. onPageSelected above then highlights that chip, so the
        // highlight follows both chip taps and swipes.
        categoryAdapter.setAdapterThemeCategoryListener(new AdapterThemeCategory.AdapterThemeCategoryListener() {
            @Override
            public void onClick(int position) {
                binding.pager.setCurrentItem(position, true);
            }
        });
        themeAdapter.setListener(new ThemeItemListener() {
            @Override
            public void onClick(int id) {
                // Every item listener defers navigation to onAdClosed, so the next screen opens
                // only after the interstitial is dismissed or skipped.
                AdManager.getInstance().showInterTheme(ThemeActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                }, true, false);
            }
        });
        widgetAdapter.setListener(new ThemeItemListener() {
            @Override
            public void onClick(int id) {
                AdManager.getInstance().showInterTheme(ThemeActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Collects, for each category index i that holds a widget with this theme
                        // id, an extra "bg"+i; the link comes from the first match. Example: id 5
                        // in categories 0 and 2 gives extras bg0 and bg2, with the link from
                        // category 0. Two matches in one category overwrite the same key, so the
                        // later one wins.
                        Intent intent = new Intent(ThemeActivity.this, WidgetDetailActivity.class);
                        String link = "";
                        for (int i = 0; i < widgetCategories.size(); i++) {
                            for (WidgetCategory.WidgetItem item : ((WidgetCategory) widgetCategories.get(i)).getList_widgets()) {
                                if (item.getId_theme() == id) {
                                    if (TextUtils.isEmpty(link)) {
                                        link = item.getLink_dl();
                                    }
                                    intent.putExtra("bg" + i, item.getBg());
                                }
                            }
                        }
                        intent.putExtra("link", link);
                        startActivity(intent);
                    }
                }, true, false);
            }
        });
        wallpaperAdapter.setListener(new WallpaperItemListener.OnItemClickListener() {
            @Override
            public void onItemClick(WallpaperApiItem.ListImages listImage) {
                AdManager.getInstance().showInterTheme(ThemeActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // A wallpaper from the list opens the same layout screen as a picked
                        // image, but with distinct large and small URLs.
                        final Intent intent = new Intent(ThemeActivity.this, SettingsLSLayout.class);
                        intent.putExtra("url", listImage.getLarge());
                        intent.putExtra("urlSmall", listImage.getSmall());
                        intent.putExtra("style", 1);
                        startActivityForResult(intent, pickRequestCode);
                    }
                }, true, false);
            }
        });
        petAdapter.setListener(new PetItemListener.OnPetClickListener() {
            @Override
            public void onPetClick(PetApiItem listImage) {
                AdManager.getInstance().showInterTheme(ThemeActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                        intent.putExtra("data", listImage);
                        startActivity(intent);
                    }
                }, true, false);
            }
        });
    }

    /**
     * Must run before setupListeners in onCreate, because setupListeners registers callbacks on
     * these adapters and a null adapter would throw.
     */
    private void setupAdapters() {
        categoryAdapter = new AdapterThemeCategory(this);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(categoryAdapter);
        themeAdapter = new ThemeAdapter(getSupportFragmentManager());
        widgetAdapter = new WidgetAdapter(getSupportFragmentManager());
        wallpaperAdapter = new WallpaperAdapter(getSupportFragmentManager());
        petAdapter = new PetAdapter(getSupportFragmentManager());
    }

    /**
     * A widgets extra takes priority over a wallpaper extra, and without either the themes tab is
     * shown; onDataLoaded applies the same rule to the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (intent.getBooleanExtra("widgets", false)) {
                showCategory(1);
                return;
            }
        } catch (Exception ignored) {
        }
        try {
            if (intent.getBooleanExtra("wallpaper", false)) {
                showCategory(2);
                return;
            }
        } catch (Exception ignored) {
        }
        showCategory(0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load starts here without the retry delay, after onCreate has built the binding
        // and the adapters.
        fetchThemeData(false);
    }

    private void onRefreshClick(View view) {
        fetchThemeData(true);
    }

    private void onThemesTabClick(View view) {
        showCategory(0);
    }

    private void onWidgetsTabClick(View view) {
        showCategory(1);
    }

    private void onWallpapersTabClick(View view) {
        showCategory(2);
    }

    private void onPetsTabClick(View view) {
        showCategory(3);
    }

    private void onPickWallpaperClick(View view) {
        // Any failure to launch the picker is swallowed, so the tap then has no effect.
        try {
            // launch the image-only media picker
            pickImageLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        } catch (Exception ignored) {
        }
    }

    /**
     * When all four lists came back empty, the empty label shows and contentLayout acts as the
     * retry target through onRefreshClick. Otherwise the tab is chosen from the launch intent's
     * extras.
     */
    private void onDataLoaded() {
        binding.progressBar.setVisibility(View.GONE);
        if (themeCategories.isEmpty() && widgetCategories.isEmpty() && wallpaperItems.isEmpty() && petCategories.isEmpty()) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.labelText2.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.labelText2.setVisibility(View.GONE);
        }
        try {
            if (getIntent().getBooleanExtra("widgets", false)) {
                showCategory(1);
                return;
            }
        } catch (Exception ignored) {
        }
        try {
            if (getIntent().getBooleanExtra("wallpaper", false)) {
                showCategory(2);
                return;
            }
        } catch (Exception ignored) {
        }
        showCategory(0);
    }

    /**
     * The four requests run one after another in separate try blocks. Each clears its list before
     * requesting, so a failed or unsuccessful call leaves only that list empty while the rest
     * still load.
     */
    private void fetchAllData(boolean isTouch) {
        if (isTouch) {
            try {
                Thread.sleep(1000);
            } catch (Exception ex) {
            }
        }
        try {
            themeCategories.clear();
            // The query carries the app's package name and the current language from ScreenUtils.
            String url = "https://api.example/launcher_themes_plus.php?os=2&type=1" + "&package=" + getPackageName() + "&language=" + (ScreenUtils.getInstance().getLanguage());
            Logger.debug("url theme: " + url);
            Request request = new Request.Builder().url(url).build();
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONObject res = new JSONObject(body);
                // The body is an object with an array. Each element's "category" field holds JSON
                // text that Gson turns into a category item.
                JSONArray jsonArray = res.getJSONArray("list_all_themes");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    ThemeCategoryItem themeCategory = new Gson().fromJson(item.getString("category"), ThemeCategoryItem.class);
                    themeCategories.add(themeCategory);
                }
            }
        } catch (Exception ex) {
            Logger.warn("theme api " + ex.getMessage());
        }

        try {
            widgetCategories.clear();
            // Same endpoint as themes with a different type value; the array is read from
            // list_all_widgets.
            String url = "https://api.example/launcher_themes_plus.php?os=2&type=3" + "&package=" + getPackageName() + "&language=" + (ScreenUtils.getInstance().getLanguage());
            Logger.debug("url widget: " + url);
            Request request = new Request.Builder().url(url).build();
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONObject res = new JSONObject(body);
                JSONArray jsonArray = res.getJSONArray("list_all_widgets");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    WidgetCategory themeCategory = new Gson().fromJson(item.getString("category"), WidgetCategory.class);
                    widgetCategories.add(themeCategory);
                }
            }
        } catch (Exception ex) {
            Logger.warn("widget api " + ex.getMessage());
        }

        try {
            wallpaperItems.clear();
            String url = "https://api.example/launcher_wallpapers.php?package=" + getPackageName() + "&language=" + (ScreenUtils.getInstance().getLanguage());
            Logger.debug("url wallpaper: " + url);
            Request request = new Request.Builder().url(url).build();
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                // This endpoint returns a top-level array. getString turns each element into JSON
                // text for Gson.
                JSONArray res = new JSONArray(body);
                for (int i = 0; i < res.length(); i++) {
                    String item = res.getString(i);
                    WallpaperApiItem themeCategory = new Gson().fromJson(item, WallpaperApiItem.class);
                    wallpaperItems.add(themeCategory);
                }
            }
        } catch (Exception ex) {
            Logger.warn("wallpaper api " + ex.getMessage());
        }

        try {
            petCategories.clear();
            // The installed versionCode is sent to the server, falling back to "0" if the package
            // lookup fails.
            String version = "0";
            try {
                version = "" + getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
            } catch (Exception ignored) {
            }
            String url = "https://api.example/pet_launcher.php?os=2&type=1&country=" + ScreenUtils.getInstance().getCountry() + "&version=" + version + "&language=" + ScreenUtils.getInstance().getLanguage() + "&package=" + getPackageName();
            Logger.debug("url pet: " + url);
            Request request = new Request.Builder().url(url).build();
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONObject res = new JSONObject(body);
                JSONArray jsonArray = res.getJSONArray("list_all_themes");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    PetCategoryItem themeCategory = new Gson().fromJson(item.getString("category"), PetCategoryItem.class);
                    petCategories.add(themeCategory);
                }
            }
        } catch (Exception ex) {
            Logger.warn("pet api " + ex.getMessage());
        }
        // Always posted, even when every request failed, so the progress bar is hidden and the
        // empty state can appear.
        runOnUiThread(this::onDataLoaded);
    }


}
