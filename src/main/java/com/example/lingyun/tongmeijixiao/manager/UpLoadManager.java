/*
 * Sends one local file at a time to a server as a multipart POST through an OkHttp client wrapped
 * by ProgressManager, and reports back only through EventBus. uploadStart stores the file name and
 * folder id in the singleton, registers a progress listener for the URL, then enqueues the
 * request. The listener posts UploadEventMessage for progress and errors, while the call callback
 * posts UploadSuccessEventMessage for the final result. The static canUpload flag is cleared when
 * an upload starts and set again on failure, on any response, or when progress reaches 100
 * percent, so callers can poll canUpload() before starting another upload.
 */
package com.example.lingyun.tongmeijixiao.manager;

import android.text.TextUtils;

import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.UploadEventMessage;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.UploadSuccessEventMessage;

import java.io.File;
import java.io.IOException;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * okhttp 上传辅助类
 */
@SuppressWarnings("ALL")
public class UpLoadManager {

    /**
     * URL returned by ProgressManager for the latest upload; it stays null until uploadStart has
     * run once.
     */
    private static String mNewUploadUrl;

    /**
     * Starts true, is set false by uploadStart and by progress below 100, and goes back to true
     * from the progress listener or the call callback.
     */
    private static boolean canUpload = true;

    /**
     * Overwritten by each uploadStart and read by the listener only when an event fires, so an
     * upload started before the previous one finishes changes the name and folder id that the
     * earlier upload's events carry.
     */
    private String mFileName;
    private String mFolderId;

    /**
     * The holder class is loaded, and the single instance built, on the first call; the JVM runs
     * that class initialisation once.
     */
    public static UpLoadManager getInstance() {
        return SingletonHolder.mInstance;
    }

    private UpLoadManager() {
    }

    private static class SingletonHolder {
        private static final UpLoadManager mInstance = new UpLoadManager();
    }

    public static boolean canUpload() {
        return canUpload;
    }

    /**
     * 判断本地文件是否存在
     */
    public static boolean fileIsExists(String path){
        // Returns false when the file is missing or when building or checking it throws; for
        // example, a null path makes new File throw NullPointerException.
        try{
            File f=new File(path);
            if(!f.exists()){
                return false;
            }
        }
        catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 获取上传进度监听器,通过 EventBus 发送进度和错误
     *
     * @return uploadListener
     */
    private ProgressListener getUploadListener() {
        ProgressListener uploadListener = new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Only exactly 100 percent frees the flag; every lower value, including 0 at the
                // start, marks an upload as running.
                if (100 == progressInfo.getPercent()){
                    canUpload = true;
                }else {
                    canUpload = false;
                }
                EventBus.getDefault().post(new UploadEventMessage(2,progressInfo,true,mFileName,mFolderId));
            }

            @Override
            public void onError(long id, Exception e) {
                canUpload = true;
                // The progress slot is null and the flag is false here, which lets receivers tell
                // an error event apart from a progress event.
                EventBus.getDefault().post(new UploadEventMessage(2,null,false,mFileName,mFolderId));
            }
        };

        return uploadListener;
    }
    /**
     * 使用 okhttp 上传文件,并通过 {@link ProgressManager} 为该 Url 注册上传进度监听
     */
    public void uploadStart(final String uploadUrl, final String path, final String folderId, final String typeId) {
        // Set before the listener is registered, so even the first progress event carries this
        // folder id; folderId is also the key passed along with the listener.
        mFolderId = folderId;
        // 使用 ProgressManager 包装一下原有的监听器
        mNewUploadUrl = ProgressManager.getInstance().addDiffRequestListenerOnSameUrl(uploadUrl, folderId, this.getUploadListener());
        //根据文件的绝对路径获取file
        File file = new File(path);
        // Only the last path segment is kept; it becomes both the multipart file name and the name
        // carried in every event.
        mFileName = file.getName();
        //使用 ProgressManager 包装一下原有的 OkHttpClient
        OkHttpClient client = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        // A fresh client is built from ProgressManager for each upload so that the request body
        // reports progress; typeId, when not null or empty, goes into the folderId form field,
        // while folderId itself only keys the listener.
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        // Every request carries the user name from Constant as a plain form field.
        builder.addFormDataPart("_username_", Constant._USERNAME_);
        if (!TextUtils.isEmpty(typeId))
            builder.addFormDataPart("folderId", typeId);
        // The file's bytes are sent with type application/octet-stream, whatever the file's real
        // type is.
        builder.addFormDataPart("file", mFileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));

        final MultipartBody requestBody = builder.build();
        // The request goes to mNewUploadUrl rather than uploadUrl, because that is the URL
        // ProgressManager ties the listener to.
        Request request = new Request.Builder()
                .url(mNewUploadUrl)
                .post(requestBody)
                .build();
        // Cleared just before enqueue, so canUpload() reports busy from here until one of the
        // callbacks below runs.
        canUpload = false;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                canUpload = true;
                // A network failure reports false, and there is no response here to close.
                EventBus.getDefault().post(new UploadSuccessEventMessage(2,false));
            }

            @Override
            public void onResponse(Call call, Response response) {
                canUpload = true;
                // Any non-2xx status counts as failure; the flag is freed either way before the
                // event is posted.
                if (response.isSuccessful()) {
                    //上传成功
                    EventBus.getDefault().post(new UploadSuccessEventMessage(2,true));
                }else {
                    EventBus.getDefault().post(new UploadSuccessEventMessage(2,false));
                }
                // Closing the body releases the connection, since the response content is never
                // read.
                response.body().close();
            }
        });
    }

    /**
     * Returns the URL from the most recent uploadStart, or null before any upload.
     */
    public static String getNewUploadUrl(){
        return mNewUploadUrl;
    }

    public interface CallBack {
        void onSuccess(boolean isCompleted);

        void onProgress(ProgressInfo progressInfo);
    }

}
