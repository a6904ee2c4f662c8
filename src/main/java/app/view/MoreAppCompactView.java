/*
 * Shows one promoted app as a compact row with its image and title. Tapping the row opens that app
 * when it is installed, or a detail screen otherwise. setItem fills the views and wires the click,
 * then calls updateColors to tint the second image and colour the divider for dark or light mode.
 */
package app.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.squareup.picasso.Picasso;

import app.binding.RoundedItemBinding;
import settings.AppPreferences;

public class MoreAppCompactView extends FrameLayout {

    public RoundedItemBinding binding;

    public MoreAppCompactView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        binding = RoundedItemBinding.inflate(inflater);
        addView(binding.getRoot(), new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
    }

    /**
     * Only image2 and the divider change with the mode; the label and the row keep the colours
     * from the layout.
     */
    public void updateColors() {
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.image2.setColorFilter(ContextCompat.getColor(getContext(), R.color.myColorPrimary));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.myColorPrimaryLight));
        } else {
            binding.image2.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor3));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.itemColor5));
        }
    }

    public void setItem(final BaseConfig.more_apps moreApp) {
        // Returns without touching the views when the entry is null.
        if (moreApp == null || binding == null)
            return;

        // An empty icon URL skips loading and leaves the image as it was.
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Picasso.get().load(moreApp.getIcon()).into(binding.image);
        }
        binding.label.setText(moreApp.getTitle());

        // The whole section is the tap target, not a separate button.
        binding.section.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null launch intent means the package can't be launched here. The tap then
                // falls through to MoreAppActivity, carrying the entry under "more_app".
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
                if (intent != null && intent.resolveActivity(getContext().getPackageManager()) != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } else {
                    Intent myIntent = new Intent(getContext(), MoreAppActivity.class);
                    myIntent.putExtra("more_app", moreApp);
                    getContext().startActivity(myIntent);
                }
            }
        });

        updateColors();
    }

}
