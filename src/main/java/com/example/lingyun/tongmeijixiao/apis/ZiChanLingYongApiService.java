package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.AddZCLYItemStrucrure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanLingYongDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanLingYongListStructure;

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

// 资产领用 接口
public interface ZiChanLingYongApiService {


    //查询领用申请列表
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/list")
    Observable<ZiChanLingYongListStructure> getZiChanLingYongDaiChuLiList(@QueryMap Map<String,Object> map);


    //查询待办当前用户的领用申请列表
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/task-todo-list")
    Observable<ZiChanLingYongListStructure> getZiChanLingYongTodoList(@QueryMap Map<String,Object> map);


    //查询已办当前用户的领用申请列表
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/task-done-list")
    Observable<ZiChanLingYongListStructure> getZiChanLingYongDoneList(@QueryMap Map<String,Object> map);



    //根据主键获取领用申请信息
    @GET("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/view/{path}")
    Observable<ZiChanLingYongDetaStructure> getZiChanLingYongDeta(@Path("path") String id);

    // 创建领用申请
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/create-app")
    Observable<WeiPinCreatStructure> creatZiChanData(@FieldMap Map<String,Object> map);


    // 修改领用申请
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/edit")
    Observable<BaseBean> editZiChanLingYong(@FieldMap Map<String,Object> map);


    //接受领用申请
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/accept")
    Observable<BaseBean> ZiChanLingYongAccept(@Query("id") String id, @Query("handler") String handler);

    //完成领用申请
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/complete")
    Observable<BaseBean> ZiChanLingYongComplete(@Query("id") String id);

    //删除领用申请
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-outputApply/delete")
    Observable<BaseBean> deleteZiChanLingYong(@Query("id") String id,@Query("_username_") String _username_);


    //添加资产规格信息
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-output-item/create")
    Observable<AddZCLYItemStrucrure> addItemData(@Query("number") String number,
                                               @Query("applyId") String applyId,
                                               @Query("_username_") String _username_,
                                               @Query("assetTypeId") String assetTypeId);


    //删除资产规格信息
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-output-item/delete")
    Observable<BaseBean> deleteItemData(@Query("id") String id);

    //编辑资产规格信息
    @POST("http://203.0.113.10:5002/asset-manage-rest/api-output-item/edit")
    Observable<BaseBean> editItemData(@Query("id") String id,
                                     @Query("number") String number,
                                     @Query("applyId") String applyId,
                                     @Query("_username_") String _username_,
                                     @Query("assetTypeId") String assetTypeId);


}
