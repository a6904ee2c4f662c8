/*
 * Shows the count of selected media and one row per album. Tapping a row records that album,
 * closes the sheet and hands the selection to InfoSheet.requestWrite.
 */
package helper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralrefen.openlauncher.R;

import java.util.ArrayList;
import java.util.List;

import components.InfoSheet;
import model.MediaItem;

/**
 * The gallery's "move to album" sheet for the selected items. Picking an album asks the system for
 * write access (request 333 to the gallery), after which the gallery moves
 * {@link #getCallbackLauncher()} into {@link #getLauncher()}.
 */
public class ImageSelectDialog extends BottomSheetDialogFragment {
    /**
     * The fragment that lists the albums and asks for write access; it is null when the sheet was
     * built with no arguments.
     */
    private Fragment owner;
    private List<MediaItem> selected = new ArrayList<>();
    private String targetFolder;

    /**
     * The fragment manager recreates through this constructor, leaving owner null and the
     * selection empty, so onCreateView then dismisses the sheet.
     */
    public ImageSelectDialog() {
    }

    public ImageSelectDialog(Fragment owner, List<MediaItem> selected) {
        this.owner = owner;
        this.selected = selected;
    }

    /** The album chosen. */
    public String getLauncher() {
        return targetFolder;
    }

    /** The selected items. */
    public List<MediaItem> getCallbackLauncher() {
        return selected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ph_sheet_albums, container, false);
        // Without an owner there are no albums to list and no one to request write access, so the
        // sheet closes at once.
        if (owner == null) {
            dismiss();
            return view;
        }
        ((TextView) view.findViewById(R.id.ph_sheet_details))
                .setText(getString(R.string.ph_selected_count, selected.size()));
        LinearLayout albums = view.findViewById(R.id.ph_sheet_albums);
        // One plain list-item row is added to the layout for each name InfoSheet.albumNames
        // returns.
        for (String folder : InfoSheet.albumNames(owner, null)) {
            TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, albums, false);
            row.setText(folder);
            row.setOnClickListener(v -> {
                // The album is stored before the request, so getLauncher already returns it when
                // the gallery handles the result. dismiss runs before requestWrite.
                targetFolder = folder;
                dismiss();
                InfoSheet.requestWrite(owner, selected);
            });
            albums.addView(row);
        }
        return view;
    }
}
