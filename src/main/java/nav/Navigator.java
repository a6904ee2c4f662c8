/*
 * Keeps a map from destination ids to fragment classes and turns each navigate call into one
 * fragment transaction on the container. Each transaction is pushed on the back stack, so
 * popBackStack undoes exactly one step. Destinations must be registered before they are navigated
 * to.
 */
package nav;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Moves between the screens (fragments) of one host container: each destination id names a
 * fragment class; {@link #navigate(int)} shows it on top, and back returns to the screen before.
 */
public class Navigator {
    private final FragmentManager fragmentManager;
    private final int containerId;
    /**
     * Keyed by destination id; get returns null for an id never registered, which navigate turns
     * into an exception.
     */
    private final SparseArray<Class<? extends Fragment>> destinations = new SparseArray<>();

    public Navigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Chainable; registering the same id again replaces its class.
     */
    public Navigator addDestination(int destId, Class<? extends Fragment> fragmentClass) {
        destinations.put(destId, fragmentClass);
        return this;
    }

    public void navigate(int destId) {
        Class<? extends Fragment> fragmentClass = destinations.get(destId);
        if (fragmentClass == null) {
            throw new IllegalArgumentException("Navigation destination " + destId + " is unknown to this Navigator");
        }
        // replace builds a new fragment from the class with no arguments. Naming the entry after
        // the id still adds one entry per call, so two navigations to the same id need two pops.
        fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragmentClass, null)
                .addToBackStack(String.valueOf(destId))
                .commit();
    }

    /** Back to the screen before; false when there is none. */
    public boolean popBackStack() {
        // Returning false lets the caller handle back itself when nothing is stacked.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        fragmentManager.popBackStack();
        return true;
    }
}
