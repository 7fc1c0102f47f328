/*
 * Declares Retrofit calls for item records under asset-manage-rest. These cover parent categories
 * and child categories by parentId, storage areas, asset and asset-record queries, asset view,
 * edit and delete, record creation, and scrap list, creation and deletion. Every method returns an
 * RxJava 1 Observable that sends nothing until subscribed. Creates answer with
 * WeiPinCreatStructure, while deletes and the edit answer with BaseBean.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.BaoSunListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WuPinDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieCunFangDiDianStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieTwoListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanListStructure;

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
 * The asset query, record list and both create calls post their maps as form bodies with an
 * explicit UTF-8 charset header. The scrap list and the asset edit send their maps as query
 * parameters instead. getXiaoChanChaXunList reads api-asset/list and getXiaoChanList reads
 * api-asset-record/list, yet both return XiaoChanListStructure. deleteBaoSunList uses the same
 * scrap delete path as ZiChanBaoSunApiService.deleteZiChanBaoSun but sends only the id.
 * getWuPinDeta places the id in the path, so a null id throws before sending.
 */
public interface XiaoChanSheBeiApiService {
    //    获取物品管理父类
    @GET("http://203.0.113.1:5002/asset-manage-rest/api-assetType/findAllParents")
    Observable<XiaoChanLeiBieListStructure> getXiaoChanLeiBieList();

    //    获取物品管理资产分类
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-assetType/findTypesByParent")
    Observable<XiaoChanLeiBieTwoListStructure> getXiaoChanLeiBieTwoList(@Query("parentId") String parentId);

    //    获取物品管理储存地点
    @GET("http://203.0.113.1:5002/asset-manage-rest/api-assetArea/findAll")
    Observable<XiaoChanLeiBieCunFangDiDianStructure> getXiaoChanLeiBieCunFangDiDian();

    //    物品盘点查询
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset/list")
    Observable<XiaoChanListStructure> getXiaoChanChaXunList(@FieldMap Map<String, Object> options);

    //    物品盘点记录
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset-record/list")
    Observable<XiaoChanListStructure> getXiaoChanList(@FieldMap Map<String, Object> options);

    //    获取物品报损信息
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/list")
    Observable<BaoSunListStructure> getBaoSunList(@QueryMap Map<String, Object> options);

    //    删除物品报损信息
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/delete")
    Observable<BaseBean> deleteBaoSunList(@Query("id") String id);

    //    物品盘点删除
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset/delete")
    Observable<BaseBean> deleteXiaoChan(@Query("id") String id);

    //    物品盘点创建
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset-record/create")
    Observable<WeiPinCreatStructure> createWuPin(@FieldMap Map<String, Object> options);

    //    获取物品盘点详情
    @GET("http://203.0.113.1:5002/asset-manage-rest/api-asset/view/{path}")
    Observable<WuPinDetaStructure> getWuPinDeta(@Path("path") String path_name);

    //    物品盘点编辑
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-asset/edit")
    Observable<BaseBean> editWuPin(@QueryMap Map<String, Object> options);

    //    物品报损创建
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/asset-manage-rest/api-scrap/create")
    Observable<WeiPinCreatStructure> createWuPinBaoSun(@FieldMap Map<String, Object> options);



}
