/*
 * Runs a one-shot consent round trip. On a fresh start it sets the shared record state to 1 and
 * opens the system capture prompt. If the user allows it, the answer starts the foreground
 * recording service with the granted result code and intent. Otherwise it puts the state back to
 * 0.
 */
package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.service.ScreenRecordService;

import weather.ScreenRecordState;

/**
 * Starts a screen recording: asks the system for screen capture, then hands the consent to
 * ScreenRecordService, which records the screen into a video file under the app's Movies folder
 * until the record panel stops it.
 */
public class ScreenRecorderActivity extends Activity {
    /**
     * Tags the capture prompt, so onActivityResult ignores results of any other request.
     */
    private static final int CAPTURE_REQUEST_CODE = 1301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when restored from saved state, so a recreation does not open a second prompt.
        if (savedInstanceState == null) {
            ScreenRecordState.state = 1;
            MediaProjectionManager manager = getSystemService(MediaProjectionManager.class);
            startActivityForResult(manager.createScreenCaptureIntent(), CAPTURE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // The recording runs in the media-projection service, which takes the consent.
                ContextCompat.startForegroundService(this, new Intent(this, ScreenRecordService.class)
                        .putExtra("code", resultCode).putExtra("data", data));
            } else {
                // A denied or empty consent puts the state back from 1 to 0.
                ScreenRecordState.state = 0;
            }
            // Finishes after either outcome; results for other request codes leave the activity
            // open.
            finish();
        }
    }
}
