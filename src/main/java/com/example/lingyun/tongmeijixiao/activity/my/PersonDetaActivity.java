/*
 * Profile screen where the user replaces the avatar from the camera or the gallery and then crops
 * it. Tapping the icon shows SelfSelectIconFragment, which reports the choice through
 * tabClickComplete. Each choice checks its permissions and then starts the camera or the picker
 * under its own request code. onActivityResult chains the steps: a camera or gallery result goes
 * to startPhotoZoom, which launches a crop activity writing into mCropFile, and the crop result
 * hands that file to updateIcon. mPhotoPath is kept in the saved state so the camera's output file
 * is still known after the activity is recreated.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.component.DaggerPersonDetaActivityComponent;
import com.example.lingyun.tongmeijixiao.component.PersonDetaActivityComponent;
import com.example.lingyun.tongmeijixiao.fragment.my.SelfSelectIconFragment;
import com.example.lingyun.tongmeijixiao.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Retrofit;

/**
 * This instance is passed as the click, icon-choice and permission callback.
 */
public class PersonDetaActivity extends BaseActivity implements View.OnClickListener, SelfSelectIconFragment.tabClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.rl_nickName)
    RelativeLayout rlNickName;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.rl_phone_num)
    RelativeLayout rlPhoneNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @Inject
    Retrofit retrofit;
    @Inject
    Context context;
    PersonDetaActivityComponent component;

    /**
     * Used only by getImageUri.
     */
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";

    /**
     * Three distinct codes that let onActivityResult tell the gallery, camera and crop results
     * apart.
     */
    public static final int CODE_GALLERY_REQUEST = 0xa0;
    public static final int CODE_CAMERA_REQUEST = 0xa1;
    public static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Target file for the camera shot, set in loadCamear and rebuilt from mPhotoPath in onCreate
     * after recreation.
     */
    private File mPhotoFile;
    private String mPhotoPath;
    /**
     * Output file of the latest crop, replaced on every startPhotoZoom call and read when the crop
     * result arrives.
     */
    private File mCropFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target before any result can be delivered, so a camera result
        // arriving after recreation still finds mPhotoFile.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString("photo_path");
            if (mPhotoPath != null) {
                mPhotoFile = new File(mPhotoPath);
            }
        }
        setContentView(R.layout.activity_person_deta);
        ButterKnife.bind(this);
        component= DaggerPersonDetaActivityComponent.builder().appComponent(getAppComponent()).build();
        component.inject(this);
        initView();
        setListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", mPhotoPath);
    }

    private void initView() {
    }

    private void setListener() {
        back.setOnClickListener(this);
        rlIcon.setOnClickListener(this);
        rlNickName.setOnClickListener(this);
        rlPhoneNum.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            // The fragment's choice comes back through tabClickComplete rather than through a
            // return value.
            case R.id.rl_icon:
                SelfSelectIconFragment selectIconFragment=new SelfSelectIconFragment();
                selectIconFragment.show(getSupportFragmentManager(),null);
                break;
            case R.id.rl_nickName:
                break;
            case R.id.rl_phone_num:
                startActivity(new Intent(this,ChangePhoneNumActivity.class));
                setActivityInAnim();
                break;
        }

    }

    @Override
    public void tabClickComplete(String tag) {
        // Only the two literal tags act; null or any other tag is ignored.
        if (tag!=null&&tag.equals("paizhao")){
            getCameraRequiresPermission();
        }else if(tag!=null&&tag.equals("xiangce")){
            getRequiresPermission();
        }
    }


    /**
     * The gallery needs only storage access and uses request code 2, which onPermissionsGranted
     * maps back to load.
     */
    private void getRequiresPermission(){
        String []par={
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this,par)){
            load();
        }else {
            EasyPermissions.requestPermissions(this,"允许将访问您的相册（没有此权限无法浏览相册照片）",2,par);
        }
    }

    private void getCameraRequiresPermission() {

        // Both permissions must be held for hasPermissions to pass; a missing one triggers a
        // request with code 1.
        String [] sps={
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this,sps)){
            loadCamear();
        }else {
            EasyPermissions.requestPermissions(this,"允许将访问您的相机（没有此权限无法拍照）",1,sps);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // These cases must stay in step with the request codes: 1 for the camera, 2 for the
        // gallery.
        switch (requestCode){
            case 1:
                loadCamear();
                break;
            case 2:
                load();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(context, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    private void loadCamear(){
        // Without mounted external storage there is nowhere to write the photo, so no intent is
        // started.
        if (getSDPath() == null) {
            Toast.makeText(this,"未找到存储卡，无法存储照片",Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            mPhotoPath = getSDPath() + "/" + getPhotoFileName();
            mPhotoFile = new File(mPhotoPath);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.lingyun.tongmeijixiao", mPhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读取Uri权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//写入Uri权限
        } else {
            mPhotoPath = getSDPath() + "/" + getPhotoFileName();
            mPhotoFile = new File(mPhotoPath);
            // On older versions the empty file is created in advance; an IOException is only
            // printed, and the camera is still launched.
            if (!mPhotoFile.exists()) {
                try {
                    mPhotoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        }
        startActivityForResult(intent, CODE_CAMERA_REQUEST);
    }

    /**
     * Returns the external storage root only when its state is exactly MEDIA_MOUNTED; any other
     * state, including read-only, gives null.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        return sdDir == null ? null : sdDir.toString();
    }

    /**
     * The quotes make IMG literal text, followed by the date and time to the second, so two calls
     * within the same second produce the same name.
     */
    private String getPhotoFileName() {
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat=new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date)+".jpg";
    }

    private void load() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore
                .Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media
                .EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                if (Build.VERSION.SDK_INT >= 24) {
                    // On 24+ a picked Uri that resolves to a file path is wrapped again through
                    // FileProvider before being handed to the crop activity; otherwise it is passed as is.
                    String filePath = getRealFilePath(this, intent.getData());
                    // Used when the picked Uri cannot be resolved to a path, for example when the
                    // provider gives no DATA column; the original Uri then goes straight to the
                    // crop.
                    if (filePath == null) {
                        startPhotoZoom(intent.getData());
                        break;
                    }
                    File file = new File(filePath);
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // getUriForFile throws IllegalArgumentException if the file lies outside the
                    // paths configured for this provider.
                    Uri contentUri = FileProvider.getUriForFile(this, "com.example.lingyun.tongmeijixiao", file);
                    startPhotoZoom(contentUri);
                } else {
                    startPhotoZoom(intent.getData());
                }
                break;
            case CODE_CAMERA_REQUEST:
                if (Build.VERSION.SDK_INT >= 24) {
                    // Depends on mPhotoFile having been set by loadCamear or restored in onCreate.
                    Uri contentUri = FileProvider.getUriForFile(this, "com.example.lingyun.tongmeijixiao", mPhotoFile);
                    startPhotoZoom(contentUri);
                } else {
                    // When this check fails the user gets a toast instead of a crop.
                    if (BitmapUtils.isSdcardExisting()){
                        startPhotoZoom(Uri.fromFile(mPhotoFile));
                    }else {
                        Toast.makeText(this,"未找到存储卡，无法存储照片",Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case CODE_RESULT_REQUEST:
                if (Build.VERSION.SDK_INT >= 24){
                    // Both branches upload the same mCropFile, set by the most recent
                    // startPhotoZoom.
                    updateIcon(mCropFile);
                }else {
                    updateIcon(mCropFile);
                }
                break;
        }
    }

    public Uri getImageUri() {
        // Points at a fixed file name in the external storage root.
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME));
    }

    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    private void updateIcon(File file){
        // Wraps the file as a multipart/form-data body under the part name picture, using the
        // file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
    }

    public void startPhotoZoom(Uri uri) {
        if (getSDPath() == null) {
            Toast.makeText(this,"未找到存储卡，无法存储照片",Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // A new timestamped output file is made in the storage root on every call, and later read
        // back in onActivityResult.
        mCropFile = new File(getSDPath() + "/" + getPhotoFileName());
        if (!mCropFile.exists()) {
            try {
                mCropFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = Uri.fromFile(mCropFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读取Uri权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//写入Uri权限
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            intent.setDataAndType(uri, "image/*");
        }else {
            Uri contentUri = Uri.fromFile(mCropFile);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        }
        // Asks for a square 1:1 crop scaled to 180 by 180. With return-data false, the image comes
        // back through the output file instead of the result Intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 180); // 输出图片大小
        intent.putExtra("outputY", 180);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", false); // 头像识别
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 输出图片格式
        // The result returns as CODE_RESULT_REQUEST, which sends mCropFile to updateIcon.
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }
}
