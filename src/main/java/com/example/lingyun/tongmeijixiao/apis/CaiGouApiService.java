/*
 * Declares the Retrofit endpoints for purchase requests: the type list; own, pending, handled and
 * assessment lists; viewing, editing, deleting and submitting a request; adding, editing and
 * deleting its item detail rows; submitting assessment results; and choosing an assessor. Each
 * method carries an absolute URL, so Retrofit ignores any base URL for these calls. Each returns
 * an RxJava 1 Observable that sends its request only when subscribed, once per subscription. Most
 * calls put their arguments in the query string even on POST. createCaiGou and upCaiGouGuJia alone
 * send a URL-encoded form body built from their map.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouLeiXingStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouListStructure;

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
 * Map-based calls turn every entry into a query key, and Retrofit rejects a null map, key or value
 * before sending, so callers must leave out empty filters. getCaiGouDeta URL-encodes its argument
 * into the last path segment: "12" requests .../view/12, while "a/b" becomes .../view/a%2Fb. In
 * the delete calls a null String is simply left out of the URL rather than rejected.
 */
public interface CaiGouApiService {
    //获取采购类型列表
    @GET("http://203.0.113.10:5002/tmjx-oa-rest/purchase-type/find-all")
    Observable<CaiGouLeiXingStructure> getCaiGouLeiXingList();

    //获取采购列表
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/list")
    Observable<CaiGouListStructure> getCaiGouList(@QueryMap Map<String, Object> params);

    //获取待办采购列表
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/task-todo-list")
    Observable<CaiGouListStructure> getCaiGouTodoList(@QueryMap Map<String, Object> params);

    //获取已办采购列表
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/task-done-list")
    Observable<CaiGouListStructure> getCaiGouDoneList(@QueryMap Map<String, Object> params);

    //获取评估列表
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/assess-list")
    Observable<CaiGouListStructure> getCaiGouGuJiaList(@QueryMap Map<String, Object> params);

    //获取采购详情
    @GET("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/view/{path}")
    Observable<CaiGouDetaStructure> getCaiGouDeta(@Path("path") String url);

    //删除采购
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/delete")
    Observable<BaseBean> deleteCaiGou(@Query("id") String id, @Query("_username_") String username);

    //修改采购
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/edit")
    Observable<BaseBean> editCaiGou(@QueryMap Map<String, Object> params);

    //提交采购审核
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/create-app")
    Observable<CaiGouCreatStructure> createCaiGou(@FieldMap Map<String, Object> map);

    //创建采购物品明细
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchaseDetail/create")
    Observable<BaseBean> createCaiGouList(@QueryMap Map<String, Object> params);

    //修改采购检测明细
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchaseDetail/edit")
    Observable<BaseBean> editCaiGouList(@QueryMap Map<String, Object> params);

    //删除采购检测明细
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchaseDetail/delete")
    Observable<BaseBean> deleteCaiGouList(@Query("id") String id);

    //提交检测结果
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/assess-app")
    Observable<BaseBean> upCaiGouGuJia(@FieldMap Map<String, Object> map);

    //选取评估人
    @POST("http://203.0.113.10:5002/tmjx-oa-rest/api-purchase-apply/choose-assessor")
    Observable<BaseBean> createCaiGouPingGu(@Query("assessor") String assessor, @Query("id") String id);
}
