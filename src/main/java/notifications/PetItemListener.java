/*
 * Only a holder for the pet-tap callback interface; the private constructor keeps it from being
 * instantiated.
 */
package notifications;

import com.ralrefen.openlauncher.theme.PetApiItem;

/** Listeners of the pet store pages. */
public final class PetItemListener {
    private PetItemListener() {
    }

    public interface OnPetClickListener {
        void onPetClick(PetApiItem item);
    }
}
