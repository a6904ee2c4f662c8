package com.ralrefen.openlauncher;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void pinnedIdsKeepTheirValues() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(app.resource.ids.ViewIds.id_7f0a071a,
                context.getResources().getIdentifier("id_7f0a071a", "id", context.getPackageName()));
    }
}
