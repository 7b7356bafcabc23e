/*
 * Tests PermissionManager, whose static calls take no activity and so depend on
 * UnityPlayer.currentActivity having been set. Building FellowShortCut runs the stub's onCreate,
 * which sets it. The test checks that a request goes through that activity while the permission is
 * missing and that nothing new is asked once it is granted.
 */
package com.DRASARIX.fellow.kko.google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    @Test
    public void asksThroughTheGameActivityOnlyWhileNotGranted() {
        // setup() runs onCreate, which must happen before any PermissionManager call, since that
        // is what makes this activity the current one.
        Activity game = Robolectric.buildActivity(FellowShortCut.class).setup().get();
        ShadowActivity shadow = shadowOf(game);

        assertFalse(PermissionManager.hasPermission(Manifest.permission.CAMERA));
        PermissionManager.requestPermission(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        // The request code is always 0 for this call.
        assertEquals(0, asked.requestCode);

        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionManager.hasPermission(Manifest.permission.CAMERA));
        PermissionManager.requestPermission(Manifest.permission.CAMERA);
        // The very same request object means the granted permission made requestPermission skip
        // asking.
        assertSame(asked, shadow.getLastRequestedPermission());
    }
}
