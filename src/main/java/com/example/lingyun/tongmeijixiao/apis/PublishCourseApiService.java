/*
 * Retrofit endpoints for live courses: listing live entries with a query-parameter filter map,
 * asking whether one live entry may be played, and fetching all live types, each as a cold RxJava
 * 1 Observable.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.structure.GetLiveTypeStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.LiveDetaListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.PublishCoursePlayStructure;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * myLiveCoursePlay drops the liveId key when given null.
 */
public interface PublishCourseApiService {
    //获取可以直播的课程
    @POST("http://203.0.113.10:5002/tmjx-live-rest/api-liveentity/list")
    Observable<LiveDetaListStructure> getGoldDetail(@QueryMap Map<String, Object> params);

    //是否可以直播
    @POST("http://203.0.113.10:5002/tmjx-live-rest/api-liveentity/judge/play")
    Observable<PublishCoursePlayStructure> myLiveCoursePlay(@Query("liveId")String liveId);

    //获取直播类型列表
    @GET("http://203.0.113.10:5002/tmjx-live-rest/api-livetypeentity/findAll")
    Observable<GetLiveTypeStructure> getLiveTypeList();
}
