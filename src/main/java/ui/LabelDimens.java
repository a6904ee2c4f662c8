/*
 * One shared static value with no locking; it reads 0 until the first draw.
 */
package ui;

/**
 * Vertical offset of an icon inside its cell: AppIconView sets it on each draw, so it holds the
 * offset of the icon view drawn last.
 */
public final class LabelDimens {
    public static float labelOffset;

    private LabelDimens() {
    }
}
