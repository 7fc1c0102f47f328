/*
 * Shows the signed-in user's personal cloud disk as one list, with folders first and then files.
 * The list is fetched through the host activity's Retrofit client, and the fragment switches
 * between the list, an empty message and a load-failure message. While the view exists, EventBus
 * upload events add or update an upload row, and a finished upload removes that row and reloads.
 * Adapter callbacks open folders, delete items after a confirm dialog, and start downloads once
 * write-storage permission is held. The host must be a PersonalCloudDiskActivity, because every
 * server call and the download itself go through it.
 */
package com.example.lingyun.tongmeijixiao.fragment.gryp;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.gryp.PersonalCloudDiskActivity;
import com.example.lingyun.tongmeijixiao.activity.work.gryp.PersonalCloudDiskDataActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecycleCloudDiskAdapter;
import com.example.lingyun.tongmeijixiao.apis.CloudDiskService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFile;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFolder;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskItemBean;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.UploadEventMessage;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.UploadSuccessEventMessage;
import com.example.lingyun.tongmeijixiao.beans.structure.OwnFolderBeanStructure;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 云盘——个人云盘
 */
public class SelfCloudDiskFragment extends Fragment implements RecycleCloudDiskAdapter.onCloudDiskCallBack, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rcy_self_cloud_disk)
    RecyclerView rcySelfCloudDisk;
    Unbinder unbinder;
    @BindView(R.id.empty_content)
    TextView emptyContent;
    @BindView(R.id.load_fail)
    TextView loadFail;
    /**
     * Stays null until the first load that returns items, and is replaced by a new instance on
     * each such load; the upload handlers check it for null, while the delete callbacks can only
     * come from an adapter that already exists.
     */
    private RecycleCloudDiskAdapter recycleCloudDiskAdapter;
    /**
     * Path and name are kept as fields so onPermissionsGranted can resume the download for the
     * file clicked before the permission dialog appeared.
     */
    private String ClickFilePath;//点击文件的路径
    private String ClickFileName;//点击文件的名称
    /**
     * Holds only the most recent folder load, which onDestroyView cancels.
     */
    private Subscription folderSubscription;

    //刷新
    public void refresh() {
        // Runs the full server load again, which rebuilds the adapter from scratch when items come
        // back.
        initView();
    }

    //上传过程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(UploadEventMessage event) {
        // Events with any other code are ignored by this fragment.
        if (event.getEventCode() == 2)/*个人云盘上传的通知*/ {
            if (event.isSuccess()) {
                // Only uploads into the personal root (folder id "self") get a progress row here;
                // if no list has loaded yet (adapter still null), no row appears at all.
                if ("self".equals(event.getFolderId())) {
                    if (recycleCloudDiskAdapter != null) {
                        // A later reload that came back empty or failed leaves the old adapter in
                        // place with the list hidden, so the list is shown again before the upload
                        // row is added.
                        emptyContent.setVisibility(View.GONE);
                        loadFail.setVisibility(View.GONE);
                        rcySelfCloudDisk.setVisibility(View.VISIBLE);
                        CloudDiskItemBean cloudDiskItemBean = new CloudDiskItemBean(event.getFileName(), event.getProgressInfo());
                        recycleCloudDiskAdapter.refreshUpLoad(cloudDiskItemBean);
                    }
                }
            } else if (recycleCloudDiskAdapter != null) {
                recycleCloudDiskAdapter.removeUpLoad();
            }
        }
    }

    //上传成功或失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(UploadSuccessEventMessage event) {
        if (event.getEventCode() == 2)/*上传成功或失败的通知*/ {
            if (event.isSuccess()) {
                if (recycleCloudDiskAdapter != null) {
                    recycleCloudDiskAdapter.removeUpLoad();
                }
                Toast.makeText(getActivity(), "上传成功！", Toast.LENGTH_SHORT).show();
                // The reload fetches the list again so the uploaded file appears as a normal row
                // in a fresh adapter.
                initView();
            } else {
                // On failure only the upload row is removed; the list is not reloaded.
                Toast.makeText(getActivity(), "上传失败！", Toast.LENGTH_SHORT).show();
                if (recycleCloudDiskAdapter != null) {
                    recycleCloudDiskAdapter.removeUpLoad();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // bound views exist, and a recreated view registers again.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_self_cloud_disk, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts after ButterKnife has bound the views, because the response handler
        // changes their visibility.
        initView();
    }

    //展示个人云盘信息
    private void initView() {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views may be touched.
        folderSubscription = ((PersonalCloudDiskActivity) getActivity()).getAppComponent().getRetrofit().create(CloudDiskService.class)
                .getOwnFolder(Constant._USERNAME_)
                .subscribeOn((Schedulers.io()))
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber<OwnFolderBeanStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(OwnFolderBeanStructure ownFolderBeanStructure) {
                        // Three outcomes: success false shows the failure text; success with zero
                        // folders and zero files shows the empty text; anything else shows and
                        // fills the list.
                        if (ownFolderBeanStructure.getSuccess()) {
                            if (ownFolderBeanStructure.getFileRows().size() == 0 && ownFolderBeanStructure.getFolderRows().size() == 0) {
                                rcySelfCloudDisk.setVisibility(View.GONE);
                                loadFail.setVisibility(View.GONE);
                                emptyContent.setVisibility(View.VISIBLE);
                            }else {
                                emptyContent.setVisibility(View.GONE);
                                loadFail.setVisibility(View.GONE);
                                rcySelfCloudDisk.setVisibility(View.VISIBLE);
                                loadData(ownFolderBeanStructure);
                            }
                        }else {
                            emptyContent.setVisibility(View.GONE);
                            rcySelfCloudDisk.setVisibility(View.GONE);
                            loadFail.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void loadData(OwnFolderBeanStructure ownFolderBeanStructure) {
        // A new adapter is built on every load, so the old contents, including any upload row, are
        // discarded.
        recycleCloudDiskAdapter = new RecycleCloudDiskAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rcySelfCloudDisk.setLayoutManager(layoutManager);
        // The cast relies on the RecyclerView's default animator being a SimpleItemAnimator;
        // turning off change animations makes item change notifications redraw in place instead of
        // cross-fading.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rcySelfCloudDisk.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        rcySelfCloudDisk.setAdapter(recycleCloudDiskAdapter);
        // Folders go before files, so with 2 folders and 3 files the folders sit at positions 0
        // and 1 and the files at 2 to 4.
        List<Object> list = new ArrayList<>();
        list.addAll(ownFolderBeanStructure.getFolderRows());
        list.addAll(ownFolderBeanStructure.getFileRows());
        recycleCloudDiskAdapter.setData(list);
    }

    /*====================================recycleCloudDiskAdapter回调方法：文件项的下载，删除；文件夹项的点击（进入文件夹内部），删除======================================*/
    //文件项的下载
    @Override
    public void onFileItemClick(Object item, int position) {
        CloudDiskFile cloudDiskFile = (CloudDiskFile) item;
        ClickFilePath = cloudDiskFile.getCsFilePath();
        ClickFileName = cloudDiskFile.getCsFileName();
        // The fields are set before the permission check because the granted-permission callback
        // reads them back; isClick is passed as an empty string.
        getWritePermission(ClickFilePath,ClickFileName,"");
    }

    //文件项的删除
    @Override
    public void onFileDelete(Object item, final int position) {
        final CloudDiskFile cloudDiskFile = (CloudDiskFile) item;
        final DeleteFileDialogFragment deleteFileDialogFragment = new DeleteFileDialogFragment();
        deleteFileDialogFragment.setTitle("确定删除该文件吗？");
        deleteFileDialogFragment.show(getChildFragmentManager(), null);
        // The listener is attached after show(); only the string "delete" triggers the server
        // call, and an empty or any other value does nothing.
        deleteFileDialogFragment.setTabDeleteListener(new DeleteFileDialogFragment.tabDeleteListener() {
            @Override
            public void tabDeleteComplete(String whe) {
                if (!TextUtils.isEmpty(whe)) {
                    if ("delete".equals(whe)) {
                        ((PersonalCloudDiskActivity) getActivity()).getAppComponent().getRetrofit().create(CloudDiskService.class)
                                .deleteFile(Constant._USERNAME_, "", cloudDiskFile.getFileId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        if (baseBean.getSuccess()) {
                                            // removeAt uses the position captured when the delete
                                            // was requested, not a fresh lookup of the item.
                                            recycleCloudDiskAdapter.removeAt(position);
                                            // When the last row is removed, the list is reloaded
                                            // so the empty message is shown.
                                            if (recycleCloudDiskAdapter.getItemCount() == 0) {
                                                initView();
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    //文件夹项的点击（进入文件夹内部）
    @Override
    public void onFolderItemClick(Object item, int position) {
        // Opens the folder in PersonalCloudDiskDataActivity with the folder object itself as the
        // "folder" extra, which requires CloudDiskFolder to be Parcelable or Serializable.
        CloudDiskFolder cloudDiskFolder = (CloudDiskFolder) item;
        Intent intent = new Intent(getActivity(), PersonalCloudDiskDataActivity.class);
        intent.putExtra("folder", cloudDiskFolder);
        startActivity(intent);
        //使用自定义动画
        ((PersonalCloudDiskActivity) getActivity()).setActivityInAnim();
    }

    //文件夹项的删除
    @Override
    public void onFolderDelete(Object item, final int position) {
        // Same confirm-then-delete flow as onFileDelete, but calls deleteFolder with the folder's
        // id.
        final CloudDiskFolder cloudDiskFolder = (CloudDiskFolder) item;
        final DeleteFileDialogFragment deleteFileDialogFragment = new DeleteFileDialogFragment();
        deleteFileDialogFragment.setTitle("确定删除该文件夹吗？");
        deleteFileDialogFragment.show(getChildFragmentManager(), null);
        deleteFileDialogFragment.setTabDeleteListener(new DeleteFileDialogFragment.tabDeleteListener() {
            @Override
            public void tabDeleteComplete(String whe) {
                if (!TextUtils.isEmpty(whe)) {
                    if ("delete".equals(whe)) {
                        ((PersonalCloudDiskActivity) getActivity()).getAppComponent().getRetrofit().create(CloudDiskService.class)
                                .deleteFolder(Constant._USERNAME_, "", cloudDiskFolder.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        if (baseBean.getSuccess()) {
                                            // Removes the row at the captured position once the
                                            // server confirms, then reloads if the list is now
                                            // empty.
                                            recycleCloudDiskAdapter.removeAt(position);
                                            if (recycleCloudDiskAdapter.getItemCount() == 0) {
                                                initView();
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    /*==============================调用PersonalCloudDiskActivity的方法：权限的申请==============================*/
    /*=============写入权限的获取=============*/
    //检查并申请写入权限
    private void getWritePermission(String file_path,String file_name,String isClick) {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // With the permission already held, the download starts at once; otherwise request code 2
        // is used and the download resumes in onPermissionsGranted.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {//已经获得了权限
            //加载数据
            loadMessage(file_path,file_name,isClick);
        } else {
            EasyPermissions.requestPermissions(this, "获取文件读取的权限（没有此权限将无法下载文件）", 2, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Uses the stored ClickFilePath and ClickFileName, since the arguments of
        // getWritePermission are not kept; isClick is again empty.
        if (requestCode == 2) {
            //加载数据
            loadMessage(ClickFilePath,ClickFileName,"");
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast; the stored file fields stay set until the next click.
        Toast.makeText(getActivity(), "权限获取失败~", Toast.LENGTH_SHORT).show();
    }
    //文件下载
    private void loadMessage(String file_path,String file_name,String isClick) {
        ((PersonalCloudDiskActivity) getActivity()).checkWritePermission(file_name, isClick, file_path, false);
    }
    /*=====================================End==================================*/

    @Override
    public void onDestroyView() {
        // Unregistering before unbind stops events from reaching views whose fields unbind is
        // about to clear.
        EventBus.getDefault().unregister(this);
        // Only the tracked folder load is cancelled; delete requests are not stored in fields.
        if (folderSubscription != null) {
            folderSubscription.unsubscribe();
        }
        super.onDestroyView();
        // Clears the bound view fields last, after the subscription is cancelled.
        unbinder.unbind();
    }
}
