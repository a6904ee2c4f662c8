/*
 * Static helpers with no state, shared by the wallpaper editors. load waits on a Glide request, so
 * callers run it on a worker thread. gradient and dimmed make new ARGB_8888 bitmaps and leave
 * their inputs alone. write and saveLockImage store PNG files and throw on I/O failure, which the
 * editors turn into a retry toast.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;
import com.ralrefen.openlauncher.model.WallpaperNewItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File work of the wallpaper editors: load an image from a URL or content URI, make a plain or
 * gradient image, and write a wallpaper's images under files/wallpaperNew/<id>/.
 */
final class WallpaperFiles {
    private WallpaperFiles() {
    }

    /** Blocking; call off the UI thread. The image is sized to the screen. */
    static Bitmap load(Context context, String url) throws Exception {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // submit(width, height).get() waits for the decoded bitmap sized to the screen in pixels;
        // a failed load throws from get().
        return Glide.with(context.getApplicationContext()).asBitmap().load(url)
                .submit(dm.widthPixels, dm.heightPixels).get();
    }

    /** A screen-sized image from top colour to bottom colour (equal colours give a plain one). */
    static Bitmap gradient(Context context, int top, int bottom) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // At least 1x1, since createBitmap rejects a zero width or height.
        int w = Math.max(1, dm.widthPixels), h = Math.max(1, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // A vertical gradient from y=0 to y=h; CLAMP holds the end colours beyond those edges.
        paint.setShader(new LinearGradient(0, 0, 0, h, top, bottom, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        return bitmap;
    }

    /** The same image darkened, for a home screen under bright icons. */
    static Bitmap dimmed(Bitmap source) {
        // A mutable copy, so the overlay can be drawn while the source stays unchanged.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        // Black at alpha 90 of 255, about 35%, drawn over every pixel.
        new Canvas(bitmap).drawColor(Color.argb(90, 0, 0, 0));
        return bitmap;
    }

    static void write(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        // Creates the folders first, for example wallpaperNew/<id>/. If that fails, the error
        // surfaces when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Writes the lock-screen image of a new or edited wallpaper and returns its item. */
    static WallpaperNewItem saveLockImage(Context context, long id, Bitmap lock, int headerColor,
                                          int typefacePosition, int typefaceStyle) throws IOException {
        // The same id always gives the same folder, so editing a wallpaper overwrites its old lock
        // image.
        String dir = WallpaperNewItem.dirOf(context, id);
        write(lock, dir + WallpaperNewItem.LS_FILE);
        return new WallpaperNewItem(id, dir, headerColor, typefacePosition, typefaceStyle);
    }
}
