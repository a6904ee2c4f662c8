package ui;

/**
 * Vertical offset of an icon inside its cell, shared by every cell: AppIconView sets it on each
 * draw and WidgetContainer places its label below it the same way.
 */
public final class LabelDimens {
    public static float labelOffset;

    private LabelDimens() {
    }
}
