/*
 * Tests the teaching cloud-disk screens against a StubServer whose root holds folders and files.
 * Each test checks both the rows shown and the folders and files held in server.store(). Every
 * activity is opened through open(), which keeps its controller so that tearDown can pause, stop
 * and destroy each one before the server stops. Helpers reach lists and dialogs through fragment
 * managers and drive the add, search and delete flows by clicking the views a user would.
 */
package com.example.lingyun.tongmeijixiao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.example.lingyun.tongmeijixiao.activity.work.gryp.PersonalCloudDiskActivity;
import com.example.lingyun.tongmeijixiao.activity.work.gryp.PersonalCloudDiskDataActivity;
import com.example.lingyun.tongmeijixiao.fragment.gryp.SelfCloudDiskFragment;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 教学云盘：浏览、新建文件夹、上传、下载、搜索、删除 */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskTest {
    /**
     * Ids of two root folders, compared with the stored parentId and applyId values.
     */
    private static final String JIAOAN = "1376000000000000101";
    private static final String KEJIAN = "1376000000000000102";

    private StubServer server;
    private Application app;
    /**
     * Controllers of every activity opened through open(), in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        // 关掉页面，它们不再收上传的消息
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void browseFoldersAndGoBackUp() {
        PersonalCloudDiskActivity disk = openDisk();
        RecyclerView root = rootList(disk);
        // Waiting for one known file first means the root list has loaded before the other rows
        // are checked.
        waitRow(root, "课程表.xlsx");
        for (String name : new String[]{"教案", "课件", "校园风景.png"}) {
            assertTrue(name, Ui.recyclerRow(root, name) != null);
        }
        assertNull(Ui.recyclerRow(root, "班级资料"));

        PersonalCloudDiskDataActivity folder = openFolder(disk, "教案");
        RecyclerView list = folder.findViewById(R.id.rcy_cloud_disk);
        assertEquals("教案", Ui.text(folder, R.id.tv_titile));
        waitRow(list, "教学计划.docx");
        // Tapping a subfolder reloads the same list and title in place. The first back returns to
        // the parent folder within the activity, and only the second back finishes it.
        Ui.click(Ui.recyclerRow(list, "第一章").findViewById(R.id.list_item));
        waitRow(list, "第一章课件.pptx");
        assertEquals("第一章", Ui.text(folder, R.id.tv_titile));
        Ui.click(folder.findViewById(R.id.back));
        waitRow(list, "教学计划.docx");
        assertEquals("教案", Ui.text(folder, R.id.tv_titile));
        Ui.click(folder.findViewById(R.id.back));
        assertTrue(folder.isFinishing());
    }

    @Test
    public void createFolderAtRootAndInsideAFolder() {
        PersonalCloudDiskActivity disk = openDisk();
        RecyclerView root = rootList(disk);
        waitRow(root, "教案");
        // 空名称只提示
        addFolder(disk, "");
        assertEquals("请输入文件名", Ui.lastToast());
        addFolder(disk, "期末复习");
        waitRow(root, "期末复习");
        // A folder made at root stores an empty parentId; one made inside a folder stores that
        // folder's id.
        assertEquals("", folderNamed("期末复习").get("parentId"));

        PersonalCloudDiskDataActivity folder = openFolder(disk, "课件");
        addFolder(folder, "实训");
        waitRow((RecyclerView) folder.findViewById(R.id.rcy_cloud_disk), "实训");
        assertEquals("创建成功", Ui.lastToast());
        assertEquals(KEJIAN, folderNamed("实训").get("parentId"));
    }

    @Test
    public void uploadAtRootAndIntoAFolder() throws Exception {
        // Upload tests start with write-storage permission granted; the download test covers the
        // path where it has to be requested.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalCloudDiskActivity disk = openDisk();
        RecyclerView root = rootList(disk);
        waitRow(root, "教案");
        File photo = file("lesson.png", new byte[]{1, 2, 3, 4, 5});
        pick(disk, photo);
        // 进度行出现，完成后换成文件行
        waitProgressRow(root, "lesson.png");
        // Success needs both the toast and the row becoming a file row, that is, a row with no
        // progress view.
        Ui.waitFor(() -> "上传成功！".equals(Ui.lastToast()) && isFileRow(Ui.recyclerRow(root, "lesson.png")));
        Store.StoredFile stored = storedFile("lesson.png");
        // At root the upload's applyId is empty, and the stored bytes must equal the picked file's
        // bytes.
        assertEquals("", stored.applyId);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored.bytes);

        PersonalCloudDiskDataActivity folder = openFolder(disk, "课件");
        RecyclerView list = folder.findViewById(R.id.rcy_cloud_disk);
        // The folder starts empty, so its empty-content view shows before the upload.
        Ui.waitFor(() -> folder.findViewById(R.id.empty_content).getVisibility() == View.VISIBLE);
        pick(folder, file("clip.mp4", new byte[2048]));
        waitProgressRow(list, "clip.mp4");
        Ui.waitFor(() -> isFileRow(Ui.recyclerRow(list, "clip.mp4")));
        assertEquals(KEJIAN, storedFile("clip.mp4").applyId);
    }

    @Test
    public void downloadAFileAfterGrantingStorage() {
        PersonalCloudDiskActivity disk = openDisk();
        RecyclerView root = rootList(disk);
        waitRow(root, "课程表.xlsx");
        Ui.click(Ui.recyclerRow(root, "课程表.xlsx").findViewById(R.id.list_item));
        // 第一次没有存储权限：申请，用户允许后开始下载
        ShadowActivity.PermissionsRequest request = shadowOf(disk).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by calling onRequestPermissionsResult directly, with the request
        // code of the recorded request.
        disk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The file is written under the public Downloads directory in a tmjx subfolder. It counts
        // as complete once its length equals the stored byte count.
        File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tmjx/课程表.xlsx");
        byte[] expected = storedFile("课程表.xlsx").bytes;
        Ui.waitFor(() -> downloaded.exists() && downloaded.length() == expected.length);
        Ui.waitFor(() -> Ui.lastToast().startsWith("课程表.xlsx已下载到"));
    }

    @Test
    public void searchFilesByName() {
        PersonalCloudDiskActivity disk = openDisk();
        // Matching is by name, so the docx that contains the keyword is listed and the xlsx is
        // not.
        RecyclerView results = search(disk, "教学");
        waitRow(results, "教学计划.docx");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertNull(Ui.recyclerRow(results, "课程表.xlsx"));
    }

    @Test
    public void deleteFilesAndFolders() {
        PersonalCloudDiskActivity disk = openDisk();
        RecyclerView root = rootList(disk);
        waitRow(root, "课程表.xlsx");
        delete(disk, root, "课程表.xlsx");
        Ui.waitFor(() -> Ui.recyclerRow(root, "课程表.xlsx") == null);
        // Deleting a file removes both its row and its stored file.
        assertNull(storedFileOrNull("课程表.xlsx"));
        // 文件夹连同子文件夹和其中的文件一起删除
        delete(disk, root, "教案");
        Ui.waitFor(() -> Ui.recyclerRow(root, "教案") == null);
        // Deleting a root folder takes its record, its subfolder and that subfolder's file, while
        // the sibling folder stays.
        assertNull(server.store().record("cloud-folder", JIAOAN));
        assertNull(folderNamedOrNull("第一章"));
        assertNull(storedFileOrNull("第一章课件.pptx"));
        assertTrue(Ui.recyclerRow(root, "课件") != null);
    }

    // ---- rules and error paths ----

    @Test
    public void deletingASearchResultInsideAFolderLeavesTheFolderList() {
        // Deleting from the search layer inside a folder must leave the folder's own list intact
        // after the result row goes away.
        PersonalCloudDiskDataActivity folder = openFolder(openDisk(), "教案");
        RecyclerView list = folder.findViewById(R.id.rcy_cloud_disk);
        waitRow(list, "第一章");
        View layer = folder.findViewById(R.id.rl_search);
        Ui.click(folder.findViewById(R.id.iv_search));
        EditText edit = layer.findViewById(R.id.edt_search);
        edit.setText("课件");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView results = layer.findViewById(R.id.rcy_self_cloud_disk);
        waitRow(results, "第一章课件.pptx");
        Ui.click(Ui.recyclerRow(results, "第一章课件.pptx").findViewById(R.id.btn_delete));
        // Here the confirm dialog is in the activity's fragment manager, while at root delete()
        // looks in the tab fragment's child manager.
        Ui.click(lastDialog(folder.getSupportFragmentManager()).getView().findViewById(R.id.tvSure));
        Ui.waitFor(() -> storedFileOrNull("第一章课件.pptx") == null);
        Ui.waitFor(() -> Ui.recyclerRow(results, "第一章课件.pptx") == null);
        waitRow(list, "第一章");
        assertTrue(Ui.recyclerRow(list, "教学计划.docx") != null);
    }

    @Test
    public void filesOf100MbAndUploadsTheServerRefuses() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalCloudDiskActivity disk = openDisk();
        waitRow(rootList(disk), "教案");
        // Stored-file count before the attempts; neither refused upload may change it.
        int before = server.store().files.size();
        File big = new File(app.getCacheDir(), "big.mp4");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // setLength sizes the file to exactly 100*1024*1024 bytes without writing its
            // contents, and that size is already refused.
            f.setLength(100 * 1024 * 1024);
        }
        pick(disk, big);
        assertEquals("文件上传最大不能超过100M！", Ui.lastToast());
        Ui.settle();
        assertEquals(before, server.store().files.size());

        // 文件夹已在别处删除：服务端拒收，提示失败，进度行收起
        PersonalCloudDiskDataActivity folder = openFolder(disk, "课件");
        RecyclerView list = folder.findViewById(R.id.rcy_cloud_disk);
        // The folder's record is removed straight from the store while its page stays open, so the
        // upload targets a folder id that no longer exists.
        server.store().records.remove(KEJIAN);
        pick(folder, file("notes.png", new byte[]{7, 7, 7}));
        Ui.waitFor(() -> "上传失败！".equals(Ui.lastToast()));
        Ui.settle();
        // After the failure the progress row is gone and nothing has been stored.
        assertNull(Ui.recyclerRow(list, "notes.png"));
        assertEquals(before, server.store().files.size());
    }

    @Test
    public void searchWithoutKeywordOrMatch() {
        PersonalCloudDiskActivity disk = openDisk();
        search(disk, "");
        assertEquals("请输入搜索内容", Ui.lastToast());
        RecyclerView results = search(disk, "不存在的文件");
        // A keyword with no match shows the no-data view and hides the results list.
        Ui.waitFor(() -> disk.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }

    // ---- helpers ----

    private PersonalCloudDiskActivity openDisk() {
        return open(PersonalCloudDiskActivity.class, new Intent(app, PersonalCloudDiskActivity.class));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        opened.add(c);
        Ui.settle();
        return c.get();
    }

    private RecyclerView rootList(PersonalCloudDiskActivity disk) {
        // The own-disk tab is found by fragment type, not by position; if none is found, the test
        // fails with an AssertionError.
        for (Fragment f : disk.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfCloudDiskFragment) {
                return f.getView().findViewById(R.id.rcy_self_cloud_disk);
            }
        }
        throw new AssertionError("no own disk tab");
    }

    /** 在根目录点文件夹，打开它的页面 */
    private PersonalCloudDiskDataActivity openFolder(PersonalCloudDiskActivity disk, String name) {
        RecyclerView root = rootList(disk);
        waitRow(root, name);
        Ui.click(Ui.recyclerRow(root, name).findViewById(R.id.list_item));
        // The started intent is checked to target the folder activity, and that activity is then
        // built from it, so it gets the folder's extras.
        Intent intent = shadowOf(disk).getNextStartedActivity();
        assertEquals(PersonalCloudDiskDataActivity.class.getName(), intent.getComponent().getClassName());
        return open(PersonalCloudDiskDataActivity.class, intent);
    }

    private void waitRow(RecyclerView list, String label) {
        Ui.waitFor(() -> Ui.recyclerRow(list, label) != null);
    }

    private static boolean isFileRow(View row) {
        // Upload rows carry a progress view, so a row without one is a finished file row.
        return row != null && row.findViewById(R.id.progress) == null;
    }

    /** 右上角“添加” -> 新建文件夹 -> 输入名称 -> 确定 */
    private void addFolder(FragmentActivity activity, String name) {
        Ui.click(activity.findViewById(R.id.iv_add));
        // The add menu and then the name dialog are each the newest fragment in the activity's
        // manager, so each lookup comes right after the click that opens it.
        Ui.click(lastDialog(activity.getSupportFragmentManager()).getView().findViewById(R.id.tv_add_folder));
        View dialog = lastDialog(activity.getSupportFragmentManager()).getView();
        ((EditText) dialog.findViewById(R.id.edt_create_folder_name)).setText(name);
        Ui.click(dialog.findViewById(R.id.tvSure));
    }

    /** 右上角“添加” -> 上传图片视频 -> 相册里选中 file */
    private void pick(Activity activity, File file) {
        Ui.click(activity.findViewById(R.id.iv_add));
        Ui.click(lastDialog(((FragmentActivity) activity).getSupportFragmentManager()).getView().findViewById(R.id.tv_add_pic));
        // The picker activity is only recorded as started; its result is handed back directly with
        // RESULT_OK and the path under selectItems.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file.getAbsolutePath()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
    }

    /** 逐个执行主线程的消息，直到上传进度行出现 */
    private void waitProgressRow(RecyclerView list, String name) throws InterruptedException {
        // Polls for up to 10 seconds, running one main-looper task at a time so a progress row is
        // caught before the upload replaces it. While the looper is idle, it sleeps 5 ms so that
        // background work can post more tasks. The progress found must already be above zero.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            View row = Ui.recyclerRow(list, name);
            if (row != null && row.findViewById(R.id.progress) != null) {
                assertTrue(((ProgressBar) row.findViewById(R.id.progress)).getProgress() > 0);
                return;
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        throw new AssertionError("no progress row for " + name);
    }

    /** 点行上的“删除”，在确认框点确定 */
    private void delete(PersonalCloudDiskActivity disk, RecyclerView list, String name) {
        Ui.click(Ui.recyclerRow(list, name).findViewById(R.id.btn_delete));
        // For a delete at root, the confirm dialog is in the child manager of the first fragment,
        // taken to be the own-disk tab.
        Fragment self = disk.getSupportFragmentManager().getFragments().get(0);
        Ui.click(lastDialog(self.getChildFragmentManager()).getView().findViewById(R.id.tvSure));
    }

    /** 点搜索，输入关键字，按完成；返回搜索结果列表 */
    private RecyclerView search(PersonalCloudDiskActivity disk, String key) {
        View layer = disk.findViewById(R.id.rl_search);
        Ui.click(disk.findViewById(R.id.iv_search));
        assertEquals(View.VISIBLE, layer.getVisibility());
        EditText edit = layer.findViewById(R.id.edt_search);
        edit.setText(key);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The returned list lies inside the search layer and shares its id with the own-disk tab's
        // list.
        return layer.findViewById(R.id.rcy_self_cloud_disk);
    }

    private DialogFragment lastDialog(FragmentManager fm) {
        Ui.settle();
        List<Fragment> fragments = fm.getFragments();
        // The newest fragment is cast to DialogFragment; if another kind of fragment was added
        // last, the cast fails.
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    private File file(String name, byte[] bytes) throws IOException {
        // Files go in the app's cache directory, and a second call with the same name overwrites
        // the file.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private Store.StoredFile storedFile(String name) {
        Store.StoredFile f = storedFileOrNull(name);
        assertTrue("no stored " + name, f != null);
        return f;
    }

    private Store.StoredFile storedFileOrNull(String name) {
        for (Store.StoredFile f : server.store().files.values()) {
            // Only files of module cloud-file are considered, and the first one with a matching
            // name is returned.
            if ("cloud-file".equals(f.module) && name.equals(f.filename)) {
                return f;
            }
        }
        return null;
    }

    private Store.Record folderNamed(String name) {
        Store.Record r = folderNamedOrNull(name);
        assertTrue("no folder " + name, r != null);
        return r;
    }

    private Store.Record folderNamedOrNull(String name) {
        // Folders are matched by name among the cloud-folder records; the first match is returned.
        for (Store.Record r : server.store().records("cloud-folder")) {
            if (name.equals(r.get("name"))) {
                return r;
            }
        }
        return null;
    }
}
