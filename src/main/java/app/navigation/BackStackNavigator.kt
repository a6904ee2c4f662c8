package app.navigation

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Navigation back stack state.
 * Some modifications are guarded by a fair ReentrantLock.
 */
abstract class BackStackNavigator {

    /**
     * Fair, so waiting threads get the lock in arrival order. push and popUpTo hold it so their
     * read and write of the stack value happen as one step.
     */
    private val lock = ReentrantLock(true)

    private val backStack = MutableStateFlow<List<BackStackEntry>>(emptyList())
    val backStackFlow: StateFlow<List<BackStackEntry>> = backStack.asStateFlow()

    private val visibleEntries = MutableStateFlow<Set<BackStackEntry>>(emptySet())
    val visibleEntriesFlow: StateFlow<Set<BackStackEntry>> = visibleEntries.asStateFlow()

    var isTransitioning: Boolean = false

    open fun markVisible(entry: BackStackEntry) {
        // The set ignores an entry that is already visible.
        visibleEntries.value = visibleEntries.value + entry
    }

    open fun push(backStackEntry: BackStackEntry) {
        lock.withLock {
            backStack.value = backStack.value + backStackEntry
        }
    }

    open fun popUpTo(popUpTo: BackStackEntry, inclusive: Boolean) {
        lock.withLock {
            val current = backStack.value
            val result = mutableListOf<BackStackEntry>()
            // Keeps the entries before the first one equal to popUpTo. That entry is dropped only
            // if inclusive is true, and all later ones are dropped. If none matches, the whole
            // stack is kept.
            for (item in current) {
                if (item == popUpTo) {
                    if (!inclusive) result.add(item)
                    break
                }
                result.add(item)
            }
            backStack.value = result
        }
    }

    /** Replaces the last entry of the back stack with the given one. */
    open fun replaceLast(backStackEntry: BackStackEntry) {
        // The stack must not be empty, because last() throws NoSuchElementException on an empty
        // list.
        val current = backStack.value
        backStack.value = current.minus(current.last()).plus(backStackEntry)
    }

    abstract fun createBackStackEntry(destination: NavDestination, args: Bundle?): BackStackEntry
}
