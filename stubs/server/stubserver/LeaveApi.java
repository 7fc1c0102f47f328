package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the school's leave service (tmjx-oa-rest leave-type, leave-apply,
 * leave-attachment): leave requests and their attachments. Approval goes through WorkflowApi.
 */
class LeaveApi {

    static final String MODULE = "leave-apply";
    static final String FILES = "leave-attachment";
    private static final String P = "/tmjx-oa-rest/";

    static void register(StubServer s) {
        Store st = s.store();

        // 请假类型
        s.route(P + "leave-type/list-all", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.LeaveType t : st.leaveTypes) {
                JSONObject o = new JSONObject(true);
                o.put("id", t.id);
                o.put("name", t.name);
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        // 新建 (form fields or the same names in the query) -> {success, id}
        s.route(P + "leave-apply/create", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            Store.Record r = Records.create(st, MODULE, user);
            try {
                setFields(st, r, req);
            } catch (IllegalArgumentException e) {
                st.records.remove(r.id);
                return StubServer.fail(e.getMessage());
            }
            JSONObject o = StubServer.ok();
            o.put("id", r.id);
            return o;
        });

        // 修改 (query: _username_, id, leaveTypeId, leaveType, startDate, endDate, leaveDays,
        // courseArrangement, reason, fileIds*)
        s.route(P + "leave-apply/edit", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            try {
                setFields(st, r, req);
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
            return StubServer.ok();
        });

        s.route(P + "leave-apply/view/{id}", req -> Records.view(st, MODULE, req.var("id")));

        s.route(P + "leave-apply/list", req -> Records.list(req, st, MODULE));

        s.route(P + "leave-apply/delete", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            st.records.remove(r.id);
            for (Store.StoredFile f : st.files(FILES, r.id)) {
                st.files.remove(f.id);
            }
            return StubServer.ok();
        });

        // 附件: the app uses both with and without /zuul
        s.route(both("leave-attachment/upload"), req -> {
            Req.Part part = req.file();
            if (part == null) {
                return StubServer.fail("没有上传文件");
            }
            Store.StoredFile f = new Store.StoredFile();
            f.id = st.nextId();
            f.module = FILES;
            f.owner = req.user();
            f.filename = part.filename;
            f.contentType = part.contentType;
            f.description = "请假附件";
            f.created = System.currentTimeMillis();
            f.bytes = part.bytes;
            st.files.put(f.id, f);
            JSONObject o = StubServer.ok();
            o.put("id", f.id);
            o.put("filename", f.filename);
            return o;
        });

        s.route(both("leave-attachment/find-by-applyid"), req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.StoredFile f : st.files(FILES, req.param("applyId"))) {
                JSONObject o = new JSONObject(true);
                o.put("id", f.id);
                o.put("applyId", f.applyId);
                o.put("fileName", f.filename);
                o.put("description", f.description);
                o.put("fileSize", f.bytes.length);
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        s.route(both("leave-attachment/delete"), req -> {
            Store.StoredFile f = st.files.get(req.param("id"));
            if (f == null || !FILES.equals(f.module)) {
                return StubServer.fail("附件不存在");
            }
            Store.Record r = st.record(MODULE, f.applyId);
            if (r != null && !Store.UNSTART.equals(r.status)) {
                return StubServer.fail("申请已提交，不能删除附件");
            }
            st.files.remove(f.id);
            return StubServer.ok();
        });

        s.route(both("leave-attachment/download"), req -> download(st.files.get(req.param("id"))));
    }

    /** The path under tmjx-oa-rest, with and without the /zuul prefix. */
    static List<String> both(String path) {
        return Arrays.asList(P + path, "/zuul" + P + path);
    }

    /** The stored bytes of an uploaded file. */
    static Object download(Store.StoredFile f) throws UnsupportedEncodingException {
        if (f == null) {
            return StubServer.Res.json(404, StubServer.fail("文件不存在"));
        }
        String type = f.contentType == null ? "application/octet-stream" : f.contentType;
        String name = URLEncoder.encode(f.filename, "UTF-8").replace("+", "%20");
        return new StubServer.Res(200, type, f.bytes, "attachment; filename*=UTF-8''" + name);
    }

    /** Copies the leave fields the request carries; fileIds attach uploaded files to the record. */
    private static void setFields(Store st, Store.Record r, Req req) {
        // A type id that is sent must be a known one, "null" included.
        String typeId = req.param("leaveTypeId");
        Store.LeaveType type = typeId == null ? null : st.leaveType(typeId);
        if (type == null && typeId != null) {
            throw new IllegalArgumentException("请假类型不存在");
        }
        if (type == null && req.value("leaveType") != null) {
            type = st.leaveType(req.value("leaveType"));
        }
        if (type != null) {
            r.fields.put("leaveTypeId", type.id);
            r.fields.put("leaveType", type.name);
        } else if (req.value("leaveType") != null) {
            r.fields.put("leaveType", req.value("leaveType"));
        }
        if (req.value("startDate") != null) {
            r.fields.put("startDate", Records.date(req.value("startDate")));
        }
        if (req.value("endDate") != null) {
            r.fields.put("endDate", Records.date(req.value("endDate")));
        }
        for (String key : new String[]{"leaveDays", "courseArrangement", "reason"}) {
            if (req.param(key) != null) {
                r.fields.put(key, req.param(key));
            }
        }
        for (String ids : req.params("fileIds")) {
            for (String id : ids.split(",")) {
                Store.StoredFile f = st.files.get(id.trim());
                if (f != null && FILES.equals(f.module)) {
                    f.applyId = r.id;
                }
            }
        }
    }
}
