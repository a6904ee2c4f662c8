/*
 * Static state for one screen recording. started stores the projection, virtual display, recorder
 * and output file and sets the state to recording. reset tears them down, keeps or deletes the
 * file, and stops the recording service. Because every field is static, only one recording can be
 * held at a time.
 */
package weather;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.MediaScannerConnection;

import java.io.File;

import com.ralrefen.openlauncher.service.ScreenRecordService;

/**
 * The screen recording shared by the record panel and the recorder: state 0 idle, 1 asking for
 * the capture permission, 2 recording; and what a running recording holds.
 */
public final class ScreenRecordState {
    public static int state = 0;
    static MediaProjection projection;
    static VirtualDisplay display;
    static MediaRecorder recorder;
    static File output;

    private ScreenRecordState() {
    }

    /** Holds a recording that has started. */
    public static void started(MediaProjection mediaProjection, VirtualDisplay virtualDisplay,
                               MediaRecorder mediaRecorder, File file) {
        projection = mediaProjection;
        display = virtualDisplay;
        recorder = mediaRecorder;
        output = file;
        state = 2;
    }

    /** Stops a running recording and its service; the file is kept and scanned into the media store unless discard. */
    public static void reset(Context context, boolean discard) {
        // The state goes to idle before teardown, so it reads idle even if a release below throws.
        state = 0;
        try {
            if (recorder != null) {
                recorder.stop();
            }
        } catch (RuntimeException ignored) {
            // A stop that throws, such as one with no recorded data, marks the file as unusable,
            // so it is deleted rather than scanned.
            discard = true;
        }
        if (recorder != null) {
            recorder.release();
        }
        if (display != null) {
            display.release();
        }
        if (projection != null) {
            projection.stop();
        }
        if (output != null) {
            if (discard) {
                output.delete();
            } else {
                MediaScannerConnection.scanFile(context, new String[]{output.getPath()}, null, null);
            }
        }
        // Clearing the fields means a later reset releases nothing twice, though it still stops
        // the service.
        recorder = null;
        display = null;
        projection = null;
        output = null;
        context.stopService(new Intent(context, ScreenRecordService.class));
    }
}
