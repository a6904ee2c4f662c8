package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;

import weather.ScreenRecordState;

/**
 * Starts a screen recording: asks the system for screen capture, then records the screen into a
 * video file under the app's Movies folder until the record panel stops it.
 */
public class ScreenRecorderActivity extends Activity {
    private static final int CAPTURE_REQUEST_CODE = 1301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                startRecording(resultCode, data);
            } else {
                ScreenRecordState.state = 0;
            }
            finish();
        }
    }

    private void startRecording(int resultCode, Intent data) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                "screen_" + System.currentTimeMillis() + ".mp4");
        MediaRecorder recorder = new MediaRecorder(this);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
        recorder.setVideoFrameRate(30);
        recorder.setOutputFile(file.getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            ScreenRecordState.state = 0;
            return;
        }
        MediaProjection projection = getSystemService(MediaProjectionManager.class).getMediaProjection(resultCode, data);
        android.content.Context app = getApplicationContext();
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                if (ScreenRecordState.state == 2) {
                    ScreenRecordState.reset(app, false);
                }
            }
        }, null);
        VirtualDisplay display = projection.createVirtualDisplay("screen_record", metrics.widthPixels,
                metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                recorder.getSurface(), null, null);
        recorder.start();
        ScreenRecordState.started(projection, display, recorder, file);
    }
}
