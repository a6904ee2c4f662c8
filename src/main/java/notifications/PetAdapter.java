/*
 * Fills the category pager with PetCategoryItem entries and turns each category's pets into
 * thumbnail entries whose tap action reports the pet.
 */
package notifications;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.theme.PetApiItem;
import com.ralrefen.openlauncher.theme.PetCategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pet tab of the store: one page per PetCategoryItem; a tap reports the whole pet.
 */
public class PetAdapter extends CategoryPagerAdapter {
    private PetItemListener.OnPetClickListener listener;

    public PetAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setListener(PetItemListener.OnPetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // items must hold only PetCategoryItem, or this cast throws.
        return ((PetCategoryItem) items.get(position)).getName();
    }

    @Override
    RecyclerView.Adapter createPageAdapter(Context context, int position) {
        List<ThumbAdapter.Entry> entries = new ArrayList<>();
        for (PetApiItem pet : ((PetCategoryItem) items.get(position)).getList_pets()) {
            // The listener is read at tap time, so one set after the page was built still receives
            // the pet.
            entries.add(new ThumbAdapter.Entry(pet.getName(), pet.getIcon(), () -> {
                if (listener != null) listener.onPetClick(pet);
            }));
        }
        return new ThumbAdapter(entries);
    }
}
