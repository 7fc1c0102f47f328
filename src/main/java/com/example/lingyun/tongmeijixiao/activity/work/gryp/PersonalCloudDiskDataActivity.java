/*
 * Shows one folder of the user's cloud disk and lets them browse into subfolders and back up,
 * search, create folders, delete files and folders, upload a picked image or video, and open a
 * file. mFolders is a stack running from the folder passed in the intent to the one on screen, and
 * every action reads its last entry as the current folder. getData reloads the current folder, and
 * loadData rebuilds the list adapter from the reply. Network calls run on an IO thread and report
 * through BaseSubscriber on the main thread. Upload progress and completion arrive in the two
 * @Subscribe handlers, which update an in-progress row and reload the folder.
 */
package com.example.lingyun.tongmeijixiao.activity.work.gryp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.RecycleCloudDiskAdapter;
import com.example.lingyun.tongmeijixiao.apis.CloudDiskService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFile;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFolder;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskItemBean;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.UploadEventMessage;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.UploadSuccessEventMessage;
import com.example.lingyun.tongmeijixiao.beans.structure.FindFileStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.OwnFolderBeanStructure;
import com.example.lingyun.tongmeijixiao.fragment.gryp.AddDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.gryp.CreateFolderDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.gryp.DeleteFileDialogFragment;
import com.example.lingyun.tongmeijixiao.manager.UpLoadManager;
import com.example.lingyun.tongmeijixiao.utils.GlideLoader;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人云盘的文件列表页面
 */

public class PersonalCloudDiskDataActivity extends BaseActivity implements View.OnClickListener, RecycleCloudDiskAdapter.onCloudDiskCallBack, EasyPermissions.PermissionCallbacks {
    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, so nothing may
     * touch them before it.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rcy_cloud_disk)
    RecyclerView rcyCloudDisk;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Adapter for the folder list. loadData replaces it on each successful getData, so it is null
     * until the first reply succeeds, and the progress handler checks for that.
     */
    private RecycleCloudDiskAdapter recycleCloudDiskAdapter;
    @BindView(R.id.tv_titile)
    TextView tvTitile;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Separate adapter for search results in rcySelfCloudDisk, created only when a search returns
     * at least one row; the folder list keeps its own adapter meanwhile.
     */
    private RecycleCloudDiskAdapter recycleCloudDiskSearchAdapter;
    @BindView(R.id.rcy_self_cloud_disk)
    RecyclerView rcySelfCloudDisk;
    @BindView(R.id.empty_content)
    TextView emptyContent;
    @BindView(R.id.load_fail)
    TextView loadFail;

    /**
     * initView pushes the starting folder, so the list is never empty. Folder clicks push and back
     * pops, but never below one entry, because with one entry left back closes the page instead.
     */
    private List<CloudDiskFolder> mFolders = new ArrayList<>();//上级目录的列表
    /**
     * Request code for the media picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int PHOTO_REQUEST = 100;
    /**
     * Holds the last tapped file so that, when the permission dialog grants code 2,
     * onPermissionsGranted can still open it, since the request itself carries no file.
     */
    private String ClickFilePath;
    private String ClickFileName;

    /**
     * Handles upload events with code 2. On progress, the row is refreshed only when the event's
     * folder id equals the id of the folder on screen, so an upload started elsewhere does not
     * appear in this list. The empty and failure messages are hidden first, because the folder may
     * have been showing one of them. On failure, the in-progress row is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(UploadEventMessage uploadEventMessage) {
        if (uploadEventMessage.getEventCode() == 2) {
            if (uploadEventMessage.isSuccess()) {
                if (mFolders.get(mFolders.size() - 1).getId().equals(uploadEventMessage.getFolderId())) {
                    if (null != recycleCloudDiskAdapter) {
                        emptyContent.setVisibility(View.GONE);
                        loadFail.setVisibility(View.GONE);
                        rcyCloudDisk.setVisibility(View.VISIBLE);
                        CloudDiskItemBean cloudDiskItemBean = new CloudDiskItemBean(uploadEventMessage.getFileName(), uploadEventMessage.getProgressInfo());
                        recycleCloudDiskAdapter.refreshUpLoad(cloudDiskItemBean);
                    }
                }
            } else {
                if (null != recycleCloudDiskAdapter) {
                    recycleCloudDiskAdapter.removeUpLoad();
                }
            }
        }
    }

    /**
     * On a successful code-2 upload, drops the in-progress row and reloads the current folder so
     * the file shows as a normal server row. No folder id is compared here, so whatever folder is
     * on screen is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(UploadSuccessEventMessage uploadSuccessEventMessage) {
        if (uploadSuccessEventMessage.getEventCode() == 2) {
            if (uploadSuccessEventMessage.isSuccess()) {
                recycleCloudDiskAdapter.removeUpLoad();
                getData(mFolders.get(mFolders.size() - 1).getId());
                Toast.makeText(context, "上传成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "上传失败！", Toast.LENGTH_SHORT).show();
                recycleCloudDiskAdapter.removeUpLoad();
            }
        }
    }

    /**
     * bind must come before initView, which reads the bound views and starts the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_cloud_disk_data);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * The back key walks up the stack the same way the on-screen back arrow does. With only the
     * root left it closes the page; otherwise it pops the current folder, retitles the page and
     * reloads the parent. Key repeats are consumed but ignored, so holding the key climbs one
     * level only. Returning true keeps the default back handling from closing the page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (1 == mFolders.size()) {
                    finish();
                    setActivityOutAnim();
                } else {
                    mFolders.remove(mFolders.size() - 1);
                    tvTitile.setText(mFolders.get(mFolders.size() - 1).getName());
                    getData(mFolders.get(mFolders.size() - 1).getId());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the starting folder from the "folder" extra as the root of the stack, titles the page
     * with its name and loads it.
     */
    private void initView() {
        CloudDiskFolder cloudDiskFolder = (CloudDiskFolder) getIntent().getSerializableExtra("folder");
        mFolders.add(cloudDiskFolder);
        tvTitile.setText(mFolders.get(0).getName());
        getData(mFolders.get(0).getId());
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on either of two IME action ids or on a hardware Enter key-down.
                // Returning false still lets the editor run its default handling of the action.
                if ((actionId == 4 || actionId == 6) || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String s = edtSearch.getText().toString();
                    // 隐藏软键盘
                    if (!TextUtils.isEmpty(s)) {
                        loadSearch(s);
                        hideSoftInput();
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
    }

    //初始化数据
    private void getData(String id) {
        // Clears the old rows at once so the previous folder's contents do not linger while the
        // request is in flight.
        if (null != recycleCloudDiskAdapter) {
            recycleCloudDiskAdapter.clearData();
        }
        // Asks for the direct children of the given folder id for the current user.
        retrofit.create(CloudDiskService.class).getOwnFolderChild(Constant._USERNAME_, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OwnFolderBeanStructure>(PersonalCloudDiskDataActivity.this, false) {
                    @Override
                    public void onSuccess(OwnFolderBeanStructure response) {
                        if (response.getSuccess()) {
                            // Empty only when both the folder list and the file list have zero
                            // rows; for example, 0 folders and 1 file still shows the list.
                            if (response.getFileRows().size() == 0 && response.getFolderRows().size() == 0) {
                                rcyCloudDisk.setVisibility(View.GONE);
                                loadFail.setVisibility(View.GONE);
                                emptyContent.setVisibility(View.VISIBLE);
                            } else {
                                emptyContent.setVisibility(View.GONE);
                                loadFail.setVisibility(View.GONE);
                                rcyCloudDisk.setVisibility(View.VISIBLE);
                            }
                            // loadData runs even for an empty folder, so an adapter exists for
                            // later upload rows and deletes.
                            loadData(response);
                        } else {
                            // An unsuccessful reply hides both the list and the empty message and
                            // shows the load-failure text.
                            emptyContent.setVisibility(View.GONE);
                            rcyCloudDisk.setVisibility(View.GONE);
                            loadFail.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Builds a fresh adapter and rebinds the RecyclerView on every load. Change animations are
     * turned off so rows updated in place, such as upload progress, redraw without the cross-fade.
     * Folders are added before files, so for 2 folders and 3 files the list holds the folders
     * first and then the files.
     */
    private void loadData(OwnFolderBeanStructure response) {
        recycleCloudDiskAdapter = new RecycleCloudDiskAdapter(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyCloudDisk.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rcyCloudDisk.getItemAnimator()).setSupportsChangeAnimations(false);
        rcyCloudDisk.setAdapter(recycleCloudDiskAdapter);
        List<Object> list = new ArrayList<>();
        list.addAll(response.getFolderRows());
        list.addAll(response.getFileRows());
        recycleCloudDiskAdapter.setData(list);
    }

    /**
     * Searches the user's whole disk by key and shows the results in the second list. A reply with
     * success false leaves the previous results and panels untouched.
     */
    private void loadSearch(String key) {
        retrofit.create(CloudDiskService.class).findFileList(Constant._USERNAME_, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FindFileStructure>(PersonalCloudDiskDataActivity.this, false) {
                    @Override
                    public void onSuccess(FindFileStructure response) {
                        if (response.getSuccess()) {
                            if (response.getRows().size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                rlNoData.setVisibility(View.GONE);
                                rcySelfCloudDisk.setVisibility(View.VISIBLE);
                                recycleCloudDiskSearchAdapter = new RecycleCloudDiskAdapter(PersonalCloudDiskDataActivity.this, PersonalCloudDiskDataActivity.this);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PersonalCloudDiskDataActivity.this, LinearLayoutManager.VERTICAL, false);
                                rcySelfCloudDisk.setLayoutManager(linearLayoutManager);
                                ((SimpleItemAnimator) rcySelfCloudDisk.getItemAnimator()).setSupportsChangeAnimations(false);
                                rcySelfCloudDisk.setAdapter(recycleCloudDiskSearchAdapter);
                                List<Object> list = new ArrayList<>();
                                list.addAll(response.getRows());
                                recycleCloudDiskSearchAdapter.setData(list);
                            } else {
                                // Zero rows hides the list and shows the no-data panel; the old
                                // search adapter stays attached but hidden.
                                rcySelfCloudDisk.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                                rlNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * List rows are not wired here; their clicks and deletes come back through the adapter
     * callbacks below.
     */
    private void setListener() {
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        rlSearchBg.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the search panel; the folder list underneath was never hidden, so it shows
            // again as it was.
            case R.id.tv_back:
                hideSoftInput();
                rlSearch.setVisibility(View.GONE);
                break;
            case R.id.iv_search:
                rlSearch.setVisibility(View.VISIBLE);
                // Focus and the keyboard are requested 100 ms later, which gives the panel that
                // was just made visible time to lay out before the field takes focus.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        edtSearch.setFocusable(true);
                        edtSearch.setFocusableInTouchMode(true);
                        edtSearch.requestFocus();
                        showInputMethod();
                    }
                }, 100);

                break;
            // Same walk up the folder stack as the hardware back key in onKeyDown.
            case R.id.back:
                if (1 == mFolders.size()) {
                    finish();
                    setActivityOutAnim();
                } else {
                    mFolders.remove(mFolders.size() - 1);
                    tvTitile.setText(mFolders.get(mFolders.size() - 1).getName());
                    getData(mFolders.get(mFolders.size() - 1).getId());
                }
                break;
            // The dialog reports "pic" to pick media, which requires storage permission first, or
            // "folder" to create a folder; any other value is ignored.
            case R.id.iv_add:
                final AddDialogFragment addDialogFragment = new AddDialogFragment();
                addDialogFragment.show(getSupportFragmentManager(), null);
                addDialogFragment.setCloudAddListener(new AddDialogFragment.CloudAddListener() {
                    @Override
                    public void cloudAddCallBack(String status) {
                        if ("pic".equals(status)) {
                            getRequiresPermission();
                        } else if ("folder".equals(status)) {
                            createFolder();
                        }
                    }
                });
                break;
        }

    }

    /**
     * Stores the file before the permission check so the granted callback can resume with it; the
     * id passed on is an empty string.
     */
    @Override
    public void onFileItemClick(Object object, int position) {
        CloudDiskFile child_file = (CloudDiskFile) object;
        ClickFilePath = child_file.getCsFilePath();
        ClickFileName = child_file.getCsFileName();
        getWritePermission(ClickFilePath, ClickFileName, "");
    }

    /**
     * The position is captured when the dialog opens and removed from the list only after the
     * server confirms. The parent is the folder on screen; a search result, which may lie in any
     * folder, is sent with no parent as on the disk's first page, and the folder is reloaded.
     */
    @Override
    public void onFileDelete(Object object, final int position) {
        final CloudDiskFile cloudDiskFile = (CloudDiskFile) object;
        final boolean fromSearch = rlSearch.getVisibility() == View.VISIBLE;
        final DeleteFileDialogFragment deleteFileDialogFragment = new DeleteFileDialogFragment();
        deleteFileDialogFragment.setTitle("确定删除该文件吗？");
        deleteFileDialogFragment.show(getSupportFragmentManager(), null);
        deleteFileDialogFragment.setTabDeleteListener(new DeleteFileDialogFragment.tabDeleteListener() {
            @Override
            public void tabDeleteComplete(String action) {
                if (!TextUtils.isEmpty(action)) {
                    if ("delete".equals(action)) {
                        retrofit.create(CloudDiskService.class).deleteFile(Constant._USERNAME_, fromSearch ? "" : mFolders.get(mFolders.size() - 1).getId(), cloudDiskFile.getFileId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean>(PersonalCloudDiskDataActivity.this, false) {
                                    @Override
                                    public void onSuccess(BaseBean response) {
                                        // After a delete from search results, the folder list is
                                        // reloaded too, because the file may also be one of its
                                        // rows. After a delete from the folder list, the folder is
                                        // reloaded only when the list becomes empty, so the empty
                                        // message appears.
                                        if (response.getSuccess() && fromSearch) {
                                            recycleCloudDiskSearchAdapter.removeAt(position);
                                            getData(mFolders.get(mFolders.size() - 1).getId());
                                        } else if (response.getSuccess()) {
                                            recycleCloudDiskAdapter.removeAt(position);
                                            if (recycleCloudDiskAdapter.getItemCount() == 0) {
                                                getData(mFolders.get(mFolders.size() - 1).getId());
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Opening a folder pushes it onto the stack, so back returns to the folder it was opened from.
     */
    @Override
    public void onFolderItemClick(Object object, int position) {
        CloudDiskFolder cloudDiskFolder = (CloudDiskFolder) object;
        mFolders.add(cloudDiskFolder);
        tvTitile.setText(cloudDiskFolder.getName());
        getData(cloudDiskFolder.getId());
    }

    /**
     * Deletes through the folder list only. The parent sent is the folder on screen, and the row
     * removed is the one at the position captured when the dialog opened. If the list becomes
     * empty, the folder is reloaded so the empty message shows. A reply with success false changes
     * nothing.
     */
    @Override
    public void onFolderDelete(Object object, final int position) {
        final CloudDiskFolder cloudDiskFolder = (CloudDiskFolder) object;
        final DeleteFileDialogFragment deleteFileDialogFragment = new DeleteFileDialogFragment();
        deleteFileDialogFragment.setTitle("确定删除该文件夹吗？");
        deleteFileDialogFragment.show(getSupportFragmentManager(), null);
        deleteFileDialogFragment.setTabDeleteListener(new DeleteFileDialogFragment.tabDeleteListener() {
            @Override
            public void tabDeleteComplete(String action) {
                if (!TextUtils.isEmpty(action)) {
                    if ("delete".equals(action)) {
                        retrofit.create(CloudDiskService.class).deleteFolder(Constant._USERNAME_, mFolders.get(mFolders.size() - 1).getId(), cloudDiskFolder.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean>(PersonalCloudDiskDataActivity.this, false) {
                                    @Override
                                    public void onSuccess(BaseBean response) {
                                        if (response.getSuccess()) {
                                            recycleCloudDiskAdapter.removeAt(position);
                                            if (recycleCloudDiskAdapter.getItemCount() == 0) {
                                                getData(mFolders.get(mFolders.size() - 1).getId());
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });

    }

    /**
     * Creates a folder with the typed name under the folder on screen and reloads that folder on
     * success. An empty name sends nothing, and a failed reply gives no message.
     */
    private void createFolder() {
        CreateFolderDialogFragment createFolderDialogFragment = new CreateFolderDialogFragment();
        createFolderDialogFragment.show(getSupportFragmentManager(), null);
        createFolderDialogFragment.setCreateFolderListener(new CreateFolderDialogFragment.createFolderListener() {
            @Override
            public void callback(String name) {
                if (!TextUtils.isEmpty(name)) {
                    retrofit.create(CloudDiskService.class).createFolder(Constant._USERNAME_, name, mFolders.get(mFolders.size() - 1).getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(PersonalCloudDiskDataActivity.this, false) {
                                @Override
                                public void onSuccess(BaseBean response) {
                                    if (response.getSuccess()) {
                                        Toast.makeText(PersonalCloudDiskDataActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                        getData(mFolders.get(mFolders.size() - 1).getId());
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * 显示键盘
     */
    private void showInputMethod() {
        // Toggles rather than shows, so calling it with the keyboard already open would close it.
        // It is only called right after the search field takes focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //接受软键盘输入的编辑文本或其它视图
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Only the first path in "selectItems" is uploaded. A missing file is created empty first, so
     * it sizes as 0. The list views are shown before the upload starts so the progress row is
     * visible. The id of the folder on screen is passed as both of the last two arguments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            File file = new File(images.get(0));
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The limit is 1024*1024*100 = 104,857,600 bytes. For example, a 150 MB file of
            // 157,286,400 bytes fails and shows the size toast. A file whose size can't be read
            // comes back as 0 and passes.
            if (getFileSize(file) < 1024 * 1024 * 100) {//判断文件大小是否小于100m
                // UpLoadManager.canUpload allows one upload at a time; a second pick while one is
                // running shows a toast and is dropped.
                if (UpLoadManager.canUpload()) {
                    emptyContent.setVisibility(View.GONE);
                    loadFail.setVisibility(View.GONE);
                    rcyCloudDisk.setVisibility(View.VISIBLE);
                    UpLoadManager.getInstance().uploadStart("http://203.0.113.10:5002/zuul/cloud-space-rest/file/upload", images.get(0), mFolders.get(mFolders.size() - 1).getId(), mFolders.get(mFolders.size() - 1).getId());
                } else {
                    Toast.makeText(context, "只能同时上传一个文件", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "文件上传最大不能超过100M！", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 获取文件大小
     */
    private long getFileSize(File f) {
        FileChannel fc = null;
        try {
            FileInputStream fis = new FileInputStream(f);
            fc = fis.getChannel();
            return fc.size();
        } catch (FileNotFoundException e) {
            return 0;
        } catch (IOException e) {
            return 0;
        } finally {
            if (null != fc) {
                try {
                    fc.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * With write-storage permission, opens the picker for images and videos using PHOTO_REQUEST.
     * Without it, asks through EasyPermissions with request code 1, and onPermissionsGranted opens
     * the same picker once the permission is granted.
     */
    private void getRequiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            ImagePicker.getInstance()
                    .setTitle("添加图片视屏")
                    .showImage(true)
                    .showVideo(true)
                    .setImageLoader(new GlideLoader())
                    .start(this, PHOTO_REQUEST);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "允许将访问您的相册（没有此权限无法浏览相册照片）",
                    1, perms);
        }
    }

    /**
     * 读写文件的权限
     */
    private void getWritePermission(String item_file_path, String item_file_name, String item_file_id) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadMessage(item_file_path, item_file_name, item_file_id);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "获取文件读取的权限（没有此权限将无法下载文件）",
                    2, perms);
        }
    }

    /**
     * Passes the result to EasyPermissions, which in turn calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Codes 1 and 2 match the two request sites above; any other code is ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            ImagePicker.getInstance()
                    .setTitle("添加图片视屏")
                    .showImage(true)
                    .showVideo(true)
                    .setImageLoader(new GlideLoader())
                    .start(this, PHOTO_REQUEST);
        } else if (requestCode == 2) {
            loadMessage(ClickFilePath, ClickFileName, "");
        }
    }

    /**
     * Both request codes share this toast, and the pending pick or file open is dropped.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(context, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    /**
     * The argument order changes here: checkWritePermission receives the name, then the id, then
     * the path, followed by false.
     */
    private void loadMessage(String item_file_path, String item_file_name, String item_file_id) {
        checkWritePermission(item_file_name, item_file_id, item_file_path, false);
    }

}
