/*
 * Turns the consent passed in the start intent into a MediaProjection and mirrors the screen into
 * a MediaRecorder through a virtual display. The running parts are then handed to
 * ScreenRecordState. onStartCommand creates the channel and enters the foreground before calling
 * startRecording. A false result sets the state to 0 and stops the service. Output is an H.264 MP4
 * at screen size and 30 frames per second in the app's movies folder, named by the start time in
 * milliseconds.
 */
package com.ralrefen.openlauncher.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.ralrefen.openlauncher.R;

import java.io.File;
import java.io.IOException;

import weather.ScreenRecordState;

/**
 * Runs the screen recording as a foreground service of type mediaProjection, the only place where
 * Android hands out a MediaProjection from targetSdk 34 on. ScreenRecorderActivity starts it with
 * the capture consent ("code", "data"); ScreenRecordState.reset stops it. Without a projection the
 * state returns to idle.
 */
public class ScreenRecordService extends Service {
    /**
     * A fixed ID, so a repeated start updates the same notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1302;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String channel = getString(R.string.screen_record_channel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from API 26 on. Creating one that already exists only updates it, so
            // repeating this on every start does no harm.
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW));
        }
        // The service has to be in the foreground with the media-projection type before
        // getMediaProjection is called, so this comes before startRecording.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(channel)
                .setOngoing(true)
                .build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        // code and data are the result code and result intent of the capture consent.
        if (!startRecording(intent.getIntExtra("code", 0), intent.getParcelableExtra("data"))) {
            // Set only on failure; on success, ScreenRecordState.started records the new state.
            ScreenRecordState.state = 0;
            stopSelf();
        }
        // START_NOT_STICKY: a killed service is not recreated.
        return START_NOT_STICKY;
    }

    private boolean startRecording(int resultCode, Intent data) {
        // Returns null when the result code is not RESULT_OK.
        MediaProjection projection = getSystemService(MediaProjectionManager.class).getMediaProjection(resultCode, data);
        if (projection == null) {
            return false;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // An app-specific external folder, which needs no storage permission.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                "screen_" + System.currentTimeMillis() + ".mp4");
        // The Context constructor exists from API 31 on; older releases use the no-argument one.
        MediaRecorder recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(this) : new MediaRecorder();
        // MediaRecorder requires this order: source, format, encoder and size, output file, then
        // prepare.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
        recorder.setVideoFrameRate(30);
        recorder.setOutputFile(file.getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            // On failure, both the recorder and the projection are released so nothing keeps
            // capturing.
            recorder.release();
            projection.stop();
            return false;
        }
        // The application context is kept for the callback, which can run after this service has
        // stopped.
        android.content.Context app = getApplicationContext();
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // Acts only while the state is 2; a stop seen in any other state leaves the state
                // alone.
                if (ScreenRecordState.state == 2) {
                    ScreenRecordState.reset(app, false);
                }
            }
        }, null);
        // AUTO_MIRROR copies the default display onto the recorder's input surface, at the same
        // size as the video.
        VirtualDisplay display = projection.createVirtualDisplay("screen_record", metrics.widthPixels,
                metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                recorder.getSurface(), null, null);
        recorder.start();
        // From here on, ScreenRecordState holds the projection, display, recorder and file.
        ScreenRecordState.started(projection, display, recorder, file);
        return true;
    }
}
