/*
 * Builds a bottom sheet from the owner fragment's media list. It shows a details block for the
 * item at the shared pager index and one tappable row for each other album found in the activity's
 * PhotoViewModel. Tapping a row records the album and that single item, closes the sheet, then
 * starts the write request. The owner reads width() and height() when its result for request 333
 * arrives.
 */
package components;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralrefen.openlauncher.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import media.PageIndex;
import model.MediaItem;
import viewmodel.PhotoViewModel;

/**
 * The viewer's info sheet: details of the item shown and the albums it can be moved to. Picking an
 * album asks the system for write access (request 333 to the viewer; before Android 11 none is
 * needed), after which the viewer moves {@link #height()} into {@link #width()}.
 */
public class InfoSheet extends BottomSheetDialogFragment {
    /**
     * Null when the fragment was recreated through the empty constructor; onCreateView then
     * dismisses at once.
     */
    private Fragment owner;
    private String budgetName;
    private List<MediaItem> items = new ArrayList<>();
    /**
     * Both fields are set only by moveTo; toMove is cleared first, so after a tap it holds exactly
     * one item.
     */
    private String targetFolder;
    private final List<MediaItem> toMove = new ArrayList<>();

    /**
     * Lets the system recreate the fragment; it leaves owner null and items empty.
     */
    public InfoSheet() {
    }

    public InfoSheet(Fragment owner, String budgetName, List<MediaItem> items) {
        this.owner = owner;
        this.budgetName = budgetName;
        this.items = items;
    }

    /** The album chosen in the sheet. */
    public String width() {
        return targetFolder;
    }

    /** The items to move into it. */
    public List<MediaItem> height() {
        return toMove;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ph_sheet_albums, container, false);
        if (owner == null || items.isEmpty()) {
            dismiss();
            return view;
        }
        // Clamps the shared pager index to the list: with 5 items and index 7, item 4 (the last)
        // is shown.
        MediaItem item = items.get(Math.min(PageIndex.index, items.size() - 1));
        ((TextView) view.findViewById(R.id.ph_sheet_details)).setText(new File(item.getPath()).getName()
                + "\n" + DateFormat.getDateTimeInstance().format(new Date(item.getDateMillis()))
                + "\n" + Formatter.formatShortFileSize(getContext(), item.getSize())
                + "  " + item.getWidth() + " × " + item.getHeight()
                + "\n" + item.getFolder());
        LinearLayout albums = view.findViewById(R.id.ph_sheet_albums);
        // The item's own folder is left out, so it is never offered as a move target.
        for (String folder : albumNames(owner, item.getFolder())) {
            TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, albums, false);
            row.setText(folder);
            row.setOnClickListener(v -> moveTo(folder, item));
            albums.addView(row);
        }
        return view;
    }

    /** The names of all albums but {@code except}, in the order they first appear. */
    public static List<String> albumNames(Fragment owner, String except) {
        PhotoViewModel viewModel = new ViewModelProvider(owner.requireActivity()).get(PhotoViewModel.class);
        // LinkedHashSet drops repeated folder names while keeping the order in which they were
        // first seen: folders A, B, A, C with except B give [A, C].
        Set<String> names = new LinkedHashSet<>();
        List<MediaItem> all = viewModel.allMedia.getValue();
        // A null value means the media has not loaded yet, and the result is then an empty list;
        // items without a folder are skipped.
        for (MediaItem m : all != null ? all : Collections.<MediaItem>emptyList()) {
            if (m.getFolder() != null && !m.getFolder().equals(except)) {
                names.add(m.getFolder());
            }
        }
        return new ArrayList<>(names);
    }

    private void moveTo(String folder, MediaItem item) {
        targetFolder = folder;
        toMove.clear();
        toMove.add(item);
        // The result goes to owner, not to this sheet, so the sheet can close before the request
        // starts.
        dismiss();
        requestWrite(owner, toMove);
    }

    /** Asks the system for write access to the items; the answer goes to {@code owner} as request 333. */
    public static void requestWrite(Fragment owner, List<MediaItem> list) {
        // From Android 11 the user grants write access to all the URIs together in one system
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> uris = new ArrayList<>();
            for (MediaItem m : list) {
                uris.add(Uri.parse(m.getUri()));
            }
            PendingIntent pi = MediaStore.createWriteRequest(owner.requireContext().getContentResolver(), uris);
            try {
                owner.startIntentSenderForResult(pi.getIntentSender(), 333, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                // On failure the error is only printed, and owner gets no result.
                e.printStackTrace();
            }
        } else {
            // Before Android 11 no dialog is shown: owner's onActivityResult is called
            // synchronously with RESULT_OK and null data.
            owner.onActivityResult(333, Activity.RESULT_OK, null);
        }
    }
}
