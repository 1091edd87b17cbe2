/*
 * Receives Firebase Cloud Messaging callbacks. Every message is logged, a data payload triggers
 * scheduleJob, and a notification payload is posted again as a local notification that opens
 * Compte. A refreshed registration token is logged and passed to sendRegistrationToServer.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // The data part and the notification part are checked separately, so a message that has
        // both gets both kinds of handling.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            scheduleJob();
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // The remote title becomes the local notification's title, and its body becomes the
            // text.
            String pointEspace=remoteMessage.getNotification().getTitle();
            sendNotification(remoteMessage.getNotification().getBody(),pointEspace);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {

    }

    private void scheduleJob() {
    }

    private void sendNotification(String messaging,String sujet) {
        Intent intent = new Intent(this, Compte.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_ONE_SHOT, the pending intent can be sent only once, and it
        // brings Compte to the top with CLEAR_TOP.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "zkjb2020")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(sujet)
                .setContentText(messaging)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // From Android O on, a notification needs a channel whose id matches the builder's.
        // Creating an existing channel again leaves it as it is.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("zkjb2020", "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }

        // The id is fixed at 0, so each new notification replaces the previous one.
        notificationManager.notify(0, builder.build());
    }

    private String genere_channel(){
        return ""+System.currentTimeMillis();
    }

}
