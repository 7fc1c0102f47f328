/*
 * Declares Retrofit calls for exchange records under asset-manage-rest: pending, to-do and done
 * lists, a view by id, edit, delete, create, an asset lookup by code, and accept and complete
 * steps. Each returns an RxJava 1 Observable that sends its request only when subscribed. Unlike
 * the item and repair services, create here sends its map as query parameters rather than a form
 * body.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDiaoBoDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDiaoBoListStructure;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Accept and complete take the record id plus a handler string, while delete takes the id plus a
 * _username_ value. Null values in any of these are left out of the URL. creatZiChanData answers
 * with WeiPinCreatStructure, the same type the item record creates use. The code lookup goes to
 * find-by-code-exchange and returns the same ZiChanDataStructure as the scrap and input lookups.
 * The detail id is percent-encoded into a single path segment.
 */
public interface ZiChanDiaoBoApiService {
    //    资产调拨待处理list
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-exchange/list")
    Observable<ZiChanDiaoBoListStructure> getZiChanDiaoBoDaiChuLiList(@QueryMap Map<String, Object> options);

    //    资产调拨待办list
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-exchange/task-todo-list")
    Observable<ZiChanDiaoBoListStructure> getZiChanDiaoBoTodoList(@QueryMap Map<String, Object> options);

    //    资产调拨已办list
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-exchange/task-done-list")
    Observable<ZiChanDiaoBoListStructure> getZiChanDiaoBoDoneList(@QueryMap Map<String, Object> options);

//    获取资产调拨详情
    @GET("http://203.0.113.1:5002/asset-manage-rest/api-exchange/view/{path}")
    Observable<ZiChanDiaoBoDetaStructure> getZiChanDiaoBoDeta(@Path("path") String path_name);

    //    编辑资产调拨
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-exchange/edit")
    Observable<BaseBean> editZiChanDiaoBo(@QueryMap Map<String, Object> options);

    //    删除资产调拨
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-exchange/delete")
    Observable<BaseBean> deleteZiChanDiaoBo(@Query("id") String id, @Query("_username_")String name);

    //获取资产调拨录的资产信息
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset/find-by-code-exchange")
    Observable<ZiChanDataStructure> getZiChanDataList(@Query("code") String code);

//    创建资产调拨记录
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-exchange/create")
    Observable<WeiPinCreatStructure> creatZiChanData(@QueryMap Map<String, Object> options);

    //    资产调拨调入
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-exchange/accept")
    Observable<BaseBean> ZiChanDiaoBoAccept(@Query("id") String id,@Query("handler") String handler);

    //    资产调拨完成
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-exchange/complete")
    Observable<BaseBean> ZiChanDiaoBoComplete(@Query("id") String id,@Query("handler") String handler);


}
