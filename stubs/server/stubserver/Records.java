package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: what every application module (leave, car, purchase, ...) does with its records
 * — create, show, list the owner's own, and the UNSTART guard for edit and delete.
 */
class Records {

    static Store.Record create(Store st, String module, String owner) {
        Store.Record r = new Store.Record();
        r.id = st.nextId();
        r.module = module;
        r.owner = owner;
        r.created = System.currentTimeMillis();
        r.status = Store.UNSTART;
        st.records.put(r.id, r);
        return r;
    }

    /** The record as the app's beans read it: id, status, processInsId, creator, created, then the module's fields. */
    static JSONObject json(Store st, Store.Record r) {
        JSONObject o = new JSONObject(true);
        o.put("id", r.id);
        o.put("status", r.status);
        o.put("processInsId", r.processInsId);
        o.put("creator", st.nameOf(r.owner));
        o.put("created", r.created);
        for (Map.Entry<String, Object> e : r.fields.entrySet()) {
            o.put(e.getKey(), e.getValue());
        }
        return o;
    }

    /** detail {success, rows:{...}} */
    static JSONObject view(Store st, String module, String id) {
        Store.Record r = st.record(module, id);
        return r == null ? StubServer.fail("申请不存在") : StubServer.detail(json(st, r));
    }

    /** The user's own records: currentStatus filters, sorted by id (dir desc unless asc), one page. */
    static JSONObject list(Req req, Store st, String module) {
        String user = req.user();
        String status = req.value("currentStatus");
        List<Store.Record> mine = new ArrayList<>();
        for (Store.Record r : st.records(module)) {
            if (r.owner.equals(user) && (status == null || status.equals(r.status))) {
                mine.add(r);
            }
        }
        Collections.sort(mine, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                return Long.compare(Long.parseLong(a.id), Long.parseLong(b.id));
            }
        });
        if (!"asc".equalsIgnoreCase(req.param("dir"))) {
            Collections.reverse(mine);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Record r : mine) {
            rows.add(json(st, r));
        }
        return StubServer.page(req, rows);
    }

    /** Why the user may not edit or delete the record, or null when they may. */
    static String notEditable(Store.Record r, String user) {
        if (r == null) {
            return "申请不存在";
        }
        if (!r.owner.equals(user)) {
            return "只能修改自己的申请";
        }
        if (!Store.UNSTART.equals(r.status)) {
            return "申请已提交，不能修改";
        }
        return null;
    }

    /** A date sent by the app (yyyy-MM-dd[ HH:mm[:ss]] or epoch ms) as epoch ms. */
    static long date(String s) {
        String v = s.trim();
        if (v.contains("%")) {
            v = Req.decode(v);
        }
        v = v.replace('T', ' ').replace('+', ' ').trim();
        if (v.matches("\\d{9,}")) {
            return Long.parseLong(v);
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                return fmt.parse(v).getTime();
            } catch (ParseException e) {
                // next format
            }
        }
        throw new IllegalArgumentException("日期格式不正确: " + s);
    }
}
