/*
 * Shows one promoted app as a card with an image, title and description. Its button opens that app
 * when it is installed, or a detail screen otherwise. setItem fills the views, wires the button
 * and then calls updateColors. That method sets the description colour, the icon tint and the
 * background together for dark or light mode.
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

import app.binding.MoreAppBinding;
import settings.AppPreferences;

public class MoreAppView extends FrameLayout {

    public MoreAppBinding binding;

    public MoreAppView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        binding = MoreAppBinding.inflate(inflater);
        addView(binding.getRoot(), new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
    }

    /**
     * Both branches set the same three views, so switching modes leaves no part in the old colour.
     */
    public void updateColors() {
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.description.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor2));
            binding.icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.myColorPrimary));
            binding.background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.myColorPrimaryLight));
        } else {
            binding.description.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor7));
            binding.icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor3));
            binding.background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.itemColor5));
        }
    }

    public void setItem(final BaseConfig.more_apps moreApp) {
        // Null entries are ignored and the previous content stays.
        if (moreApp == null || binding == null)
            return;

        // Picasso loads the icon URL into the image asynchronously, and only when a URL is given.
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Picasso.get().load(moreApp.getIcon()).into(binding.image);
        }
        binding.title.setText(moreApp.getTitle());
        binding.description.setText(moreApp.getDescription());

        binding.button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the package manager for the entry's launcher intent. resolveActivity
                // confirms that something can handle it before it is started.
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
                if (intent != null && intent.resolveActivity(getContext().getPackageManager()) != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } else {
                    // Fallback for apps that can't be launched: the detail screen receives the
                    // whole entry as the "more_app" extra.
                    Intent myIntent = new Intent(getContext(), MoreAppActivity.class);
                    myIntent.putExtra("more_app", moreApp);
                    getContext().startActivity(myIntent);
                }
            }
        });

        // Runs after binding, so each setItem also refreshes the colours for the current mode.
        updateColors();
    }

}
