/*
 * Implemented by ThemeAdapter's page lambdas, which forward the id to its ThemeItemListener.
 */
package notifications;

/** A tap on one theme thumbnail of ThemeChildAdapter, by the theme's id. */
public interface ThemeChildClickListener {
    void onClick(int id);
}
