/*
 * Shows an overlay notice with an icon, title and message, plus an action button that can launch a
 * stored Intent. Both dismiss paths ask OverlayService to remove all of its views and clear
 * pendingIntent, so a stored intent is used at most once.
 */
package app.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.service.OverlayService;

import app.binding.OverlayNoticeBinding;
import utils.Logger;

public class OverlayNoticeView extends FrameLayout {

    private OverlayNoticeBinding binding;

    /**
     * Static, so one pending launch is shared by every instance. Each tap on the notice or on its
     * button sets it back to null.
     */
    public static Intent pendingIntent = null;

    public OverlayNoticeView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        binding = OverlayNoticeBinding.inflate(inflater);
        addView(binding.getRoot(), new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                pendingIntent = null;
            }
        });
        binding.getRoot().findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                if (pendingIntent != null) {
                    // The intent is started only if some activity resolves it, and it is cleared
                    // either way.
                    if (pendingIntent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(pendingIntent);
                    }
                    pendingIntent = null;
                }
                // The service and its control center may each be null, so the close call is
                // skipped when either one is missing.
                if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
                    OverlayService.overlayService.controlCenter.setOpen(false);
                }
            }
        });
    }

    public void setContent(int icon, String title, String message) {
        // Failures here are logged and not rethrown.
        try {
            binding.iconView.setImageResource(icon);
            binding.titleText.setText(title);
            binding.messageText.setText(message);
        } catch (Exception e) {
            Logger.logException("setContent", e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        try {
            // Re-applies full-screen mode on every focus change and ignores any error.
            Home.fullScreen(this);
        } catch (Exception e) {
        }
    }

}
