/*
 * Shows a bottom sheet that lists the app widgets the user can add, then a second sliding panel
 * that pages through one entry's widgets. After the sheet first slides in, a background scan of
 * installed providers sorts this app's own weather, battery and photo providers into three fixed
 * entries. It groups every other package's providers into one entry per package and leaves out
 * apps whose state is Gone. Picking an entry fills a ViewPager, and the options button hands the
 * current page to Home before finishing. The shared animating flag blocks both drag gestures while
 * a slide runs, and typing in the search field filters allItems through SearchTask.
 */
package com.ralrefen.openlauncher.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.binding.OnboardingBinding;

import core.AppContext;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.WidgetChooseItem;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.ralrefen.openlauncher.widgets.receiver.Battery11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather22Provider;
import com.huyanh.base.BaseAdsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import notifications.WidgetChooseAdapter;
import notifications.WidgetChooseListener;
import notifications.WidgetPagerAdapter;

import settings.ActionEvent;
import settings.AppManager;
import settings.AppPreferences;
import settings.DataManager;
import settings.HideAppConfig;
import settings.HomeIntentFactory;
import settings.WidgetConfig;

import tasks.ActionCallback;
import tasks.ActionRunner;

import utils.DisplayUtils;
import utils.Logger;
import common.ScreenUtils;
import util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetChoose extends BaseAdsActivity {
    /**
     * Replaced as a whole on the UI thread once the scan ends, and read by SearchTask on a
     * background thread, so volatile makes the new reference visible there. It stays empty until
     * the scan publishes, so a search typed earlier matches nothing.
     */
    private volatile ArrayList<WidgetChooseItem> allItems = new ArrayList<>();
    private OnboardingBinding binding;
    /**
     * These three entries hold only this app's own providers and are never put into allItems. The
     * background scan or the matching click handler fills them lazily.
     */
    private WidgetChooseItem weatherItem;
    private WidgetChooseItem batteryItem;
    private WidgetChooseItem photoItem;
    private WidgetChooseAdapter widgetAdapter;
    /**
     * Set to true each time a chooser opens. Every page listener, including those added by earlier
     * openings, checks this one flag, so the rate count rises at most once per opening.
     */
    private boolean awaitingFirstPage = true;
    /**
     * Raw screen Y of the last ACTION_DOWN. Both drag listeners share it, which works because only
     * one panel is dragged at a time.
     */
    private float touchStartY;
    /**
     * True from the start of a slide animation until its end callback. Both touch listeners return
     * false while it is set, so a drag cannot fight a running slide. The scale animations in
     * slideWidgetPanel do not change it.
     */
    private boolean animating = false;
    /**
     * The latest search. It is cancelled before a new one starts, so only the newest query can
     * publish results.
     */
    private SearchTask searchTask = null;

    /**
     * Does nothing until binding has been inflated in onCreate.
     */
    private void applyFullScreen() {
        if (binding == null) return;
        Home.fullScreen(getWindow().getDecorView());
    }

    /**
     * Tapping the overlay slides the main sheet down, and the end of that animation finishes the
     * activity.
     */
    private void onMainCloseClick(View view) {
        slideMainPanel(false);
    }

    /**
     * Taps on the dimmed container around the second panel close that panel.
     */
    private void onDimClick(View view) {
        slideWidgetPanel(false);
    }

    private void onSearchClick(View view) {
        HomeIntentFactory.showKeyboard(this, binding.searchInput);
    }

    /**
     * Clearing the text fires afterTextChanged, which restores the full unfiltered list.
     */
    private void onSearchCancelClick(View view) {
        HomeIntentFactory.hideKeyboard(this, binding.searchInput);
        binding.searchInput.setText("");
    }

    /**
     * Clears the query without hiding the keyboard; the empty text again restores allItems.
     */
    private void onClearTextClick(View view) {
        binding.searchInput.setText("");
    }

    private void onWidgetPanelCloseClick(View view) {
        slideWidgetPanel(false);
    }

    /**
     * Runs after a layout pass, so pageTwoLayout has a measured height. It parks the panel one
     * full height below its rest position, makes the container visible to the eye, then slides the
     * panel up.
     */
    private void onClockChooserShown() {
        binding.pageTwoLayout.setTranslationY(binding.pageTwoLayout.getHeight());
        binding.pageOneLayout.setAlpha(1);
        slideWidgetPanel(true);

        if (AppPreferences.getInstance().isRateDialogAllowed()) {
            Toast.makeText(this, R.string.tel_rate_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same sequence as onClockChooserShown, posted by showWidgetChooser instead.
     */
    private void onWidgetChooserShown() {
        binding.pageTwoLayout.setTranslationY(binding.pageTwoLayout.getHeight());
        binding.pageOneLayout.setAlpha(1);
        slideWidgetPanel(true);

        if (AppPreferences.getInstance().isRateDialogAllowed()) {
            Toast.makeText(this, R.string.tel_rate_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a one-page pager that holds only the ClockCurrent clock type. Its widget list stays
     * empty, so the options button takes the clock branch.
     */
    private void showClockChooser() {
        awaitingFirstPage = true;
        try {
            // An image load failure is only logged, and the chooser still opens without the
            // preview.
            binding.imageSecond.setImageResource(R.drawable.preview_w_d1_current);
        } catch (Exception e) {
            Logger.error("showListWidget", e);
        }
        binding.titleText.setText(R.string.adapter_title_clock);
        // A fresh adapter replaces any earlier one, so pages from a previous opening do not carry
        // over.
        WidgetPagerAdapter pagerAdapter = new WidgetPagerAdapter(getSupportFragmentManager());
        pagerAdapter.getClockTypes().clear();
        pagerAdapter.getClockTypes().add(WidgetConfig.WidgetType.ClockCurrent);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setClipToPadding(false);
        // Padding of 62dp on both sides, with clipToPadding off, lets neighbouring pages show at
        // the edges. The 52dp page margin separates them.
        binding.pager.setPadding(DisplayUtils.dpToPx(this, 62), 0, DisplayUtils.dpToPx(this, 62), 0);
        binding.pager.setPageMargin(DisplayUtils.dpToPx(this, 52));
        // A new listener is added on each opening and earlier ones stay attached. The shared
        // awaitingFirstPage flag keeps the increment to one per opening.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (awaitingFirstPage) {
                    awaitingFirstPage = false;
                    AppPreferences.getInstance().incrementRateCount();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.pageIndicator.setViewPager(binding.pager);
        // Alpha 0 with VISIBLE lets the container lay out, so the panel gets a height, without a
        // one-frame flash before onClockChooserShown positions it.
        binding.pageOneLayout.setAlpha(0);
        binding.pageOneLayout.setVisibility(View.VISIBLE);
        HomeIntentFactory.hideKeyboard(this, binding.searchInput);
        binding.searchInput.setText("");
        // Posting defers the slide until after layout, when getHeight() is no longer 0.
        binding.pageTwoLayout.post(this::onClockChooserShown);
    }

    /**
     * Returns with nothing changed when the entry is null or has no providers, for example the
     * weather entry when no weather provider was found. The preview icon comes from the first
     * provider at xhigh density.
     */
    private void showWidgetChooser(WidgetChooseItem item) {
        if (item == null || item.getList() == null || item.getList().size() == 0) {
            return;
        }
        awaitingFirstPage = true;
        AppWidgetProviderInfo p = item.getList().get(0);
        try {
            binding.imageSecond.setImageDrawable(p.loadIcon(this, DisplayMetrics.DENSITY_XHIGH));
        } catch (Exception e) {
            Logger.error("showListWidget", e);
        }
        binding.titleText.setText(item.getLabel());
        WidgetPagerAdapter pagerAdapter = new WidgetPagerAdapter(getSupportFragmentManager());
        // Only the widget list is filled and clockTypes stays empty, which tells the options
        // button to add an app widget.
        pagerAdapter.getWidgets().clear();
        pagerAdapter.getWidgets().addAll(item.getList());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setClipToPadding(false);
        binding.pager.setPadding(DisplayUtils.dpToPx(this, 62), 0, DisplayUtils.dpToPx(this, 62), 0);
        binding.pager.setPageMargin(DisplayUtils.dpToPx(this, 52));
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (awaitingFirstPage) {
                    awaitingFirstPage = false;
                    AppPreferences.getInstance().incrementRateCount();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.pageIndicator.setViewPager(binding.pager);
        binding.pageOneLayout.setAlpha(0);
        binding.pageOneLayout.setVisibility(View.VISIBLE);
        HomeIntentFactory.hideKeyboard(this, binding.searchInput);
        binding.searchInput.setText("");
        binding.pageTwoLayout.post(this::onWidgetChooserShown);
    }

    /**
     * With show true the sheet returns to translation 0, as after a short drag. With false it
     * drops by its full height and the end callback finishes the activity.
     */
    private void slideMainPanel(boolean show) {
        animating = true;
        binding.buttonLayoutTwo.animate()
                .translationY(show ? 0 : binding.buttonLayoutTwo.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        if (!show) {
                            finish();
                        }
                    }
                })
                .start();
    }

    /**
     * Slides the second panel in or out and scales the main sheet to 0.96 behind it, or back to 1.
     * On hide the container becomes GONE at animation end, so its dim-click handler stops catching
     * taps and onBackPressed sees it as closed.
     */
    private void slideWidgetPanel(boolean show) {
        animating = true;
        binding.pageTwoLayout.animate()
                .translationY(show ? 0 : binding.pageTwoLayout.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        if (!show) {
                            binding.pageOneLayout.setVisibility(View.GONE);
                        }
                    }
                })
                .start();
        if (show) {
            // buttonLayoutTwo.animate() hands back the same animator that slideMainPanel and
            // onPostCreate gave a listener. Clearing it stops that listener from running again
            // when this scale ends, which would otherwise finish the activity or start another
            // scan.
            binding.buttonLayoutTwo.animate()
                    .scaleX(0.96f)
                    .scaleY(0.96f)
                    .setListener(null)
                    .start();
        } else {
            binding.buttonLayoutTwo.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setListener(null)
                    .start();
        }
    }

    /**
     * Back first closes the second panel if its container is visible. Otherwise it slides the main
     * sheet away, which finishes the activity once the animation ends.
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.pageOneLayout.getVisibility() == View.VISIBLE) {
            slideWidgetPanel(false);
        } else if (binding != null) {
            slideMainPanel(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before inflation so the inflated views pick up the dark style.
        if (AppPreferences.getInstance().isDarkMode()) {
            setTheme(R.style.AppDarkTheme);
        }

        binding = OnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each entry starts with only its label; provider lists are filled later by the scan or on
        // click.
        weatherItem = new WidgetChooseItem(getString(R.string.title_weather));
        batteryItem = new WidgetChooseItem(getString(R.string.title_battery));
        photoItem = new WidgetChooseItem(getString(R.string.title_photo));

        widgetAdapter = new WidgetChooseAdapter(this);
        // Every callback is run through ActionRunner with this activity and the same two flags,
        // rather than directly.
        widgetAdapter.setListener(new WidgetChooseListener() {
            @Override
            public void onClockClick() {
                ActionRunner.getInstance().execute(WidgetChoose.this, new ActionCallback() {
                    @Override
                    public void run() {
                        showClockChooser();
                    }
                }, true, true);
            }

            @Override
            public void onItemClick(WidgetChooseItem item) {
                ActionRunner.getInstance().execute(WidgetChoose.this, new ActionCallback() {
                    @Override
                    public void run() {
                        showWidgetChooser(item);
                    }
                }, true, true);
            }

            @Override
            public void onWeatherClick() {
                ActionRunner.getInstance().execute(WidgetChoose.this, new ActionCallback() {
                    @Override
                    public void run() {
                        try {
                            // Scans only if the background scan has not filled this entry yet. The
                            // list is cleared first so a rescan cannot add duplicates.
                            if (weatherItem.getProvider() == null || weatherItem.getList().size() == 0) {
                                weatherItem.getList().clear();
                                List<AppWidgetProviderInfo> list = AppWidgetManager.getInstance(AppContext.getContext()).getInstalledProviders();
                                for (AppWidgetProviderInfo p : list) {
                                    // Only providers from this app's own package count, and only
                                    // the three weather provider classes.
                                    if (p.provider != null && p.provider.getPackageName().equals(getPackageName())) {
                                        if (p.provider.getClassName().equals(Weather11Provider.class.getName())
                                                || p.provider.getClassName().equals(Weather21Provider.class.getName())
                                                || p.provider.getClassName().equals(Weather22Provider.class.getName())) {
                                            weatherItem.setProvider(p.provider);
                                            weatherItem.getList().add(p);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("clickWeather", e);
                        }
                        // Called even after an exception. showWidgetChooser returns early if the
                        // list is still empty.
                        showWidgetChooser(weatherItem);
                    }
                }, true, true);
            }

            @Override
            public void onBatteryClick() {
                ActionRunner.getInstance().execute(WidgetChoose.this, new ActionCallback() {
                    @Override
                    public void run() {
                        try {
                            // Same lazy lookup as the weather entry, matching the three battery
                            // provider classes.
                            if (batteryItem.getProvider() == null || batteryItem.getList().size() == 0) {
                                batteryItem.getList().clear();
                                List<AppWidgetProviderInfo> list = AppWidgetManager.getInstance(AppContext.getContext()).getInstalledProviders();
                                for (AppWidgetProviderInfo p : list) {
                                    if (p.provider != null && p.provider.getPackageName().equals(getPackageName())) {
                                        if (p.provider.getClassName().equals(Battery11Provider.class.getName())
                                                || p.provider.getClassName().equals(Battery21Provider.class.getName())
                                                || p.provider.getClassName().equals(Battery22Provider.class.getName())) {
                                            batteryItem.setProvider(p.provider);
                                            batteryItem.getList().add(p);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("clickBattery", e);
                        }
                        // As with weather, an empty battery list makes showWidgetChooser return
                        // without opening a panel.
                        showWidgetChooser(batteryItem);
                    }
                }, true, true);
            }

            @Override
            public void onPhotoClick() {
                ActionRunner.getInstance().execute(WidgetChoose.this, new ActionCallback() {
                    @Override
                    public void run() {
                        try {
                            // Same lazy lookup again, matching the three photo provider classes.
                            if (photoItem.getProvider() == null || photoItem.getList().size() == 0) {
                                photoItem.getList().clear();
                                List<AppWidgetProviderInfo> list = AppWidgetManager.getInstance(AppContext.getContext()).getInstalledProviders();
                                for (AppWidgetProviderInfo p : list) {
                                    if (p.provider != null && p.provider.getPackageName().equals(getPackageName())) {
                                        if (p.provider.getClassName().equals(Photo11Provider.class.getName())
                                                || p.provider.getClassName().equals(Photo21Provider.class.getName())
                                                || p.provider.getClassName().equals(Photo22Provider.class.getName())) {
                                            photoItem.setProvider(p.provider);
                                            photoItem.getList().add(p);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("clickPhoto", e);
                        }
                        // An empty photo list leaves the chooser closed.
                        showWidgetChooser(photoItem);
                    }
                }, true, true);
            }
        });
        // WrapContentLinearLayoutManager is used with setHasFixedSize, since the list is refilled
        // in place by the scan and the searches.
        binding.itemList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setAdapter(widgetAdapter);

        // Bottom padding equal to the navigation bar height keeps both panels' content above that
        // bar.
        binding.buttonLayoutTwo.setPadding(0, 0, 0, ScreenUtils.getInstance().getNavigationBarHeight());
        binding.pageTwoLayout.setPadding(0, 0, 0, ScreenUtils.getInstance().getNavigationBarHeight());

        // Dark mode swaps the panel and search bar backgrounds and tints the icons to matching
        // text colours.
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.buttonLayoutTwo.setBackgroundResource(R.drawable.rounded_dark_bg_top);
            binding.pageTwoLayout.setBackgroundResource(R.drawable.rounded_dark_bg_top);
            binding.buttonLayoutFour.setBackgroundResource(R.drawable.rounded_search_bar_dark_bg);

            ((ImageView) findViewById(R.id.action)).setColorFilter(ContextCompat.getColor(this, R.color.textColorSearchDark));
            binding.iconImage.setColorFilter(ContextCompat.getColor(this, R.color.textColorSearchDark));
            binding.imageFirst.setColorFilter(ContextCompat.getColor(this, R.color.textColor));
        }

        // Checking isRegistered first avoids EventBus throwing on a second registration; any other
        // failure is logged.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Logger.error("register eventBus", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyFullScreen();
    }

    /**
     * A dark mode change recreates the activity, so onCreate applies the new theme and
     * backgrounds. Any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        switch (event.getAction()) {
            case "action_change_darkmode":
                recreate();
                break;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Full screen is applied again whenever the system UI visibility changes, for example when
        // the bars are revealed.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            try {
                applyFullScreen();
            } catch (Exception ignored) {
            }
        });

        // On tablets the inner layout's width is set to dialog_width instead of its layout value.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.buttonLayoutThree.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        }

        // Posted so the sheet's height is measured. The sheet starts one height below its rest
        // position, becomes visible and slides up, and the provider scan waits until that
        // animation ends.
        binding.buttonLayoutTwo.post(new Runnable() {
            @Override
            public void run() {
                binding.buttonLayoutTwo.setTranslationY(binding.buttonLayoutTwo.getHeight());
                binding.buttonLayoutTwo.setAlpha(1);
                animating = true;
                binding.buttonLayoutTwo.animate()
                        .translationY(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animating = false;
                                // The scan runs off the UI thread. Other apps' entries go into a
                                // local list, while providers for the three fixed entries are
                                // appended to their lists directly.
                                ThreadUtils.runInBackground(() -> {
                                    ArrayList<WidgetChooseItem> scanned = new ArrayList<>();
                                    try {
                                        List<AppWidgetProviderInfo> list = AppWidgetManager.getInstance(Application.getInstance().getApplicationContext()).getInstalledProviders();
                                        for (AppWidgetProviderInfo p : list) {
                                            // Providers with a null component are skipped. A
                                            // provider of this package lands in at most one fixed
                                            // entry, since its class name can match only one
                                            // group.
                                            if (p.provider != null) {
                                                if (p.provider.getPackageName().equals(getPackageName())) {
                                                    if (p.provider.getClassName().equals(Weather11Provider.class.getName())
                                                            || p.provider.getClassName().equals(Weather21Provider.class.getName())
                                                            || p.provider.getClassName().equals(Weather22Provider.class.getName())) {
                                                        weatherItem.setProvider(p.provider);
                                                        weatherItem.getList().add(p);
                                                    }
                                                    if (p.provider.getClassName().equals(Battery11Provider.class.getName())
                                                            || p.provider.getClassName().equals(Battery21Provider.class.getName())
                                                            || p.provider.getClassName().equals(Battery22Provider.class.getName())) {
                                                        batteryItem.setProvider(p.provider);
                                                        batteryItem.getList().add(p);
                                                    }
                                                    if (p.provider.getClassName().equals(Photo11Provider.class.getName())
                                                            || p.provider.getClassName().equals(Photo21Provider.class.getName())
                                                            || p.provider.getClassName().equals(Photo22Provider.class.getName())) {
                                                        photoItem.setProvider(p.provider);
                                                        photoItem.getList().add(p);
                                                    }
                                                } else if (!p.provider.getClassName().equals("com.android.calendar.widget.month.MonthWidgetProvider")
                                                        && !p.provider.getClassName().equals("com.android.calendar.widget.countdown.CountdownWidgetProvider")) {
                                                    // Group providers of other apps by package, skipping hidden apps
                                                    boolean add = false;
                                                    // Linear search by package name. The first provider
                                                    // of a package creates its entry and later ones are
                                                    // appended, so a package with three providers yields
                                                    // one entry holding three.
                                                    for (WidgetChooseItem item : scanned) {
                                                        if (item.getProvider().getPackageName().equals(p.provider.getPackageName())) {
                                                            item.getList().add(p);
                                                            add = true;
                                                            break;
                                                        }
                                                    }
                                                    if (!add) {
                                                        // A package with no matching launcher app, where app
                                                        // is null, is still listed. An app is left out only
                                                        // when its stored state equals the Gone ordinal.
                                                        App app = AppManager.getInstance(WidgetChoose.this).findAppByPackage(p.provider.getPackageName());
                                                        if (app == null || DataManager.getInstance().getItemState(Item.toIntent(app)) != HideAppConfig.VisibilityState.Gone.ordinal()) {
                                                            scanned.add(new WidgetChooseItem(p));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        Logger.error("widgetChoose rlContent", e);
                                    }
                                    // Results are published on the UI thread even if the scan
                                    // threw, so a partial list is shown. The adapter leaves search
                                    // mode and the progress bar is hidden.
                                    runOnUiThread(() -> {
                                        allItems = scanned;
                                        widgetAdapter.getList().clear();
                                        widgetAdapter.getList().addAll(allItems);
                                        widgetAdapter.setSearching(false);
                                        widgetAdapter.notifyDataSetChanged();
                                        binding.progressBar.setVisibility(View.GONE);
                                    });
                                });
                            }
                        })
                        .start();
            }
        });
        applyFullScreen();

        binding.overlayView.setOnClickListener(this::onMainCloseClick);
        binding.pageOneLayout.setOnClickListener(this::onDimClick);

        // Dragging the main sheet follows the finger downward only, since upward movement is
        // clamped to 0. On release or cancel the sheet closes if it moved more than half its
        // height. For example, with a height of 800 a drag of 450 exceeds 400 and closes, while
        // 300 snaps back.
        binding.buttonLayoutTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (animating) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float d = event.getRawY() - touchStartY;
                        if (d < 0) {
                            d = 0;
                        }
                        binding.buttonLayoutTwo.setTranslationY(d);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (binding.buttonLayoutTwo.getTranslationY() > binding.buttonLayoutTwo.getHeight() / 2f) {
                            slideMainPanel(false);
                        } else {
                            slideMainPanel(true);
                        }
                        break;
                }
                return true;
            }
        });
        // Same drag rule for the second panel, except that passing half its height closes only the
        // panel and not the activity.
        binding.pageTwoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (animating) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float d = event.getRawY() - touchStartY;
                        if (d < 0) {
                            d = 0;
                        }
                        binding.pageTwoLayout.setTranslationY(d);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (binding.pageTwoLayout.getTranslationY() > binding.pageTwoLayout.getHeight() / 2f) {
                            slideWidgetPanel(false);
                        } else {
                            slideWidgetPanel(true);
                        }
                        break;
                }
                return true;
            }
        });
        binding.buttonLayoutFour.setOnClickListener(this::onSearchClick);
        binding.closeImage.setOnClickListener(this::onSearchCancelClick);
        binding.iconImage.setOnClickListener(this::onClearTextClick);
        // An empty query restores allItems at once. Any other text cancels the running search and
        // starts a new one on the normalized query.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.searchInput.getText().toString().isEmpty()) {
                    widgetAdapter.getList().clear();
                    widgetAdapter.getList().addAll(allItems);
                    widgetAdapter.setSearching(false);
                    widgetAdapter.notifyDataSetChanged();
                } else {
                    if (searchTask != null) {
                        if (!searchTask.isCancelled()) {
                            // A cancelled AsyncTask does not call onPostExecute, so stale results
                            // cannot overwrite newer ones.
                            searchTask.cancel(true);
                        }
                        searchTask = null;
                    }
                    searchTask = new SearchTask();
                    searchTask.execute(DisplayUtils.normalizeText(binding.searchInput.getText().toString(), true, true));
                }
            }
        });
        binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear and close icons are shown only while the search field has focus.
                if (hasFocus) {
                    binding.iconImage.setVisibility(View.VISIBLE);
                    binding.closeImage.setVisibility(View.VISIBLE);
                } else {
                    binding.iconImage.setVisibility(View.GONE);
                    binding.closeImage.setVisibility(View.GONE);
                }
            }
        });
        // Adds the current page and then always finishes. App widgets go to Home.addAppWidget with
        // a flag that is true when the slide menu sits at translation 0. Clock types go into that
        // menu's child when its translation is 0, and to Home.addWidget otherwise. Any exception,
        // including one from having no pager adapter yet, is logged.
        binding.optionsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    WidgetPagerAdapter pagerAdapter = (WidgetPagerAdapter) binding.pager.getAdapter();
                    if (!pagerAdapter.getWidgets().isEmpty()) {
                        Home.instance.addAppWidget(pagerAdapter.getWidgets().get(binding.pager.getCurrentItem()), Home.instance.binding.slideMenu.getTranslationX() == 0);
                    }
                    if (!pagerAdapter.getClockTypes().isEmpty()) {
                        if (Home.instance.binding.slideMenu.getTranslationX() == 0) {
                            Home.instance.binding.slideMenu.getSmChild().addSmallWidget(pagerAdapter.getClockTypes().get(binding.pager.getCurrentItem()));
                        } else {
                            Home.instance.addWidget(pagerAdapter.getClockTypes().get(binding.pager.getCurrentItem()));
                        }
                    }
                } catch (Exception e) {
                    Logger.error("set widget", e);
                }
                finish();
            }
        });
        binding.imageFirst.setOnClickListener(this::onWidgetPanelCloseClick);
    }

    /**
     * Filters allItems by substring match on each entry's search name. The enhanced for loop reads
     * the allItems field once, so a republish during the loop does not change the list being
     * scanned.
     */
    class SearchTask extends AsyncTask<String, Integer, ArrayList<WidgetChooseItem>> {
        @Override
        protected ArrayList<WidgetChooseItem> doInBackground(String... params) {
            ArrayList<WidgetChooseItem> searchResult = new ArrayList<>();
            for (WidgetChooseItem item : allItems) {
                if (item.getSearchName().contains(params[0])) {
                    searchResult.add(item);
                }
            }
            return searchResult;
        }

        @Override
        protected void onPostExecute(ArrayList<WidgetChooseItem> widgetItems) {
            super.onPostExecute(widgetItems);
            if (widgetAdapter == null) {
                return;
            }
            widgetAdapter.getList().clear();
            widgetAdapter.getList().addAll(widgetItems);
            widgetAdapter.setSearching(true);
            widgetAdapter.notifyDataSetChanged();
        }
    }
}
