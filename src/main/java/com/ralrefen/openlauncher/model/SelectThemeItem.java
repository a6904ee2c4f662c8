/*
 * Immutable value: the constructor takes every preview up front and only getters follow, so
 * changing a choice means building a new item.
 */
package com.ralrefen.openlauncher.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * One choice of a theme picker page: its previews (normal and full screen, each plain and
 * selected), label and typeface.
 */
public class SelectThemeItem {
    /**
     * A key chosen by the caller; nothing here gives it a meaning or checks it.
     */
    private final int idInt;
    private final CharSequence label;
    private final Typeface typeface;
    private final Drawable preview;
    private final Drawable previewFullScreen;
    private final Drawable previewSelected;
    private final Drawable previewSelectedFullScreen;

    /**
     * The previews come in the order normal, full screen, selected, selected full screen; because
     * all four are Drawable, swapping two still compiles.
     */
    public SelectThemeItem(int idInt, CharSequence label, Typeface typeface, Drawable preview,
                           Drawable previewFullScreen, Drawable previewSelected,
                           Drawable previewSelectedFullScreen) {
        this.idInt = idInt;
        this.label = label;
        this.typeface = typeface;
        this.preview = preview;
        this.previewFullScreen = previewFullScreen;
        this.previewSelected = previewSelected;
        this.previewSelectedFullScreen = previewSelectedFullScreen;
    }

    public int getIdInt() {
        return idInt;
    }

    public CharSequence getLabel() {
        return label;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public Drawable getPreview() {
        return preview;
    }

    public Drawable getPreviewFullScreen() {
        return previewFullScreen;
    }

    public Drawable getPreviewSelected() {
        return previewSelected;
    }

    public Drawable getPreviewSelectedFullScreen() {
        return previewSelectedFullScreen;
    }
}
