/*
 * Static helpers for starting the home screen and apps, the soft keyboard, the launcher's
 * wallpaper files, and an on-disk icon cache. Wallpaper and icon bitmaps are stored as PNGs under
 * the app's files directory through writeBitmap. getWallpaperBitmap and loadCachedIcon read them
 * back, falling back to the system wallpaper or null. App launches share makeLaunchOptions, so a
 * launch started from a view reveals the app from that view's bounds.
 */
package settings;

import android.app.ActivityOptions;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.widget.BlurViewNotification;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Launching apps and the home screen, the soft keyboard, the launcher's copies of the wallpaper
 * and the icon cache (files/iconCache/&lt;key&gt;.png).
 */
public class HomeIntentFactory {
    /**
     * Subdirectory of getFilesDir for icons. writeBitmap creates it on the first save.
     */
    private static final String ICON_CACHE = "iconCache";
    private static final String WALLPAPER = "wallpaper.png";
    private static final String WALLPAPER_LOCK = "wallpaper_lock.png";
    private static final String WALLPAPER_BLUR = "wallpaper_blur.png";

    /** The intent that shows this launcher's home screen. */
    public static Intent create(Context context) {
        // setPackage limits resolution to this app's own home activity. NEW_TASK allows starting
        // from a non-Activity context, and CLEAR_TOP removes activities above an existing home
        // instance.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void openHome(Context context) {
        context.startActivity(create(context));
    }

    public static void launchApp(Context context, App app) {
        launchApp(context, app, null);
    }

    /**
     * Starts the app, revealing it from the given view when there is one; apps of another
     * profile start through LauncherApps.
     */
    public static void launchApp(Context context, App app, View view) {
        // Computed once and used by both branches, so the reveal animation applies to either path.
        Bundle options = makeLaunchOptions(view);
        LauncherActivityInfo info = app.getLauncherActivityInfo();
        // startActivity runs as the current user, so an app of another profile is started through
        // LauncherApps with its user handle.
        if (info != null && !Process.myUserHandle().equals(info.getUser())) {
            Rect bounds = null;
            if (view != null) {
                int[] pos = new int[2];
                view.getLocationOnScreen(pos);
                // Screen coordinates of the view. For example, a view at (100, 200) sized 80×80
                // gives Rect(100, 200, 180, 280).
                bounds = new Rect(pos[0], pos[1], pos[0] + view.getWidth(), pos[1] + view.getHeight());
            }
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            launcherApps.startMainActivity(app.getComponentName(), info.getUser(), bounds, options);
            return;
        }
        context.startActivity(Item.toIntent(app), options);
    }

    public static void openApp(Context context, App app, View view) {
        launchApp(context, app, view);
    }

    /** Options that reveal the started activity from the view, or null without a view. */
    public static Bundle makeLaunchOptions(View view) {
        if (view == null) return null;
        // The reveal starts at the view's top-left corner, from (0, 0), and covers its full width
        // and height.
        return ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }

    public static void showKeyboard(Context context, View view) {
        // Focus comes first because showSoftInput acts on the view that has input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs only the view's window token, so any view in the window will do.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    // ---------------------------------------------------------------- wallpaper

    /** Keeps the launcher's copy of the home-screen wallpaper (callers set the system one). */
    public static void setHomeBitmap(Context context, Bitmap bitmap) {
        // Writes the same file as saveBitmapAsWallpaper, so the home-screen copy is what
        // getWallpaperBitmap(Context) reads.
        saveBitmapAsWallpaper(context, bitmap);
    }

    /** Keeps the launcher's copy of the lock-screen wallpaper (callers set the system one). */
    public static void setLockBitmap(Context context, Bitmap bitmap) {
        writeBitmap(new File(context.getFilesDir(), WALLPAPER_LOCK), bitmap);
    }

    /** Keeps the launcher's own copy of the wallpaper, read back by getWallpaperBitmap. */
    public static void saveBitmapAsWallpaper(Context context, Bitmap bitmap) {
        writeBitmap(new File(context.getFilesDir(), WALLPAPER), bitmap);
    }

    public static void saveBlurredWallpaper(Context context, Bitmap bitmap) {
        writeBitmap(new File(context.getFilesDir(), WALLPAPER_BLUR), bitmap);
    }

    /** The launcher's copy of the wallpaper, else the system wallpaper, else null. */
    public static Bitmap getWallpaperBitmap(Context context) {
        // The launcher's copy wins over the system wallpaper. A file that fails to decode falls
        // through to the system one.
        File file = new File(context.getFilesDir(), WALLPAPER);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) return bitmap;
        }
        try {
            // Any exception from WallpaperManager, such as a denied storage permission, yields
            // null.
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            return drawable == null ? null : drawableToBitmap(drawable);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The image of a lock-screen wallpaper entry at a quarter of its size: the device wallpaper
     * for DEVICE, else the entry's file (the device wallpaper if that can't be read).
     */
    public static Bitmap getWallpaperBitmap(Context context, WallpaperDBItem item) {
        Bitmap bitmap = null;
        // inSampleSize 4 decodes at a quarter of each side, so a 1080×2400 file becomes 270×600.
        if (item.getLsWallpaperStyle() != WidgetConfig.WallpaperMode.DEVICE && item.getPath() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(item.getPath(), options);
        }
        // Reached for DEVICE mode, for a null path, or for a file that failed to decode.
        if (bitmap == null) {
            Bitmap full = getWallpaperBitmap(context);
            if (full != null) {
                // Scaled to a quarter to match the sampled decode. Math.max keeps tiny images
                // valid, so a 3 px width gives 0 and is raised to 1.
                bitmap = Bitmap.createScaledBitmap(full, Math.max(1, full.getWidth() / 4), Math.max(1, full.getHeight() / 4), true);
            }
        }
        return bitmap;
    }

    /** Every BlurViewNotification in the view tree under the group, depth first. */
    public static ArrayList<BlurViewNotification> findBlurViews(ViewGroup group) {
        ArrayList<BlurViewNotification> views = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A BlurViewNotification is collected but not searched into, even if it is itself a
            // ViewGroup.
            if (child instanceof BlurViewNotification) {
                views.add((BlurViewNotification) child);
            } else if (child instanceof ViewGroup) {
                views.addAll(findBlurViews((ViewGroup) child));
            }
        }
        return views;
    }

    // ---------------------------------------------------------------- icons

    public static Drawable loadCachedIcon(Context context, String key) {
        // The key becomes a file name, so it must be valid as one. A missing or undecodable file
        // yields null.
        File file = new File(new File(context.getFilesDir(), ICON_CACHE), key + ".png");
        if (!file.exists()) return null;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static void saveIconCache(Context context, Bitmap bitmap, String key) {
        writeBitmap(new File(new File(context.getFilesDir(), ICON_CACHE), key + ".png"), bitmap);
    }

    /** Draws the drawable into a new bitmap of its bounds' size (or its intrinsic size, min 1 px). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The stored bitmap itself is returned, not a copy, and only when the drawable has no
        // bounds set. With bounds, it is redrawn at the bounds' size.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                && drawable.getBounds().isEmpty()) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Rect bounds = drawable.getBounds();
        int width = bounds.width() > 0 ? bounds.width() : drawable.getIntrinsicWidth();
        int height = bounds.height() > 0 ? bounds.height() : drawable.getIntrinsicHeight();
        // Intrinsic size is -1 for drawables such as plain colours, and the max with 1 turns that
        // into a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The caller's bounds are saved and restored around the draw, so the drawable's layout is
        // left as it was.
        Rect old = new Rect(bounds);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(old);
        return bitmap;
    }

    private static void writeBitmap(File file, Bitmap bitmap) {
        // A null bitmap writes nothing and leaves any existing file in place.
        if (bitmap == null) return;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        // Written beside and then renamed, so a reader on another thread never sees half a file.
        File part = new File(file.getPath() + ".part");
        try (FileOutputStream out = new FileOutputStream(part)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ignored) {
            // On a write failure the previous file is left untouched, and only the .part file may
            // remain.
            return;
        }
        part.renameTo(file);
    }
}
