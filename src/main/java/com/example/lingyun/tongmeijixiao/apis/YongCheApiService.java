/*
 * Declares Retrofit calls for car-apply records under tmjx-oa-rest: to-do, done and full lists, a
 * view by id, edit, car status update, delete and create. Each returns an RxJava 1 Observable that
 * sends nothing until subscribed. Create answers with YongCheCreatStructure, and the other write
 * calls answer with BaseBean.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.YongCheCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.YongCheDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.YongCheListStructure;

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
 * The three lists and edit send their option maps as query parameters, while create sends its map
 * as a UTF-8 form body. upDateYongCheState takes carStatus as a String, so the status passes
 * through exactly as given. A null id, status or user name there is simply left out of the URL.
 * getYongCheDeta puts the id into the path, so a null id fails before any request is made.
 */
public interface YongCheApiService {
    //    获取用车管理待办列表
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/car-apply/task-todo-list")
    Observable<YongCheListStructure> getYongCheTodoList(@QueryMap Map<String, Object> options);

    //    获取用车管理已办列表
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/car-apply/task-done-list")
    Observable<YongCheListStructure> getYongCheDoneList(@QueryMap Map<String, Object> options);

    //    获取用车管理记录list
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/car-apply/list")
    Observable<YongCheListStructure> getYongCheList(@QueryMap Map<String, Object> options);

    //    获取用车管理详情
    @GET("http://203.0.113.1:5002/tmjx-oa-rest/car-apply/view/{path}")
    Observable<YongCheDetaStructure> getYongCheDeta(@Path("path") String path_name);

    //    编辑用车管理
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/car-apply/edit")
    Observable<BaseBean> editYongChe(@QueryMap Map<String, Object> options);

    //    更新用车状态
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/car-apply/update-carstatus")
    Observable<BaseBean> upDateYongCheState(@Query("id") String id, @Query("carStatus") String carStatus, @Query("_username_") String name);

    //    删除用车管理
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/car-apply/delete")
    Observable<BaseBean> deleteYongChe(@Query("id") String id, @Query("_username_")String name);

    //    创建用车管理
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/car-apply/create")
    Observable<YongCheCreatStructure> createYongChe(@FieldMap Map<String, Object> options);
}
