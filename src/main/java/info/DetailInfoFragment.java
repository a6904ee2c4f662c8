/*
 * Shows one media item's details, read from a Serializable MediaItem in the fragment arguments,
 * with a center-cropped Glide preview and a back button that pops the parent back stack.
 */
package info;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ralrefen.openlauncher.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import model.MediaItem;

/** Details of one item (argument "INDEX_DETAIL_IMAGE"): name, date, size and resolution, album, path. */
public class DetailInfoFragment extends Fragment {

    /**
     * Public no-arg constructor the fragment manager uses to recreate the fragment; the item comes
     * from the arguments, not from constructor parameters.
     */
    public DetailInfoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ph_fragment_detail_info, container, false);
        // With no arguments, or no MediaItem under the key, item is null and only the back button
        // is wired.
        MediaItem item = getArguments() != null
                ? (MediaItem) getArguments().getSerializable("INDEX_DETAIL_IMAGE") : null;
        // The name is the last segment of the path, and the size row reads like "2.4 MB  4000 ×
        // 3000" in the locale's units.
        if (item != null) {
            ((TextView) view.findViewById(R.id.ph_info_name)).setText(new File(item.getPath()).getName());
            ((TextView) view.findViewById(R.id.ph_info_date)).setText(
                    DateFormat.getDateTimeInstance().format(new Date(item.getDateMillis())));
            ((TextView) view.findViewById(R.id.ph_info_size)).setText(
                    Formatter.formatShortFileSize(getContext(), item.getSize())
                            + "  " + item.getWidth() + " × " + item.getHeight());
            ((TextView) view.findViewById(R.id.ph_info_folder)).setText(item.getFolder());
            ((TextView) view.findViewById(R.id.ph_info_path)).setText(item.getPath());
            ImageView image = view.findViewById(R.id.ph_info_image);
            // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
            // fragment is destroyed.
            Glide.with(this).load(item.getPath()).centerCrop().into(image);
        }
        // Pops the top entry of the parent fragment manager's back stack.
        view.findViewById(R.id.ph_info_back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return view;
    }
}
