/*
 * Receives push messages as the push SDK's intent service and acknowledges each one. Payloads of
 * the form title#json become a system notification; tapping it opens WelcomeActivity with the
 * message's type and extra as extras. A counter stored in SharedPreferences gives each
 * notification its own id and PendingIntent request code. The counter is then raised, so a new
 * notification does not replace earlier ones. The other callbacks are left empty.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.example.lingyun.tongmeijixiao.activity.WelcomeActivity;
import com.example.lingyun.tongmeijixiao.beans.PushMainBean;
import com.example.lingyun.tongmeijixiao.utils.FastJsonUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class IntentService extends GTIntentService {
    /**
     * Reassigned on every showNotification call rather than set once.
     */
    private SharedPreferences mSharedPreferences;

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Feedback is sent before the payload is checked, so messages with no payload are
        // acknowledged too.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        if (payload != null) {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            // payload format: "<title>#<json body>"
            String[] dataArray = data.split("\\#", 2);
            // A payload with no '#' yields one element and produces no notification.
            if (1 < dataArray.length) {
                PushMainBean pushMainBean = FastJsonUtils.toBean(dataArray[1], PushMainBean.class);
                showNotification(context, dataArray[0], pushMainBean);
            }
        }
    }



    @Override
    public void onReceiveClientId(Context context, String clientid) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    private void showNotification(Context context, String title, PushMainBean pushMainBean) {
        mSharedPreferences = getSharedPreferences("PushId", Context.MODE_PRIVATE);
        // Starts at 0 when nothing has been stored yet.
        int pushId = mSharedPreferences.getInt("PushId", 0);
        Log.d("GTIntentService", "PushId = " + pushId);
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("process", pushMainBean.getType());
        intent.putExtra("processType", pushMainBean.getExtra());
        // Using pushId as the request code keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, pushId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(title)
                .setContentText(pushMainBean.getMessage())
                .setContentIntent(contentIntent)
                .setTicker(title)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.app_icon);
        Notification notification = builder.build(); // 获取构建好的Notification
        // Posting with the same id would replace the old notification, so the id changes for each
        // message.
        notificationMgr.notify(pushId, notification);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The counter is raised only after posting; apply writes it asynchronously.
        editor.putInt("PushId", pushId + 1);
        editor.apply();
    }
}
