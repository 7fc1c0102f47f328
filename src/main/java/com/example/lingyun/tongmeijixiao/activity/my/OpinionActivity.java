/*
 * Feedback screen where the user picks a tag, types text and attaches images. onCreate binds the
 * views, injects Retrofit and Context through the component, then builds the tag list and attaches
 * the click listeners. Tapping the add icon checks the storage permission and then opens the
 * multi-image picker. Picked images are appended to mPhotoList as beans with tag 0, and the image
 * RecyclerView is rebuilt from that list. loadData later re-tags entries by matching file names
 * against server results, so mPhotoList is the state shared by the adapter, the delete callback
 * and loadData.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.BaseRecylerAdapter;
import com.example.lingyun.tongmeijixiao.adapter.CommonSelectAdapter;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerImgItemAdapter;
import com.example.lingyun.tongmeijixiao.beans.IMGFileBean;
import com.example.lingyun.tongmeijixiao.beans.UpLoadFileBean;
import com.example.lingyun.tongmeijixiao.common.activity.TakePhotoActivity;
import com.example.lingyun.tongmeijixiao.common.view.LoadingDialog;
import com.example.lingyun.tongmeijixiao.component.DaggerOpinionActivityComponent;
import com.example.lingyun.tongmeijixiao.component.OpinionActivityComponent;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Retrofit;

/**
 * Extends TakePhotoActivity, so getTakePhoto and takeSuccess come from the base class; this
 * instance is passed directly as the click, delete and permission callback.
 */
public class OpinionActivity extends TakePhotoActivity implements View.OnClickListener, BaseRecylerAdapter.ItemClickListener, RecyclerImgItemAdapter.DeleteClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_opinion_title)
    TextView tvOpinionTitle;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rcy_tag)
    RecyclerView rcyTag;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.rcy_image_list)
    RecyclerView rcyImageList;
    @BindView(R.id.iv_img_add)
    ImageView ivImgAdd;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.linkman)
    TextView linkman;

    /**
     * Set in onCreate before setListener runs, so it is ready before the add icon can be tapped.
     */
    TakePhoto takePhoto;
    /**
     * Null until the first takeSuccess; onItemShanchu and loadData call notifyDataSetChanged on
     * it, so they depend on initPhotoList having run first.
     */
    RecyclerImgItemAdapter adapter;
    /**
     * Filled by component.inject(this) in onCreate and null before that call; the tag click toast
     * uses the injected context.
     */
    @Inject
    Retrofit retrofit;
    @Inject
    Context context;
    OpinionActivityComponent component;
    /**
     * Tag 0 marks a freshly picked image; loadData sets tag 2 plus the server id for names in the
     * uploaded list, and tag 1 for names in the failure list.
     */
    private List<IMGFileBean> mPhotoList = new ArrayList<>();

    private Dialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        // Binding must come before setListener, and injection before any listener can use context,
        // which this order guarantees.
        ButterKnife.bind(this);
        component= DaggerOpinionActivityComponent.builder().appComponent(getAppComponent()).build();
        component.inject(this);
        takePhoto=getTakePhoto();
        initView();
        setListener();
    }

    private void initView() {
        List<String> tagList=new ArrayList<>();
        tagList.add("功能建议");
        tagList.add("性能问题");
        // Two fixed labels shown in a horizontal list; a tap only echoes the item's text in a
        // toast.
        CommonSelectAdapter tagAdapter=new CommonSelectAdapter(this,tagList);
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rcyTag.setLayoutManager(manager);
        rcyTag.setAdapter(tagAdapter);
        tagAdapter.setItemClickListener(new CommonSelectAdapter.OnSelectCommonClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                Toast.makeText(context, item.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        ivImgAdd.setOnClickListener(this);
        linkman.setOnClickListener(this);
        feedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps on the header, linkman or feedback views only dismiss the soft keyboard.
        switch (view.getId()){
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
            case R.id.linkman:
            case R.id.feedback:
                hideSoftInput();
                break;
            case R.id.tv_comment:
                submit();
                break;
            case R.id.iv_img_add:
                getRequiresPermission();
                break;
        }
    }

    /**
     * With the permission already held, the picker opens at once; otherwise EasyPermissions asks
     * with request code 1, and a grant reaches load through onRequestPermissionsResult and
     * onPermissionsGranted.
     */
    private void getRequiresPermission(){
        String []par={
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this,par)){
            load();
        }else {
            EasyPermissions.requestPermissions(this,"将访问您的文件夹",1,par);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied; without it the picker would never open after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1 is handled, matching the code used in getRequiresPermission; other
        // codes are ignored.
        switch (requestCode){
            case 1:
                load();
                break;
        }
    }

    private void load() {
        // Allows up to 10 images to be chosen in one pick.
        takePhoto.onPickMultiple(10);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Each pick appends to the existing list, so earlier picks stay. For example, picking 3
        // and then 2 images leaves 5 entries, all shown by the new adapter.
        for (TImage image:result.getImages()){
            IMGFileBean bean=new IMGFileBean();
            bean.setFile(new File(image.getOriginalPath()));
            bean.setTag(0);
            mPhotoList.add(bean);
        }
        initPhotoList();
        upLoadImgs();
    }

    private void initPhotoList() {
        // A new adapter is built on every call instead of notifying the old one; this activity
        // serves as both its item-click and delete listener.
        adapter=new RecyclerImgItemAdapter(this,mPhotoList,0,this,this);
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rcyImageList.setLayoutManager(manager);
        rcyImageList.setAdapter(adapter);
    }


    /**
     * Collects only entries still tagged 0, so images already marked 1 or 2 are not selected
     * again. For example, tags [2,0,1,0] select the second and fourth entries.
     */
    private void upLoadImgs() {
        dialog= LoadingDialog.createLoadingDialog(this,"正在上传图片,请等待。");
        List<IMGFileBean> matchBean=new ArrayList<>();
        for (int i=0;i<mPhotoList.size();i++){
            if (mPhotoList.get(i).getTag() == 0){
                matchBean.add(mPhotoList.get(i));
            }
        }
    }

    /**
     * Matches server results to local images by file name only, so two picked files with the same
     * name are both updated. The adapter is refreshed after each match, and each failed name also
     * shows its own toast.
     */
    private void loadData(List<UpLoadFileBean> upLoadedBean, List<String> exBean){
        if (upLoadedBean!=null&&upLoadedBean.size()>0){
            for (UpLoadFileBean s:upLoadedBean){
                for (int j=0;j<mPhotoList.size();j++) {
                    if(mPhotoList.get(j).getFile().getName().equals(s.getFilename())){
                        mPhotoList.get(j).setId(s.getId());
                        mPhotoList.get(j).setTag(2);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (exBean != null && exBean.size() > 0) {
            for (String s : exBean) {
                for (int k = 0; k < mPhotoList.size(); k++) {
                    if (mPhotoList.get(k).getFile().getName().equals(s)) {
                        mPhotoList.get(k).setTag(1);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(this, s + "上传失败，请删除后从新上传", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Static helper that declares every file as image/png, with an empty form field name and the
     * file's own name as the filename. An empty input list gives an empty result.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<IMGFileBean> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (IMGFileBean file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file.getFile());
            MultipartBody.Part part = MultipartBody.Part.createFormData("", file.getFile().getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @Override
    public void onItemShanchu(Object item, int pos) {
        // pos indexes mPhotoList directly. Removing an entry shifts all later indices down by one,
        // so a full refresh keeps the adapter's positions in step.
        mPhotoList.remove(pos);
        adapter.notifyDataSetChanged();

    }

    @Override
    @Deprecated
    public void onItemClick(Object lId) {

    }

    @Deprecated
    @Override
    public void onItemCancel(Object lId, int pos) {

    }

    @Override
    @Deprecated
    public void onItemDelete(Object lId, int pos) {

    }

    private void submit(){

    }
}
