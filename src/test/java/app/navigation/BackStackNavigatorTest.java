/*
 * Drives BackStackNavigator through push, replaceLast, popUpTo and markVisible. After each step it
 * checks the back-stack flow and the visible-entries flow.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class BackStackNavigatorTest {
    /**
     * The anonymous subclass supplies createBackStackEntry, which builds plain entries for the
     * tests.
     */
    private final BackStackNavigator navigator = new BackStackNavigator() {
        @Override
        public BackStackEntry createBackStackEntry(NavDestination destination, Bundle args) {
            return new BackStackEntry(destination, args);
        }
    };

    private BackStackEntry entry(int id) {
        return navigator.createBackStackEntry(new NavDestination(id, "screen" + id), null);
    }

    @Test
    public void backStackPushesReplacesTheLastAndPopsUpToAnEntry() {
        BackStackEntry list = entry(1);
        BackStackEntry detail = entry(2);
        BackStackEntry editor = entry(3);
        navigator.push(list);
        navigator.push(detail);
        navigator.push(editor);
        assertEquals(Arrays.asList(list, detail, editor), navigator.getBackStackFlow().getValue());

        BackStackEntry other = entry(4);
        navigator.replaceLast(other);
        assertEquals(Arrays.asList(list, detail, other), navigator.getBackStackFlow().getValue());

        // With true the pop is inclusive: detail and the entry above it both go, leaving only
        // list.
        navigator.popUpTo(detail, true);
        assertEquals(Collections.singletonList(list), navigator.getBackStackFlow().getValue());

        navigator.markVisible(list);
        // A second mark adds nothing, since the visible entries form a set.
        navigator.markVisible(list);
        assertEquals(Collections.singleton(list), navigator.getVisibleEntriesFlow().getValue());
    }
}
