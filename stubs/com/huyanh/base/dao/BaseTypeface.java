// Stand-in for com.huyanh.base.dao.BaseTypeface of the maker's base library (com.huyanh.base), which no registry serves: called members only, doing their work plainly.
package com.huyanh.base.dao;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's base library typeface cache (com.huyanh.base, not served by any
 * registry). No font file is named by the app, so the faces are the system sans-serif family in
 * the weight each getter names; they are created once and kept until {@link #reset()}.
 */
public final class BaseTypeface {
    /** Font families the user can choose; each maps to a system family. */
    public enum STYLE {
        Inter("sans-serif"),
        Serif("serif"),
        Mono("monospace");

        final String family;

        STYLE(String family) {
            this.family = family;
        }
    }

    /** Weights by the index stored with the style: regular, medium, bold, light, thin. */
    private static final int[] WEIGHTS = {400, 500, 700, 300, 100};

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private BaseTypeface() {
    }

    private static synchronized Typeface get(STYLE style, int weight, boolean italic) {
        String key = style.name() + weight + italic;
        Typeface typeface = CACHE.get(key);
        if (typeface == null) {
            typeface = Typeface.create(Typeface.create(style.family, Typeface.NORMAL), weight, italic);
            CACHE.put(key, typeface);
        }
        return typeface;
    }

    public static Typeface getRegular() {
        return get(STYLE.Inter, 400, false);
    }

    public static Typeface getMedium() {
        return get(STYLE.Inter, 500, false);
    }

    public static Typeface getBold() {
        return get(STYLE.Inter, 700, false);
    }

    public static Typeface getThin() {
        return get(STYLE.Inter, 100, false);
    }

    public static Typeface getItalic() {
        return get(STYLE.Inter, 400, true);
    }

    /** The face for a stored style ordinal and weight index; out-of-range values fall back to the first. */
    public static Typeface getTypeface(int style, int weight) {
        STYLE[] styles = STYLE.values();
        STYLE s = style >= 0 && style < styles.length ? styles[style] : STYLE.Inter;
        int w = weight >= 0 && weight < WEIGHTS.length ? WEIGHTS[weight] : WEIGHTS[0];
        return get(s, w, false);
    }

    /** Drops the cached faces, so the next getter creates them again. */
    public static synchronized void reset() {
        CACHE.clear();
    }
}
