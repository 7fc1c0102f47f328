/*
 * Tests pass-through push handling under Robolectric against a stub server that is started fresh
 * for each test. The push helper hands a payload to PushManager.deliverTransmitMessage and then
 * runs the service the SDK starts, so that any notification ends up in the shadow
 * NotificationManager. The tests then read the posted notifications and open their content
 * intents. One test follows a click through WelcomeActivity and MainActivity to the leave screen.
 * Another feeds every process key to an already open MainActivity, and a third checks payloads
 * without a title separator and checks that each push gets its own notification.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.example.lingyun.tongmeijixiao.activity.MainActivity;
import com.example.lingyun.tongmeijixiao.activity.WelcomeActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 推送：透传消息生成通知，点通知启动应用，登录后打开对应流程的页面 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Started in setUp and stopped in tearDown, so no test sees data left by another.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Used as the context for every Intent, and its shadow reports the services and activities
        // that were started.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- job ----

    @Test
    public void aPushedLeaveTaskPostsANotificationThatOpensTheLeaveToDos() {
        Start.logIn("zhangwei", "123456").finish();
        // The payload is the title, then '#', then JSON with type, extra and message; the title
        // and text asserted below come from the two halves.
        push("请假审批#{\"type\":\"leaveApplyProcess\",\"extra\":\"task\",\"message\":\"张伟的请假申请待您审批\"}");

        List<Notification> posted = notifications().getAllNotifications();
        // A single push must post exactly one notification.
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("请假审批", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("张伟的请假申请待您审批", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // 点通知：启动页自动登录后进主界面，主界面打开请假的待办
        Activity welcome = Start.open(shadowOf(n.contentIntent).getSavedIntent());
        assertTrue(welcome instanceof WelcomeActivity);
        Activity main = Start.follow(welcome);
        assertTrue(main instanceof MainActivity);
        Activity leave = Start.follow(main);
        assertTrue(leave instanceof QingJiaGuanLiActivity);
        // The to-do tab is expected here because the payload's extra was "task".
        assertTrue(((RadioButton) leave.findViewById(R.id.rb_shenpi_todo)).isChecked());
    }

    // ---- rules and error paths ----

    @Test
    public void everyProcessOpensItsScreenWithTheProcessType() {
        Ui.signedInAs("zhangwei");
        // Insertion order keeps failures in the listed order; both exchange keys lead to the same
        // screen.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("purchaseApplyProcess", "CaiGouGuanLiActivity");
        screens.put("carApplyProcess", "YongCheGuanLiActivity");
        screens.put("exchangeTeacherProcess", "TiaoKeShenQingActivity");
        screens.put("exchangeScheduleProcess", "TiaoKeShenQingActivity");
        screens.put("inputProcess", "ZiChanHuiShouActivity");
        screens.put("outputProcess", "ZiChanLingYongActivity");
        screens.put("scrapProcess", "ZiChanBaoSunActivity");
        screens.put("exchangeProcess", "ZiChanDiaoBoActivity");
        screens.put("repairProcess", "WeiXiuGuanLiActivity");
        screens.put("leaveApplyProcess", "QingJiaGuanLiActivity");
        screens.put("shangke", "SignInActivity");
        // 主界面已打开时，新的 Intent 走 onNewIntent
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        for (Map.Entry<String, String> e : screens.entrySet()) {
            controller.newIntent(new Intent(app, MainActivity.class).putExtra("process", e.getKey()).putExtra("processType", "notice"));
            Intent started = shadowOf(main).getNextStartedActivity();
            // The short class name may carry a package prefix; the regex drops everything up to
            // the last dot, so ".activity.work.oa.QingJiaGuanLiActivity" becomes
            // "QingJiaGuanLiActivity". The process key is the failure message.
            assertEquals(e.getKey(), e.getValue(), started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals("notice", started.getStringExtra("processType"));
            // Only TiaoKeShenQingActivity serves two process keys, so only it must receive the
            // process extra; every other screen must get null.
            assertEquals(started.getComponent().getClassName().endsWith("TiaoKeShenQingActivity") ? e.getKey() : null,
                    started.getStringExtra("process"));
            // Opening each started intent checks that the target screen accepts these extras and
            // does not finish at once.
            assertTrue(e.getKey(), !Start.open(started).isFinishing());
        }
        // 签到页一打开就申请定位权限
        shadowOf(app).clearNextStartedActivities();
        // 不认识的流程、缺少 processType：不打开任何页面
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("process", "unknownProcess").putExtra("processType", "notice"));
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("process", "carApplyProcess"));
        // One check covers both intents: an unknown process and a missing processType must each
        // start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPayloadWithoutATitleSeparatorPostsNothingAndIdsCountUp() {
        Start.launch();
        push("{\"type\":\"carApplyProcess\",\"extra\":\"task\",\"message\":\"无标题\"}");
        // With no '#' in the payload, nothing is posted.
        assertEquals(0, notifications().size());

        push("用车审批#{\"type\":\"carApplyProcess\",\"extra\":\"task\",\"message\":\"一\"}");
        push("用车审批#{\"type\":\"carApplyProcess\",\"extra\":\"notice\",\"message\":\"二\"}");
        // Two pushes of the same type give two notifications, not one replaced notification.
        assertEquals(2, notifications().size());
        // 每条通知有自己的编号和点击意图，后一条不覆盖前一条
        assertEquals("task", shadowOf(notifications().getNotification(0).contentIntent).getSavedIntent().getStringExtra("processType"));
        assertEquals("notice", shadowOf(notifications().getNotification(1).contentIntent).getSavedIntent().getStringExtra("processType"));
    }

    // ---- helpers ----

    /** 透传消息到达：SDK 启动注册的服务，像 Android 那样运行它 */
    private void push(String payload) {
        // Fails the test if the SDK rejects the message; the task and message ids are fixed
        // because no test reads them.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, "task1", "msg1", payload.getBytes(StandardCharsets.UTF_8)));
        Intent service = shadowOf(app).getNextStartedService();
        // Runs the started service by hand with flags 0 and start id 1, because Robolectric does
        // not run started services on its own.
        Robolectric.buildService(IntentService.class, service).create().startCommand(0, 1);
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        // Reads the shadow again on each call, so counts include everything posted so far.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
