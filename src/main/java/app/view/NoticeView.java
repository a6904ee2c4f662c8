/*
 * Shows a notice card whose title, message and action button depend on an app status code, with
 * placeholders in the text replaced by the app name. Tapping anywhere on the card asks
 * OverlayService to remove all of its views.
 */
package app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.OverlayService;

import app.binding.NoticeBinding;

public class NoticeView extends FrameLayout {

    private NoticeBinding binding;

    public NoticeView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        binding = NoticeBinding.inflate(inflater);
        addView(binding.getRoot(), new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal goes through the service rather than removing this view directly.
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
            }
        });
    }

    /**
     * Status 1 sets only the message. Status 2 sets the title and message and hides the action
     * button. Status 3 sets the title, the message and the button text. Any other value leaves the
     * views untouched.
     */
    public void setUp(int appStatus) {
        if (appStatus == 1) {
            // Every "xxxxxx" in the loaded string is swapped for the app name.
            binding.messageText.setText(getContext().getString(R.string.app_error_auto_open).replace("xxxxxx", getContext().getString(R.string.app_name)));
        } else if (appStatus == 2) {
            binding.titleText.setText(getContext().getString(R.string.app_trial_period_title).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.messageText.setText(getContext().getString(R.string.app_trial_period_message));
            binding.actionButton.setVisibility(GONE);
        } else if (appStatus == 3) {
            binding.titleText.setText(getContext().getString(R.string.warning_overlay_permission_denied_title).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.messageText.setText(getContext().getString(R.string.warning_overlay_permission_denied_message).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.actionButton.setText(getContext().getString(R.string.btn_grant_access));
        }
    }

}
