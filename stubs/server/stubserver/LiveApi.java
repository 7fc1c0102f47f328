package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the school's live service (tmjx-live-rest): live types (records of module
 * "live-type") and live courses (records of module "live-course": name, teacher, typeId, startTime
 * and endTime in ms, enabled, img = the cover as Base64 PNG, playUrl), seeded from live.json with
 * times relative to the server's start. A course can be watched between its start and end time.
 */
class LiveApi {
    static final String TYPE = "live-type";
    static final String COURSE = "live-course";
    private static final String P = "/tmjx-live-rest/";

    static void register(StubServer s) {
        Store st = s.store();
        load(st);

        // 直播类型 -> {success, rows: [{id, typeName}]}
        s.route(P + "api-livetypeentity/findAll", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record t : st.records(TYPE)) {
                JSONObject o = new JSONObject(true);
                o.put("id", t.id);
                o.put("typeName", t.get("typeName"));
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        // 课程列表 (live_enabled, live_type, sort=id, dir, page, limit)
        s.route(P + "api-liveentity/list", req -> {
            String enabled = req.value("live_enabled");
            String type = req.value("live_type");
            List<Store.Record> courses = new ArrayList<>();
            for (Store.Record c : st.records(COURSE)) {
                if ((enabled == null || enabled.equals(String.valueOf(c.get("enabled"))))
                        && (type == null || type.equals(c.get("typeId")))) {
                    courses.add(c);
                }
            }
            // id 等长，按字符串排序即按数值排序
            Collections.sort(courses, (a, b) -> a.id.compareTo(b.id));
            if (!"asc".equalsIgnoreCase(req.param("dir"))) {
                Collections.reverse(courses);
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record c : courses) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.id);
                o.put("name", c.get("name"));
                o.put("teacher", c.get("teacher"));
                o.put("startTime", c.get("startTime"));
                o.put("endTime", c.get("endTime"));
                o.put("typeName", st.records.get(c.get("typeId")).get("typeName"));
                o.put("img", c.get("img"));
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        // 能否观看：开播后、结束前给播放地址
        s.route(P + "api-liveentity/judge/play", req -> {
            Store.Record c = st.record(COURSE, req.param("liveId"));
            if (c == null || !"1".equals(String.valueOf(c.get("enabled")))) {
                return StubServer.fail("直播不存在");
            }
            long now = System.currentTimeMillis();
            if (now < (Long) c.get("startTime")) {
                return StubServer.fail("尚未开播");
            }
            if (now >= (Long) c.get("endTime")) {
                return StubServer.fail("直播已结束");
            }
            JSONObject o = StubServer.ok();
            o.put("playUrl", c.get("playUrl"));
            return o;
        });
    }

    private static void load(Store st) {
        JSONObject seed = Store.seed("live.json");
        long now = System.currentTimeMillis();
        JSONArray types = seed.getJSONArray("types");
        for (int i = 0; i < types.size(); i++) {
            JSONObject o = types.getJSONObject(i);
            Store.Record t = new Store.Record();
            t.id = o.getString("id");
            t.module = TYPE;
            t.owner = "admin";
            t.created = now;
            t.fields.put("typeName", o.getString("typeName"));
            st.records.put(t.id, t);
        }
        JSONArray courses = seed.getJSONArray("courses");
        for (int i = 0; i < courses.size(); i++) {
            JSONObject o = courses.getJSONObject(i);
            Store.Record c = new Store.Record();
            c.id = o.getString("id");
            c.module = COURSE;
            c.owner = "admin";
            c.created = now;
            long start = now + o.getLongValue("startMinutes") * 60000L;
            c.fields.put("name", o.getString("name"));
            c.fields.put("teacher", o.getString("teacher"));
            c.fields.put("typeId", o.getString("typeId"));
            c.fields.put("startTime", start);
            c.fields.put("endTime", start + o.getLongValue("minutes") * 60000L);
            c.fields.put("enabled", o.getIntValue("enabled"));
            c.fields.put("img", Base64.getEncoder().encodeToString(Png.solid(o.getString("cover"), 120, 80)));
            c.fields.put("playUrl", "rtmp://live.example.com/tmjx/" + o.getString("stream"));
            st.records.put(c.id, c);
        }
    }
}
