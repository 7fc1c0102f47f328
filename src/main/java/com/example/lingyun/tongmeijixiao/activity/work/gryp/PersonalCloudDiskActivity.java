/*
 * Hosts a personal and a public cloud-disk tab as two fragments switched by a pair of radio
 * buttons, and adds a search panel, folder creation, picture or video upload, file download and
 * file deletion. The isSelfShow flag is set whenever a tab is selected and decides where an upload
 * goes and whether a new folder refreshes the personal tab. Upload and download both pass a
 * storage-permission check: request code 1 leads to the media picker and then onActivityResult,
 * and code 2 resumes a download using the path and name saved by the last item click.
 */
package com.example.lingyun.tongmeijixiao.activity.work.gryp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.example.lingyun.tongmeijixiao.beans.structure.FindFileStructure;
import com.example.lingyun.tongmeijixiao.fragment.gryp.AddDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.gryp.CommentCloudDiskFragment;
import com.example.lingyun.tongmeijixiao.fragment.gryp.CreateFolderDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.gryp.DeleteFileDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.gryp.SelfCloudDiskFragment;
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

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click, check-change, list-item and permission callback, so every listener set
 * below routes back into a method of this class.
 */
public class PersonalCloudDiskActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RecycleCloudDiskAdapter.onCloudDiskCallBack, EasyPermissions.PermissionCallbacks {

    /**
     * Request code shared by both picker launches and the onActivityResult switch; a result is
     * only handled when the two match.
     */
    private static final int PHOTO_REQUEST = 100;
    /**
     * These views are assigned by ButterKnife.bind in onCreate and set to null by the binding's
     * unbind, so they are only valid in between.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rb_self_cloud_disk)
    RadioButton rbSelfCloudDisk;
    @BindView(R.id.v_self_cloud_disk_divider)
    View vSelfCloudDiskDivider;
    @BindView(R.id.rb_comment_cloud_disk)
    RadioButton rbCommentCloudDisk;
    @BindView(R.id.v_comment_cloud_disk_divider)
    View vCommentCloudDiskDivider;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rcy_self_cloud_disk)
    RecyclerView rcySelfCloudDisk;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;

    /**
     * Taken at field initialisation; this one manager serves the tag lookups in onCreate and every
     * tab transaction.
     */
    private FragmentManager fragmentManager=getSupportFragmentManager();

   private CommentCloudDiskFragment commentCloudDiskFragment;

    private SelfCloudDiskFragment selfCloudDiskFragment;

    /**
     * Built anew on each non-empty search result and also the source of the delete callbacks, so
     * onFileDelete removes rows from the current search list.
     */
    private RecycleCloudDiskAdapter recycleCloudDiskSearchAdapter;
    /*
     *判断当前显示的是哪个fragment  true:自己的云盘   false:公共云盘
     */
    private boolean isSelfShow=true;

    //当前上传图片的文件地址
    private String mFilePath;
    //点击文件的起始地址  和文件名称
    private String ClickFilePath;
    private String ClickFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_cloud_disk);
        ButterKnife.bind(this);
        // After recreation the framework has already restored the tab fragments, so they are found
        // again by the same tags used when adding them; without this, onCheckedChanged would add a
        // second copy of each.
        if (savedInstanceState != null) {
            selfCloudDiskFragment = (SelfCloudDiskFragment) fragmentManager.findFragmentByTag("gryp_self");
            commentCloudDiskFragment = (CommentCloudDiskFragment) fragmentManager.findFragmentByTag("gryp_comment");
        }
        // Both calls use the bound views, so they must follow ButterKnife.bind.
        initView();
        setListener();
    }

    private void initView() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Send, Done or an Enter key-down all trigger the search; returning false leaves
                // the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    String keyWord = edtSearch.getText().toString();
                    // An empty box only shows a hint toast and leaves the keyboard open.
                    if (TextUtils.isEmpty(keyWord)) {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        loadSearch(keyWord);
                        hideSoftInput();
                    }
                }
                return false;
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        rlSearchBg.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        rbSelfCloudDisk.setOnCheckedChangeListener(this);
        rbCommentCloudDisk.setOnCheckedChangeListener(this);

        // The listeners are attached first, so this check runs onCheckedChanged, which shows the
        // personal-disk fragment or, on first launch, adds it.
        rbSelfCloudDisk.setChecked(true);
        isSelfShow=true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_search:
                rlSearch.setVisibility(View.VISIBLE);
                // Focus and the keyboard are requested 100 ms after the search panel is made
                // visible rather than in the same step.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //跳转到搜索页面时 弹出键盘
                        edtSearch.setFocusable(true);
                        edtSearch.setFocusableInTouchMode(true);
                        edtSearch.requestFocus();
                        showInputMethod();
                    }
                }, 100);
                break;
            case R.id.iv_add:
                AddDialogFragment addDialogFragment = new AddDialogFragment();
                addDialogFragment.show(getSupportFragmentManager(), null);
                // The listener is attached after show(); tag "pic" starts the permission check
                // that leads to the media picker, "folder" opens the folder dialog, and any other
                // tag does nothing.
                addDialogFragment.setCloudAddListener(new AddDialogFragment.CloudAddListener() {
                    @Override
                    public void cloudAddCallBack(String tag) {
                        if ("pic".equals(tag)) {
                            getRequiresPermission();
                        } else if ("folder".equals(tag)) {
                            createFolder();
                        }
                    }
                });
                break;
            case R.id.tv_back:
                // Closing the panel hides the keyboard, then the panel; the last results stay in
                // the list.
                hideSoftInput();
                rlSearch.setVisibility(View.GONE);
                break;
        }
    }

    /*
    显示搜索结果
     */
    private void loadSearch(String keyWord) {
        // The search runs on the IO scheduler and its result is handled on the main thread, so the
        // callback can touch views directly.
        retrofit.create(CloudDiskService.class).findFileList(Constant._USERNAME_, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FindFileStructure>(this, false) {
                    @Override
                    public void onSuccess(FindFileStructure response) {
                        // When the response reports failure nothing changes, and the previous
                        // results or empty view stay on screen.
                        if (response.getSuccess()) {
                            if (response.getRows().size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                rlNoData.setVisibility(View.GONE);
                                rcySelfCloudDisk.setVisibility(View.VISIBLE);
                                // A new adapter and layout manager are set on every non-empty
                                // result, replacing whatever the list showed before.
                                recycleCloudDiskSearchAdapter = new RecycleCloudDiskAdapter(PersonalCloudDiskActivity.this, PersonalCloudDiskActivity.this);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PersonalCloudDiskActivity.this, LinearLayoutManager.VERTICAL, false);
                                rcySelfCloudDisk.setLayoutManager(linearLayoutManager);

                                ((SimpleItemAnimator) rcySelfCloudDisk.getItemAnimator()).setSupportsChangeAnimations(false);
                                rcySelfCloudDisk.setAdapter(recycleCloudDiskSearchAdapter);

                                // Rows are copied into a List<Object> because the adapter takes
                                // untyped items, the same type its callbacks hand back.
                                List<Object> dataList = new ArrayList<Object>();
                                dataList.addAll(response.getRows());
                                recycleCloudDiskSearchAdapter.setData(dataList);
                            } else {
                                rcySelfCloudDisk.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                                rlNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /*
     * 创建文件夹
     */
    private void createFolder() {
        CreateFolderDialogFragment createFolderDialogFragment = new CreateFolderDialogFragment();
        createFolderDialogFragment.show(getSupportFragmentManager(), null);
        createFolderDialogFragment.setCreateFolderListener(new CreateFolderDialogFragment.createFolderListener() {
            @Override
            public void callback(String folderName) {
                // An empty name sends no request; the folder is created with an empty third
                // argument.
                if (!TextUtils.isEmpty(folderName)) {
                    retrofit.create(CloudDiskService.class).createFolder(Constant._USERNAME_, folderName, "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(PersonalCloudDiskActivity.this, false) {
                                @Override
                                public void onSuccess(BaseBean response) {
                                    if (response.getSuccess()) {
                                        // Only the personal tab gets the success toast and a
                                        // refresh; a folder created while the public tab is shown
                                        // gives no feedback.
                                        if (isSelfShow) {
                                            Toast.makeText(PersonalCloudDiskActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                            selfCloudDiskFragment.refresh();
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it shows the keyboard only when
        // it is hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 短暂切换软件盘开关
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_REQUEST:
                if (resultCode == RESULT_OK) {
                    //被选中图片的放置集合
                    final ArrayList<String> imageList = data.getStringArrayListExtra("selectItems");
                    File file = new File(imageList.get(0));
                    // A missing path is reported and nothing is uploaded.
                    if (!file.exists()) {
                        Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The limit is 100 * 1024 * 1024 = 104,857,600 bytes and the test is strict,
                    // so a file of exactly that size is rejected.
                    if (getFileSize(file) < 100 * 1024 * 1024) {
                        // canUpload gates the start so only one upload runs at a time; the target
                        // space is "self" on the personal tab and "publish" on the public one.
                        if (UpLoadManager.canUpload()) {
                            UpLoadManager.getInstance().uploadStart("http://203.0.113.10:5002/zuul/cloud-space-rest/file/upload", imageList.get(0), isSelfShow ? "self" : "publish", "");
                        } else {
                            Toast.makeText(context, "只能同时上传一个文件", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "文件上传最大不能超过100M！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Reads the byte length through the file's channel; if the file can't be opened or sized it
     * returns 0 instead of throwing.
     */
    private long getFileSize(File f) {// 取得文件大小
        long size = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            FileChannel fc = fis.getChannel();
            size = fc.size();
        } catch (FileNotFoundException e1) {
            return 0;
        } catch (IOException e) {
            return 0;
        } finally {
            // The stream is closed on every path, and a failure while closing is ignored.
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
            }
        }
        return size;
    }

    /*
 * 获取相册以及文件的读写权限
 */
    private void getRequiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1 marks the picker flow; with the permission already held the picker starts
        // at once, listing both images and videos, and its result comes back to onActivityResult
        // under PHOTO_REQUEST.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经打开权限
            ImagePicker.getInstance()
                    .setTitle("添加图片视屏")
                    .showImage(true)
                    .showVideo(true)
                    .setImageLoader(new GlideLoader())
                    .start(this, PHOTO_REQUEST);
        } else {
            //没有打开相册权限、申请权限
            EasyPermissions.requestPermissions(this, "允许将访问您的相册（没有此权限无法浏览相册照片）", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 1 repeats the picker launch from getRequiresPermission; code 2 resumes the download
        // with the path and name saved by onFileItemClick, since the permission request
        // interrupted it.
        if (requestCode == 1) {
            ImagePicker.getInstance()
                    .setTitle("添加图片视屏")
                    .showImage(true)
                    .showVideo(true)
                    .setImageLoader(new GlideLoader())
                    .start(this, PHOTO_REQUEST);
        } else if (requestCode == 2) {
            //用于对文件的下载操作
            loadMessage(ClickFilePath, ClickFileName, "");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial of either request shows the same toast, and the pending picker launch or download
        // is not run.
        Toast.makeText(context, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // hide adds both fragments' hide steps to this transaction, unchecks both buttons and
        // hides both dividers; the matching case then shows or adds one fragment and re-checks its
        // button.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        // Only a checked event commits; when b is false the transaction is dropped without commit,
        // so an unchecked button changes no fragments.
        if(b){
            switch (compoundButton.getId()) {
                case R.id.rb_comment_cloud_disk:
                    // A fragment is added once under its tag and later only shown, so switching
                    // tabs keeps it instead of recreating it.
                    if (commentCloudDiskFragment == null) {
                        commentCloudDiskFragment = new CommentCloudDiskFragment();
                        transaction.add(R.id.fl_content, commentCloudDiskFragment, "gryp_comment");
                    } else {
                        transaction.show(commentCloudDiskFragment);
                    }
                    rbCommentCloudDisk.setChecked(true);
                    // isSelfShow follows the shown tab and decides the upload target and the
                    // folder refresh in other methods.
                    isSelfShow=false;
                    vCommentCloudDiskDivider.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_self_cloud_disk:
                    if (selfCloudDiskFragment == null) {
                        selfCloudDiskFragment = new SelfCloudDiskFragment();
                        transaction.add(R.id.fl_content, selfCloudDiskFragment, "gryp_self");
                    } else {
                        transaction.show(selfCloudDiskFragment);
                    }
                    rbSelfCloudDisk.setChecked(true);
                    isSelfShow=true;
                    vSelfCloudDiskDivider.setVisibility(View.VISIBLE);
                    break;
            }
            transaction.commit();
        }
    }

    /**
     * 隐藏所有fragment
     */
    private void hide(FragmentTransaction transaction){
        if(selfCloudDiskFragment!=null){
            transaction.hide(selfCloudDiskFragment);
        }
        if(commentCloudDiskFragment!=null){
            transaction.hide(commentCloudDiskFragment);
        }
        rbSelfCloudDisk.setChecked(false);
        rbCommentCloudDisk.setChecked(false);
        vSelfCloudDiskDivider.setVisibility(View.GONE);
        vCommentCloudDiskDivider.setVisibility(View.GONE);
    }

    @Override
    public void onFileItemClick(Object file, int position) {
        // The path and name are kept in fields so onPermissionsGranted can start the download when
        // the permission prompt has to come first.
        CloudDiskFile cloudDiskFile = (CloudDiskFile) file;
        ClickFilePath=cloudDiskFile.getCsFilePath();
        ClickFileName=cloudDiskFile.getCsFileName();
        getWritePermission(ClickFilePath,ClickFileName,"");
    }

    @Override
    public void onFolderItemClick(Object folder, int position) {

    }

    @Override
    public void onFileDelete(Object file, final int position) {
        // Nothing is sent until the dialog answers; only the tag "delete" triggers the request,
        // and an empty or other tag is ignored.
        final CloudDiskFile cloudDiskFile = (CloudDiskFile) file;
        DeleteFileDialogFragment deleteFileDialogFragment=new DeleteFileDialogFragment();
        deleteFileDialogFragment.setTitle("确定删除该文件吗？");
        deleteFileDialogFragment.show(getSupportFragmentManager(), null);
        deleteFileDialogFragment.setTabDeleteListener(new DeleteFileDialogFragment.tabDeleteListener() {
            @Override
            public void tabDeleteComplete(String tag) {
                if(!TextUtils.isEmpty(tag)){
                    if("delete".equals(tag)){
                        // Deletion is by file id, with the username and an empty second argument.
                        retrofit.create(CloudDiskService.class).deleteFile(Constant._USERNAME_,"",cloudDiskFile.getFileId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean>(PersonalCloudDiskActivity.this,false) {
                                    @Override
                                    public void onSuccess(BaseBean response) {
                                        if(response.getSuccess()){
                                            // position is the index captured when delete was
                                            // pressed, and the row is removed only after the
                                            // server reports success.
                                            recycleCloudDiskSearchAdapter.removeAt(position);
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    public void onFolderDelete(Object folder, int position) {

    }

    /**
     * With the permission held the download starts now; otherwise request code 2 asks for it and
     * onPermissionsGranted resumes from the saved click fields, not from these arguments.
     */
    private void getWritePermission(String filePath, String fileName, String fileType) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadMessage(filePath,fileName,fileType);
        } else {
            EasyPermissions.requestPermissions(this, "获取文件读取的权限（没有此权限将无法下载文件）", 2, perms);
        }
    }

    /**
     * Passes the arguments on to the inherited checkWritePermission in name, type, path order,
     * with false as the last argument.
     */
    private void loadMessage(String path, String fileName, String fileType) {
        checkWritePermission(fileName,fileType,path,false);
    }
}
