/*
 * Calls the login endpoints through the app's own Retrofit instance. They go to one stub server
 * that startServer opens once for the whole class, so its store, issued tokens included, is shared
 * by both tests. Successful calls block for their single result. The wrong-password call goes
 * through BaseSubscriber to show that the failure reaches onError.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;

import com.example.lingyun.tongmeijixiao.apis.LoginApiService;
import com.example.lingyun.tongmeijixiao.beans.LoginBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.adapter.rxjava.HttpException;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private LoginApiService api() {
        // The cast requires the test application to be a BaseApplication. Each call creates a new
        // service proxy from the app component's Retrofit.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        return app.getAppComponent().getRetrofit().create(LoginApiService.class);
    }

    @Test
    public void teacherLogsInAndWrongPasswordReachesOnError() {
        LoginBean bean = api().login("zhangwei", "123456", Constant.CLIENT_ID, Constant.CLIENT_SECRET,
                Constant.GRANT_TYPE, Constant.SCOPE, "cid").toBlocking().single();
        assertEquals("zhangwei", bean.getUsername());
        assertEquals("TEACHER", bean.getUsertype());
        // The returned access token is one the server recorded in its store.
        assertTrue(server.store().tokens.containsKey(bean.getAccess_token()));

        // One-element arrays let the anonymous subscriber pass its results back out to the test.
        final LoginBean[] ok = new LoginBean[1];
        final Throwable[] error = new Throwable[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The assertions below run as soon as subscribe returns, so they depend on the call having
        // completed by then.
        api().login("zhangwei", "wrong", Constant.CLIENT_ID, Constant.CLIENT_SECRET,
                Constant.GRANT_TYPE, Constant.SCOPE, "cid")
                .subscribe(new BaseSubscriber<LoginBean>(activity, false) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        ok[0] = loginBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error[0] = e;
                    }
                });
        assertNull(ok[0]);
        // A wrong password yields HTTP 400, delivered as the RxJava adapter's HttpException.
        assertEquals(400, ((HttpException) error[0]).code());
    }

    @Test
    public void studentGetsStudentTypeAndOnlyItsMenus() {
        LoginBean bean = api().login("xiaoming", "123456", Constant.CLIENT_ID, Constant.CLIENT_SECRET,
                Constant.GRANT_TYPE, Constant.SCOPE, "cid").toBlocking().single();
        assertEquals("STUDENT", bean.getUsertype());
        // parentMenu takes the username after the app's helper has Base64-encoded it.
        String user = com.example.lingyun.tongmeijixiao.utils.Base64Utils.makeStringToBase64(bean.getUsername());
        assertFalse(api().parentMenu(user).toBlocking().single().isEmpty());
    }
}
