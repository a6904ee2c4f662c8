/*
 * Blurs a bitmap with a separable box filter. It averages each ARGB channel along rows into a
 * temporary buffer, then along columns back into the pixel array. The result goes into the same
 * bitmap when it is mutable, otherwise into a mutable copy.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

import eightbitlab.com.blurview.BlurAlgorithm;

/**
 * Blur of the gallery's bottom bar: a box blur, run horizontally then vertically, on a copy scaled
 * down by {@link #scaleFactor()}.
 */
public class BlurRenderer implements BlurAlgorithm {

    public BlurRenderer(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The radius is divided by the scale factor because the bitmap is already reduced: radius
        // 20 gives 2.5, which rounds to 3. Any radius below 4 rounds to 0 and is raised to 1, so
        // each pass still averages neighbouring pixels.
        int r = Math.max(1, Math.round(blurRadius / scaleFactor()));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(pixels, tmp, w, h, r, 1, w);
        pass(tmp, pixels, h, w, r, w, 1);
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box pass along lines of {@code len} pixels, {@code step} apart, {@code lineStep} between lines. */
    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line ends, and n counts only the pixels summed, so
                // edge pixels average fewer samples instead of reading outside the line.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public float scaleFactor() {
        return 8f;
    }
}
