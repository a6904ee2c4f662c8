/*
 * Robolectric tests of the accessibility service's overlay windows. On connect, the service adds a
 * strip, held in the static centerExtAcc, only when the footer setting is on. On the first connect
 * it also shows a help window and, without overlay permission, a notice. windows lists views held
 * by the shadow window manager by type, so tests can count what was added.
 */
package com.ralrefen.openlauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import app.view.FloatingHelpView;
import app.view.NoticeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityServiceExtTest {

    @After
    public void tearDown() {
        // centerExtAcc is static and outlives each test, so clearing it stops a strip from one
        // test from showing up as non-null in the next.
        AccessibilityServiceExt.centerExtAcc = null;
    }

    @Test
    public void connectedServiceAddsStripWhenSettingOn() {
        AppPreferences.getInstance().setShowFooter(true);
        AccessibilityServiceExt service = Robolectric.buildService(AccessibilityServiceExt.class).create().get();
        service.onServiceConnected();
        // Pending main-looper work runs before the strip's attachment is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(AccessibilityServiceExt.centerExtAcc);
        assertTrue(AccessibilityServiceExt.centerExtAcc.isAttachedToWindow());
    }

    @Test
    public void settingOffAddsNoStrip() {
        AppPreferences.getInstance().setShowFooter(false);
        AccessibilityServiceExt service = Robolectric.buildService(AccessibilityServiceExt.class).create().get();
        service.onServiceConnected();
        assertNull(AccessibilityServiceExt.centerExtAcc);
    }

    private static List<View> windows(Class<?> type) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> found = new ArrayList<>();
        // The shadow window manager keeps every view added through it, so filtering by type counts
        // overlays of one kind.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (type.isInstance(v)) found.add(v);
        }
        return found;
    }

    @Test
    public void firstConnectionShowsTheHelpOnceAndWithoutOverlayPermissionANoticeThatATapRemoves() {
        ShadowSettings.setCanDrawOverlays(false);
        AppPreferences.getInstance().setShowFooter(true);
        AccessibilityServiceExt service = Robolectric.buildService(AccessibilityServiceExt.class).create().get();
        service.onServiceConnected();
        assertEquals(1, windows(FloatingHelpView.class).size());
        assertEquals(1, windows(NoticeView.class).size());

        // Tapping the notice is expected to start OverlayService with the remove-all action;
        // running that command must take the notice window away.
        windows(NoticeView.class).get(0).performClick();
        Intent remove = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OverlayService.ACION_REMOVE_ALL_EXT, remove.getAction());
        Robolectric.buildService(OverlayService.class, remove).create().startCommand(0, 1);
        assertEquals(0, windows(NoticeView.class).size());

        // After the help is removed, a fresh service connecting must not show it again, so the
        // help appears only once.
        service.removeHelp();
        Robolectric.buildService(AccessibilityServiceExt.class).create().get().onServiceConnected();
        assertEquals(0, windows(FloatingHelpView.class).size());
    }
}
