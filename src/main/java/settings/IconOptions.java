/*
 * Fixed list of icon shape names; a saved choice is a position in this list, so order matters.
 */
package settings;

/** The icon shapes the user can pick from; AppPreferences keeps the chosen index. */
public class IconOptions {
    public static final String[] items = {"default", "circle", "rounded_square", "squircle", "teardrop"};
}
