package com.ralrefen.openlauncher.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
        AccessibilityServiceExt.centerExtAcc = null;
    }

    @Test
    public void connectedServiceAddsStripWhenSettingOn() {
        AppPreferences.getInstance().setShowFooter(true);
        AccessibilityServiceExt service = Robolectric.buildService(AccessibilityServiceExt.class).create().get();
        service.onServiceConnected();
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
}
