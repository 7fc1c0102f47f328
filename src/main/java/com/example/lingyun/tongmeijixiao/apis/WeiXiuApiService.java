/*
 * Declares Retrofit calls for repair requests under asset-manage-rest: general, to-do and done
 * lists, a view by id, edit, delete, create, accept and complete, the list of repair types, and an
 * asset lookup by code. Each returns an RxJava 1 Observable that sends its request only when
 * subscribed. Create answers with its own WeixiuCreatStructure, while edit, delete, accept and
 * complete answer with the shared BaseBean.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiXiuLeiXingListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiXiuZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiListStructure;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getWeiXiuChuLiList and getWeiXiuGuanLiList post to the same list path, so any difference in
 * their results comes only from the options map passed in. The detail call splices the id into the
 * URL path, so a null id throws before anything is sent. createWeiXiu sends its map as a form body
 * under an explicit UTF-8 Content-Type, whereas editeWeiXiuGuanLi sends its map as query
 * parameters. completeWeiXiuChuLiRenWu takes result as a primitive int, so it is sent on every
 * call; 0 goes out as "0".
 */
public interface WeiXiuApiService {
    //    获取dai处理维修
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/list")
    Observable<WeixiuGuanLiListStructure> getWeiXiuChuLiList(@QueryMap Map<String, Object> options);

    //    获取待办列表
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/task-todo-list")
    Observable<WeixiuGuanLiListStructure> getWeiXiuGuanLiTodoList(@QueryMap Map<String, Object> options);

    //    获取已办列表
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/task-done-list")
    Observable<WeixiuGuanLiListStructure> getWeiXiuGuanLiDoneList(@QueryMap Map<String, Object> options);

    //    获取维修管理记录list
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/list")
    Observable<WeixiuGuanLiListStructure> getWeiXiuGuanLiList(@QueryMap Map<String, Object> options);

    //    获取维修管理详情
    @GET("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/view/{path}")
    Observable<WeixiuGuanLiDetaStructure> getWeiXiuGuanLiDeta(@Path("path") String path_name);

    //    编辑维修管理
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/edit")
    Observable<BaseBean> editeWeiXiuGuanLi(@QueryMap Map<String, Object> options);

    //    删除维修管理
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/delete")
    Observable<BaseBean> deleteWeiXiuGuanLi(@Query("id") String id, @Query("_username_") String name);

    //    创建维修管理
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/create")
    Observable<WeixiuCreatStructure> createWeiXiu(@FieldMap Map<String, Object> options);

    //    获取维修管理接受任务
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/accept")
    Observable<BaseBean> getWeiXiuChuLiRenWu(@Query("id") String id, @Query("_username_") String name);

    //    获取维修管理完成任务
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-repairApply/complete")
    Observable<BaseBean> completeWeiXiuChuLiRenWu(@Query("id") String id, @Query("advice") String advice, @Query("result") int result);

    //    获取维修管理类型
    @GET("http://203.0.113.1:5002/asset-manage-rest/api-repairType/findAll")
    Observable<WeiXiuLeiXingListStructure> getWeiXiuLeiXingList();


    //    获取维修管理录的资产信息
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset/find-by-code-repair")
    Observable<WeiXiuZiChanDataStructure> getZiChanDataList(@Query("code") String code);

}
