package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the school's asset-scrap service (asset-manage-rest api-scrap): requests to scrap
 * an asset of the catalogue (AssetApi), kept as records of module "api-scrap". Approval goes
 * through WorkflowApi with scrapProcess (scrap.json), whose appraisal node is "jianding".
 */
class ScrapApi {

    static final String MODULE = "api-scrap";
    private static final String P = "/asset-manage-rest/api-scrap/";

    static void register(StubServer s) {
        Store st = s.store();
        st.putProcessDefs(Store.seed("scrap.json"));

        // 新建 (form: org, code, name, model, life, yuanzhi, inTime, number, reason, creator, _username_) -> {success, id}
        s.route(P + "create", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            Store.Record r = Records.create(st, MODULE, user);
            String why = setFields(st, r, req);
            if (why != null) {
                st.records.remove(r.id);
                return StubServer.fail(why);
            }
            JSONObject o = StubServer.ok();
            o.put("id", r.id);
            return o;
        });

        // 修改 (query: id and the create keys)
        s.route(P + "edit", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why == null) {
                why = setFields(st, r, req);
            }
            return why == null ? StubServer.ok() : StubServer.fail(why);
        });

        s.route(P + "view/{id}", req -> {
            Store.Record r = st.record(MODULE, req.var("id"));
            return r == null ? StubServer.fail("申请不存在") : StubServer.detail(json(st, r));
        });

        // 我的申请
        s.route(P + "list", req -> page(req, st, mine(st, MODULE, req.user())));

        // 全部申请
        s.route(P + "list-all", req -> page(req, st, st.records(MODULE)));

        s.route(P + "delete", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            st.records.remove(r.id);
            return StubServer.ok();
        });
    }

    /** Copies the form into the record; the code must name an asset. Returns why it can't, or null. */
    private static String setFields(Store st, Store.Record r, Req req) {
        Store.Record asset = AssetApi.byCode(st, req.value("code"));
        if (asset == null) {
            return "未找到该编码的资产";
        }
        Double yuanzhi;
        Integer number;
        Long inTime = null;
        try {
            yuanzhi = req.value("yuanzhi") == null ? null : Double.valueOf(req.value("yuanzhi"));
            number = req.value("number") == null ? null : Integer.valueOf(req.value("number"));
            if (req.value("inTime") != null) {
                inTime = Records.date(req.value("inTime"));
            }
        } catch (IllegalArgumentException e) {
            return "数据格式不正确: " + e.getMessage();
        }
        r.fields.put("assetId", asset.id);
        r.fields.put("code", asset.get("code"));
        for (String key : new String[]{"org", "name", "model", "life", "reason"}) {
            if (req.param(key) != null) {
                r.fields.put(key, req.param(key));
            }
        }
        r.fields.put("yuanzhi", yuanzhi);
        r.fields.put("number", number);
        r.fields.put("inTime", inTime);
        r.fields.put("inTimeApp", inTime == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(inTime));
        return null;
    }

    /** A scrap request as the app reads it: the record, its instance id as instanceId, the asset name as assetName. */
    private static JSONObject json(Store st, Store.Record r) {
        JSONObject o = Records.json(st, r);
        o.put("instanceId", r.processInsId);
        o.put("assetName", r.get("name"));
        return o;
    }

    private static JSONObject page(Req req, Store st, List<Store.Record> records) {
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Record r : newestFirst(records)) {
            rows.add(json(st, r));
        }
        return StubServer.page(req, rows);
    }

    /** The user's own records of a module. */
    static List<Store.Record> mine(Store st, String module, String user) {
        List<Store.Record> list = new ArrayList<>();
        for (Store.Record r : st.records(module)) {
            if (r.owner.equals(user)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Newest (highest id) first. */
    static List<Store.Record> newestFirst(List<Store.Record> records) {
        List<Store.Record> list = new ArrayList<>(records);
        Collections.sort(list, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                return Long.compare(Long.parseLong(b.id), Long.parseLong(a.id));
            }
        });
        return list;
    }
}
