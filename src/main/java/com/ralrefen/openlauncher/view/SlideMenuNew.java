/*
 * Builds and drives the launcher's slide menu page. The page holds a scrolling list of recent apps
 * and starred contacts, a search field whose results panel replaces that list, and footer actions
 * that pass the query to web, store and maps activities. Touch handling turns drags into pulling
 * open the search or swiping back home. initialize must run once before most members, since it
 * inflates the binding, creates both adapters and wires every listener; several public methods
 * return early while binding is null. Recent data is loaded on a background thread by
 * loadRecentAndContacts and posted to updateSearchResults. Typed queries go through SearchWatcher,
 * which writes into the same adapters, and screen-level decisions go to the static Home.instance
 * when it is set.
 */
package com.ralrefen.openlauncher.view;

import notifications.ContactAdapter;
import notifications.OnContactClickListener;
import notifications.AppAdapter;
import notifications.OnAppClickListener;

import app.weather.SwipeUtils;

import settings.HomeIntentFactory;
import settings.AppManager;
import settings.AppPreferences;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ContactItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.util.WrapContentGridLayoutManager;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.ralrefen.openlauncher.widget.SMChild;

import app.view.SmChildListener;

import utils.Logger;
import util.ThreadUtils;

import java.util.ArrayList;

import app.binding.ThemePickerBinding;

public class SlideMenuNew extends FrameLayout {

    /**
     * Null until initialize inflates it; methods that can run earlier check it first.
     */
    public ThemePickerBinding binding;
    /**
     * Set at the start of initialize, so a second call returns at once.
     */
    public boolean initialized = false;
    /**
     * Package-private so SearchWatcher can fill the same lists the recent view uses; created in
     * initialize.
     */
    AppAdapter appAdapter;
    ContactAdapter contactAdapter;
    /**
     * Touch-down point inside the results panel, used by its touch listener to tell a tap from a
     * scroll.
     */
    private int touchStartX;
    private int touchStartY;
    /**
     * Posted on every touch-down with twice the long-press timeout, and cancelled once the finger
     * moves more than 50 px or lifts, so it fires only for a long, still hold. It does nothing
     * while the search results panel is visible; otherwise it hands the hold to Home.onLongPress.
     */
    private Runnable hideHomeTask = new Runnable() {
        @Override
        public void run() {
            if (binding.nestedScroll.getVisibility() != GONE) return;
            if (Home.instance != null && !Home.instance.overlayVisible)
                Home.instance.closeOverlays();
            if (Home.instance != null) {
                Home.instance.onLongPress();
            }
        }
    };
    /**
     * Axis of the menu-drag gesture: 0 undecided, 1 horizontal, 2 vertical. Reset to 0 on each
     * touch-down and release.
     */
    private int swipeState = 0;
    /**
     * Start point of the pull-down gesture, or -1 when none is being tracked.
     */
    private float scrollStartRawX = -1f;
    private float scrollStartRawY = -1f;
    /**
     * Pull-down state: -1 idle, 0 tracking with the axis undecided, 1 horizontal, 2 vertical.
     */
    private int scrollState = -1;
    private float downRawX, downRawY;
    /**
     * Holds the touch-down time, then is overwritten with the press duration in milliseconds on
     * release.
     */
    private long downTime;
    /**
     * Keeps the contacts permission request to at most once per view.
     */
    private boolean contactsAsked = false;

    public SlideMenuNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads off the UI thread; does nothing before initialize.
     */
    private void getRecent() {
        if (binding == null) return;
        ThreadUtils.runInBackground("smn getRecent", this::loadRecentAndContacts);
    }

    private void setSearchMode(boolean isSearch) {
    }

    /**
     * Needs the inflated binding, and assumes nativeAd sits in a LinearLayout and itemLayoutA in a
     * RelativeLayout, since their layout params are cast to those types. Both scroll areas get the
     * page margin as horizontal padding. The two items also add the application's side padding, so
     * a page margin of 24 with a left padding of 8 gives a left margin of 32.
     */
    private void applyLayoutMargins() {
        binding.nestedScroll.setPadding(AppPreferences.getInstance().getPageMarginX(), 0, AppPreferences.getInstance().getPageMarginX(), 0);
        binding.smChild.setPadding(AppPreferences.getInstance().getPageMarginX(), 0, AppPreferences.getInstance().getPageMarginX(), 0);

        setSearchMode(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.nativeAd.getLayoutParams();
        layoutParams.leftMargin = Application.getInstance().paddingLeft + AppPreferences.getInstance().getPageMarginX();
        layoutParams.rightMargin = Application.getInstance().paddingRight + AppPreferences.getInstance().getPageMarginX();
        binding.nativeAd.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.itemLayoutA.getLayoutParams();
        layoutParams1.setMargins(Application.getInstance().paddingLeft + AppPreferences.getInstance().getPageMarginX(), layoutParams1.topMargin,
                Application.getInstance().paddingRight + AppPreferences.getInstance().getPageMarginX(), layoutParams1.bottomMargin);

        binding.itemLayoutA.setLayoutParams(layoutParams1);

        binding.smChild.updateLayout();
    }

    /**
     * UI-thread half of the recent view: puts the recent apps and starred contacts into the
     * adapters and shows each section only when it has items. It shows an expand icon above four
     * apps, which is one grid row, or above three contacts. Returns early if the view is not
     * initialised; a missing contact adapter leaves the app section updated alone.
     */
    private void updateSearchResults(ArrayList<App> recent, ArrayList<ContactItem> favorites) {
        if (appAdapter == null || binding == null) return;
        appAdapter.getList().clear();
        appAdapter.getList().addAll(recent);
        appAdapter.refresh(true);

        // An empty list hides the whole app section, header included.
        if (appAdapter.getList().size() == 0) {
            binding.iconLayout.setVisibility(GONE);
            binding.recyclerPrimary.setVisibility(GONE);
        } else {
            binding.iconLayout.setVisibility(VISIBLE);
            binding.recyclerPrimary.setVisibility(VISIBLE);
            binding.titleText.setText(getContext().getString(R.string.recent_title));
            if (appAdapter.getList().size() > 4) {
                binding.iconImage.setVisibility(VISIBLE);
            } else {
                binding.iconImage.setVisibility(GONE);
            }
        }

        if (contactAdapter == null || binding == null) return;
        contactAdapter.getList().clear();
        contactAdapter.getList().addAll(favorites);
        contactAdapter.notifyDataSetChanged();

        if (contactAdapter.getList().size() == 0) {
            binding.arrowLayout.setVisibility(GONE);
        } else {
            binding.arrowLayout.setVisibility(VISIBLE);
            binding.subtitleText.setText(getContext().getString(R.string.favorite_title));
            if (contactAdapter.getList().size() > 3) {
                binding.arrowImage.setVisibility(VISIBLE);
            } else {
                binding.arrowImage.setVisibility(GONE);
            }
        }
    }

    /**
     * Background half of the recent view. It starts from the database's recent apps and pads with
     * shown apps not already present until there are eight, so three recent apps get five more.
     * The cap only limits padding, so more than eight database entries are all kept. An exception
     * keeps whatever was gathered before it.
     */
    private void loadRecentAndContacts() {
        ArrayList<App> recent = new ArrayList<>();
        try {
            recent.addAll(Application.getInstance().getDatabase().getRecentApps(System.currentTimeMillis(), null));
            for (App app : AppManager.getInstance(getContext()).getShowApps()) {
                if (recent.size() >= 8) break;
                if (!recent.contains(app)) {
                    recent.add(app);
                }
            }
        } catch (Exception e) {
            Logger.error("getRecent app", e);
        }

        // Only starred contacts with a phone number are read, one item per non-empty number, up to
        // six. The loop condition stops the outer scan once six exist. Any exception, such as a
        // missing contacts permission, ends the scan with the items already found.
        ArrayList<ContactItem> favorites = new ArrayList<>();
        try {
            String[] projection = null; // Trả về tất cả các cột
            String selection = ContactsContract.Contacts.STARRED + "=?";
            String[] selectionArgs = new String[]{"1"};

            ContentResolver cr = getContext().getContentResolver();
            Cursor cursorC = cr.query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursorC != null) {
                if (cursorC.moveToFirst()) {
                    do {
                        String id = cursorC.getString(cursorC.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cursorC.getString(cursorC.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        int hasPhone = cursorC.getInt(cursorC.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (hasPhone > 0) {
                            Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            if (phones != null) {
                                if (phones.moveToFirst()) {
                                    do {
                                        String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        if (!TextUtils.isEmpty(phoneNumber)) {
                                            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
                                            favorites.add(new ContactItem(name, phoneNumber, contactUri, Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)));
                                            if (favorites.size() >= 6) break;
                                        }
                                    } while (phones.moveToNext());
                                }
                                phones.close();
                            }
                        }
                    } while (favorites.size() < 6 && cursorC.moveToNext());
                }
                cursorC.close();
            }
        } catch (Exception ignored) {
        }

        // Adapters and views are only touched on the UI thread.
        post(() -> updateSearchResults(recent, favorites));
    }

    // Consumes clicks so they do not reach the views below
    private static void ignoreClick(View view) {
    }

    /**
     * Tapping the search row opens the keyboard on the search field.
     */
    private void onSearchClick(View view) {
        HomeIntentFactory.showKeyboard(getContext(), binding.searchInput);
    }

    /**
     * Footer action. When Home exists and its overlay flag is false, it tries closeOverlays and
     * shows the add tutorial only if that call returned false. In every case the list scrolls back
     * to the top.
     */
    private void onAddClick(View view) {
        if (Home.instance != null && !Home.instance.overlayVisible)
            if (!Home.instance.closeOverlays()) {
                Home.instance.showTutorial("tutorial_id_sm_add");
            }
        binding.scrollContainer.fullScroll(View.FOCUS_UP);
    }

    /**
     * Resets the page to its non-search state: reloads the recent data, hides the search footer,
     * and matches the apps expand icon to the adapter's expanded flag. Called by SearchWatcher
     * when the field is emptied and at the end of initialize.
     */
    final void refreshSearchState() {
        refresh();
        binding.footerLayout.setVisibility(GONE);

        if (appAdapter != null) {
            if (appAdapter.expanded) {
                binding.iconImage.setImageResource(R.drawable.ic_expand_less_24);
            } else {
                binding.iconImage.setImageResource(R.drawable.ic_expand_more_24);
            }
        }
    }

    public void refresh() {
        getRecent();
    }

    /**
     * Sees every touch before the children do. Both gesture passes below change view state, but
     * the event is still passed to super, so children keep scrolling and receiving clicks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (binding == null) return super.dispatchTouchEvent(event);

        // Pulling down at the top of the list opens the search
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Pull-down only applies while the main list is shown, and tracking starts on a
                // down or move event while the list sits at its top.
                if (binding.scrollContainer.getVisibility() == VISIBLE) {
                    if (binding.scrollContainer.getScrollY() == 0) {
                        //normal scrolling, scroll state will check scroll status (vertical & horizontal)
                        if (scrollState == -1) {
                            // The start point is taken once per gesture, on the first event seen
                            // with the list at the top.
                            scrollStartRawX = event.getRawX();
                            scrollStartRawY = event.getRawY();
                            scrollState = 0; // set scroll state in-progress
                        }
                    } else {
                        //list is scrolled away from the top, reset scroll state
                        scrollStartRawX = -1f;
                        scrollStartRawY = -1f;
                        scrollState = -1;
                    }
                    if (scrollState != -1) {
                        float dx = event.getRawX() - scrollStartRawX;
                        float dy = event.getRawY() - scrollStartRawY;

                        //check swipe type if it is not determined yet
                        if (scrollState == 0) {
                            // 36 px of travel along an axis fixes the gesture type; horizontal
                            // wins when both pass on the same event.
                            if (Math.abs(dx) >= 36) {
                                scrollState = 1; // horizontal scroll
                            } else if (Math.abs(dy) >= 36) {
                                scrollState = 2; // vertical scroll
                            }
                        }
                        if (scrollState == 2) { // vertical scroll
                            // Dragging back inside the dead zone, or upward, puts the list back in
                            // place.
                            if (dy < 36) {
                                //restore the container state
                                binding.scrollContainer.setScrollingEnabled(true);
                                binding.scrollContainer.setTranslationY(0);
                                binding.scrollContainer.setAlpha(1);
                            } else {
                                binding.scrollContainer.setScrollingEnabled(false);

                                // Past the 36 px dead zone the list follows at 40% of the finger
                                // and fades over 180 px of offset. A drag of dy = 486 gives an
                                // offset of 180 and alpha 0, which opens the keyboard and resets
                                // the list.
                                dy = (dy - 36) * .4f;
                                binding.scrollContainer.setTranslationY(dy);
                                binding.scrollContainer.setAlpha(1f - dy / 180f);

                                if (binding.scrollContainer.getAlpha() <= 0) {
                                    HomeIntentFactory.showKeyboard(getContext(), binding.searchInput);
                                    binding.scrollContainer.setAlpha(1);
                                    binding.scrollContainer.setTranslationY(0);
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release springs the list back and re-enables its scrolling, whatever the gesture
                // was.
                binding.scrollContainer.animate().translationY(0).alpha(1).setListener(null).start();
                scrollStartRawX = -1f;
                scrollStartRawY = -1f;
                scrollState = -1;
                binding.scrollContainer.setScrollingEnabled(true);
        }

        // Horizontal swipe drags the menu; on release decide which screen stays
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Second pass: tracks the whole gesture from touch-down for the horizontal menu
                // drag, the long hold and the tap.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
                postDelayed(hideHomeTask, ViewConfiguration.getLongPressTimeout() * 2L);
                // Raised on touch-down and cleared once the press moves past 50 px or ends.
                Application.getInstance().isStarted = true;
                swipeState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                //check swipe type if it is not determined yet
                if (swipeState == 0) {
                    if (Math.abs(dx) >= 36) {
                        swipeState = 1; // horizontal scroll
                    } else if (Math.abs(dy) >= 36) {
                        swipeState = 2; // vertical scroll
                    }
                }

                // A horizontal drag moves this view with the finger through SwipeUtils and stops
                // the list from scrolling, so the two gestures do not mix.
                if (swipeState == 1) {
                    SwipeUtils.translate(this, dx);
                    binding.scrollContainer.setScrollingEnabled(false);
                } else {
                    if (binding.scrollContainer.getVisibility() == VISIBLE) {
                        binding.scrollContainer.setScrollingEnabled(true);
                    }
                }

                // Moving more than 50 px on either axis cancels the pending long-hold task.
                if (Math.abs(dx) > 50 || Math.abs(dy) > 50) {
                    removeCallbacks(hideHomeTask);
                    Application.getInstance().isStarted = false;
                }

                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_UP:
                dx = event.getRawX() - downRawX;
                dy = event.getRawY() - downRawY;

                //detect click
                if ((Math.abs(dx) > Math.abs(dy) && Math.abs(dx) < 100)
                        || (Math.abs(dx) <= Math.abs(dy) && Math.abs(dy) < 100)
                ) {
                    if (System.currentTimeMillis() - downTime < 100 && Home.instance != null && Home.instance.overlayVisible) {
                        Home.instance.closeOverlays();
                    }
                }
                //Intentional fall through
            case MotionEvent.ACTION_CANCEL:
                // From here on, downTime holds the gesture duration in milliseconds.
                downTime = System.currentTimeMillis() - downTime;
                boolean isFillingQuickly = false;
                if (swipeState == 1) {
                    // Fling test: leftward speed above 1 px per ms during a horizontal drag; 300
                    // px in 200 ms gives 1.5.
                    if ((downRawX - event.getRawX()) / downTime > 1f) {
                        isFillingQuickly = true;
                    }
                }
                if (Home.instance != null) {
                    // Without a leftward offset the menu stays. A leftward offset of at least 30%
                    // of the width, or a fling, goes home; a shorter one snaps back to the menu.
                    if (getTranslationX() >= 0) {
                        Home.instance.showSlideMenu(false);
                    } else if (Math.abs(getTranslationX()) / getWidth() >= 0.3f || isFillingQuickly) {
                        // On a 1000 px wide menu, an offset of -350 gives 0.35 and goes home,
                        // while -200 gives 0.2 and snaps back unless it was a fling.
                        Home.instance.showHome(true);
                    } else {
                        Home.instance.showSlideMenu(false);
                    }
                }
                // Every release or cancel clears the long-hold task and the swipe state, and
                // re-enables list scrolling.
                removeCallbacks(hideHomeTask);
                Application.getInstance().isStarted = false;
                swipeState = 0;
                binding.scrollContainer.setScrollingEnabled(true);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Null before initialize.
     */
    public SMChild getSmChild() {
        if (binding == null) return null;
        return binding.smChild;
    }

    public void applyThemeColors() {
        if (binding == null) return;

        // When the preference is set, the footer text turns white with the white button background
        // and the item uses its dark background; otherwise the themed colour and the plain
        // backgrounds apply.
        if (AppPreferences.getInstance().isDailyFlagSet()) {
            binding.footerText.setTextColor(Color.WHITE);
            binding.footerText.setBackgroundResource(R.drawable.borderless_btn_white);
            binding.itemLayoutA.setBackgroundResource(R.drawable.bg_item_a_dark);
        } else {
            binding.footerText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSM));
            binding.footerText.setBackgroundResource(R.drawable.borderless_btn_dark);
            binding.itemLayoutA.setBackgroundResource(R.drawable.bg_item_a);
        }
    }

    /**
     * Emptying the text fires SearchWatcher's empty branch, which restores the recent view.
     * Clearing focus runs the focus listener's hide branch when the field had focus.
     */
    public void clearSearch() {
        if (binding == null) return;
        HomeIntentFactory.hideKeyboard(getContext(), binding.searchInput);
        binding.searchInput.setText("");
        binding.searchInput.clearFocus();
        binding.bannerTheme.reset();
    }

    /**
     * Idempotent through the initialized check: a second call does nothing.
     */
    public void initialize() {
        if (initialized) return;
        initialized = true;

        // Inflated without a parent and attached explicitly, so tablets can use a fixed width
        // centred horizontally instead of filling the frame.
        binding = ThemePickerBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (getResources().getBoolean(R.bool.isTablet)) {
            params = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.sm_size_tablet), LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
        }
        addView(binding.getRoot(), params);

        // The banner is shown only when notifications are not.
        if (!AppPreferences.getInstance().isShowNotifications()) {
            binding.bannerTheme.setVisibility(VISIBLE);
        } else {
            binding.bannerTheme.setVisibility(GONE);
        }

        // Setup layoutB - consume clicks
        binding.itemLayoutB.setOnClickListener(SlideMenuNew::ignoreClick);

        // Setup layoutF
        binding.itemLayoutF.setOnClickListener(this::onSearchClick);
        // The field's icon toggles: while the field is focused it clears and closes the search,
        // otherwise it opens the keyboard.
        binding.starImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.searchInput.isFocused()) {
                    clearSearch();
                } else {
                    HomeIntentFactory.showKeyboard(getContext(), binding.searchInput);
                }
            }
        });
        binding.closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a web search activity, or falls back to viewing a fixed web page. Each
                // start is guarded by resolveActivity, so when neither resolves, nothing happens.
                Intent i = new Intent(Intent.ACTION_WEB_SEARCH);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (getContext().getPackageManager().resolveActivity(i, 0) != null) {
                    getContext().startActivity(i);
                } else {
                    Uri webpage = Uri.parse("https://www.google.com/");
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW, webpage);
                    intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (getContext().getPackageManager().resolveActivity(intentWeb, 0) != null) {
                        getContext().startActivity(intentWeb);
                    }
                }
            }
        });
        binding.searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            private void slideResultsIn() {
                binding.nestedScroll.animate().alpha(1f).translationY(0).setListener(null).start();
            }

            private void fadeMainListIn() {
                binding.scrollContainer.animate().alpha(1f).setListener(null).start();
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus swaps the main list for the results panel. The panel starts 100 px
                // up and transparent, then slides in on the next frame. The list fades out and is
                // hidden, with its alpha reset to 1 so the next reveal starts visible.
                if (hasFocus) {
                    setSearchMode(false);
                    binding.starImage.setImageResource(R.drawable.ic_cancel);
                    binding.nestedScroll.setTranslationY(-100);
                    binding.nestedScroll.setAlpha(0);
                    binding.nestedScroll.setVisibility(VISIBLE);
                    binding.nestedScroll.post(this::slideResultsIn);
                    binding.itemLayoutD.setVisibility(VISIBLE);
                    binding.scrollContainer.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.scrollContainer.setVisibility(GONE);
                            binding.scrollContainer.setAlpha(1f);
                        }
                    }).start();
                    binding.itemLayoutF.setVisibility(GONE);
                    // The search covers contacts too: their permission is asked through Home the
                    // first time the field gets focus.
                    if (!contactsAsked && Home.instance != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        contactsAsked = true;
                        ActivityCompat.requestPermissions(Home.instance, new String[]{Manifest.permission.READ_CONTACTS}, Home.REQUEST_CONTACTS);
                    }
                } else {
                    // Losing focus reverses this: the panel slides up and hides, then has its
                    // offset and alpha reset, and the list fades back in from transparent.
                    setSearchMode(true);
                    binding.starImage.setImageResource(R.drawable.ic_hexagon_highlight);
                    binding.nestedScroll.animate().alpha(0f).translationY(-100).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.nestedScroll.setVisibility(GONE);
                            binding.nestedScroll.setTranslationY(0);
                            binding.nestedScroll.setAlpha(1f);
                        }
                    }).start();
                    binding.itemLayoutD.setVisibility(GONE);
                    binding.scrollContainer.setAlpha(0f);
                    binding.scrollContainer.setVisibility(VISIBLE);
                    binding.scrollContainer.post(this::fadeMainListIn);
                    binding.itemLayoutF.setVisibility(VISIBLE);

                    // Also closes the keyboard and asks Home to refresh the system UI.
                    HomeIntentFactory.hideKeyboard(getContext(), binding.searchInput);
                    if (Home.instance != null)
                        Home.instance.updateSystemUi();
                }
            }
        });
        binding.containerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeIntentFactory.showKeyboard(getContext(), binding.searchInput);
            }
        });
        binding.hintText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the hint launches the first app result and logs the launch with "2".
                // With no results, get(0) throws and the catch turns the tap into a no-op.
                HomeIntentFactory.hideKeyboard(getContext(), binding.searchInput);
                try {
                    HomeIntentFactory.launchApp(getContext(), appAdapter.getList().get(0));
                    Application.getInstance().getDatabase().logAppLaunch(appAdapter.getList().get(0).getPackageName(), "2");
                } catch (Exception ignored) {
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key does the same as tapping the hint and consumes the
                // action; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    HomeIntentFactory.hideKeyboard(getContext(), binding.searchInput);
                    try {
                        HomeIntentFactory.launchApp(getContext(), appAdapter.getList().get(0));
                        Application.getInstance().getDatabase().logAppLaunch(appAdapter.getList().get(0).getPackageName(), "2");
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                return false;
            }
        });
        // Every edit of the field now runs through SearchWatcher, which fills the adapters created
        // below.
        binding.searchInput.addTextChangedListener(new SearchWatcher(this));
        binding.smChild.setSmChildListener(new SmChildListener() {
            @Override
            public void onDrag(float x, float y) {
                // auto-scroll while dragging near the top or bottom edge
                float scrollAreaHeight = 0.2f;
                // Drag position relative to the visible part of the list; the top and bottom 20%
                // act as scroll zones. With a 1000 px tall list, a point at 150 scrolls up by 30
                // px and one at 850 scrolls down, once per drag callback.
                float dc = (int) y - binding.scrollContainer.getScrollY();
                if (dc < binding.scrollContainer.getHeight() * scrollAreaHeight) {
                    binding.scrollContainer.smoothScrollBy(0, -30);
                } else if (dc > binding.scrollContainer.getHeight() * (1 - scrollAreaHeight)) {
                    binding.scrollContainer.smoothScrollBy(0, 30);
                }
            }
        });

        // Setup layoutParams - layoutC
        binding.iconLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appAdapter == null) return;
                // toggleExpand returns the new state, which picks between the less and more
                // arrows.
                if (appAdapter.toggleExpand()) {
                    binding.iconImage.setImageResource(R.drawable.ic_expand_less_24);
                } else {
                    binding.iconImage.setImageResource(R.drawable.ic_expand_more_24);
                }
            }
        });
        // Four columns, matching the four-app threshold for the expand icon.
        binding.recyclerPrimary.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 4));
        binding.recyclerPrimary.setHasFixedSize(true);
        appAdapter = new AppAdapter(getContext());
        // A click in the app list closes the keyboard.
        appAdapter.setListener(new OnAppClickListener() {
            @Override
            public void onClick() {
                HomeIntentFactory.hideKeyboard(getContext(), binding.searchInput);
            }
        });
        binding.recyclerPrimary.setAdapter(appAdapter);

        // Setup layoutParams - layoutD
        binding.arrowLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactAdapter == null) return;
                if (contactAdapter.toggleExpand()) {
                    binding.arrowImage.setImageResource(R.drawable.ic_expand_less_24);
                } else {
                    binding.arrowImage.setImageResource(R.drawable.ic_expand_more_24);
                }
            }
        });
        binding.recyclerSecondary.setHasFixedSize(true);
        binding.recyclerSecondary.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        contactAdapter = new ContactAdapter(getContext());
        // A contact click closes the keyboard and tells Home the menu was touched.
        contactAdapter.setListener(new OnContactClickListener() {
            @Override
            public void onClick() {
                HomeIntentFactory.hideKeyboard(getContext(), binding.searchInput);
                if (Home.instance != null) {
                    Home.instance.onSlideMenuTouched();
                    Home.instance.updateSystemUi();
                }
            }
        });
        binding.recyclerSecondary.setAdapter(contactAdapter);

        // Setup footerParams
        if (IconPackManager.get().customIconPack()) {
            Drawable d = IconPackManager.get().getDrawableFromComponent("ComponentInfo{com.android.vending/com.android.vending.AssetBrowserActivity}");
            if (d != null) {
                binding.deleteImage.setImageDrawable(d);
            } else {
                binding.deleteImage.setImageResource(R.drawable.google_play);
            }
            Drawable d1 = IconPackManager.get().getDrawableFromComponent("ComponentInfo{com.google.android.apps.maps/com.google.android.maps.MapsActivity}");
            if (d1 != null) {
                binding.shareImage.setImageDrawable(d1);
            } else {
                binding.shareImage.setImageResource(R.drawable.maps);
            }
            Drawable d2 = IconPackManager.get().getDrawableFromComponent("BROWSER");
            if (d2 != null) {
                binding.checkImage.setImageDrawable(d2);
            } else {
                binding.checkImage.setImageResource(R.drawable.browser);
            }
        } else {
            if (Application.getInstance().isDefaultIconStyle()) {
                binding.deleteImage.setImageResource(R.drawable.google_play);
                binding.shareImage.setImageResource(R.drawable.maps);
                binding.checkImage.setImageResource(R.drawable.browser);
            } else {
                binding.deleteImage.setImageResource(R.drawable.ic_play);
                binding.shareImage.setImageResource(R.drawable.ic_google_maps);
                binding.checkImage.setImageResource(R.drawable.ic_browser);
            }
        }
        binding.itemLayoutG.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each footer action ignores an empty field and starts its activity only when
                // resolveActivity finds a handler.
                if (binding.searchInput.getText().toString().isEmpty()) return;
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra(SearchManager.QUERY, binding.searchInput.getText().toString()); // query contains search string
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        });
        binding.itemLayoutE.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.searchInput.getText().toString().isEmpty()) return;
                // The query is URI-encoded, so "coffee shop" becomes "coffee%20shop".
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=" + Uri.encode(binding.searchInput.getText().toString())));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        });
        binding.itemLayoutC.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.searchInput.getText().toString().isEmpty()) return;

                // Create a Uri from an intent string. Use the result to create an Intent.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(binding.searchInput.getText().toString()));

                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Make the Intent explicit by setting the Google Maps package
                intent.setPackage("com.google.android.apps.maps");

                // Attempt to start an activity that can handle the Intent
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        });

        // A tap in the results panel, meaning under 50 px between down and up on both axes, closes
        // the keyboard and empties the field while it has focus, which restores the recent view.
        // Returning false lets the panel keep scrolling.
        binding.nestedScroll.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartX = x;
                    touchStartY = y;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int xDiff = Math.abs(x - touchStartX);
                    int yDiff = Math.abs(y - touchStartY);
                    if (xDiff < 50 && yDiff < 50 && binding.searchInput.isFocused()) {
                        HomeIntentFactory.hideKeyboard(getContext(), binding.searchInput);
                        binding.searchInput.setText("");
                    }
                }
                if (Home.instance != null) {
                    Home.instance.onSlideMenuTouched();
                    Home.instance.updateSystemUi();
                }
                return false;
            }
        });
        // Both lists only report touches to Home and return false, so scrolling and clicks carry
        // on.
        binding.recyclerPrimary.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Home.instance != null) {
                    Home.instance.onSlideMenuTouched();
                    Home.instance.updateSystemUi();
                }
                return false;
            }
        });
        binding.recyclerSecondary.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Home.instance != null) {
                    Home.instance.onSlideMenuTouched();
                    Home.instance.updateSystemUi();
                }
                return false;
            }
        });
        binding.footerText.setOnClickListener(this::onAddClick);

        // Loads the recent view and hides the footer, then applies colours and margins; all of
        // these need the views wired above.
        refreshSearchState();
        applyThemeColors();
        applyLayoutMargins();
    }

    /**
     * Removes a pending long-hold task so it cannot fire after the view is released.
     */
    public void release() {
        if (hideHomeTask != null) {
            removeCallbacks(hideHomeTask);
        }
    }

    /**
     * Any exception, including the null binding before initialize, is swallowed.
     */
    public void reloadBanner() {
        try {
            binding.bannerTheme.reload();
        } catch (Exception ignored) {}
    }
}
