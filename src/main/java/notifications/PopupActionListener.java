/*
 * Callbacks that PopupItemAdapter calls; onActionN matches view type N in the list below, and
 * onShortcutStarted is a separate event.
 */
package notifications;

/**
 * Rows of PopupItemAdapter, by view type: 1 app info / open folder, 2 reorder, 3 settings, 4 edit,
 * 5 remove / uninstall / delete, 6 customize desktop, 7 theme, 8 chart, 9 share, 10 widget resize.
 */
public interface PopupActionListener {
    void onShortcutStarted();

    void onActionOne();

    void onActionTwo();

    void onActionThree();

    void onActionFour();

    void onActionFive();

    void onActionSix();

    void onActionSeven();

    void onActionEight();

    void onActionNine();

    void onActionTen();
}
