/*
 * Retrofit endpoints for a user's personal cloud folder: listing a folder's children, batch
 * deletion, creating a folder, uploading a file and searching by file name. Every call names the
 * user through the _username_ query key and returns a cold RxJava 1 Observable. getOwnFolder and
 * getOwnFolderChild hit the same URL and differ only in the id key. deleteFile and deleteFolder
 * also share a URL and differ only in sending fileIds or folderIds.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.FindFileStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.OwnFolderBeanStructure;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * unloadFile is a multipart request whose path has one extra leading segment compared with the
 * other calls. The username still travels in the query string, and only the prebuilt file part
 * goes in the body.
 */
public interface CloudDiskService {

    //获取已保存的文件
    @POST("http://203.0.113.10:5002/tmjx-cloud-space-rest/own-folder/children")
    Observable<OwnFolderBeanStructure> getOwnFolder(@Query("_username_") String username);

    //获取根文件下的文件
    @POST("http://203.0.113.10:5002/tmjx-cloud-space-rest/own-folder/children")
    Observable<OwnFolderBeanStructure> getOwnFolderChild(@Query("_username_") String username, @Query("id") String id);

    //删除文件
    @POST("http://203.0.113.10:5002/tmjx-cloud-space-rest/own-folder/batch-delete")
    Observable<BaseBean> deleteFile(@Query("_username_") String username,
                                    @Query("parentFolderId") String parentFolderId,
                                    @Query("fileIds") String fileIds);

    //删除文件夹
    @POST("http://203.0.113.10:5002/tmjx-cloud-space-rest/own-folder/batch-delete")
    Observable<BaseBean> deleteFolder(@Query("_username_") String username,
                                      @Query("parentFolderId") String parentFolderId,
                                      @Query("folderIds") String fileIds);

    //创建文件夹
    @POST("http://203.0.113.10:5002/tmjx-cloud-space-rest/own-folder/create")
    Observable<BaseBean> createFolder(@Query("_username_") String username,
                                      @Query("name") String name,
                                      @Query("parentId") String parentId);

    // 上传文件
    @Multipart
    @POST("http://203.0.113.10:5002/zuul/tmjx-cloud-space-rest/file/upload")
    Observable<BaseBean> unloadFile(@Query("_username_") String username, @Part MultipartBody.Part files);

    //在云盘中查找文件
    @POST("http://203.0.113.10:5002/tmjx-cloud-space-rest/file/find-file")
    Observable<FindFileStructure> findFileList(@Query("_username_") String username, @Query("fileName") String filename);
}
