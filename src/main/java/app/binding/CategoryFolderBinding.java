/*
 * Binds the category folder layout: bind finds the CategoryFolder child and the title text by ID
 * and wraps them with the LinearLayout root. inflate creates that layout detached before calling
 * bind. If either child is missing, bind throws a NullPointerException naming its resource.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.al.CategoryFolder;
import com.huyanh.base.view.TextViewExt;

/**
 * Binding for <code>category_folder_content.xml</code>: a category folder with a title.
 */
public final class CategoryFolderBinding {

    private final LinearLayout rootView;

    public final CategoryFolder categoryFolder;
    /**
     * Looked up under R.id.title.
     */
    public final TextViewExt titleText;

    private CategoryFolderBinding(
            LinearLayout rootView,
            CategoryFolder categoryFolder,
            TextViewExt titleText) {
        this.rootView = rootView;
        this.categoryFolder = categoryFolder;
        this.titleText = titleText;
    }

    public static CategoryFolderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Checked first, so when both children are absent the error names categoryFolder.
            id = R.id.categoryFolder;
            CategoryFolder categoryFolder = ViewBindings.findChildViewById(rootView,
                    id);
            if (categoryFolder == null) break missingId;
            id = R.id.title;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            return new CategoryFolderBinding((LinearLayout) rootView, categoryFolder, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CategoryFolderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflated without attaching so bind gets the layout itself; root supplies layout params
        // and must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.category_folder_content, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
