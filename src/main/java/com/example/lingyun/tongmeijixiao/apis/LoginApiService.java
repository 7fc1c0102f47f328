/*
 * Retrofit endpoints for signing in and what follows it: version information, changing a password,
 * posting credentials and client fields to a token path, and loading the user's two menu levels.
 * login and resetPassword send their values as a URL-encoded form body. The version and menu
 * lookups are GETs with query keys. Each call returns a cold RxJava 1 Observable.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.LoginBean;
import com.example.lingyun.tongmeijixiao.beans.VersionBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ChildMenuListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ParentMenuListStructure;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Form fields with a null value are left out of the body, so login still posts when, for example,
 * cid is null. Both menu calls return lists, so their responses must parse as a top-level array.
 */
public interface LoginApiService {

    //获取版本更新信息
    @GET("http://203.0.113.10:5002/tmjx-uc-extend-rest/api-appmoudle/get/version")
    Observable<VersionBean> getVersion(@Query("id") String id);

    //重置密码
    @FormUrlEncoded
    @POST("http://203.0.113.10:5002/uc-rest/user/set/password")
    Observable<BaseBean> resetPassword(@Field("oldPassword") String oldpassword,
                                       @Field("username") String username,
                                       @Field("password") String newpassword);

    //获取用户信息
    @FormUrlEncoded
    @POST("http://203.0.113.10:5002/oauth2-rest/oauth/token-password")
    Observable<LoginBean> login(@Field("username") String username,
                                @Field("password") String password,
                                @Field("client_id") String clientId,
                                @Field("client_secret") String clientSecret,
                                @Field("grant_type") String grantType,
                                @Field("scope") String scope,
                                @Field("cid") String cid);

    //获取用户菜单
    @GET("http://203.0.113.10:5002/uc-rest/menu/children-by-username")
    Observable<List<ChildMenuListStructure>> childMenu(@Query("category") String category,
                                                                 @Query("id") String id,
                                                                 @Query("_username_") String username);
    //二级菜单
    @GET("http://203.0.113.10:5002/tmjx-uc-extend-rest/api-subos/query-by-username")
    Observable<List<ParentMenuListStructure>> parentMenu(@Query("_username_") String username);
}
