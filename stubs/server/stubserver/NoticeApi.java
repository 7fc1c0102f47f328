package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the school's notice service (tmjx-info-rest api-noticeType, api-notice-info,
 * api-notice-attachment): notice types with each user's unread count, notices by type page by
 * page (newest first) with the user's read state, reading one marks it read for that user, and the
 * attachments with their files. Seeded from notice.json: types are records of module
 * "notice-type", notices records of module "notice" (fields typeId, title, content, readBy),
 * attachments stored files of module "notice-attachment" whose applyId is the notice id.
 */
class NoticeApi {

    static final String TYPE = "notice-type";
    static final String NOTICE = "notice";
    static final String FILES = "notice-attachment";
    private static final String P = "/tmjx-info-rest/";

    static void register(StubServer s) {
        final Store st = s.store();
        load(st);

        // 类型: rows {id, name, rate = 未读条数}
        s.route(P + "api-noticeType/findAll-app", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record t : st.records(TYPE)) {
                int unread = 0;
                for (Store.Record n : notices(st, t.id)) {
                    if (!readBy(n).contains(user)) {
                        unread++;
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("id", t.id);
                o.put("name", t.get("name"));
                o.put("rate", unread);
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        // 列表 (page, limit, _username_, typeId): newest first, status "1" = read by the user
        s.route(P + "api-notice-info/notice-list", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record n : notices(st, req.value("typeId"))) {
                rows.add(json(st, n, user));
            }
            return StubServer.page(req, rows);
        });

        // 详情: reading it marks it read for the user
        s.route(P + "api-notice-info/view/{id}", req -> {
            Store.Record n = st.record(NOTICE, req.var("id"));
            if (n == null) {
                return StubServer.fail("公告不存在");
            }
            String user = req.user();
            if (user != null && !readBy(n).contains(user)) {
                readBy(n).add(user);
            }
            return StubServer.detail(json(st, n, user));
        });

        // 附件 (applyId = notice id): rows {id, applyId, fileName, fileDescription}
        s.route(P + "api-notice-attachment/find-by-applyid", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.StoredFile f : st.files(FILES, req.param("applyId"))) {
                JSONObject o = new JSONObject(true);
                o.put("id", f.id);
                o.put("applyId", f.applyId);
                o.put("fileName", f.filename);
                o.put("fileDescription", f.description);
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        s.route(P + "api-notice-attachment/download", req -> {
            Store.StoredFile f = st.files.get(req.param("id"));
            return LeaveApi.download(f != null && FILES.equals(f.module) ? f : null);
        });
    }

    /** The notices of a type (all types for null), newest first. */
    private static List<Store.Record> notices(Store st, String typeId) {
        List<Store.Record> list = new ArrayList<>();
        for (Store.Record n : st.records(NOTICE)) {
            if (typeId == null || typeId.equals(n.get("typeId"))) {
                list.add(n);
            }
        }
        Collections.sort(list, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                return Long.compare(b.created, a.created);
            }
        });
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<String> readBy(Store.Record n) {
        return (List<String>) n.get("readBy");
    }

    private static JSONObject json(Store st, Store.Record n, String user) {
        JSONObject o = new JSONObject(true);
        o.put("id", n.id);
        o.put("typeId", n.get("typeId"));
        o.put("title", n.get("title"));
        o.put("content", n.get("content"));
        o.put("creator", st.nameOf(n.owner));
        o.put("created", n.created);
        o.put("status", readBy(n).contains(user) ? "1" : "0");
        return o;
    }

    private static void load(Store st) {
        JSONObject seed = Store.seed("notice.json");
        JSONArray types = seed.getJSONArray("noticeTypes");
        for (int i = 0; i < types.size(); i++) {
            JSONObject o = types.getJSONObject(i);
            Store.Record t = record(o.getString("id"), TYPE, "admin", System.currentTimeMillis());
            t.fields.put("name", o.getString("name"));
            st.records.put(t.id, t);
        }
        JSONArray notices = seed.getJSONArray("notices");
        for (int i = 0; i < notices.size(); i++) {
            JSONObject o = notices.getJSONObject(i);
            Store.Record n = record(o.getString("id"), NOTICE, o.getString("creator"), Records.date(o.getString("created")));
            n.status = Store.PASS;
            n.fields.put("typeId", o.getString("typeId"));
            n.fields.put("title", o.getString("title"));
            n.fields.put("content", o.getString("content"));
            n.fields.put("readBy", new ArrayList<String>());
            st.records.put(n.id, n);
        }
        JSONArray attachments = seed.getJSONArray("attachments");
        for (int i = 0; i < attachments.size(); i++) {
            JSONObject o = attachments.getJSONObject(i);
            Store.StoredFile f = new Store.StoredFile();
            f.id = o.getString("id");
            f.module = FILES;
            f.applyId = o.getString("noticeId");
            f.owner = "admin";
            f.filename = o.getString("fileName");
            f.description = o.getString("fileDescription");
            f.contentType = "text/plain;charset=UTF-8";
            f.created = System.currentTimeMillis();
            f.bytes = o.getString("text").getBytes(StandardCharsets.UTF_8);
            st.files.put(f.id, f);
        }
    }

    private static Store.Record record(String id, String module, String owner, long created) {
        Store.Record r = new Store.Record();
        r.id = id;
        r.module = module;
        r.owner = owner;
        r.created = created;
        return r;
    }
}
