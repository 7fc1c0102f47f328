/*
 * Drives the personal screens in Robolectric with no server: support, feedback, profile, phone
 * change and password recovery. Started intents and permission requests are not carried out but
 * recorded on each activity's shadow. Tests pop them in order, answer permission requests through
 * onRequestPermissionsResult or grant permissions beforehand on the shadow application, and feed
 * results back with receiveResult. Verification-code countdowns advance by idling the main looper
 * for fixed durations. setUp marks external storage as mounted and empties FileProvider's root
 * cache so that URIs are built against the current test's folders.
 */
package com.example.lingyun.tongmeijixiao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.lingyun.tongmeijixiao.activity.ForgetPasswordActivity;
import com.example.lingyun.tongmeijixiao.activity.my.ChangePhoneNumActivity;
import com.example.lingyun.tongmeijixiao.activity.my.JSZCActivity;
import com.example.lingyun.tongmeijixiao.activity.my.OpinionActivity;
import com.example.lingyun.tongmeijixiao.activity.my.PersonDetaActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerImgItemAdapter;
import com.example.lingyun.tongmeijixiao.fragment.my.SelfSelectIconFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的：技术支持、意见反馈、个人资料与更换手机号、忘记密码 */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps its roots in a static cache; each test has its own storage folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // ---- jobs ----

    @Test
    public void supportRowDialsItsNumberOnceCallPermissionIsGranted() {
        JSZCActivity jszc = Ui.open(JSZCActivity.class, new Intent(app, JSZCActivity.class));
        Ui.click(jszc.findViewById(R.id.rl_fuwudianhua));
        // 还没有通话权限：先申请，不拨号
        ShadowActivity.PermissionsRequest request = askedPermission(jszc);
        // The first tap only asks for CALL_PHONE. The number is dialed once the grant comes back
        // through onRequestPermissionsResult.
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        assertNull(shadowOf(jszc).getNextStartedActivity());
        // The permission is also granted on the shadow application, so later checks pass; the
        // second row then dials without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        jszc.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(jszc).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        // 有了权限，点哪一行拨哪一行的号码
        Ui.click(jszc.findViewById(R.id.rl_jishuzhichi));
        // Each support row dials its own number.
        assertEquals("tel:00000000001", shadowOf(jszc).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackChoosesATagAndAddsAndRemovesPictures() throws IOException {
        // Granted up front so the add button opens the picker at once, instead of asking for
        // storage permission as in deniedPermissionsDialNothingAndPickNothing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OpinionActivity opinion = Ui.open(OpinionActivity.class, new Intent(app, OpinionActivity.class));
        RecyclerView tags = opinion.findViewById(R.id.rcy_tag);
        // Choosing a tag toasts its name and leaves only that tag's RadioButton checked.
        Ui.click(Ui.recyclerRow(tags, "性能问题").findViewById(R.id.item_common_select));
        assertEquals("性能问题", Ui.lastToast());
        assertTrue(((RadioButton) Ui.recyclerRow(tags, "性能问题").findViewById(R.id.item_common_select)).isChecked());
        assertFalse(((RadioButton) Ui.recyclerRow(tags, "功能建议").findViewById(R.id.item_common_select)).isChecked());

        // 相册里一次选两张
        Ui.click(opinion.findViewById(R.id.iv_img_add));
        Intent pick = shadowOf(opinion).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The two picks arrive as ClipData items rather than as the result's data URI. photo
        // writes real files into the cache folder, so both files exist.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo("one.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("two.png"))));
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(opinion).receiveResult(pick, Activity.RESULT_OK, chosen);
        Ui.settle();
        RecyclerView images = opinion.findViewById(R.id.rcy_image_list);
        // Each clip item becomes one row of the image list.
        assertEquals(2, images.getAdapter().getItemCount());

        // 删掉第一张，留下第二张
        layOut(images);
        // layOut is needed first because RecyclerView creates row views only during layout;
        // without it getChildAt(0) would be null.
        Ui.click(images.getChildAt(0).findViewById(R.id.img_delete));
        RecyclerImgItemAdapter adapter = (RecyclerImgItemAdapter) images.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // Deleting row 0 removes one.png, so two.png moves to position 0.
        assertEquals("two.png", adapter.get(0).getFile().getName());
    }

    @Test
    public void profilePictureFromCameraOrGalleryGoesToA180SquareCrop() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonDetaActivity person = Ui.open(PersonDetaActivity.class, new Intent(app, PersonDetaActivity.class));

        // 拍照：相机写进 FileProvider 给的地址，再裁剪这张
        tapIconChoice(person, R.id.tv_paizhao);
        Intent camera = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told to write to a content URI whose authority is the app's FileProvider
        // authority.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.lingyun.tongmeijixiao", shot.getAuthority());
        // The result intent is empty because the photo is expected at the EXTRA_OUTPUT address,
        // and the crop request reuses that address.
        shadowOf(person).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot, crop.getData());
        // The crop asks for a 180 by 180 output at a 1:1 aspect ratio.
        assertEquals(180, crop.getIntExtra("outputX", 0));
        assertEquals(180, crop.getIntExtra("outputY", 0));
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));

        // 相册：选中的图换成 FileProvider 地址交给裁剪
        File picked = photo("picked.png");
        tapIconChoice(person, R.id.tv_xiangce);
        Intent gallery = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery returns a file URI; the crop receives a FileProvider content URI for the
        // same file name instead.
        shadowOf(person).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("com.example.lingyun.tongmeijixiao", crop.getData().getAuthority());
        assertTrue(crop.getData().getPath().endsWith("/picked.png"));

        Ui.click(person.findViewById(R.id.rl_phone_num));
        // The phone row opens ChangePhoneNumActivity.
        assertEquals(ChangePhoneNumActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePhoneNumberSendsCodeAndCountsDown() {
        ChangePhoneNumActivity change = Ui.open(ChangePhoneNumActivity.class, new Intent(app, ChangePhoneNumActivity.class));
        // This 11-digit number passes the check that rejects the 10-digit one in
        // changePhoneNumberChecks.
        type(change, R.id.edt_old_phone, "13800000001");
        Ui.click(change.findViewById(R.id.tv_get_code));
        assertEquals("发送成功，请注意查收短信", Ui.lastToast());
        countDown(change, R.id.tv_get_code);
        type(change, R.id.edt_new_phone, "13800000002");
        type(change, R.id.edt_get_code, "123456");
        int toasts = ShadowToast.shownToastCount();
        Ui.click(change.findViewById(R.id.tv_save));
        // An unchanged toast count after saving means none of the input checks fired.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void forgottenPasswordSendsCodeAndCountsDown() {
        ForgetPasswordActivity forget = Ui.open(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class));
        type(forget, R.id.edt_name, "zhangwei");
        type(forget, R.id.edt_forget_phone, "13800000001");
        // The code request needs both a username and a valid number; forgottenPasswordChecks shows
        // the order in which they are checked.
        Ui.click(forget.findViewById(R.id.tv_get_verification_code));
        assertEquals("发送成功，请注意查收短信", Ui.lastToast());
        countDown(forget, R.id.tv_get_verification_code);
        type(forget, R.id.edt_forget_verification_code, "123456");
        type(forget, R.id.edt_forget_new_password, "abc123");
        type(forget, R.id.edt_forget_new_password_again, "abc123");
        int toasts = ShadowToast.shownToastCount();
        Ui.click(forget.findViewById(R.id.btn_submit));
        // As with the phone change, a submit with valid input shows no check message.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // ---- rules and error paths ----

    @Test
    public void deniedPermissionsDialNothingAndPickNothing() {
        JSZCActivity jszc = Ui.open(JSZCActivity.class, new Intent(app, JSZCActivity.class));
        Ui.click(jszc.findViewById(R.id.rl_chanpinzhichi));
        ShadowActivity.PermissionsRequest request = askedPermission(jszc);
        jszc.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Denying CALL_PHONE shows a failure toast and dials nothing.
        assertEquals("获取权限失败", Ui.lastToast());
        assertNull(shadowOf(jszc).getNextStartedActivity());

        OpinionActivity opinion = Ui.open(OpinionActivity.class, new Intent(app, OpinionActivity.class));
        Ui.click(opinion.findViewById(R.id.iv_img_add));
        request = askedPermission(opinion);
        // Without the storage grant, the feedback add button asks for WRITE_EXTERNAL_STORAGE;
        // denying it opens no picker.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        opinion.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败~", Ui.lastToast());
        assertNull(shadowOf(opinion).getNextStartedActivityForResult());
    }

    @Test
    public void cancelledIconChoiceOrShotStartsNoCrop() {
        PersonDetaActivity person = Ui.open(PersonDetaActivity.class, new Intent(app, PersonDetaActivity.class));
        tapIconChoice(person, R.id.cancel);
        // Cancel closes the choice dialog without starting any activity.
        assertNull(shadowOf(person).getNextStartedActivityForResult());
        // 没有相机权限：拒绝后提示，不开相机
        tapIconChoice(person, R.id.tv_paizhao);
        ShadowActivity.PermissionsRequest request = askedPermission(person);
        // The camera choice asks for two permissions at once, and both are denied here.
        assertEquals(2, request.requestedPermissions.length);
        person.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败~", Ui.lastToast());
        assertNull(shadowOf(person).getNextStartedActivityForResult());
        // 拍照后取消：不裁剪
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapIconChoice(person, R.id.tv_paizhao);
        Intent camera = shadowOf(person).getNextStartedActivityForResult().intent;
        shadowOf(person).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // A cancelled shot with null data starts no crop.
        assertNull(shadowOf(person).getNextStartedActivityForResult());
    }

    @Test
    public void changePhoneNumberChecks() {
        ChangePhoneNumActivity change = Ui.open(ChangePhoneNumActivity.class, new Intent(app, ChangePhoneNumActivity.class));
        // Trace: the 10-digit old number fails both the code request and the save. A valid old
        // number with a 12-digit new one then fails on the new number. With the new number equal
        // to the old and no code, the code prompt appears, so the code is checked before the
        // numbers are compared. Once a code is entered, the same-number message follows.
        type(change, R.id.edt_old_phone, "1380000000");
        Ui.click(change.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确手机号", Ui.lastToast());
        Ui.click(change.findViewById(R.id.tv_save));
        assertEquals("请输入正确旧手机号", Ui.lastToast());
        type(change, R.id.edt_old_phone, "13800000001");
        type(change, R.id.edt_new_phone, "138000000021");
        Ui.click(change.findViewById(R.id.tv_save));
        assertEquals("请输入正确新手机号", Ui.lastToast());
        type(change, R.id.edt_new_phone, "13800000001");
        Ui.click(change.findViewById(R.id.tv_save));
        assertEquals("请输入验证码", Ui.lastToast());
        type(change, R.id.edt_get_code, "123456");
        Ui.click(change.findViewById(R.id.tv_save));
        assertEquals("两次输入的手机号一样", Ui.lastToast());
        // 手机号不对时没有发验证码，也不读秒
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds later the label is unchanged, so a rejected number started no countdown.
        assertEquals("获取验证码", Ui.text(change, R.id.tv_get_code));
    }

    @Test
    public void forgottenPasswordChecks() {
        ForgetPasswordActivity forget = Ui.open(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class));
        type(forget, R.id.edt_forget_phone, "13800000001");
        Ui.click(forget.findViewById(R.id.tv_get_verification_code));
        // With a valid phone but an empty username, the username message comes first.
        assertEquals("请输入您的用户名", Ui.lastToast());
        type(forget, R.id.edt_name, "zhangwei");
        type(forget, R.id.edt_forget_phone, "1380000");
        Ui.click(forget.findViewById(R.id.tv_get_verification_code));
        // A 7-digit number is rejected.
        assertEquals("请输入正确手机号", Ui.lastToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("获取验证码", Ui.text(forget, R.id.tv_get_verification_code));

        // Submit checks run in order: phone, code, new password, whether the two passwords match,
        // then format. abc12 against abc123 fails on matching; abc12 twice, only five characters,
        // fails the 6 to 32 character rule.
        type(forget, R.id.edt_forget_phone, "");
        Ui.click(forget.findViewById(R.id.btn_submit));
        assertEquals("请填写家长手机号", Ui.lastToast());
        type(forget, R.id.edt_forget_phone, "13800000001");
        Ui.click(forget.findViewById(R.id.btn_submit));
        assertEquals("请输入验证码", Ui.lastToast());
        type(forget, R.id.edt_forget_verification_code, "123456");
        Ui.click(forget.findViewById(R.id.btn_submit));
        assertEquals("请输入新密码", Ui.lastToast());
        type(forget, R.id.edt_forget_new_password, "abc12");
        type(forget, R.id.edt_forget_new_password_again, "abc123");
        Ui.click(forget.findViewById(R.id.btn_submit));
        assertEquals("两次输入的密码不一致", Ui.lastToast());
        type(forget, R.id.edt_forget_new_password_again, "abc12");
        Ui.click(forget.findViewById(R.id.btn_submit));
        assertEquals("密码应该是6-32位数字、字母组合", Ui.lastToast());
    }

    // ---- helpers ----

    /** 点头像一行，在弹出的选择框里点一项；选择框随之关闭 */
    private void tapIconChoice(PersonDetaActivity person, int choice) {
        Ui.click(person.findViewById(R.id.rl_icon));
        Ui.settle();
        // The dialog is found by type among the fragment manager's fragments. If several match,
        // the last one wins; if none does, the click below throws a NullPointerException.
        Fragment dialog = null;
        for (Fragment f : person.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfSelectIconFragment) {
                dialog = f;
            }
        }
        Ui.click(dialog.getView().findViewById(choice));
        Ui.settle();
        // Checks that the chosen item also dismissed the dialog.
        assertFalse(dialog.isAdded());
    }

    /**
     * 读秒：一秒后显示 60 秒，读秒中再点只提示已发送，60 秒读完可以再获取
     */
    private void countDown(Activity activity, int button) {
        Looper main = Looper.getMainLooper();
        // Worked timing: after one second the label shows 60, and after fifty-nine more (sixty in
        // all) it shows 1, so the number drops by one each second.
        shadowOf(main).idleFor(Duration.ofSeconds(1));
        assertEquals("60秒后重新获取", Ui.text(activity, button));
        shadowOf(main).idleFor(Duration.ofSeconds(59));
        assertEquals("1秒后重新获取", Ui.text(activity, button));
        // A tap during the count only toasts that the code was already sent; the count carries on
        // from where it was.
        Ui.click(activity.findViewById(button));
        assertEquals("验证码已发送，请注意查收~~", Ui.lastToast());
        shadowOf(main).idleFor(Duration.ofSeconds(1));
        // One more second ends the count, and the label then asserted is 获取邀请码.
        assertEquals("获取邀请码", Ui.text(activity, button));
        // A tap now sends the code again and restarts the count, which shows 60 one second later.
        Ui.click(activity.findViewById(button));
        assertEquals("发送成功，请注意查收短信", Ui.lastToast());
        shadowOf(main).idleFor(Duration.ofSeconds(1));
        assertEquals("60秒后重新获取", Ui.text(activity, button));
    }

    /** 页面向系统申请了权限（申请页已弹出）：返回这次申请 */
    private ShadowActivity.PermissionsRequest askedPermission(Activity activity) {
        // Robolectric records a permission request as an activity started for result with the
        // REQUEST_PERMISSIONS action; checking that action shows the request really went out.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The same launch also sits in the plain started-activity queue. Popping it here stops
        // later getNextStartedActivity checks from mistaking it for a call or another screen.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getLastRequestedPermission();
    }

    /**
     * Measures and lays out the list as a window pass would, so the adapter binds the rows that
     * fit.
     */
    private void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 400);
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private File photo(String name) throws IOException {
        // Files go into the app's cache folder; an existing file with the same name is
        // overwritten.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes keep the file non-empty; the tests check only names and URIs and never
            // decode it as an image.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }
}
