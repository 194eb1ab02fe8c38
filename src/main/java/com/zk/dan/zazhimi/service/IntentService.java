/*
 * Handles callbacks from the push SDK's GTIntentService base class. The client id and command
 * results are only logged, while each transmitted message is parsed as JSON and posted as a
 * notification that opens AvFirstShow. The parsed values and the notification objects live in
 * fields that every message overwrites, so they only ever hold the latest one. The service pid and
 * online state callbacks do nothing.
 */
package com.zk.dan.zazhimi.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.activity.AvFirstShow;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentService extends GTIntentService {
    private static final String TAG = "zjd";
    /**
     * Set from the payload's "a" field and passed on as the "a" extra of the notification's
     * intent.
     */
    private String magId;
    private String payload;
    private String title;
    private String content;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notification;

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Log.e(TAG, "onReceiveClientId -> clientid = " + s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Decodes the payload bytes with the platform's default charset.
        payload = new String(gtTransmitMessage.getPayload());
        Log.e(TAG, "onReceiveMessageData:  11111111111111111    " + payload);
        // The payload must be a JSON object with string fields "a", "title" and "content". If
        // parsing fails, no notification is posted.
        try {
            JSONObject jsonObject = new JSONObject(payload);
            magId = jsonObject.getString("a");
            title = jsonObject.getString("title");
            content = jsonObject.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = new NotificationCompat.Builder(this);
        notification.setSmallIcon(R.mipmap.icon);
        notification.setContentTitle(title);
        notification.setContentText(content);
        // The "a" extra carries the id to AvFirstShow, the same key FirstHeaderView uses. The
        // pending intent is the same one for every message, so its extras are updated.
        Intent it = new Intent(context, AvFirstShow.class);
        it.putExtra("a", magId);
        PendingIntent pit = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setContentIntent(pit);
        Notification n = notification.build();
        // Assigning the field replaces any flags that build() set rather than adding to them;
        // auto-cancel removes the notification once it is tapped.
        n.flags = Notification.FLAG_AUTO_CANCEL;
        // With the fixed id 0, each new message replaces the previous message's notification
        // instead of adding another one.
        notificationManager.notify(0, n);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e(TAG, "onReceiveCommandResult:  222222222222222222222   " + gtCmdMessage.getAction());
    }


}
