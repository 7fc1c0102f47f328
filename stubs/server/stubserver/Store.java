package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school server's data: the in-memory state of the stand-in REST server, seeded
 * from seed.json. Tests read it directly (records, tasks, history, files).
 */
public class Store {

    public static final String UNSTART = "UNSTART";
    public static final String DOING = "DOING";
    public static final String PASS = "PASS";
    public static final String UNPASS = "UNPASS";

    public static class User {
        public String username;
        public String password;
        public String name;         // 姓名
        public String type;         // TEACHER / STUDENT
        public String orgId;        // 部门
        public List<String> systems = new ArrayList<>();   // 子系统 osId
        public List<String> menus = new ArrayList<>();     // 菜单 id
        public String clientId;     // 推送 clientid sent with the last log-in
    }

    public static class Org {
        public String id;
        public String name;
        public String parentId;     // null at the top level
    }

    public static class SubSystem {
        public String osId;
        public String name;
    }

    public static class Menu {
        public String id;
        public String name;
        public String category;     // oa / assets / jiaowu
    }

    public static class LeaveType {
        public String id;
        public String name;
    }

    /** 流程节点 */
    public static class Node {
        public String id;           // usertaskN
        public String name;
        public String executor;     // default executor's user name
        public List<String> next = new ArrayList<>();
    }

    /** 流程定义 */
    public static class ProcessDef {
        public String key;
        public String name;
        public List<Node> nodes = new ArrayList<>();

        public Node node(String id) {
            for (Node n : nodes) {
                if (n.id.equals(id)) {
                    return n;
                }
            }
            return null;
        }
    }

    /** 申请记录 of any module (leave-apply, car-apply, ...). */
    public static class Record {
        public String id;
        public String module;       // path2, e.g. leave-apply
        public String owner;        // creator's user name
        public long created;
        public String status;       // UNSTART / DOING / PASS / UNPASS
        public String processInsId;
        public String defKey;
        public final Map<String, Object> fields = new LinkedHashMap<>();   // the module's own fields
        public final Map<String, String> vars = new LinkedHashMap<>();     // process variables from start

        public Object get(String key) {
            return fields.get(key);
        }
    }

    /** 流程任务; open while endTime is 0. */
    public static class Task {
        public String taskId;
        public String processInsId;
        public String defKey;
        public String path;         // tmjx-oa-rest, asset-manage-rest, ...
        public String module;       // path2
        public String businessKey;  // record id
        public String taskKey;      // node id
        public String taskName;
        public String assignee;     // user name
        public long createTime;
        public long endTime;
        public String completedBy;  // user name of the approver

        public boolean isOpen() {
            return endTime == 0;
        }
    }

    /** 审批记录 */
    public static class History {
        public String processInsId;
        public String taskId;
        public String taskKey;
        public String taskName;
        public String userId;       // user name
        public String userName;     // 姓名
        public long approveDate;
        public String approveStatus;    // YES / NO / EXCHANGE
        public String advice;
    }

    /** 上传的文件 */
    public static class StoredFile {
        public String id;
        public String module;       // e.g. leave-attachment
        public String applyId;      // null until a record takes it
        public String owner;
        public String filename;
        public String contentType;
        public String description;
        public long created;
        public byte[] bytes;
    }

    public String appVersion;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Org> orgs = new ArrayList<>();
    public final List<SubSystem> subsystems = new ArrayList<>();
    public final List<Menu> menus = new ArrayList<>();
    public final List<LeaveType> leaveTypes = new ArrayList<>();
    public final Map<String, ProcessDef> processDefs = new LinkedHashMap<>();
    public final Map<String, Record> records = new LinkedHashMap<>();     // by id
    public final List<Task> tasks = new ArrayList<>();
    public final List<History> history = new ArrayList<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();   // by id
    public final Map<String, String> tokens = new LinkedHashMap<>();      // access_token -> user name

    private long seq = 1000;

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public User user(String username) {
        return username == null ? null : users.get(username);
    }

    /** 姓名 of a user, or the user name itself when unknown. */
    public String nameOf(String username) {
        User u = user(username);
        return u == null ? username : u.name;
    }

    public Record record(String module, String id) {
        Record r = id == null ? null : records.get(id);
        return r != null && r.module.equals(module) ? r : null;
    }

    public List<Record> records(String module) {
        List<Record> list = new ArrayList<>();
        for (Record r : records.values()) {
            if (r.module.equals(module)) {
                list.add(r);
            }
        }
        return list;
    }

    public Task task(String taskId) {
        for (Task t : tasks) {
            if (t.taskId.equals(taskId)) {
                return t;
            }
        }
        return null;
    }

    public List<Task> openTasks(String processInsId) {
        List<Task> list = new ArrayList<>();
        for (Task t : tasks) {
            if (t.isOpen() && t.processInsId.equals(processInsId)) {
                list.add(t);
            }
        }
        return list;
    }

    /** The open task of a process instance, or null when it has ended. */
    public Task currentTask(String processInsId) {
        List<Task> list = openTasks(processInsId);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<History> history(String processInsId) {
        List<History> list = new ArrayList<>();
        for (History h : history) {
            if (h.processInsId.equals(processInsId)) {
                list.add(h);
            }
        }
        return list;
    }

    public List<StoredFile> files(String module, String applyId) {
        List<StoredFile> list = new ArrayList<>();
        for (StoredFile f : files.values()) {
            if (f.module.equals(module) && applyId != null && applyId.equals(f.applyId)) {
                list.add(f);
            }
        }
        return list;
    }

    public LeaveType leaveType(String idOrName) {
        for (LeaveType t : leaveTypes) {
            if (t.id.equals(idOrName) || t.name.equals(idOrName)) {
                return t;
            }
        }
        return null;
    }

    // ---- seed ----

    static Store load(InputStream in) throws IOException {
        JSONObject seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        Store s = new Store();
        s.appVersion = seed.getString("appVersion");
        for (JSONObject o : objects(seed, "orgs")) {
            s.orgs.add(o.toJavaObject(Org.class));
        }
        for (JSONObject o : objects(seed, "subsystems")) {
            s.subsystems.add(o.toJavaObject(SubSystem.class));
        }
        for (JSONObject o : objects(seed, "menus")) {
            s.menus.add(o.toJavaObject(Menu.class));
        }
        for (JSONObject o : objects(seed, "users")) {
            User u = o.toJavaObject(User.class);
            s.users.put(u.username, u);
        }
        for (JSONObject o : objects(seed, "leaveTypes")) {
            s.leaveTypes.add(o.toJavaObject(LeaveType.class));
        }
        s.putProcessDefs(seed);
        return s;
    }

    /** A module's seed file beside this class (stubserver/<file>), parsed. */
    static JSONObject seed(String file) {
        try (InputStream in = Store.class.getResourceAsStream(file)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + file + " is not on the class path");
            }
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stubserver/" + file, e);
        }
    }

    /** The process definitions of a seed ({"processDefs": [...]}), by key. */
    void putProcessDefs(JSONObject seed) {
        for (JSONObject o : objects(seed, "processDefs")) {
            ProcessDef d = o.toJavaObject(ProcessDef.class);
            processDefs.put(d.key, d);
        }
    }

    private static List<JSONObject> objects(JSONObject seed, String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                list.add(a.getJSONObject(i));
            }
        }
        return list;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
