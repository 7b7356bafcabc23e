/*
 * Drives FirebaseMessagingService under Robolectric by calling onMessageReceived directly with
 * hand-built RemoteMessage bundles, then reads what it posted through the notification manager's
 * shadow. One test runs three messages in order against the same manager: a data message, a
 * notification message and an empty one. It also checks the manifest wiring that lets Firebase
 * deliver to the service and lets a tap open the game activity.
 */
package com.DRASARIX.fellow.kko.google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    @Test
    public void eachPushMessageReplacesNotificationZeroThatOpensTheGame() {
        // setupService creates the service and runs its onCreate, so it has a context before any
        // message is handed to it.
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        PackageManager packages = service.getPackageManager();
        // Resolving the messaging-event intent within this package must land on this class; if the
        // manifest registration is missing, the service receives nothing in the app.
        assertEquals(FirebaseMessagingService.class.getName(), packages.resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName()), 0).serviceInfo.name);

        Bundle data = new Bundle();
        data.putString("message_title", "Raid");
        data.putString("message_body", "Starts now");
        service.onMessageReceived(new RemoteMessage(data));
        // Id 0 is fixed; if the service posted under another id, this returns null and the
        // following lines fail with a NullPointerException.
        Notification shown = notifications.getNotification(0);
        assertEquals("Raid", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts now", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(shown.getLargeIcon());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        // Exact equality, so any extra or missing flag on the tap intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, opens.getFlags());
        assertEquals(FellowShortCut.class.getName(), packages.resolveActivity(opens, 0).activityInfo.name);

        Bundle notification = new Bundle();
        // With gcm.n.e set to "1", RemoteMessage treats the bundle as a notification payload, so
        // title and body arrive through getNotification instead of the data keys.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "Gift");
        notification.putString("gcm.n.body", "Claim it");
        service.onMessageReceived(new RemoteMessage(notification));
        // A count of 1 shows the second message reused id 0 and replaced the first notification
        // rather than adding one.
        assertEquals(1, notifications.size());
        assertEquals("Gift", notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Claim it", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));

        // Clearing first means that any notification at all after the empty message, which has
        // neither data keys nor a notification payload, fails the count.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(0, notifications.size());
    }
}
