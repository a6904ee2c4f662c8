/*
 * A small screen that starts or stops a screen recording and shows or hides the search card
 * preference. Its background comes from the application's placeholder bitmap or colour. A tap
 * anywhere on the root closes it. The action button and the toggle both read the shared static
 * ScreenRecordState.state, so the screen's behaviour depends on whether a recording is already
 * running.
 */
package com.ralrefen.openlauncher.activity;

import weather.ScreenRecordState;

import settings.AppPreferences;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.huyanh.base.BaseAdsActivity;
import com.huyanh.base.view.TextViewExt;

public class StartRecordActivity extends BaseAdsActivity {

    private ConstraintLayout rootLayout;
    private CCItemDb itemDb;
    private ImageView toggleIcon;
    private TextViewExt toggleText, actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_record);
        rootLayout = findViewById(R.id.root_layout);
        actionButton = findViewById(R.id.action_button);
        itemDb = findViewById(R.id.item_db);
        itemDb.setType(2);
        // The bitmap is used only while it exists and is not recycled, because drawing a recycled
        // bitmap throws; otherwise a non-zero signalState colour is used, and with neither the
        // layout's own background stays.
        if (Application.getInstance().placeholderBitmap != null && !Application.getInstance().placeholderBitmap.isRecycled()) {
            rootLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), Application.getInstance().placeholderBitmap));
        } else if (Application.getInstance().signalState != 0) {
            rootLayout.setBackgroundColor(Application.getInstance().signalState);
        }
        rootLayout.setOnClickListener(this::onRootClick);
        actionButton.setOnClickListener(this::onActionClick);

        toggleIcon = findViewById(R.id.toggle_icon);
        toggleText = findViewById(R.id.toggle_text);
        toggleIcon.setOnClickListener(this::onToggleClick);

        // Run once at creation so the icon, the text and the action label match the stored
        // preference and any recording already in progress.
        updateToggleUi();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Home.fullScreen(getWindow().getDecorView());
    }

    private void onRootClick(View view) {
        finish();
    }


    /**
     * While recording, the tap restores the label, clears itemDb and resets the state. When idle,
     * it opens ScreenRecorderActivity in a new task and closes this screen. Any other state value
     * does nothing.
     */
    private void onActionClick(View view) {
        // state 2: recording in progress, state 0: idle
        if (ScreenRecordState.state == 2) {
            actionButton.setText(R.string.record_media);
            itemDb.invalidate();
            itemDb.reset();
            ScreenRecordState.reset(this, false);
        } else if (ScreenRecordState.state == 0) {
            Intent intent = new Intent(this, ScreenRecorderActivity.class);
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void onToggleClick(View view) {
        // The preference can only be flipped while idle; during a recording the toggle ignores
        // taps.
        if (ScreenRecordState.state == 0) {
            AppPreferences.getInstance().setShowSearchCard(!AppPreferences.getInstance().isShowSearchCard());
            updateToggleUi();
        }
    }

    private void refreshItemDb() {
        itemDb.model.changed = true;
        itemDb.reload();
    }

    private void updateToggleUi() {
        if (AppPreferences.getInstance().isShowSearchCard()) {
            toggleIcon.setImageResource(R.drawable.ic_arrow_drop_down_setting);
            toggleText.setText(R.string.hide);
        } else {
            toggleIcon.setImageResource(R.drawable.ic_arrow_drop_up_setting);
            toggleText.setText(R.string.show);
        }
        // When a recording is not idle, itemDb is marked changed and reloaded 200 ms later, and
        // the button offers to stop instead.
        if (ScreenRecordState.state != 0) {
            itemDb.postDelayed(this::refreshItemDb, 200);
            actionButton.setText(R.string.stop_recording);
        }
    }
}
