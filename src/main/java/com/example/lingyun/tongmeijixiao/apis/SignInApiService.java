/*
 * Declares the Retrofit endpoints for attendance sign-in: a teacher creating a sign-in, teachers
 * and students fetching records for a date, a teacher viewing student sign-ins, a student signing
 * in, and looking up current lesson information and a sign-in flag. Every call is a POST carrying
 * only query keys and returns a cold RxJava 1 Observable.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.structure.CourseMessageLSDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.CourseMessageXSDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.LsSignInDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.SingleFlagStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.StudentSignInDataStrucutre;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SignInApiService {

    //添加老师签到
    @POST("http://203.0.113.10:5002/tmjx-sign-rest/api-teacherSign/create")
    Observable<BaseBean> createSignIn(@Query("longitude") String latitude,
                                      @Query("Latitude") String longitude,
                                      @Query("_username_") String username,
                                      @Query("curr") String curr);

    //老师查看考勤签到信息
    @POST("http://203.0.113.10:5002/tmjx-sign-rest/api-teacherSign/find-by-date")
    Observable<LsSignInDataStructure> getLSDataMessage(@Query("date") String curr,
                                                       @Query("username") String username);

    //学生查看考勤签到信息
    @POST("http://203.0.113.10:5002/tmjx-sign-rest/api-studentSign/find-by-date")
    Observable<LsSignInDataStructure> getXSDataMessage(@Query("date") String curr,
                                                       @Query("username") String username);
    //老师查看签到详情
    @POST("http://203.0.113.10:5002/tmjx-sign-rest/api-studentSign/find-by-teachersignid")
    Observable<StudentSignInDataStrucutre> getstudentSignInData(@Query("beginDate") String studentsignId,
                                                                @Query("username") String username);
    //学生签到
    @POST("http://203.0.113.10:5002/tmjx-sign-rest/api-studentSign/sign")
    Observable<BaseBean> studentSignIn(@Query("lng") String current,
                                       @Query("lat") String teacherId,
                                       @Query("studentSignId") String introduce,
                                       @Query("teacherSignId") String time);

    //学生查看课程信息
    @POST("http://203.0.113.10:5002/tmjx-sign-rest/api-studentSign/find-by-studentno")
    Observable<CourseMessageXSDataStructure> getCourseXSMessageData(@Query("studentNo") String currentTime);

    //获取当前老师的上课信息
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/provide/lesson/get-by-currentTime-teacherCode")
    Observable<CourseMessageLSDataStructure> getCourseLSMessageData(@Query("currentTime") String currentTime, @Query("teacherCode") String teacherId);

    //获取当前签到标志
    @POST("http://203.0.113.10:5002/tmjx-sign-rest/api-teacherSign/sign/flag")
    Observable<SingleFlagStructure> getSingFlag(@Query("currentTime") String currentTime, @Query("teacherCode") String teacherId);
}
