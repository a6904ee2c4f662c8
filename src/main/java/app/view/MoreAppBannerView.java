/*
 * Shows one promoted app as a banner with an image, title and description. Its button opens that
 * app when it is installed, or a detail screen otherwise. setItem fills the views and wires the
 * button, then calls updateColors to choose the background for the current dark or light mode.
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

import app.binding.MoreAppBannerBinding;
import settings.AppPreferences;

public class MoreAppBannerView extends FrameLayout {

    public MoreAppBannerBinding binding;

    public MoreAppBannerView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        binding = MoreAppBannerBinding.inflate(inflater);
        // The inflated root fills the width and wraps its height inside this frame.
        addView(binding.getRoot(), new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
    }

    public void updateColors() {
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.myColorPrimaryLight));
        } else {
            binding.background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.itemColor5));
        }
    }

    public void setItem(final BaseConfig.more_apps moreApp) {
        // A null entry leaves the banner exactly as it was.
        if (moreApp == null || binding == null)
            return;

        // With no icon URL, nothing is loaded and the image view keeps what it already shows.
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Picasso.get().load(moreApp.getIcon()).into(binding.image);
        }
        binding.title.setText(moreApp.getTitle());
        binding.description.setText(moreApp.getDescription());

        binding.button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch intent is null when the package is not installed or has no launcher
                // activity. The tap then goes to MoreAppActivity with the entry attached.
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
                if (intent != null && intent.resolveActivity(getContext().getPackageManager()) != null) {
                    // The new-task flag lets the launch start from a context that is not an
                    // activity.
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
