/*
 * Blurs with a separable box filter in plain Java. blur copies a scaled bitmap into an int array
 * and runs three horizontal-then-vertical rounds, alternating between that array and a buffer.
 * boxBlur keeps running channel sums over a window of 2r+1 samples and slides it one step per
 * pixel, so each pass costs width × height steps whatever the radius.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap: scales it to the given size, then runs a box blur of the given radius over it
 * three times (close to a Gaussian blur).
 */
public final class BlurUtils {

    private BlurUtils() {
    }

    public static Bitmap blur(Context context, Bitmap source, float radius, int width, int height) {
        // A null source or a non-positive size returns null instead of a bitmap.
        if (source == null || width <= 0 || height <= 0) {
            return null;
        }
        // copy gives a new mutable ARGB_8888 bitmap, so setPixels can write to it while the source
        // stays as it was.
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is rounded and kept at least 1: 0.3 becomes 1 and 2.6 becomes 3.
        int r = Math.max(1, Math.round(radius));
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            // The vertical pass writes back into pixels, so after each round the result is in
            // pixels again.
            boxBlur(buffer, pixels, width, height, r, false);
        }
        scaled.setPixels(pixels, 0, width, 0, 0, width, height);
        return scaled;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                // Samples outside the line repeat the edge pixel, so count is always 2r+1. With r
                // = 2, the first window is src[0] three times plus src[1] and src[2].
                int p = src[index(line, Math.min(Math.max(i, 0), length - 1), width, horizontal)];
                // Alpha uses >>> so it stays within 0–255 even though opaque pixels have the sign
                // bit set.
                a += p >>> 24; red += (p >> 16) & 0xff; green += (p >> 8) & 0xff; blue += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Averages truncate through integer division.
                dst[index(line, i, width, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (green / count) << 8 | (int) (blue / count);
                // After position i is written the window moves on: the sample at i − r leaves and
                // the one at i + r + 1 enters, both clamped like the first window.
                int out = src[index(line, Math.max(i - r, 0), width, horizontal)];
                int in = src[index(line, Math.min(i + r + 1, length - 1), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
