/*
 * Set on ThemeAdapter and WidgetAdapter; WidgetAdapter passes a widget's id_theme, ThemeAdapter a
 * theme id.
 */
package notifications;

/** A tap on a theme or widget of the store, by its id. */
public interface ThemeItemListener {
    void onClick(int id);
}
