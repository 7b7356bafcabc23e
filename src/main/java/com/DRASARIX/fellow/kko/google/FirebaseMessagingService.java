/*
 * Turns each incoming Firebase Cloud Messaging message into one system notification that opens
 * FellowShortCut when tapped. onMessageReceived takes the title and body from the data payload or,
 * failing that, the notification payload. It then builds a pending intent, tries to load a large
 * icon from the app's assets and posts the notification under a fixed id.
 */
package com.DRASARIX.fellow.kko.google;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;

public class FirebaseMessagingService  extends com.google.firebase.messaging.FirebaseMessagingService  {
    private static final String TAG = "FirebaseMsgService";
    private String msg;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String messageTitle = "";
        String messageBody = "";

        // A data payload wins even when a notification payload is also present; a missing key
        // leaves that title or body null.
        if (remoteMessage.getData().size() > 0) {
            messageBody = remoteMessage.getData().get("message_body");
            messageTitle = remoteMessage.getData().get("message_title");

        }
        else if (remoteMessage.getNotification() != null) {
            messageBody = remoteMessage.getNotification().getBody();
            messageTitle = remoteMessage.getNotification().getTitle();
        } else {
            // A message with neither payload posts nothing.
            return;
        }

        Intent intent = new Intent(this, FellowShortCut.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across messages and
        // updates it in place.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // asset
        Bitmap bm = null;
        AssetManager assetMgr = getResources().getAssets();

        // Any failure to open or decode the asset leaves bm null, which selects the builder
        // without a large icon.
        try{
            InputStream is = assetMgr.open("PushAlarm.png");
            bm = BitmapFactory.decodeStream(is);
            is.close();
        }catch(Exception e){
        }

        NotificationCompat.Builder mBuilder = null;

        // The large icon is set only on API 16 or later and only when the bitmap decoded; the
        // vibrate pattern in both branches waits 1 ms, then vibrates for 1000 ms.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && (bm != null)) {
            mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setLargeIcon(bm)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(new long[] {1, 1000});
        }
        else {
            mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(new long[] {1, 1000});
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        mBuilder.setContentIntent(contentIntent);

        // The id is always 0, so each new message replaces the previous notification rather than
        // stacking.
        notificationManager.notify(0, mBuilder.build());

    }
}
