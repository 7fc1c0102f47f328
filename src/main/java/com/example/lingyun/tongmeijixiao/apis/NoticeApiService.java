/*
 * Declares the Retrofit endpoints for notices: a filtered list sent as query parameters, the
 * notice types and a single notice for a user, and the attachments of one notice. Each method has
 * an absolute URL and returns a cold RxJava 1 Observable.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.structure.NoticeAttachmentStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.NoticeDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.NoticeListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.NoticeTypeStructure;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getTongZhiGongGaoDeta puts the id into the path, URL-encoded, and the username into the query
 * string.
 */
public interface NoticeApiService {
    //获取通知公告列表
    @POST("http://203.0.113.10:5002/tmjx-info-rest/api-notice-info/notice-list")
    Observable<NoticeListStructure> getTongZhiGongGaoList(@QueryMap Map<String, Object> params);

    //获取通知公告类型
    @GET("http://203.0.113.10:5002/tmjx-info-rest/api-noticeType/findAll-app")
    Observable<NoticeTypeStructure> getTongZhiGongGaoType(@Query("_username_") String username);

    //获取通知公告详情
    @GET("http://203.0.113.10:5002/tmjx-info-rest/api-notice-info/view/{id}")
    Observable<NoticeDetaStructure> getTongZhiGongGaoDeta(@Path("id") String id, @Query("_username_") String username);

    //获取通知公告附件
    @POST("http://203.0.113.10:5002/tmjx-info-rest/api-notice-attachment/find-by-applyid")
    Observable<NoticeAttachmentStructure> getTongZhiGongGaoAttachment(@Query("applyId") String applyId);
}
