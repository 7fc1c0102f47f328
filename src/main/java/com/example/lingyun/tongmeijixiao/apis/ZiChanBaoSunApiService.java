/*
 * Declares Retrofit calls for scrap records under asset-manage-rest: pending, full, to-do and done
 * lists, a view by id, edit, delete, next workflow nodes and an asset lookup by code. Every method
 * returns an RxJava 1 Observable that runs its request only on subscription. Nothing here is
 * form-encoded, so every option map travels as query parameters.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.NextTasksListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanBaoSunDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanBaoSunListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDataStructure;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getNextTask matches the one in TaskApiService in parameters and result type but targets
 * asset-manage-rest's workflow path. getZiChanBaoSunList and
 * XiaoChanSheBeiApiService.getBaoSunList post to the same scrap list path but read the reply into
 * different structure types. deleteZiChanBaoSun sends the user name along with the id, where
 * deleteBaoSunList sends the id alone.
 */
public interface ZiChanBaoSunApiService {
    //    获取资产报损Dai处理
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/list")
    Observable<ZiChanBaoSunListStructure> getZiChanBaoSunList(@QueryMap Map<String, Object> options);

    //    获取资产报损全部列表
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/list-all")
    Observable<ZiChanBaoSunListStructure> getZiChanBaoSunALLList(@QueryMap Map<String, Object> options);

    //    获取资产报损详情
    @GET("http://203.0.113.1:5002/asset-manage-rest/api-scrap/view/{path}")
    Observable<ZiChanBaoSunDetaStructure> getZiChanBaoSunDeta(@Path("path") String path_name);

    //    获取资产报损待办列表
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/task-todo-list")
    Observable<ZiChanBaoSunListStructure> getZiChanBaoSunTodoList(@QueryMap Map<String, Object> options);

    //    获取资产报损已办列表
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/task-done-list")
    Observable<ZiChanBaoSunListStructure> getZiChanBaoSunDoneList(@QueryMap Map<String, Object> options);

    //    获取下一任务节点
    @POST("http://203.0.113.1:5002/asset-manage-rest/wf/definition/next-tasks")
    Observable<NextTasksListStructure> getNextTask(@Query("defKey") String defKey, @Query("currNodeId") String currNodeId);

//    修改资产报损
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/edit")
    Observable<BaseBean> editZiChanBaoSun(@QueryMap Map<String, Object> options);

//    删除资产报损
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/delete")
    Observable<BaseBean> deleteZiChanBaoSun(@Query("id") String id,@Query("_username_") String name);

    //获取资产报损录的资产信息
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset/find-by-code-scrap")
    Observable<ZiChanDataStructure> getZiChanDataList(@Query("code") String code);

}
