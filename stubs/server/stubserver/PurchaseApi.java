package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the school's purchase service (tmjx-oa-rest purchase-type, api-purchase-apply,
 * api-purchaseDetail): purchase requests with item lines, seeded purchase types (purchase.json,
 * records of module "purchase-type"), and the budget assessment before approval:
 * UNASSESS → (choose-assessor) ASSESSING → (assess-app) UNSTART → start-process (WorkflowApi,
 * purchaseApplyProcess) DOING → PASS / UNPASS.
 */
class PurchaseApi {

    static final String MODULE = "api-purchase-apply";
    static final String TYPE = "purchase-type";
    static final String UNASSESS = "UNASSESS";
    static final String ASSESSING = "ASSESSING";
    private static final String P = "/tmjx-oa-rest/";

    static void register(StubServer s) {
        Store st = s.store();
        load(st);

        // 采购类型 -> rows {id, name}
        s.route(P + "purchase-type/find-all", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record t : st.records(TYPE)) {
                JSONObject o = new JSONObject(true);
                o.put("id", t.id);
                o.put("name", t.get("name"));
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        // 新建 (form: _username_, orgId, purchaseTypeId, reason, requireTime,
        // purchaseDetailEntities = [{name, num, unit, ts, ...}]) -> {success, id}; UNASSESS
        s.route(P + "api-purchase-apply/create-app", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            List<JSONObject> items = new ArrayList<>();
            try {
                JSONArray a = JSON.parseArray(req.param("purchaseDetailEntities"));
                for (int i = 0; a != null && i < a.size(); i++) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", st.nextId());
                    setItem(item, a.getJSONObject(i));
                    items.add(item);
                }
                if (items.isEmpty()) {
                    return StubServer.fail("请填写采购明细");
                }
                Store.Record r = Records.create(st, MODULE, user);
                r.status = UNASSESS;
                r.fields.put("items", items);
                for (JSONObject item : items) {
                    item.put("applyId", r.id);
                }
                try {
                    setHeader(st, r, req);
                } catch (IllegalArgumentException e) {
                    st.records.remove(r.id);
                    throw e;
                }
                JSONObject o = StubServer.ok();
                o.put("id", r.id);
                return o;
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
        });

        // 修改表头 (query: id, _username_, orgId, purchaseTypeId, requireTime, reason)
        s.route(P + "api-purchase-apply/edit", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            try {
                setHeader(st, r, req);
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
            return StubServer.ok();
        });

        s.route(P + "api-purchase-apply/view/{id}", req -> {
            Store.Record r = st.record(MODULE, req.var("id"));
            return r == null ? StubServer.fail("申请不存在") : StubServer.detail(json(st, r));
        });

        // 我的采购；行里的 instanceId 即流程实例id
        s.route(P + "api-purchase-apply/list", req -> {
            JSONObject page = Records.list(req, st, MODULE);
            for (Object row : page.getJSONArray("rows")) {
                ((JSONObject) row).put("instanceId", ((JSONObject) row).get("processInsId"));
            }
            return page;
        });

        // 删除：流程启动前，本人
        s.route(P + "api-purchase-apply/delete", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            if (r == null) {
                return StubServer.fail("申请不存在");
            }
            if (!r.owner.equals(req.user())) {
                return StubServer.fail("只能删除自己的申请");
            }
            if (!UNASSESS.equals(r.status) && !Store.UNSTART.equals(r.status)) {
                return StubServer.fail("申请已提交，不能删除");
            }
            st.records.remove(r.id);
            return StubServer.ok();
        });

        // 选评估人 (assessor, id): UNASSESS -> ASSESSING
        s.route(P + "api-purchase-apply/choose-assessor", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            Store.User assessor = st.user(req.value("assessor"));
            if (r == null) {
                return StubServer.fail("申请不存在");
            }
            if (assessor == null) {
                return StubServer.fail("评估人不存在");
            }
            if (!UNASSESS.equals(r.status)) {
                return StubServer.fail("申请已送评估");
            }
            r.status = ASSESSING;
            r.fields.put("assessor", assessor.username);
            r.fields.put("assessorName", assessor.name);
            return StubServer.ok();
        });

        // 评估列表 (status 0 待评估, 1 已评估; _username_ = the assessor)
        s.route(P + "api-purchase-apply/assess-list", req -> {
            String user = req.user();
            boolean done = req.intParam("status", 0) == 1;
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record r : st.records(MODULE)) {
                boolean assessed = r.get("assessTime") != null;
                if (user != null && user.equals(r.get("assessor")) && (done ? assessed : ASSESSING.equals(r.status))) {
                    rows.add(0, json(st, r));
                }
            }
            return StubServer.page(req, rows);
        });

        // 评估 (form: id, expectCost, purchaseDetailEntities = [{id, unitPrice, evaluationCost, ...}]):
        // ASSESSING -> UNSTART
        s.route(P + "api-purchase-apply/assess-app", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            if (r == null) {
                return StubServer.fail("申请不存在");
            }
            if (!ASSESSING.equals(r.status)) {
                return StubServer.fail("申请不在评估中");
            }
            JSONArray a = JSON.parseArray(req.param("purchaseDetailEntities"));
            List<JSONObject> items = items(r);
            if (a == null || a.size() != items.size()) {
                return StubServer.fail("请给每项物品估价");
            }
            try {
                for (int i = 0; i < a.size(); i++) {
                    JSONObject priced = a.getJSONObject(i);
                    JSONObject item = item(items, priced.getString("id"));
                    if (item == null) {
                        return StubServer.fail("物品不存在: " + priced.getString("id"));
                    }
                    if (priced.getBigDecimal("unitPrice") == null || priced.getBigDecimal("evaluationCost") == null) {
                        return StubServer.fail("请给每项物品估价");
                    }
                }
                for (int i = 0; i < a.size(); i++) {
                    JSONObject priced = a.getJSONObject(i);
                    JSONObject item = item(items, priced.getString("id"));
                    item.put("unitPrice", priced.getBigDecimal("unitPrice"));
                    item.put("evaluationCost", priced.getBigDecimal("evaluationCost"));
                }
                r.fields.put("expectCost", new BigDecimal(req.param("expectCost")).toPlainString());
            } catch (NumberFormatException | com.alibaba.fastjson.JSONException e) {
                return StubServer.fail("价格格式不正确");
            }
            r.fields.put("assessTime", System.currentTimeMillis());
            r.status = Store.UNSTART;
            return StubServer.ok();
        });

        // 明细：新增 (applyId, name, ts, unit, num)、修改 (id, ...)、删除 (id)，评估前
        s.route(P + "api-purchaseDetail/create", req -> {
            Store.Record r = st.record(MODULE, req.param("applyId"));
            String why = notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            JSONObject item = new JSONObject(true);
            item.put("id", st.nextId());
            item.put("applyId", r.id);
            try {
                setItem(item, params(req));
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
            items(r).add(item);
            return StubServer.ok();
        });

        s.route(P + "api-purchaseDetail/edit", req -> {
            Store.Record r = owner(st, req.param("id"));
            String why = notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(r == null ? "物品不存在" : why);
            }
            JSONObject item = item(items(r), req.param("id"));
            JSONObject changed = new JSONObject(item);
            try {
                setItem(changed, params(req));
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
            item.putAll(changed);
            return StubServer.ok();
        });

        s.route(P + "api-purchaseDetail/delete", req -> {
            Store.Record r = owner(st, req.param("id"));
            if (r == null) {
                return StubServer.fail("物品不存在");
            }
            if (!UNASSESS.equals(r.status)) {
                return StubServer.fail("申请已送评估，不能修改");
            }
            if (items(r).size() == 1) {
                return StubServer.fail("至少保留一项物品");
            }
            items(r).remove(item(items(r), req.param("id")));
            return StubServer.ok();
        });
    }

    /** The record as CaiGouDetailBean reads it: Records.json plus instanceId. */
    static JSONObject json(Store st, Store.Record r) {
        JSONObject o = Records.json(st, r);
        o.put("instanceId", r.processInsId);
        return o;
    }

    /** Why the user may not change the request or its lines, or null: only the owner, before assessment. */
    private static String notEditable(Store.Record r, String user) {
        if (r == null) {
            return "申请不存在";
        }
        if (!r.owner.equals(user)) {
            return "只能修改自己的申请";
        }
        if (!UNASSESS.equals(r.status)) {
            return "申请已送评估，不能修改";
        }
        return null;
    }

    /** Header fields; orgId is kept as sent (the app sends the department's name). */
    private static void setHeader(Store st, Store.Record r, Req req) {
        String typeId = req.value("purchaseTypeId");
        if (typeId != null) {
            Store.Record type = st.record(TYPE, typeId);
            if (type == null) {
                throw new IllegalArgumentException("采购类型不存在: " + typeId);
            }
            r.fields.put("purchaseTypeId", type.id);
            r.fields.put("purchaseTypeName", type.get("name"));
        }
        if (req.param("orgId") != null) {
            r.fields.put("orgId", req.param("orgId"));
        }
        if (req.param("reason") != null) {
            r.fields.put("reason", req.param("reason"));
        }
        if (req.value("requireTime") != null) {
            r.fields.put("requireTime", Records.date(req.value("requireTime")));
        }
    }

    /** Copies name, ts, unit and num (a whole number above 0) of an item line. */
    private static void setItem(JSONObject item, JSONObject from) {
        String name = from.getString("name");
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("请填写物品名称");
        }
        int num;
        try {
            num = Integer.parseInt(String.valueOf(from.get("num")).trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) {
            throw new IllegalArgumentException("物品数量不正确: " + from.get("num"));
        }
        item.put("name", name);
        item.put("num", num);
        item.put("unit", from.getString("unit"));
        item.put("ts", from.getString("ts"));
    }

    private static JSONObject params(Req req) {
        JSONObject o = new JSONObject();
        for (String key : new String[]{"name", "num", "unit", "ts"}) {
            o.put(key, req.param(key));
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> items(Store.Record r) {
        return (List<JSONObject>) r.get("items");
    }

    private static JSONObject item(List<JSONObject> items, String id) {
        for (JSONObject item : items) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The purchase request holding the item line id. */
    private static Store.Record owner(Store st, String itemId) {
        for (Store.Record r : st.records(MODULE)) {
            if (item(items(r), itemId) != null) {
                return r;
            }
        }
        return null;
    }

    private static void load(Store st) {
        JSONObject seed = Store.seed("purchase.json");
        JSONArray a = seed.getJSONArray("purchaseTypes");
        for (int i = 0; i < a.size(); i++) {
            Store.Record t = new Store.Record();
            t.id = a.getJSONObject(i).getString("id");
            t.module = TYPE;
            t.owner = "admin";
            t.created = System.currentTimeMillis();
            t.fields.put("name", a.getJSONObject(i).getString("name"));
            st.records.put(t.id, t);
        }
    }
}
