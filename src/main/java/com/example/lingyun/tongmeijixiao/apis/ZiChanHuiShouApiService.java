/*
 * Declares Retrofit calls for input records under asset-manage-rest, on the api-input path. They
 * cover pending, to-do and done lists, a view by id, edit, delete, create, an asset lookup by
 * code, and accept and complete steps. Each returns an RxJava 1 Observable that issues its request
 * only on subscription. Every option map is sent as query parameters.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanHuiShouDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanHuiShouListStructure;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Method names and parameters match ZiChanDiaoBoApiService, with api-input paths and HuiShou
 * result types in their place. getZiChanHuiShouDeta splices the id into the path: a null id
 * throws, and a slash in it is percent-encoded, which keeps it one segment. Accept and complete
 * send id and handler as query parameters, and a null handler is omitted rather than sent empty.
 */
public interface ZiChanHuiShouApiService {
    //    资产回收待处理list
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-input/list")
    Observable<ZiChanHuiShouListStructure> getZiChanHuiShouDaiChuLiList(@QueryMap Map<String, Object> options);

    //    资产回收待办list
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-input/task-todo-list")
    Observable<ZiChanHuiShouListStructure> getZiChanHuiShouTodoList(@QueryMap Map<String, Object> options);

    //    资产回收已办list
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-input/task-done-list")
    Observable<ZiChanHuiShouListStructure> getZiChanHuiShouDoneList(@QueryMap Map<String, Object> options);

//    获取资产回收详情
    @GET("http://203.0.113.1:5002/asset-manage-rest/api-input/view/{path}")
    Observable<ZiChanHuiShouDetaStructure> getZiChanHuiShouDeta(@Path("path") String path_name);

    //    编辑资产回收
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-input/edit")
    Observable<BaseBean> editZiChanHuiShou(@QueryMap Map<String, Object> options);

    //    删除资产回收
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-input/delete")
    Observable<BaseBean> deleteZiChanHuiShou(@Query("id") String id, @Query("_username_")String name);

    //获取资产回收录的资产信息
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset/find-by-code-input")
    Observable<ZiChanDataStructure> getZiChanDataList(@Query("code") String code);

//    创建资产回收记录
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-input/create")
    Observable<WeiPinCreatStructure> creatZiChanData(@QueryMap Map<String, Object> options);

    //    资产回收接收
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-input/accept")
    Observable<BaseBean> ZiChanHuiShouAccept(@Query("id") String id,@Query("handler") String handler);

    //    资产回收完成
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-input/complete")
    Observable<BaseBean> ZiChanHuiShouComplete(@Query("id") String id,@Query("handler") String handler);

}
