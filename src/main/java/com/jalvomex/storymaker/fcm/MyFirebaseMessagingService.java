/*
 * Turns each incoming Firebase data message into a tappable system notification that opens one of
 * two video players. onMessageReceived logs an analytics event and reads the "data" entry of the
 * payload as JSON into an FCM object. It posts only if that object parsed and the
 * "is_notification_on" flag in the "PREF_STORY" preferences is true. The "data" template wins over
 * "mv_data", and each leads to its own player activity with the template serialized back to JSON
 * as an extra. getBitmapFromUrl downloads the large picture synchronously on the calling thread,
 * which Firebase runs off the main thread.
 */
package com.jalvomex.storymaker.fcm;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.model.FCM;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        Bundle params = new Bundle();
        params.putString("story_notification_receive", "story_notification_receive");
        // The event is logged for every data message before any parsing, so it counts messages
        // even when no notification ends up posted.
        mFirebaseAnalytics.logEvent("story_notification_receive", params);

        Map<String, String> data = remoteMessage.getData();

        String json = new Gson().toJson(data);
        int i = MyUtil.logLevel;
        String dataJson = d.b.b.a.a_2.appendAll(new StringBuilder(), data.get("data"), "");
        // Only the "data" entry of the message map is parsed; other keys are ignored here. When
        // Gson yields null, nothing below runs.
        FCM fcm = new Gson().fromJson(dataJson, FCM.class);

        if (fcm != null) {
            SharedPreferences pref = getApplicationContext().getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);

            // A missing key counts as on, so notifications show until the preference is stored as
            // false.
            boolean is_notification_on = pref.getBoolean("is_notification_on", true);
            if (is_notification_on) {

                Context context = getApplicationContext();

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                try {

                    // A non-null data template takes this branch even if mv_data is also present;
                    // with both null, no notification is posted.
                    if (fcm.data != null) {
                        Intent newV = new Intent(this.getApplicationContext(), PlayFourKVideoActivity.class);
                        // A player already in the back stack is brought to the front instead of
                        // stacked again.
                        newV.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        newV.putExtra("isNotification", true);
                        // The player receives the template as a JSON string, plus a flag marking
                        // the launch as coming from a notification.
                        newV.putExtra("video_object", new Gson().toJson(fcm.data));

                        // Extras are not part of PendingIntent matching, so request code 1 with
                        // the same target class makes the system treat this as the same pending
                        // intent as any earlier one for this player.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 1, newV, 134217728);
                        AppOpenManager.showOnStart = false;

                        // The sound is addressed as a raw resource id inside this app's own
                        // package through the android.resource scheme.
                        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/2131820545");

                        // From API 26 the channel's sound and importance apply and the builder's
                        // setSound is ignored; below 26 no channel exists and the builder's
                        // settings apply.
                        if (Build.VERSION.SDK_INT >= 26) {
                            String string = fcm.android_channel_id;
                            // The channel id doubles as its user-visible name. Creating a channel
                            // whose id already exists is allowed, so this runs on every message,
                            // but the system keeps the sound, lights and vibration of an existing
                            // channel.
                            NotificationChannel notificationChannel = new NotificationChannel(string, string, 3);

                            notificationChannel.setDescription("daily new frame");

                            notificationChannel.setImportance(3);
                            notificationChannel.enableLights(true);

                            notificationChannel.enableVibration(true);

                            notificationChannel.setSound(alarmSound, new AudioAttributes.Builder().setUsage(5).setContentType(2).build());

                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, fcm.android_channel_id);
                        builder.setSmallIcon(R.drawable.ic_notification);

                        // The style is created against a second builder; setStyle below attaches
                        // it to the builder that is actually posted.
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(
                                new NotificationCompat.Builder(context, fcm.android_channel_id));

                        // This blocks until the image arrives or the download fails; a failed
                        // download yields a null bitmap.
                        bigPictureStyle.bigPicture(getBitmapFromUrl(fcm.data.getThumb_url()));
                        builder.setStyle(bigPictureStyle);
                        builder.setColor(getResources().getColor(R.color.colorPrimary));
                        builder.setContentTitle(fcm.title);
                        builder.setContentText(fcm.body);
                        builder.setSound(alarmSound);
                        // Auto-cancel (FLAG_AUTO_CANCEL, 16) removes the notification when it is
                        // tapped.
                        builder.setAutoCancel(true);
                        builder.setContentIntent(resultPendingIntent);

                        Random generator = new Random();
                        if (notificationManager != null) {
                            // The tag is the channel id and the id is fixed, so each new message
                            // on the same channel replaces the previous notification instead of
                            // adding another.
                            notificationManager.notify(fcm.android_channel_id, 123321, builder.build());
                        }
                    } else {
                        // Mirrors the branch above for the other template type: it opens a
                        // different player and takes the picture from the notification thumbnail
                        // URL.
                        if (fcm.mv_data != null) {
                            Intent newV = new Intent(this.getApplicationContext(), PlayMvVideoActivity.class);
                            newV.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            newV.putExtra("isNotification", true);
                            newV.putExtra("video_object", new Gson().toJson(fcm.mv_data));

                            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 1, newV, 134217728);
                            AppOpenManager.showOnStart = false;

                            Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/2131820545");

                            if (Build.VERSION.SDK_INT >= 26) {
                                String string = fcm.android_channel_id;
                                NotificationChannel notificationChannel = new NotificationChannel(string, string, 3);

                                notificationChannel.setDescription("daily new frame");

                                notificationChannel.setImportance(3);
                                notificationChannel.enableLights(true);

                                notificationChannel.enableVibration(true);

                                notificationChannel.setSound(alarmSound, new AudioAttributes.Builder().setUsage(5).setContentType(2).build());

                                if (notificationManager != null) {
                                    notificationManager.createNotificationChannel(notificationChannel);
                                }
                            }
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, fcm.android_channel_id);
                            builder.setSmallIcon(R.drawable.ic_notification);

                            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(
                                    new NotificationCompat.Builder(context, fcm.android_channel_id));

                            bigPictureStyle.bigPicture(getBitmapFromUrl(fcm.mv_data.getNotification_thumb_url()));
                            builder.setStyle(bigPictureStyle);
                            builder.setColor(getResources().getColor(R.color.colorPrimary));
                            builder.setContentTitle(fcm.title);
                            builder.setContentText(fcm.body);
                            builder.setSound(alarmSound);
                            builder.setAutoCancel(true);
                            builder.setContentIntent(resultPendingIntent);

                            Random generator = new Random();
                            if (notificationManager != null) {
                                // Both branches use the same tag and id, so a data notification
                                // and an mv_data notification on the same channel also replace
                                // each other.
                                notificationManager.notify(fcm.android_channel_id, 123321, builder.build());
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @SuppressLint("HardwareIds")
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        int i = MyUtil.logLevel;
    }

    /**
     * Opens a connection to url and decodes the whole response body as a bitmap. It returns null
     * for a null url and for any exception, such as a malformed URL, an I/O error, or a non-HTTP
     * connection that fails the cast. It also returns null when the bytes are not a decodable
     * image.
     */
    public Bitmap getBitmapFromUrl(String url) {
        try {
            if (url != null) {
                URL u = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) u
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

}
