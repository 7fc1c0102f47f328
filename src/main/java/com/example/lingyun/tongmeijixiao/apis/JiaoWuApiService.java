/*
 * Declares the Retrofit endpoints for teaching administration: grades and classes by parent id,
 * semesters and their weeks, departments, teachers and classrooms, class and teacher timetables
 * for one week, a teacher's courses and a course's classes, and creating, listing and deleting
 * class-swap and substitute-teacher requests. The calls reach several services on one host, each
 * by absolute URL, and each returns a cold RxJava 1 Observable. Most parameters are query keys on
 * POST requests. The two basic-data lookups are GETs whose only argument fills the last path
 * segment, URL-encoded.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.KeChengBanJiListStructure;
import com.example.lingyun.tongmeijixiao.beans.LaoShiKeChengListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.BanJiListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ClassRoomListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TeacherListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TiaoKeDaiKeCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TiaoKeDaiKeShenQingListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TiaoKeKeBiaoListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeekCalendarListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeekStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiBuListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XueNianListStructure;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Primitive int parameters such as page, limit, start and whichWeek are always sent as decimal
 * text, while a null String parameter is dropped from the query, so getTeacherList(1, 20, null,
 * null) asks for page=1&limit=20 with no sort or dir keys. getLaoShiKeCheng and getKeChengBanJi
 * return lists, so the configured converter must read those responses as a top-level array. The
 * map-based create and list calls send each entry as a query key and fail before sending on a null
 * map, key or value. Both delete calls take a single ids string.
 */
public interface JiaoWuApiService {

    //获取学年列表
    @GET("http://203.0.113.10:5002/tmjx-bdp-rest/basic-data-form/grade/get-by-depid/{path}")
    Observable<XueNianListStructure> getXueNianList(@Path("path") String url);

    //获取学年对应班级列表
    @GET("http://203.0.113.10:5002/tmjx-bdp-rest/basic-data-form/class/get-by-gradeid/{path}")
    Observable<BanJiListStructure> getBanJiList(@Path("path") String url);

    //获取学期列表
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/weekCalendar/list")
    Observable<WeekCalendarListStructure> getWeekCalendarList(@Query("sort") String sort, @Query("dir") String dir);

    //获取学期周数列表
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/weekCalendar/view/bySemester")
    Observable<WeekStructure> getWeekList(@Query("semesterId") String semesterId);

    //获取系部列表
    @POST("http://203.0.113.10:5002/tmjx-bdp-rest/basic-data-form/department/list")
    Observable<XiBuListStructure> getXiBuList(@Query("page") int page,
                                              @Query("limit") int limit,
                                              @Query("start") int start,
                                              @Query("sort") String sort,
                                              @Query("dir") String dir);

    //获取课表
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/class-schedule/findByClass")
    Observable<TiaoKeKeBiaoListStructure> getKeBiao(@Query("classId") String classId,
                                                    @Query("semesterId") String semesterId,
                                                    @Query("whichWeek") int whichWeek);

    //获取老师课表
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/class-schedule/findByTeacher")
    Observable<TiaoKeKeBiaoListStructure> getTiaoKeKeBiao(@Query("teacherId") String teacherId,
                                                          @Query("semesterId") String semesterId,
                                                          @Query("whichWeek") int whichWeek);

    //获取老师课程
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/score-common/query-courses")
    Observable<List<LaoShiKeChengListStructure>> getLaoShiKeCheng(@Query("teacherId") String teacherId, @Query("semesterId") String semesterId);

    //获取课程对应的班级
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/score-common/query-classes")
    Observable<List<KeChengBanJiListStructure>> getKeChengBanJi(@Query("teacherId") String teacherId, @Query("courseId") String courseId, @Query("semesterId") String semesterId);

    //获取老师列表
    @POST("http://203.0.113.10:5002/tmjx-teacher-rest/api/teacher/list")
    Observable<TeacherListStructure> getTeacherList(@Query("page") int page,
                                                    @Query("limit") int limit,
                                                    @Query("sort") String sort,
                                                    @Query("dir") String dir);

    //创建调课代课申请
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/exchange-schedule/create")
    Observable<TiaoKeDaiKeCreatStructure> createTiaoKeDaiKe(@QueryMap Map<String, Object> params);

    //删除代课申请
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/exchange-teacher/delete")
    Observable<BaseBean> deleteDaiKeShenQing(@Query("ids") String ids);

    //删除调课申请
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/exchange-schedule/delete")
    Observable<BaseBean> deleteTiaoKeShenQing(@Query("ids") String ids);

    //获取调课申请列表
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/exchange-schedule/list")
    Observable<TiaoKeDaiKeShenQingListStructure> getTiaoKeShenQingList(@QueryMap Map<String, Object> params);

    //获取代课申请列表
    @POST("http://203.0.113.10:5002/tmjx-jw-rest/exchange-teacher/list")
    Observable<TiaoKeDaiKeShenQingListStructure> getDaiKeShenQingList(@QueryMap Map<String, Object> params);

    //获取教室列表
    @POST("http://203.0.113.10:5002/tmjx-bdp-rest/basic-data-form/classroom/list")
    Observable<ClassRoomListStructure> getClassRoomList(@Query("page") int page,
                                                        @Query("limit") int limit,
                                                        @Query("sort") String sort,
                                                        @Query("dir") String dir);
}
