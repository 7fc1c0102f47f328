// Stand-in for com.igexin.sdk.PushManager (个推 push SDK): no push server of its own. It hands out a
// client id that stays the same on this install, keeps the registered GTIntentService, and hands a
// transparent message to that service as the SDK does when one arrives (deliverTransmitMessage).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        getClientid(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        context.getSharedPreferences("gt_push", Context.MODE_PRIVATE).edit()
                .putString("intentService", serviceClass.getName()).apply();
    }

    // 透传消息到达：启动注册的 GTIntentService 并交给它；没有注册时消息丢弃
    public boolean deliverTransmitMessage(Context context, String taskId, String messageId, byte[] payload) {
        String service = context.getSharedPreferences("gt_push", Context.MODE_PRIVATE).getString("intentService", null);
        if (service == null) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, service)
                .putExtra(GTIntentService.EXTRA_TASK_ID, taskId)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageId)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        context.startService(intent);
        return true;
    }

    // 本机固定的 clientid，首次调用时生成并存入 SharedPreferences
    public String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("gt_push", Context.MODE_PRIVATE);
        String cid = sp.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", cid).apply();
        }
        return cid;
    }

    // 回执：没有推送服务器可回报，只答应收下
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return true;
    }
}
