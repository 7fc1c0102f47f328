/*
 * Declares Retrofit calls for workflow tasks: to-do and claimable task lists, a process's approval
 * history, its current nodes and its next nodes, a user's signature, claiming, completing and
 * delegating tasks, starting a process, and browsing organizations and users. Each method returns
 * an RxJava 1 Observable, so nothing is sent until it is subscribed, and each new subscription
 * sends a fresh request. The annotations hold absolute URLs, which Retrofit uses in place of any
 * base URL it was built with.
 */
package com.example.lingyun.tongmeijixiao.apis;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.SignBean;
import com.example.lingyun.tongmeijixiao.beans.structure.NextTasksListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.OrgListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TaskListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TaskProcessListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TaskTodoStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TasksClaimListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.UserListStructure;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TaskApiService {
    //    任务列表
    @POST("http://203.0.113.1:5002/activiti-rest/wf/task-todo-list")
    Observable<TaskTodoStructure> getTaskTodo(@QueryMap Map<String, Object> options);

    //    流程中的关联任务
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/wf/definition/tasks")
    Observable<TaskProcessListStructure> getProcessList(@Query("defKey") String defKey);

    //    根据流程实例ID查询审批信息
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/wf/query-approveinfo-by-insid")
    Observable<TaskListStructure> getTaskList(@Query("insId") String insId);

    /**
     * Same query as getTaskList, but sent to the asset-manage-rest service instead of
     * tmjx-oa-rest; both return TaskListStructure.
     */
    @POST("http://203.0.113.1:5002/asset-manage-rest/wf/query-approveinfo-by-insid")
    Observable<TaskListStructure> getZiChanTaskList(@Query("insId") String insId);

    //    根据流程实例ID 查询任务当前节点
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/wf/query-current-tasks-by-insid")
    Observable<TaskListStructure> getTaskCurrentList(@Query("insId") String insId);

    /**
     * Asset-manage-rest counterpart of getTaskCurrentList; the two differ only in the service
     * prefix of the path.
     */
    @POST("http://203.0.113.1:5002/asset-manage-rest/wf/query-current-tasks-by-insid")
    Observable<TaskListStructure> getZiChanTaskCurrentList(@Query("insId") String insId);

    //    获取下一任务节点
    @POST("http://203.0.113.1:5002/tmjx-oa-rest/wf/definition/next-tasks")
    Observable<NextTasksListStructure> getNextTask(@Query("defKey") String defKey, @Query("currNodeId") String currNodeId);

    //    获取用户的签字
    @POST("http://203.0.113.1:5002/tmjx-uc-extend-rest/api/uc-extend-sign/find-by-username")
    Observable<SignBean> getSign(@Query("userName") String userName);

    /**
     * Paging and filter values go as query parameters taken straight from the map, and this list
     * comes from tmjx-jw-rest rather than the activiti service used by getTaskTodo.
     */
    @POST("http://203.0.113.1:5002/tmjx-jw-rest/wf/task-claim-list")
    Observable<TasksClaimListStructure> getClaimList(@QueryMap Map<String, Object> options);

    /**
     * Sends the task id and acting user name as query parameters; if the user name is null it is
     * dropped from the URL rather than sent empty.
     */
    @POST("http://203.0.113.1:5002/tmjx-jw-rest/wf/task-claim")
    Observable<BaseBean> getClaim(@Query("taskId") String taskId, @Query("_username_") String username);

    /**
     * The two path values choose the leading segments. For example, pathname "tmjx-oa-rest" with
     * pathname2 "wf" gives /tmjx-oa-rest/wf/task-complete-app. Each value is percent-encoded, so a
     * slash inside one becomes %2F instead of adding a segment, and a null value throws. The map
     * is sent as a form body, each value written in its string form.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/{path}/{path2}/task-complete-app")
    Observable<BaseBean> startTask(@Path("path") String pathname, @Path("path2") String pathname2, @FieldMap Map<String, Object> options);

    /**
     * Uses the same two-segment path scheme as startTask; the delegation details come entirely
     * from the caller's map and are sent as form fields.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/{path}/{path2}/update/delegate/user")
    Observable<BaseBean> delegateUser(@Path("path") String pathname, @Path("path2") String pathname2, @FieldMap Map<String, Object> options);

    /**
     * All four values go in a form body, and any that is null is omitted. vars is a single string,
     * so structured process variables must already be serialized by the caller.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:5002/{path}/{path2}/start-process-by-lastversion-app")
    Observable<BaseBean> startProcess(@Path("path") String pathname, @Path("path2") String pathname2, @Field("applyId") String applyId
            , @Field("defKey") String defKey, @Field("_username_") String _username_,@Field("vars") String vars);
    //    获取组织列表
    @GET("http://203.0.113.1:5002/uc-rest/org/children")
    Observable<List<OrgListStructure>> getParentOrgList();
    //    获取组织列表
    @GET("http://203.0.113.1:5002/uc-rest/org/children")
    Observable<List<OrgListStructure>> getChildOrgList(@Query("id") String id);
    //    获取用户列表
    @POST("http://203.0.113.1:5002/uc-rest/user/list")
    Observable<UserListStructure> getUserList(@QueryMap Map<String, Object> options);
}
