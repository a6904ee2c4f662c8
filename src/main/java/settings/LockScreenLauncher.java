/*
 * If the running service holds a lock screen, it is re-added through that service; otherwise
 * OverlayService is started, with null passed as the second argument.
 */
package settings;

import android.content.Context;

import com.ralrefen.openlauncher.service.OverlayService;

/**
 * Brings back a lock screen that exists but was hidden: OverlayService adds it again.
 */
public class LockScreenLauncher {

    public static void launch(Context context) {
        OverlayService service = OverlayService.overlayService;
        if (service != null && service.lockScreen != null) {
            service.addLockScreen();
        } else {
            OverlayService.startServiceExt(context, null);
        }
    }
}
