/*
 * Full-screen overlay lock screen showing a notification list, a compact top area of at most three
 * entries, music and camera shortcuts, status icons, carrier, battery and a blurred wallpaper
 * backdrop. showWithAnimation attaches it parked one screen height above and GONE;
 * persistState(true) slides it down and loads notifications, and persistState(false) slides it up
 * and tells Home it closed. Drags on the view or its swipe area pull it upward, and a release
 * closes it unless the customize layout is showing. A long press posts LongClickRunnable to open
 * that layout. While the layout shows, dispatchTouchEvent skips its own gesture handling.
 */
package lockscreen;

import home.HomeEvents;

import notifications.SwipeHost;
import notifications.NotificationActionListener;
import notifications.NotificationAdapter;

import settings.MusicControl;
import settings.PlayStateCallback;
import settings.NotificationAccess;
import settings.HomeIntentFactory;
import settings.AppPreferences;
import settings.DeviceInfoUtils;
import settings.NotificationSwipeCallback;
import settings.NotificationItemDecoration;

import core.AppContext;

import compat.WindowParamsCompat;

import animators.TopItemAnimator;
import animators.ListItemAnimator;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsLSWallpaper;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.ralrefen.openlauncher.widget.BlurViewNotification;

import app.view.MpController;
import ui.TutorialCallback;
import app.view.LockScreenExtListener;

import utils.Logger;
import util.ThreadUtils;
import utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.LayoutLockScreenBinding;

/**
 * Only a Context constructor exists, so the view is built in code; the window layout params it
 * needs are set during construction by initViews.
 */
@SuppressLint("ViewConstructor")
public class LockScreenView2 extends FrameLayout {
    /**
     * Generated binding for the lock screen layout. It is package-private because
     * LongClickRunnable and TutorialListener reach straight into its panels, buttons and tutorial
     * view.
     */
    LayoutLockScreenBinding binding;

    /**
     * Adapter behind rvNotifications. setNotifications swaps its items list for the newly loaded
     * one and clearNotifications empties that list in place, so the list object passed in is the
     * one later cleared.
     */
    private NotificationAdapter notificationAdapter = null;
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Origin of the current gesture as seen by dispatchTouchEvent, recorded on ACTION_DOWN and
     * reset to 0 on up or cancel; a touchStartRawY of 0 is read as no origin yet. touchStartY is
     * separate and belongs to handleSwipeTouch, which drags the whole view.
     */
    private float touchStartX;
    private float touchStartY;
    private float touchStartRawY = 0;
    /**
     * Latched when a pull reaches 160 px, so one gesture clears notifications or expands the top
     * area at most once; released on up or cancel.
     */
    private boolean swipeTriggered = false;
    /**
     * Animator of whichever shortcut button, music or camera, last received ACTION_DOWN. The up
     * and cancel handlers of both buttons act on this shared field, so a down must have set it
     * before them.
     */
    private ViewPropertyAnimator animator;
    /**
     * Cached window service. removeFromWindow sets it to null after removing the view, and
     * showWithAnimation fetches it again before adding.
     */
    private WindowManager windowManager;

    /**
     * Pager adapter for the wallpaper row of the customize layout. LongClickRunnable reloads it
     * and resets the pager on each long press; the listener set in initViews writes the
     * active-wallpaper status to the database.
     */
    SwipeHost wallpaperAdapter;

    /**
     * Quarter-screen-size blurred copy of the wallpaper, static and so shared by every instance.
     * generateBlurBackground replaces it, applyBackgroundBitmap hands it to the blur views once,
     * and the pre-draw listener repaints with it each frame, skipping while it is null.
     */
    @SuppressLint("StaticFieldLeak")
    private static Bitmap blurBitmap;

    /**
     * Posted with the long-press timeout on ACTION_DOWN when the top area is visible. Moving 36
     * px, lifting, cancelling, or touching the music or camera button removes it before it runs.
     */
    private final Runnable longPressRunnable = new LongClickRunnable(this);

    /**
     * Gate for the per-frame blur repaint. handleSwipeTouch clears it as soon as the view is
     * dragged, and persistState(false) sets it again when the lock screen closes.
     */
    private boolean blurEnabled = true;

    /**
     * initViews runs here and also stores the overlay window params on this view;
     * showWithAnimation later passes those params to addView.
     */
    public LockScreenView2(Context context) {
        super(context);
        initViews();
    }

    /**
     * Reached from every system UI visibility change and every window focus change. The call posts
     * hideSystemUiSafely, which posts applyImmersiveUi, so the flags are applied two message-loop
     * turns later.
     */
    private void scheduleHideSystemUi() {
        post(this::hideSystemUiSafely);
    }

    /**
     * Undoes the long-press zoom: content returns to scale 1, no offset and full alpha while the
     * customize layout fades to 0 and then goes GONE. With hide true the lock screen also closes
     * once the content animation ends; the wallpaper add entry uses that, while choosing a
     * wallpaper passes false and stays on the lock screen.
     */
    private void animateContentTransition(boolean hide) {
        binding.contentLayout.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .translationY(0f)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (hide) {
                            persistState(false);
                        }
                    }
                }).start();
        binding.customizeLayout.animate()
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.customizeLayout.setVisibility(GONE);
                    }
                }).start();
    }

    /**
     * Slides the options panel down by its own height and makes it GONE. LongClickRunnable passes
     * true after starting a settings activity, which also restores the content and closes the lock
     * screen; cancel and hide pass false and only drop the panel.
     */
    final void hideBottomControls(boolean isBackToggle) {
        binding.optionsPanel.animate()
                .translationY(binding.optionsPanel.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.optionsPanel.setVisibility(GONE);
                        if (isBackToggle) {
                            animateContentTransition(isBackToggle);
                        }
                    }
                }).start();
    }

    private void initEmptyHook() {}

    /**
     * Touches on the swipe area go to handleSwipeTouch, the same handler as onTouchEvent, so
     * dragging either moves the whole overlay.
     */
    private void setupBackgroundTouch() {
        binding.swipeArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleSwipeTouch(event);
            }
        });
    }

    /**
     * Swaps the list's item animator, returning early when the wanted type is already installed so
     * nothing is replaced. The top variant, used after top-area changes and clear-all, adds over 2
     * × delay; the list variant uses one delay for all four durations. The list animator installed
     * by initViews keeps its doubled add duration until a switch to the top animator and back
     * replaces it.
     */
    private void updateItemAnimator(boolean isTop) {
        if (isTop) {
            if (binding.rvNotifications.getItemAnimator() instanceof TopItemAnimator) return;
            binding.rvNotifications.setItemAnimator(new TopItemAnimator());
            binding.rvNotifications.getItemAnimator().setAddDuration(NotificationAdapter.delay * 2L);
            binding.rvNotifications.getItemAnimator().setRemoveDuration(NotificationAdapter.delay);
            binding.rvNotifications.getItemAnimator().setMoveDuration(NotificationAdapter.delay);
            binding.rvNotifications.getItemAnimator().setChangeDuration(NotificationAdapter.delay);
        } else {
            if (binding.rvNotifications.getItemAnimator() instanceof ListItemAnimator) return;
            binding.rvNotifications.setItemAnimator(new ListItemAnimator());
            binding.rvNotifications.getItemAnimator().setAddDuration(NotificationAdapter.delay);
            binding.rvNotifications.getItemAnimator().setRemoveDuration(NotificationAdapter.delay);
            binding.rvNotifications.getItemAnimator().setMoveDuration(NotificationAdapter.delay);
            binding.rvNotifications.getItemAnimator().setChangeDuration(NotificationAdapter.delay);
        }
    }

    private void initViews() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Inflated with the system inflater and no parent, then added as the single child filling
        // this frame.
        binding = LayoutLockScreenBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // With a custom icon pack the music and camera icons come from the theme; otherwise the
        // layout's own drawables stay.
        if (IconPackManager.get().customIconPack()) {
            binding.ivMusic.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.p_lockscreen_music));
            binding.ivCamera.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.p_camera));
        }

        // Height-to-width ratio picks tall screens: 2400 × 1080 gives about 2.22 and keeps the
        // layout sizes, while 2560 × 1024 gives exactly 2.5 and applies the button margin and size
        // dimensions to both shortcut icons.
        float ratio = (float) AppContext.getInstance().getScreenHeight() / AppContext.getInstance().getScreenWidth();
        if (ratio >= 2.5f) {
            int margin = getResources().getDimensionPixelSize(R.dimen.lockscreen_btns_margin);
            int size = getResources().getDimensionPixelSize(R.dimen.lockscreen_btns_size);
            RelativeLayout.LayoutParams lpMusic = (RelativeLayout.LayoutParams) binding.ivMusic.getLayoutParams();
            lpMusic.leftMargin = margin;
            lpMusic.width = size;
            lpMusic.height = size;
            binding.ivMusic.setLayoutParams(lpMusic);
            RelativeLayout.LayoutParams lpCamera = (RelativeLayout.LayoutParams) binding.ivCamera.getLayoutParams();
            lpCamera.rightMargin = margin;
            lpCamera.width = size;
            lpCamera.height = size;
            binding.ivCamera.setLayoutParams(lpCamera);
        }

        notificationAdapter = new NotificationAdapter(getContext(), new NotificationActionListener() {
            // Opens the per-app notification settings; before O the package and uid go in as plain
            // extras. The lock screen closes even when no activity resolves the intent.
            @Override
            public void onOpenSettings(StatusBarNotification msg) {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, msg.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", msg.getPackageName());
                    intent.putExtra("app_uid", msg.getUserId());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                persistState(false);
            }

            // Sends the notification's content intent, on API 34 and later with options that allow
            // a background activity start, then closes the lock screen and cancels the
            // notification by key. cancelNotification runs even when there is no content intent;
            // if sending throws, the lock screen is left open and the error is logged.
            @Override
            public void onOpenNotification(StatusBarNotification sb) {
                try {
                    if (sb.getNotification().contentIntent != null) {
                        if (Build.VERSION.SDK_INT >= 34) {
                            ActivityOptions options = ActivityOptions.makeBasic()
                                    .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                            sb.getNotification().contentIntent.send(options.toBundle());
                        } else {
                            sb.getNotification().contentIntent.send();
                        }
                    }
                    persistState(false);
                    NotificationServiceCustom.myService.cancelNotification(sb.getKey());
                } catch (Exception e) {
                    Logger.error("send pending intent", e);
                }
            }

            // Changes in the adapter's own list switch back to the list animator.
            @Override
            public void onListChanged() {
                updateItemAnimator(false);
            }

        }, true);
        // Music player state reported by the adapter is forwarded to the top area.
        notificationAdapter.setMpController(new MpController() {
            @Override
            public void onStateChanged(int musicPlayerState) {
                binding.lockScreenExt.setMusicState(musicPlayerState);
            }
        });
        // Kept in a field because dispatchTouchEvent asks it whether the first row is fully
        // visible before handling pulls.
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        binding.rvNotifications.setLayoutManager(layoutManager);
        binding.rvNotifications.setAdapter(notificationAdapter);
        // Initial animator; add runs over twice the adapter delay, the other three over one delay.
        binding.rvNotifications.setItemAnimator(new ListItemAnimator());
        binding.rvNotifications.getItemAnimator().setAddDuration(NotificationAdapter.delay * 2L);
        binding.rvNotifications.getItemAnimator().setRemoveDuration(NotificationAdapter.delay);
        binding.rvNotifications.getItemAnimator().setMoveDuration(NotificationAdapter.delay);
        binding.rvNotifications.getItemAnimator().setChangeDuration(NotificationAdapter.delay);
        // Swipe-to-dismiss on rows is delegated to NotificationSwipeCallback through
        // ItemTouchHelper.
        NotificationSwipeCallback swipeCallback = new NotificationSwipeCallback(notificationAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvNotifications);

        // Row spacing comes from the theme's top and bottom item margins with a custom icon pack;
        // otherwise the decoration is built from the context alone.
        if (IconPackManager.get().customIconPack()) {
            binding.rvNotifications.addItemDecoration(new NotificationItemDecoration(
                    IconPackManager.get().themeConfig.notification.getItem_margin_top(),
                    IconPackManager.get().themeConfig.notification.getItem_margin_bottom()
            ));
        } else {
            binding.rvNotifications.addItemDecoration(new NotificationItemDecoration(getContext()));
        }

        initEmptyHook();
        setupBackgroundTouch();

        // A press only counts if held until the 240 ms grow to 1.1× ends: then the hint toast
        // shows if allowed, the phone vibrates for 60 ms, the icon shrinks back and playback is
        // queried and toggled. The icon is set to the state just started, so starting playback
        // shows the pause drawable. Every event first removes the pending long press, so holding a
        // button never opens the customize layout.
        binding.ivMusic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                removeCallbacks(longPressRunnable);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animator = binding.ivMusic.animate();
                        animator.scaleX(1.1f)
                                .scaleY(1.1f)
                                .setDuration(240)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) { }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (AppPreferences.getInstance().isHintAllowed())
                                            Toast.makeText(getContext(), getContext().getString(R.string.tap_drag), Toast.LENGTH_SHORT).show();
                                        DisplayUtils.vibrate(getContext(), 60);
                                        animator.setListener(null).scaleX(1).scaleY(1).setDuration(120).start();
                                        MusicControl.queryPlaying(getContext(), new PlayStateCallback() {
                                            @Override
                                            public void onResult(boolean isPlaying) {
                                                post(() -> applyState(isPlaying));
                                            }
                                            private void applyState(boolean isPlaying) {
                                                if (isPlaying) {
                                                    MusicControl.pause(getContext());
                                                    binding.ivMusic.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.p_lockscreen_music));
                                                } else {
                                                    MusicControl.play(getContext());
                                                    binding.ivMusic.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.p_lockscreen_music_pause));
                                                }
                                            }
                                        });
                                    }
                                    @Override
                                    public void onAnimationCancel(Animator animation) { }
                                    @Override
                                    public void onAnimationRepeat(Animator animation) { }
                                })
                                .start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Cancelling the grow animation before it ends means the tap was too
                        // short. This listener shows the hint toast, rate-limited by
                        // shouldShowTipAndCount.
                        animator.setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) { }
                            @Override
                            public void onAnimationEnd(Animator animation) { }
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (AppPreferences.getInstance().shouldShowTipAndCount())
                                    Toast.makeText(getContext(), getContext().getString(R.string.tap_drag), Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onAnimationRepeat(Animator animation) { }
                        });
                        // Cancelling runs the listener just installed only while the grow is still
                        // running, so a press held to the end gets no short-tap toast; the shrink
                        // then starts with no listener.
                        animator.cancel();
                        animator.setListener(null).scaleX(1).scaleY(1).setDuration(120).start();
                        break;
                }
                // Consuming every event keeps the up and cancel events coming to this button after
                // the down.
                return true;
            }
        });

        // Same hold-to-trigger pattern as the music button, with its own hint string. After the
        // hold, a missing camera permission is requested through the Home activity with request
        // code 1255 and the lock screen closes; with no Home instance it returns and stays open.
        // Otherwise the lock screen closes and the still-image camera intent starts, or a toast
        // says no app handles it.
        binding.ivCamera.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                removeCallbacks(longPressRunnable);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animator = binding.ivCamera.animate();
                        animator.scaleX(1.1f)
                                .scaleY(1.1f)
                                .setDuration(240)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) { }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        try {
                                            if (AppPreferences.getInstance().isHintAllowed())
                                                Toast.makeText(getContext(), getContext().getString(R.string.tap_drag_2), Toast.LENGTH_SHORT).show();
                                            DisplayUtils.vibrate(getContext(), 60);
                                            animator.setListener(null).scaleX(1).scaleY(1).setDuration(120).start();
                                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                                Home primaryInstance = Home.instance;
                                                if (primaryInstance == null) return;
                                                ActivityCompat.requestPermissions(primaryInstance,
                                                        new String[]{Manifest.permission.CAMERA},
                                                        1255);
                                                persistState(false);
                                                return;
                                            }
                                            Intent i = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                                            if (i.resolveActivity(getContext().getPackageManager()) != null) {
                                                persistState(false);
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                getContext().startActivity(i);
                                            } else {
                                                Toast.makeText(getContext(), getContext().getString(R.string.camera_undefined), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            Logger.error("onAnimationEnd", e);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) { }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) { }
                                })
                                .start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Short-tap toast for the camera, limited by shouldShowTipAndCount like
                        // the music button.
                        animator.setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) { }

                            @Override
                            public void onAnimationEnd(Animator animation) { }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (AppPreferences.getInstance().shouldShowTipAndCount()) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.tap_drag_2), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) { }
                        });
                        animator.cancel();
                        animator.setListener(null).scaleX(1).scaleY(1).setDuration(120).start();
                        break;
                }
                return true;
            }
        });

        // Closes the lock screen, then asks the Home activity, when one exists, to open from it.
        binding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                persistState(false);
                Home primaryInstance = Home.instance;
                if (primaryInstance != null) {
                    primaryInstance.openFromLockScreen();
                }
            }
        });
        // Closes first, then opens the notification access request.
        binding.btnNotificationAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                persistState(false);
                NotificationAccess.request(getContext());
            }
        });

        // Full-screen overlay window params: application overlay type on O and later, phone type
        // before. They are stored on this view so showWithAnimation can pass them to addView
        // through getLayoutParams.
        WindowManager.LayoutParams params;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowParamsCompat.setCutoutMode(params, 1);
        }
        this.setLayoutParams(params);
        // Whenever the system changes bar visibility, immersive flags are scheduled again, so bars
        // shown by the system get hidden afterwards.
        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                scheduleHideSystemUi();
            }
        });

        wallpaperAdapter = new SwipeHost(getContext(), new SwipeHost.SwipeHostListener() {
            // A null item is the add entry: it opens wallpaper settings in pick mode and closes
            // the lock screen after undoing the zoom. Otherwise every stored wallpaper with status
            // 1 is reset to 0 and the chosen one set to 1, leaving one active; then the blur is
            // rebuilt and the customize layout closes while the lock screen stays.
            @Override
            public void onItemClick(WallpaperDBItem wpItem) {
                if (wpItem == null) {
                    Intent intent = new Intent(getContext(), SettingsLSWallpaper.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("openPick", true);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    animateContentTransition(true);

                } else {
                    List<WallpaperDBItem> wpRegisterList = Application.getInstance().getDatabase().getWallpapers();
                    for (int i = 0; i < wpRegisterList.size(); i++) {
                        WallpaperDBItem itemWp = wpRegisterList.get(i);
                        if (itemWp.getStatus() == 1) {
                            itemWp.setStatus(0);
                            Application.getInstance().getDatabase().setWallpaperStatus(itemWp, 0);
                        }
                    }
                    wpItem.setStatus(1);
                    Application.getInstance().getDatabase().setWallpaperStatus(wpItem, 1);

                    scheduleBlurUpdate();
                    animateContentTransition(false);
                }
            }

            // The position is read before deletion. If the deleted wallpaper was active, the first
            // remaining one becomes active in the database. After reloading, the pager is reset
            // and moved one page back, so deleting page 3 lands on page 2.
            @Override
            public void onItemSwipedUp(WallpaperDBItem wpItem) {
                int itemPosition = wallpaperAdapter.getItems().indexOf(wpItem);
                Application.getInstance().getDatabase().deleteWallpaper(wpItem);
                if (wpItem.getStatus() == 1) {
                    List<WallpaperDBItem> remaining = Application.getInstance().getDatabase().getWallpapers();
                    if (!remaining.isEmpty()) {
                        Application.getInstance().getDatabase().setWallpaperStatus(remaining.get(0), 1);
                    }
                }
                wallpaperAdapter.reload();
                wallpaperAdapter.notifyDataSetChanged();
                binding.wallpaperPager.setAdapter(wallpaperAdapter);
                binding.wallpaperPager.setCurrentItem(itemPosition - 1);
                binding.pageIndicator.setViewPager(binding.wallpaperPager);
            }
        });

        binding.wallpaperPager.setAdapter(wallpaperAdapter);

        // With clipping off and 68 dp side padding, neighbouring wallpapers show at both edges, 32
        // dp apart from the centre page.
        binding.wallpaperPager.setClipToPadding(false);
        binding.wallpaperPager.setPadding(DisplayUtils.dpToPx(getContext(), 68), 0, DisplayUtils.dpToPx(getContext(), 68), 0);
        binding.wallpaperPager.setPageMargin(DisplayUtils.dpToPx(getContext(), 32));

        binding.pageIndicator.setViewPager(binding.wallpaperPager);

        // Same actions as the adapter listener, except send failures log only a warning. Top-area
        // list changes switch to the top animator and reload the whole list from the notification
        // service.
        binding.lockScreenExt.setLockScreenExtListener(new LockScreenExtListener() {
            @Override
            public void onOpenNotification(StatusBarNotification sb) {
                try {
                    if (sb.getNotification().contentIntent != null) {
                        if (Build.VERSION.SDK_INT >= 34) {
                            ActivityOptions options = ActivityOptions.makeBasic()
                                    .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                            sb.getNotification().contentIntent.send(options.toBundle());
                        } else {
                            sb.getNotification().contentIntent.send();
                        }
                    }
                    persistState(false);
                    NotificationServiceCustom.myService.cancelNotification(sb.getKey());
                } catch (Exception e) {
                    Logger.warn("send pending intent " + e.getMessage());
                }
            }

            @Override
            public void onOpenSettings(StatusBarNotification msg) {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, msg.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", msg.getPackageName());
                    intent.putExtra("app_uid", msg.getUserId());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                persistState(false);
            }

            @Override
            public void onListChanged() {
                updateItemAnimator(true);
                loadNotificationsAsync();
            }
        });

        // A positive card style value is used directly as pixels, plus 5 dp, for the carrier's
        // left margin; 0 or less keeps the layout margin.
        if (AppPreferences.getInstance().getCardStyle() > 0) {
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) binding.tvCarrier.getLayoutParams();
            mLayoutParams.leftMargin = AppPreferences.getInstance().getCardStyle() + DisplayUtils.dpToPx(getContext(), 5);
            binding.tvCarrier.setLayoutParams(mLayoutParams);
        }

        // Likewise a positive card color value, plus 5 dp, becomes the right margin of the carrier
        // container found by id on the root.
        if (AppPreferences.getInstance().getCardColor() > 0) {
            LinearLayout mCardCarrier = binding.getRoot()
                    .findViewById(R.id.lnCardCarrier);
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mCardCarrier.getLayoutParams();
            mLayoutParams.rightMargin = AppPreferences.getInstance().getCardColor() + DisplayUtils.dpToPx(getContext(), 5);
            mCardCarrier.setLayoutParams(mLayoutParams);
        }

        // Calls the no-argument overload, which refreshes the stored system info, not the
        // visibility overload.
        persistState();
    }

    /**
     * Posts again rather than applying directly; a failure to post is ignored.
     */
    private void hideSystemUiSafely() {
        try {
            post(this::applyImmersiveUi);
        } catch (Exception ignored) { }
    }

    /**
     * Sticky immersive mode: content lays out behind the status and navigation bars and both are
     * hidden; a system swipe shows them only briefly.
     */
    private void applyImmersiveUi() {
        @SuppressLint("WrongConstant") final int sysUiOpt;
        sysUiOpt = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        setSystemUiVisibility(sysUiOpt);
    }

    /**
     * Rebuilds the top area from the loaded list, keeping at most three entries: a notification is
     * taken as is, a group gives its first member, and other item types are skipped without
     * counting. For [group, other, notification, notification, notification] that yields the
     * group's first member and the next two notifications. The area is then refreshed and left
     * GONE at full alpha, so each reload starts it hidden.
     */
    private void updateTopNotifications(ArrayList<SbnExtNew> sbnExtArrayList) {
        binding.lockScreenExt.items.clear();
        for (SbnExtNew item : sbnExtArrayList) {
            if (binding.lockScreenExt.items.size() >= 3) {
                break;
            }
            if (item.getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION) {
                binding.lockScreenExt.items.add(item);
            } else if (item.getType() == SbnExtNew.ITEM_TYPE.GROUP) {
                binding.lockScreenExt.items.add(item.getListSbnExtNew().get(0));
            }
        }
        binding.lockScreenExt.refresh();
        binding.lockScreenExt.setAlpha(1);
        binding.lockScreenExt.setVisibility(GONE);
    }

    /**
     * The adapter adopts the passed list itself. When its list was empty before, a range change
     * over the new count is signalled; otherwise a full data reset. The same list then feeds the
     * top area on the next posted turn.
     */
    private void setNotifications(ArrayList<SbnExtNew> sbnExtArrayList) {
        try {
            boolean isInitList = notificationAdapter.items.size() == 0;

            notificationAdapter.items = sbnExtArrayList;
            if (isInitList) {
                notificationAdapter.notifyItemRangeChanged(0, notificationAdapter.getItemCount());
            } else {
                notificationAdapter.notifyDataSetChanged();
            }
            post(() -> updateTopNotifications(sbnExtArrayList));
        } catch (Exception e) {
            Logger.error("notify nc", e);
        }
    }

    /**
     * Reads the listener service's active notifications and groups them with groupWithOldTitle. A
     * null or empty array still posts an empty list, which empties the adapter; a missing service
     * leaves the list untouched. Any Throwable, not just exceptions, is logged as a warning.
     */
    private void loadActiveNotifications() {
        if (NotificationServiceCustom.myService != null) {
            try {
                ArrayList<SbnExtNew> sbnList = new ArrayList<>();
                StatusBarNotification[] sbnArray = NotificationServiceCustom.myService.getActiveNotifications();
                if (sbnArray != null && sbnArray.length > 0) {
                    sbnList.addAll(NotificationAdapter.groupWithOldTitle(sbnArray));
                }
                post(() -> setNotifications(sbnList));
            } catch (Throwable e) {
                Logger.warn("init notification nc " + e.getMessage());
            }
        } else {
            Logger.info("NotificationServiceCustom null");
        }
    }

    /**
     * Draws the battery level and charging flag kept on Application into batteryView; failures are
     * ignored.
     */
    private void refreshWallpaperInfo() {
        try {
            DeviceInfoUtils.showBattery(
                    Application.getInstance().batteryLevel,
                    Application.getInstance().isCharging,
                    binding.batteryView);
        } catch (Exception ignore) { }
    }

    /**
     * Shows the full wallpaper as background, then pushes the static blurred bitmap into each blur
     * view found at this moment; rows attached later get it from the pre-draw repaint.
     */
    private void applyBackgroundBitmap(Bitmap wpUnder) {
        binding.ivBackground.setImageBitmap(wpUnder);
        try {
            ArrayList<BlurViewNotification> listBlur = getListBlur();
            for (BlurViewNotification bv : listBlur) {
                bv.applyBlur(true, blurBitmap);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Fallback when no wallpaper bitmap is available or blurring fails.
     */
    private void setDefaultBackground() {
        binding.ivBackground.setImageResource(R.drawable.ic_blur_ns_background);
    }

    /**
     * Scales the wallpaper to a quarter of the screen each way, so 1080 × 2400 becomes 270 × 600,
     * copies it into blurBitmap and blurs at radius 25, the largest ScriptIntrinsicBlur accepts,
     * writing the result back into that copy. The RenderScript objects are destroyed before the UI
     * update is posted. scheduleBlurUpdate runs this through ThreadUtils.runAsync.
     */
    private void generateBlurBackground() {
        try {
            Bitmap wpUnder = HomeIntentFactory.getWallpaperBitmap(getContext());
            if (wpUnder != null) {
                Bitmap smallerBitmap = Bitmap.createScaledBitmap(wpUnder,
                        Application.getInstance().getScreenWidth() / 4,
                        Application.getInstance().getScreenHeight() / 4,
                        true);
                blurBitmap = Bitmap.createBitmap(smallerBitmap);
                RenderScript rs = RenderScript.create(getContext());
                Allocation input = Allocation.createFromBitmap(rs, smallerBitmap);
                Allocation output = Allocation.createTyped(rs, input.getType());
                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                script.setRadius(25f);
                script.setInput(input);
                script.forEach(output);
                output.copyTo(blurBitmap);
                input.destroy();
                output.destroy();
                script.destroy();
                rs.destroy();
                post(() -> applyBackgroundBitmap(wpUnder));

            } else {
                post(this::setDefaultBackground);
            }

        } catch (Exception e) {
            Logger.warn("update bg NC " + e.getMessage());
            post(this::setDefaultBackground);
        }
    }

    /**
     * The dark-wallpaper override picks the non-white icon set, otherwise the white set. Levels 4
     * to 1 map to their own icons; 0 and any other value show the level-0 icon.
     */
    private void updateSignalIcon() {
        try {
            if (AppPreferences.getInstance().isDarkWallpaperOverride()) {
                switch (Application.getInstance().signalLevel) {
                    case 4:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_4);
                        break;
                    case 3:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_3);
                        break;
                    case 2:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_2);
                        break;
                    case 1:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_1);
                        break;
                    default:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_0);
                        break;
                }

            } else {
                switch (Application.getInstance().signalLevel) {
                    case 4:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_white_4);
                        break;
                    case 3:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_white_3);
                        break;
                    case 2:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_white_2);
                        break;
                    case 1:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_white_1);
                        break;
                    default:
                        binding.ivSignal.setImageResource(R.drawable.nc_signal_white_0);
                        break;
                }
            }
        } catch (Exception e) {
            Logger.error("updateSignal", e);
        }
    }

    /**
     * Header title and description go to the adapter. iconType 0 shows the level image chosen by
     * iconMode 0 to 3, and an iconMode outside that leaves the previous image; iconType 1 shows
     * iconList as text and hides it when empty; any other type hides both. Fingerprint and Wi-Fi
     * icons follow the dark-wallpaper override, and showing the SSID icon hides the signal icon
     * and the reverse.
     */
    private void updateStatusRow(String title, String des, int iconType, int iconMode, String iconList, boolean isShowFinger, boolean isShowSSID) {
        try {
            notificationAdapter.setHeaderInfo(title, des);
            if (iconType == 0) {
                binding.ivLevel.setVisibility(VISIBLE);
                binding.tvLevel.setVisibility(GONE);
                if (AppPreferences.getInstance().isDarkWallpaperOverride()) {
                    switch (iconMode) {
                        case 3:
                            binding.ivLevel.setImageResource(R.drawable.nc_full);
                            break;
                        case 2:
                            binding.ivLevel.setImageResource(R.drawable.nc_good);
                            break;
                        case 1:
                            binding.ivLevel.setImageResource(R.drawable.nc_medium);
                            break;
                        case 0:
                            binding.ivLevel.setImageResource(R.drawable.nc_low);
                            break;
                    }
                } else {
                    switch (iconMode) {
                        case 3:
                            binding.ivLevel.setImageResource(R.drawable.nc_full_2);
                            break;
                        case 2:
                            binding.ivLevel.setImageResource(R.drawable.nc_good_2);
                            break;
                        case 1:
                            binding.ivLevel.setImageResource(R.drawable.nc_medium_2);
                            break;
                        case 0:
                            binding.ivLevel.setImageResource(R.drawable.nc_low_2);
                            break;
                    }
                }
            } else if (iconType == 1) {
                binding.ivLevel.setVisibility(GONE);
                if (!iconList.equals("")) {
                    binding.tvLevel.setVisibility(VISIBLE);
                    binding.tvLevel.setText(iconList);
                } else {
                    binding.tvLevel.setVisibility(GONE);
                }
            } else {
                binding.ivLevel.setVisibility(GONE);
                binding.tvLevel.setVisibility(GONE);
            }
            if (isShowFinger) {
                if (AppPreferences.getInstance().isDarkWallpaperOverride()) {
                    binding.ivFingerprint.setImageResource(R.drawable.ic_fingerprint_white_24dp);
                } else {
                    binding.ivFingerprint.setImageResource(R.drawable.ic_fingerprint_black_24dp);
                }
                binding.ivFingerprint.setVisibility(VISIBLE);
            } else {
                binding.ivFingerprint.setVisibility(GONE);
            }
            if (isShowSSID) {
                if (AppPreferences.getInstance().isDarkWallpaperOverride()) {
                    binding.ivWifi.setImageResource(R.drawable.wifi_location_white);
                } else {
                    binding.ivWifi.setImageResource(R.drawable.wifi_location_black);
                }
                binding.ivWifi.setVisibility(VISIBLE);
                binding.ivSignal.setVisibility(GONE);
            } else {
                binding.ivWifi.setVisibility(GONE);
                binding.ivSignal.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            Logger.error("tik tak NC", e);
        }
    }

    /**
     * Drags the whole overlay upward only: translation is raw Y minus the down position, capped at
     * 0, so a down at 900 and a move to 600 gives -300 while a move to 1000 stays at 0. Any
     * release closes the lock screen while the customize layout is hidden, however short the drag;
     * with it showing, the view snaps back. Dragging also stops the blur repaint.
     */
    private boolean handleSwipeTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (binding.customizeLayout.getVisibility() == GONE) {
                    persistState(false);
                } else {
                    this.animate()
                            .translationY(0)
                            .setListener(null)
                            .start();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float translation = event.getRawY() - touchStartY;
                if (translation > 0) {
                    translation = 0;
                }
                this.setTranslationY(translation);
                blurEnabled = false;
                break;
            }
        }
        return true;
    }

    /**
     * Sets the music icon from the current playback state, pause drawable while playing. The
     * notification access button shows only when info display is on and access is missing; with
     * access granted but no service instance, the service is started. The carrier line shows the
     * SIM operator name, or no_sim_card when that name is empty.
     */
    private void updateCarrierAndButtons() {
        MusicControl.queryPlaying(getContext(), new PlayStateCallback() {
            @Override
            public void onResult(boolean isPlaying) {
                post(() -> applyState(isPlaying));
            }

            private void applyState(boolean isPlaying) {
                if (isPlaying) {
                    binding.ivMusic.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.p_lockscreen_music_pause));
                } else {
                    binding.ivMusic.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.p_lockscreen_music));
                }
            }
        });
        if (AppPreferences.getInstance().isShowInfo()) {
            if (!NotificationAccess.isGranted(getContext())) {
                binding.btnNotificationAccess.setVisibility(VISIBLE);
            } else {
                if (NotificationServiceCustom.myService == null) {
                    Intent serviceNotificationIntent = new Intent(getContext(), NotificationServiceCustom.class);
                    getContext().startService(serviceNotificationIntent);
                }
                binding.btnNotificationAccess.setVisibility(GONE);
            }
        } else {
            binding.btnNotificationAccess.setVisibility(GONE);
        }
        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String operatorName = telephonyManager.getSimOperatorName();
            if (TextUtils.isEmpty(operatorName)) {
                binding.tvCarrier.setVisibility(VISIBLE);
                binding.tvCarrier.setText(R.string.no_sim_card);
            } else {
                binding.tvCarrier.setVisibility(VISIBLE);
                binding.tvCarrier.setText(operatorName);
            }
        }
    }

    /**
     * removeView throws if the view is not attached; the exception is swallowed. The manager is
     * cleared afterwards, so showWithAnimation fetches it again when needed.
     */
    public void removeFromWindow() {
        try {
            if (null == windowManager) windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(LockScreenView2.this);
            windowManager = null;
        } catch (Exception ignored){}
    }

    /**
     * Khởi tạo thông tin hệ thống lần đầu
     */
    public void persistState() {
        AppPreferences.getInstance().refreshSystemInfo();
    }

    /**
     * Init toàn bộ notification
     */
    public synchronized void loadNotificationsAsync() {
        // synchronized covers only handing the load to ThreadUtils; loadActiveNotifications runs
        // later under the given name and posts its results back to the view.
        ThreadUtils.runNamed("initNotification", this::loadActiveNotifications);
    }

    /**
     * Khi có thông báo mới tới
     *
     * @param sbn StatusBarNotification
     */
    public synchronized void onNotificationPosted(StatusBarNotification sbn) {
    }

    /**
     * Dọn dẹp toàn bộ thông báo
     */
    public void clearNotifications(boolean clearAll) {
        if (binding == null) {
            return;
        }
        binding.lockScreenExt.clear(clearAll);
        // Clearing all cancels every row's notifications through the listener, as the rows'
        // clear buttons do, so they do not come back on the next load.
        if (clearAll && NotificationServiceCustom.myService != null) {
            // Items are cast to SbnExtNew; each row's getList gives the notifications whose keys
            // are cancelled.
            for (Object item : notificationAdapter.items) {
                for (StatusBarNotification sbn : ((SbnExtNew) item).getList()) {
                    NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
                }
            }
        }
        // The removal range starts at position 1, after the header, and covers every row.
        int size = notificationAdapter.items.size();
        notificationAdapter.items.clear();
        try {
            if (clearAll) {
                updateItemAnimator(true);
                notificationAdapter.notifyItemRangeRemoved(1, size);
            } else {
                notificationAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // If the range removal throws, a full reset still brings the view in line with the
            // empty list.
            notificationAdapter.notifyDataSetChanged();
        }
    }

    /// Khi thông báo bị xoá đi
    public void onNotificationRemoved(StatusBarNotification sbn) {}

    public void scheduleWallpaperRefresh() {
        // Posts refreshWallpaperInfo, which redraws the battery view.
        post(this::refreshWallpaperInfo);
    }

    public void scheduleBlurUpdate() {
        // Blur generation goes through ThreadUtils.runAsync; its UI changes come back through
        // post.
        ThreadUtils.runAsync(this::generateBlurBackground);
    }

    public void scheduleSignalUpdate() {
        post(this::updateSignalIcon);
    }

    public void updateStatusAsync(String title, String des, int iconType,
                                  int mWidth, String data, boolean isShowFinger,
                                  boolean isShowSSID) {
        // mWidth is passed on as iconMode and data as iconList; all view updates happen on the
        // posted turn.
        post(() -> updateStatusRow(title, des, iconType, mWidth, data,
                isShowFinger, isShowSSID));
    }

    /**
     * Gắn lại view vào window rồi đưa về trạng thái ẩn
     */
    public void showWithAnimation(Runnable onHide) {
        try {
            // Removing first keeps the view from being added twice when it is already attached;
            // failures such as it not being attached are ignored.
            windowManager.removeView(this);
        } catch (Exception ignored){}
        // INVISIBLE until the posted finishHide has moved it above the screen, so it is not drawn
        // in place first.
        setVisibility(INVISIBLE);
        try {
            if (null == windowManager) windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(this, getLayoutParams());
        } catch (Exception ignored){}
        // Deferred so the view has been added before it is moved and refreshed.
        post(() -> finishHide(onHide));
    }

    /**
     * Parks the view one screen height above, refreshes blur, battery and signal, makes it GONE
     * and runs the caller's callback. persistState(true) later animates the translation back to 0.
     */
    private void finishHide(Runnable onHide) {
        setTranslationY(-AppContext.getInstance().getScreenHeight());
        scheduleBlurUpdate();
        scheduleWallpaperRefresh();
        scheduleSignalUpdate();

        setVisibility(GONE);
        if (onHide != null) {
            onHide.run();
        }
    }

    /**
     * true does nothing when isShowDockTitle is off; otherwise it refreshes the buttons and
     * carrier and slides the view to 0, then loads notifications, hides the overlay home bar and
     * shows the first-run tutorial. false re-enables blur, slides up by the view's height, then
     * goes GONE, tells HomeEvents and Home it closed when Home exists, shows the home bar and
     * resets the customize layout and content zoom so the next show starts clean. Failures
     * touching the home bar are ignored.
     */
    public void persistState(boolean visibleOrGone) {
        Logger.debug("visibleOrGone NC " + visibleOrGone);
        if (visibleOrGone) {
            if (!AppPreferences.getInstance().isShowDockTitle()) return;
            updateCarrierAndButtons();
            this.animate()
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            loadNotificationsAsync();
                            try {
                                OverlayService.overlayService.homeBar.setVisibility(GONE);
                            } catch (Exception ignore) { }
                            if (AppPreferences.getInstance().isFirstTimeFor("tutorial_id_ls_custom_ls")) {
                                Drawable d = getResources().getDrawable(R.drawable.p_view);
                                int[] size = {DisplayUtils.dpToPx(getContext(), 28), DisplayUtils.dpToPx(getContext(), 28)};
                                // Centres a 28 dp marker: at density 3 on a 1080 px wide view, 14
                                // dp is 42 px, so x is 540 − 42 = 498 and the 84 px marker spans
                                // 498 to 582.
                                int[] location = {getWidth() / 2 - DisplayUtils.dpToPx(getContext(), 14), getHeight() / 2 - DisplayUtils.dpToPx(getContext(), 14)};
                                binding.tutorialView.show(d, getResources().getString(R.string.custom_lockscreen_tutorial_2), "tutorial_id_ls_custom_ls", size, location, new TutorialCallback() {
                                    @Override
                                    public void onDismiss() {}
                                });
                            }
                        }
                    }).start();
        } else {
            blurEnabled = true;
            animate()
                    .translationY(-getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            setVisibility(GONE);
                            if (Home.instance != null) {
                                HomeEvents.onLockScreenClosed();
                            }
                            try {
                                OverlayService.overlayService.homeBar.setVisibility(VISIBLE);
                            } catch (Exception ignore) { }
                            Home primaryInstance = Home.instance;
                            if (primaryInstance != null) {
                                primaryInstance.onLockScreenClosed();
                            }
                            if (binding.customizeLayout.getVisibility() != GONE) {
                                binding.customizeLayout.setVisibility(GONE);
                            }
                            if (binding.contentLayout.getScaleX() != 1) {
                                binding.contentLayout.setScaleX(1f);
                                binding.contentLayout.setScaleY(1f);
                                binding.contentLayout.setTranslationY(0);
                                binding.contentLayout.setAlpha(1f);
                            }
                        }
                    }).start();
        }
    }

    /**
     * Collects every BlurViewNotification inside the list's attached row views and inside the top
     * area, without duplicates. Rows scrolled out and recycled are no longer children, so only
     * attached rows count. Failures in the row pass are ignored; failures in the top-area pass are
     * logged.
     */
    public ArrayList<BlurViewNotification> getListBlur() {
        ArrayList<BlurViewNotification> listData = new ArrayList<>();
        try {
            for (int i = 0; i < binding.rvNotifications.getChildCount(); i++) {
                View parrent = binding.rvNotifications.getChildAt(i);
                if (parrent instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) parrent;
                    ArrayList<BlurViewNotification> listBlur = HomeIntentFactory.findBlurViews(vg);
                    for (BlurViewNotification bv : listBlur) {
                        if (!listData.contains(bv)) {
                            listData.add(bv);
                        }
                    }
                }
            }
        } catch (Exception ignore){}

        try {
            ArrayList<BlurViewNotification> listBlur = HomeIntentFactory.findBlurViews(binding.lockScreenExt);
            for (BlurViewNotification bv : listBlur) {
                if (!listData.contains(bv)) {
                    listData.add(bv);
                }
            }
        } catch (Exception e) {
            Logger.warn("getListBlur 1 " + e.getMessage());
        }

        return listData;
    }

    /**
     * Runs before every frame, repainting all blur views while blur is enabled, the view is shown
     * and a blurred bitmap exists. getListBlur walks the views anew on each frame. Returning true
     * lets the frame draw.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (blurEnabled && LockScreenView2.this.isShown() && blurBitmap != null) {
                ArrayList<BlurViewNotification> list = getListBlur();
                for (BlurViewNotification bv : list) {
                    bv.drawBlur(true, blurBitmap);
                }
            }
            return true;
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on each attach and removed on detach, so re-adding the view does not stack
        // listeners; postInvalidate requests a first frame so the listener runs.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener goes before the view leaves; removeFromWindow then clears windowManager so
        // the next show looks it up again.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
        removeFromWindow();
    }

    /**
     * Touches that no child consumes reach the same drag-to-dismiss handler as the swipe area.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleSwipeTouch(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While customizing, events go straight to the children with no long-press or pull
        // tracking. If that dispatch throws, the event falls through to the normal handling below.
        if (binding.customizeLayout.getVisibility() == View.VISIBLE) {
            try {
                return super.dispatchTouchEvent(event);
            } catch (Exception ignore) { }
        }
        switch (event.getAction()) {
            // Records the origin and restarts the long-press timer, arming it only when the top
            // area is visible.
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                touchStartRawY = event.getRawY();
                removeCallbacks(longPressRunnable);
                if (binding.lockScreenExt.getVisibility() == VISIBLE) {
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - touchStartX;
                float deltaRawY = event.getRawY() - touchStartRawY;
                // Movement of 36 px on either axis cancels the long press: a move of (20, 40)
                // cancels it, (30, 30) does not.
                if ((Math.abs(deltaX) >= 36) || Math.abs(deltaRawY) >= 36) {
                    removeCallbacks(longPressRunnable);
                }
                // Pull handling runs at most once per gesture, and only when the list shows its first row in full.
                if (!swipeTriggered && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    // A zero origin means no down was recorded for this gesture, so the current
                    // position becomes the origin for later moves.
                    if (touchStartRawY == 0) {
                        touchStartRawY = event.getRawY();
                    }
                    // Top area hidden: a downward pull moves the list by 40% of the distance, and
                    // at 160 px, with the list 64 px down, clears all notifications. Upward
                    // movement keeps the list in place.
                    if (binding.lockScreenExt.getVisibility() == GONE) {
                        if (deltaRawY >= 0) {
                            binding.rvNotifications.setTranslationY(deltaRawY * 0.4f);
                            if (deltaRawY >= 160) {
                                swipeTriggered = true;
                                clearNotifications(true);
                            }
                        } else {
                            binding.rvNotifications.setTranslationY(0);
                        }

                    } else {
                        // Top area visible and in state 0: the mirror image, where an upward pull
                        // of 160 px expands the top area. In any other state pulls are ignored.
                        if (binding.lockScreenExt.state == 0) {
                            if (deltaRawY <= 0) {
                                binding.rvNotifications.setTranslationY(deltaRawY * 0.4f);
                                if (deltaRawY <= -160) {
                                    swipeTriggered = true;
                                    if (binding != null) {
                                        binding.lockScreenExt.expand();
                                    }
                                }
                            } else {
                                binding.rvNotifications.setTranslationY(0);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture: cancels the long press, drops the origin, springs the list
                // back if it moved and re-arms the pull trigger.
                removeCallbacks(longPressRunnable);
                touchStartX = 0;
                touchStartRawY = 0;
                if (binding.rvNotifications.getTranslationY() != 0f) {
                    binding.rvNotifications.animate()
                            .translationY(0)
                            .start();
                }
                swipeTriggered = false;
                break;
        }
        // After its own tracking, every event still goes to the children.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each focus change re-applies the immersive flags.
        scheduleHideSystemUi();
    }
}
