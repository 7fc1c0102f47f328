package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the school's repair service (asset-manage-rest api-repairType, api-repairApply):
 * repair reports on assets of the catalogue, their approval through WorkflowApi (repairProcess,
 * seeded from repair.json), then the repair desk's part after PASS: repairStatus 0 待领取 →
 * accept → 1 维修中 (handler) → complete (advice, result) → 2 已处理 (repairHandleTime).
 */
class RepairApi {

    static final String MODULE = "api-repairApply";
    private static final String P = "/asset-manage-rest/";

    static void register(StubServer s) {
        Store st = s.store();
        final List<JSONObject> types = load(st);

        // 维修类型 -> rows {id, name}
        s.route(P + "api-repairType/findAll", req -> StubServer.page(req, types));

        // 申报 (form: _username_, assetCode, description, typeId) -> {success, id}
        s.route(P + "api-repairApply/create", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            String why = check(st, req.value("assetCode"), req.value("description"));
            if (why != null) {
                return StubServer.fail(why);
            }
            Store.Record r = Records.create(st, MODULE, user);
            r.fields.put("assetCode", req.value("assetCode"));
            r.fields.put("description", req.value("description"));
            r.fields.put("typeId", req.value("typeId"));
            r.fields.put("repairStatus", 0);
            JSONObject o = StubServer.ok();
            o.put("id", r.id);
            return o;
        });

        // 修改 (query: id, _username_, description, typeId) while UNSTART
        s.route(P + "api-repairApply/edit", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why == null) {
                why = check(st, (String) r.get("assetCode"), req.value("description"));
            }
            if (why != null) {
                return StubServer.fail(why);
            }
            r.fields.put("description", req.value("description"));
            r.fields.put("typeId", req.value("typeId"));
            return StubServer.ok();
        });

        s.route(P + "api-repairApply/view/{id}", req -> {
            Store.Record r = st.record(MODULE, req.var("id"));
            return r == null ? StubServer.fail("维修申报不存在") : StubServer.detail(json(st, r, types));
        });

        s.route(P + "api-repairApply/delete", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            st.records.remove(r.id);
            return StubServer.ok();
        });

        s.route(P + "api-repairApply/list", req -> list(req, st, types));

        // 领取 (id, _username_): an approved repair that nobody has taken yet
        s.route(P + "api-repairApply/accept", req -> {
            String user = req.user();
            Store.Record r = st.record(MODULE, req.param("id"));
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            if (r == null) {
                return StubServer.fail("维修申报不存在");
            }
            if (!Store.PASS.equals(r.status)) {
                return StubServer.fail("维修申报未审批通过");
            }
            if (!Integer.valueOf(0).equals(r.get("repairStatus"))) {
                return StubServer.fail("该维修已被领取");
            }
            r.fields.put("repairStatus", 1);
            r.fields.put("handler", user);
            r.fields.put("acceptTime", System.currentTimeMillis());
            return StubServer.ok();
        });

        // 处理完成 (id, advice, result 0 维修成功 / 1 维修失败 / 2 需要更换); the handler is the one who accepted
        s.route(P + "api-repairApply/complete", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            if (r == null) {
                return StubServer.fail("维修申报不存在");
            }
            if (!Integer.valueOf(1).equals(r.get("repairStatus"))) {
                return StubServer.fail("该维修未领取或已处理");
            }
            int result = req.intParam("result", -1);
            if (result < 0 || result > 2) {
                return StubServer.fail("处理结果不正确: " + req.param("result"));
            }
            if (req.value("advice") == null) {
                return StubServer.fail("请填写处理意见");
            }
            r.fields.put("repairStatus", 2);
            r.fields.put("result", result);
            r.fields.put("advice", req.value("advice"));
            r.fields.put("repairHandleTime", System.currentTimeMillis());
            return StubServer.ok();
        });
    }

    /** Why a report can't be saved, or null. */
    private static String check(Store st, String assetCode, String description) {
        if (assetCode == null) {
            return "请输入资产编号";
        }
        if (AssetApi.byCode(st, assetCode) == null) {
            return "未找到该编码的资产: " + assetCode;
        }
        if (description == null) {
            return "请填写报修内容";
        }
        return null;
    }

    /**
     * With defKey: the user's own reports (申报管理). Without: the repair desk's lists, filtered by
     * apply_status, repair_status, repair_type_id, startHandleTime/endHandleTime, creator and
     * handler (姓名 or user name, in part); repairs being repaired (repair_status 1) are the
     * handler's own work. Sorted by id or repair_handle_time, newest first unless dir=asc.
     */
    private static JSONObject list(Req req, Store st, List<JSONObject> types) {
        String user = req.user();
        boolean mine = req.value("defKey") != null;
        String applyStatus = req.value("apply_status");
        String repairStatus = req.value("repair_status");
        String typeId = req.value("repair_type_id");
        long from = req.value("startHandleTime") == null ? Long.MIN_VALUE : Records.date(req.value("startHandleTime"));
        long to = req.value("endHandleTime") == null ? Long.MAX_VALUE : Records.date(req.value("endHandleTime"));
        List<Store.Record> rows = new ArrayList<>();
        for (Store.Record r : st.records(MODULE)) {
            if (mine) {
                if (r.owner.equals(user)) {
                    rows.add(r);
                }
                continue;
            }
            Object handleTime = r.get("repairHandleTime");
            if ((applyStatus == null || applyStatus.equals(r.status))
                    && (repairStatus == null || repairStatus.equals(String.valueOf(r.get("repairStatus"))))
                    && (!"1".equals(repairStatus) || user != null && user.equals(r.get("handler")))
                    && (typeId == null || typeId.equals(r.get("typeId")))
                    && (from == Long.MIN_VALUE && to == Long.MAX_VALUE
                        || handleTime != null && (Long) handleTime >= from && (Long) handleTime <= to)
                    && matches(st, r.owner, req.value("creator"))
                    && matches(st, (String) r.get("handler"), req.value("handler"))) {
                rows.add(r);
            }
        }
        final boolean byHandleTime = "repair_handle_time".equals(req.param("sort"));
        Collections.sort(rows, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                if (byHandleTime) {
                    return Long.compare(time(a), time(b));
                }
                return Long.compare(Long.parseLong(a.id), Long.parseLong(b.id));
            }
        });
        if (!"asc".equalsIgnoreCase(req.param("dir"))) {
            Collections.reverse(rows);
        }
        List<JSONObject> out = new ArrayList<>();
        for (Store.Record r : rows) {
            out.add(json(st, r, types));
        }
        return StubServer.page(req, out);
    }

    private static long time(Store.Record r) {
        Object t = r.get("repairHandleTime");
        return t == null ? 0 : (Long) t;
    }

    /** No filter, or the user's 姓名 or user name holds the text. */
    private static boolean matches(Store st, String username, String text) {
        return text == null || username != null && (username.contains(text) || st.nameOf(username).contains(text));
    }

    /** A report as the app reads it: the record, the asset it names as it is now, the type's name. */
    static JSONObject json(Store st, Store.Record r, List<JSONObject> types) {
        JSONObject o = Records.json(st, r);
        o.put("instanceId", r.processInsId);
        Store.Record a = AssetApi.byCode(st, (String) r.get("assetCode"));
        if (a != null) {
            JSONObject asset = AssetApi.json(st, a);
            for (String key : new String[]{"assetName", "num", "yuanzhi", "orgName", "userName", "outputTime", "inTime"}) {
                o.put(key, asset.get(key));
            }
            o.put("assetModel", asset.get("model"));
        }
        for (JSONObject t : types) {
            if (t.getString("id").equals(r.get("typeId"))) {
                o.put("typeName", t.getString("name"));
            }
        }
        if (r.get("handler") != null) {
            o.put("handlerName", st.nameOf((String) r.get("handler")));
        }
        return o;
    }

    /** The repair types; repairProcess into the process definitions. */
    private static List<JSONObject> load(Store st) {
        JSONObject seed = Store.seed("repair.json");
        st.putProcessDefs(seed);
        List<JSONObject> types = new ArrayList<>();
        JSONArray a = seed.getJSONArray("repairTypes");
        for (int i = 0; i < a.size(); i++) {
            types.add(a.getJSONObject(i));
        }
        return types;
    }
}
