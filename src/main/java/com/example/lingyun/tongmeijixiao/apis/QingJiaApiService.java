/*
 * Declares the Retrofit endpoints for leave requests: types; own, pending and handled lists;
 * details; deletion, editing and submission; and the upload, lookup and deletion of attachments.
 * Editing and submission each exist twice. One variant is marked @Deprecated and lets Retrofit
 * encode its arguments. The other takes a complete URL that the caller builds, query string
 * included. Each call returns a cold RxJava 1 Observable.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.FindQingJiaFuJianStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaFuJianStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaLeiXingStructureBean;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaListStructure;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The upload is multipart and sends the username as a named text part beside the file part, unlike
 * the calls that put _username_ in the query string. findQingJiaFuJian sends its argument under
 * the applyId key.
 */
public interface QingJiaApiService {

    //获取请假类型列表
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-type/list-all")
    Observable<QingJiaLeiXingStructureBean> getQingJiaLeiXing();

    //获取请假列表
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/list")
    Observable<QingJiaListStructure> getQingJiaList(@QueryMap Map<String, Object> params);

    //获取待办请假列表
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/task-todo-list")
    Observable<QingJiaListStructure> getQingJiaTodoList(@QueryMap Map<String, Object> params);

    //获取已办请假列表
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/task-done-list")
    Observable<QingJiaListStructure> getQingJiaDoneList(@QueryMap Map<String, Object> params);

    //获取请假详情
    @GET("http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/view/{path}")
    Observable<QingJiaDetaStructure> getQingJiaDeta(@Path("path") String url);

    //删除请假
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/delete")
    Observable<BaseBean> deleteQingJia(@Query("id") String iD, @Query("_username_") String username);

    //修改请假
    @Deprecated
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/edit")
    Observable<BaseBean> editQingJia(@QueryMap Map<String, Object> params);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<BaseBean> editQingJia(@Url String url);

    //删除请假附件
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-attachment/delete")
    Observable<BaseBean> deleteQingJiaFuJian(@Query("id") String id);

    //提交请假审核
    @Deprecated
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/create")
    Observable<QingJiaCreatStructure> createQingjia(@FieldMap Map<String, Object> map);

    /**
     * Same pattern as the URL-based edit call: the caller supplies the full create URL with every
     * field in its query, and the response is parsed as QingJiaCreatStructure.
     */
    @POST
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<QingJiaCreatStructure> creatQingJia(@Url String url);



    //上传请假附件
    @Multipart
    @POST("http://203.0.113.10:5002/zuul/tmjx-oa-rest/leave-attachment/upload")
    Observable<QingJiaFuJianStructure> upLoadQingJiaFuJian(@Part("_username_") RequestBody body, @Part MultipartBody.Part file);

    //获取请假附件
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/leave-attachment/find-by-applyid")
    Observable<FindQingJiaFuJianStructure> findQingJiaFuJian(@Query("applyId") String userID);
}
