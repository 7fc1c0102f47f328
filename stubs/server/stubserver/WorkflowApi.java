/*
 * Each route reads and changes the shared Store: the process definitions for node lookups, the
 * records for status, and the task and history lists. Starting and approving both take the next
 * node from the first entry in the request's vars that names a node of the definition, and both
 * check that the executor exists before changing anything. Completing a task stamps endTime and
 * completedBy, writes a history row and either opens the next task or sets the record's final
 * status. The to-do and done lists scan every task in insertion order and reverse the result
 * unless dir=asc.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's workflow engine, shared by every module under every prefix
 * (tmjx-oa-rest, asset-manage-rest, tmjx-jw-rest; activiti-rest for the overall to-do list).
 * A started record gets a process instance with one open task at a time; approving with a next
 * node hands it on, approving at the last node passes the record, rejecting fails it.
 */
class WorkflowApi {

    static void register(StubServer s) {
        Store st = s.store();

        // 流程节点 -> rows {taskId, taskName, executor, executorCN}
        s.route("/{path}/wf/definition/tasks", req -> {
            Store.ProcessDef def = st.processDefs.get(req.param("defKey"));
            if (def == null) {
                return noDef(req);
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Node n : def.nodes) {
                rows.add(nodeJson(st, n));
            }
            return StubServer.page(req, rows);
        });

        // 下一节点; empty when currNodeId is the last node
        s.route("/{path}/wf/definition/next-tasks", req -> {
            Store.ProcessDef def = st.processDefs.get(req.param("defKey"));
            if (def == null) {
                return noDef(req);
            }
            List<JSONObject> rows = new ArrayList<>();
            Store.Node cur = def.node(String.valueOf(req.param("currNodeId")));
            if (cur != null) {
                for (String id : cur.next) {
                    rows.add(nodeJson(st, def.node(id)));
                }
            }
            return StubServer.page(req, rows);
        });

        // 启动流程 (applyId, defKey, _username_, vars {"vars":[{key, value}]})
        s.route("/{path}/{path2}/start-process-by-lastversion-app", req -> {
            String user = req.user();
            Store.Record r = st.record(req.var("path2"), req.param("applyId"));
            Store.ProcessDef def = st.processDefs.get(req.param("defKey"));
            if (r == null) {
                return StubServer.fail("申请不存在");
            }
            if (!r.owner.equals(user)) {
                return StubServer.fail("只能启动自己的申请");
            }
            if (!Store.UNSTART.equals(r.status)) {
                return StubServer.fail("流程已启动");
            }
            if (def == null) {
                return StubServer.fail("流程定义不存在: " + req.param("defKey"));
            }
            Map<String, String> vars = vars(req.param("vars"));
            String[] next = nextNode(def, vars);
            if (next == null) {
                return StubServer.fail("请选择执行人");
            }
            if (st.user(next[1]) == null) {
                return StubServer.fail("执行人不存在: " + next[1]);
            }
            r.status = Store.DOING;
            r.processInsId = st.nextId();
            r.defKey = def.key;
            r.vars.putAll(vars);
            openTask(st, r, req.var("path"), def.node(next[0]), next[1]);
            return StubServer.ok();
        });

        // 我的待办 / 已办 of one module
        s.route("/{path}/{path2}/task-todo-list", req -> tasks(req, st, req.var("path2"), true));
        s.route("/{path}/{path2}/task-done-list", req -> tasks(req, st, req.var("path2"), false));
        // 全部待办
        s.route("/activiti-rest/wf/task-todo-list", req -> tasks(req, st, null, true));

        // 审批 (_username_, applyId, taskId, advice, approveStatus YES/NO, vars)
        s.route("/{path}/{path2}/task-complete-app", req -> {
            String user = req.user();
            Store.Task t = st.task(String.valueOf(req.param("taskId")));
            String why = notMine(t, user);
            if (why != null) {
                return StubServer.fail(why);
            }
            String status = req.param("approveStatus");
            if (!"YES".equals(status) && !"NO".equals(status)) {
                return StubServer.fail("审批结果不正确: " + status);
            }
            Store.Record r = st.records.get(t.businessKey);
            Store.ProcessDef def = st.processDefs.get(t.defKey);
            String[] next = "YES".equals(status) ? nextNode(def, vars(req.param("vars"))) : null;
            if (next != null && st.user(next[1]) == null) {
                return StubServer.fail("执行人不存在: " + next[1]);
            }
            t.endTime = System.currentTimeMillis();
            t.completedBy = user;
            addHistory(st, t, user, status, req.param("advice"));
            if (next != null) {
                openTask(st, r, t.path, def.node(next[0]), next[1]);
            } else {
                r.status = "YES".equals(status) ? Store.PASS : Store.UNPASS;
            }
            return StubServer.ok();
        });

        // 改派 (_username_, applyId, taskId, new_user)
        s.route("/{path}/{path2}/update/delegate/user", req -> {
            String user = req.user();
            Store.Task t = st.task(String.valueOf(req.param("taskId")));
            String why = notMine(t, user);
            if (why != null) {
                return StubServer.fail(why);
            }
            Store.User to = st.user(req.param("new_user"));
            if (to == null) {
                return StubServer.fail("执行人不存在: " + req.param("new_user"));
            }
            addHistory(st, t, user, "EXCHANGE", "改派给" + to.name);
            t.assignee = to.username;
            return StubServer.ok();
        });

        // 当前节点 -> rows {name, userName, ...}
        s.route("/{path}/wf/query-current-tasks-by-insid", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Task t : st.openTasks(String.valueOf(req.param("insId")))) {
                JSONObject o = new JSONObject(true);
                o.put("taskId", t.taskId);
                o.put("taskKey", t.taskKey);
                o.put("name", t.taskName);
                o.put("taskName", t.taskName);
                o.put("userId", t.assignee);
                o.put("userName", st.nameOf(t.assignee));
                o.put("createTime", t.createTime);
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        // 审批记录
        s.route("/{path}/wf/query-approveinfo-by-insid", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.History h : st.history(String.valueOf(req.param("insId")))) {
                JSONObject o = new JSONObject(true);
                o.put("taskId", h.taskId);
                o.put("taskKey", h.taskKey);
                o.put("taskName", h.taskName);
                o.put("userId", h.userId);
                o.put("userName", h.userName);
                o.put("approveDate", h.approveDate);
                o.put("approveStatus", h.approveStatus);
                o.put("advice", h.advice);
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });
    }

    private static JSONObject noDef(Req req) {
        JSONObject o = StubServer.fail("流程定义不存在: " + req.param("defKey"));
        o.put("rows", new JSONArray());
        return o;
    }

    private static JSONObject nodeJson(Store st, Store.Node n) {
        JSONObject o = new JSONObject(true);
        o.put("taskId", n.id);
        o.put("taskName", n.name);
        o.put("executor", n.executor);
        o.put("executorCN", st.nameOf(n.executor));
        return o;
    }

    /** {"vars":[{"key":..,"value":..}]} as an ordered map; nothing sent gives an empty map. */
    static Map<String, String> vars(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        if (json == null || json.trim().isEmpty()) {
            return map;
        }
        JSONArray a = JSON.parseObject(json).getJSONArray("vars");
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                JSONObject v = a.getJSONObject(i);
                if (v.getString("key") != null && !map.containsKey(v.getString("key"))) {
                    map.put(v.getString("key"), v.getString("value"));
                }
            }
        }
        return map;
    }

    /** The first var naming a node of the definition: {node id, executor}; an empty executor takes the node's default. */
    private static String[] nextNode(Store.ProcessDef def, Map<String, String> vars) {
        for (Map.Entry<String, String> e : vars.entrySet()) {
            Store.Node n = def.node(e.getKey());
            if (n != null) {
                String executor = e.getValue() == null || e.getValue().isEmpty() ? n.executor : e.getValue();
                return new String[]{n.id, executor};
            }
        }
        return null;
    }

    private static void openTask(Store st, Store.Record r, String path, Store.Node node, String assignee) {
        Store.Task t = new Store.Task();
        t.taskId = st.nextId();
        t.processInsId = r.processInsId;
        t.defKey = r.defKey;
        t.path = path;
        t.module = r.module;
        t.businessKey = r.id;
        t.taskKey = node.id;
        t.taskName = node.name;
        t.assignee = assignee;
        t.createTime = System.currentTimeMillis();
        st.tasks.add(t);
    }

    private static String notMine(Store.Task t, String user) {
        if (t == null || !t.isOpen()) {
            return "任务不存在或已处理";
        }
        if (!t.assignee.equals(user)) {
            return "该任务不属于当前用户";
        }
        return null;
    }

    private static void addHistory(Store st, Store.Task t, String user, String status, String advice) {
        Store.History h = new Store.History();
        h.processInsId = t.processInsId;
        h.taskId = t.taskId;
        h.taskKey = t.taskKey;
        h.taskName = t.taskName;
        h.userId = user;
        h.userName = st.nameOf(user);
        h.approveDate = System.currentTimeMillis();
        h.approveStatus = status;
        h.advice = advice;
        st.history.add(h);
    }

    /** The user's open (todo) or completed (done) tasks, of one module or all; defKey filters; newest first unless dir=asc. */
    private static JSONObject tasks(Req req, Store st, String module, boolean open) {
        String user = req.user();
        String defKey = req.value("defKey");
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Task t : st.tasks) {
            boolean mine = open ? t.isOpen() && t.assignee.equals(user) : !t.isOpen() && t.completedBy.equals(user);
            if (mine && (module == null || module.equals(t.module)) && (defKey == null || defKey.equals(t.defKey))) {
                JSONObject o = new JSONObject(true);
                o.put("taskId", t.taskId);
                o.put("taskKey", t.taskKey);
                o.put("taskName", t.taskName);
                o.put("processInsId", t.processInsId);
                o.put("processDefKey", t.defKey);
                o.put("businessKey", t.businessKey);
                o.put("createTime", t.createTime);
                if (!open) {
                    o.put("endTime", t.endTime);
                }
                rows.add(o);
            }
        }
        if (!"asc".equalsIgnoreCase(req.param("dir"))) {
            Collections.reverse(rows);
        }
        return StubServer.page(req, rows);
    }
}
