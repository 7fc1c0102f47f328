// Stand-in for com.igexin.sdk.GTIntentService (个推 push SDK): the service whose callbacks receive
// push events. A transparent message started through PushManager.deliverTransmitMessage reaches
// onReceiveMessageData; the other callbacks run when called directly.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    static final String EXTRA_TASK_ID = "gt_task_id";
    static final String EXTRA_MESSAGE_ID = "gt_message_id";
    static final String EXTRA_PAYLOAD = "gt_payload";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only an intent carrying a payload reaches a callback here, and only onReceiveMessageData;
     * nothing in this stub ever calls the client id, online state, command or notification
     * callbacks, which the push SDK does call as those events arrive.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_PAYLOAD)) {
            GTTransmitMessage msg = new GTTransmitMessage();
            msg.setTaskId(intent.getStringExtra(EXTRA_TASK_ID));
            msg.setMessageId(intent.getStringExtra(EXTRA_MESSAGE_ID));
            msg.setPayload(intent.getByteArrayExtra(EXTRA_PAYLOAD));
            msg.setPkgName(getPackageName());
            msg.setClientId(PushManager.getInstance().getClientid(this));
            onReceiveMessageData(this, msg);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    // 透传消息
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
