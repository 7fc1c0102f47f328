package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the school server's asset requisition (asset-manage-rest api-outputApply,
 * api-output-item): requests with item rows, each a sub-category of the asset catalogue and a
 * number no greater than its stock. Approval goes through WorkflowApi (outputProcess, from
 * output.json); an approved request is then issued (accept: the stock falls by the items) and
 * completed.
 */
class OutputApi {

    static final String MODULE = "api-outputApply";
    static final String ITEMS = "api-output-item";
    private static final String P = "/asset-manage-rest/";

    static void register(StubServer s) {
        Store st = s.store();
        st.putProcessDefs(Store.seed("output.json"));

        // 新建 (form: orgId, reason, kind, requireTime, _username_, outputItems [{assetTypeId, number}]) -> {success, id}
        s.route(P + MODULE + "/create-app", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            JSONArray items;
            try {
                items = JSON.parseArray(req.value("outputItems") == null ? "[]" : req.value("outputItems"));
            } catch (RuntimeException e) {
                return StubServer.fail("领用明细格式不正确");
            }
            if (items.isEmpty()) {
                return StubServer.fail("请填写领用明细");
            }
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                String why = checkItem(st, item.getString("assetTypeId"), item.getString("number"));
                if (why != null) {
                    return StubServer.fail(why);
                }
            }
            Store.Record r = Records.create(st, MODULE, user);
            try {
                setFields(st, r, req);
            } catch (IllegalArgumentException e) {
                st.records.remove(r.id);
                return StubServer.fail(e.getMessage());
            }
            r.fields.put("outputStatus", 0);
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                addItem(st, r, item.getString("assetTypeId"), item.getString("number"));
            }
            JSONObject o = StubServer.ok();
            o.put("id", r.id);
            return o;
        });

        // 修改表头 (form: id, _username_, orgId, reason, kind, requireTime)
        s.route(P + MODULE + "/edit", req -> {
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

        s.route(P + MODULE + "/view/{id}", req -> {
            Store.Record r = st.record(MODULE, req.var("id"));
            return r == null ? StubServer.fail("申请不存在") : StubServer.detail(detail(st, r));
        });

        // 我的申请；currentStatus 给出时是待处理：所有该状态的申请
        s.route(P + MODULE + "/list", req -> {
            String status = req.value("currentStatus");
            String user = req.user();
            List<Store.Record> rows = new ArrayList<>();
            for (Store.Record r : st.records(MODULE)) {
                if (status != null ? status.equals(r.status) : r.owner.equals(user)) {
                    rows.add(r);
                }
            }
            Collections.sort(rows, new Comparator<Store.Record>() {
                @Override
                public int compare(Store.Record a, Store.Record b) {
                    return Long.compare(Long.parseLong(a.id), Long.parseLong(b.id));
                }
            });
            if (!"asc".equalsIgnoreCase(req.param("dir"))) {
                Collections.reverse(rows);
            }
            List<JSONObject> list = new ArrayList<>();
            for (Store.Record r : rows) {
                list.add(row(st, r));
            }
            return StubServer.page(req, list);
        });

        s.route(P + MODULE + "/delete", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            st.records.remove(r.id);
            for (Store.Record item : items(st, r.id)) {
                st.records.remove(item.id);
            }
            return StubServer.ok();
        });

        // 已发料 (id, handler): 各二级分类的库存减去领用数量
        s.route(P + MODULE + "/accept", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String handler = req.userOf(req.param("handler"));
            if (r == null || !Store.PASS.equals(r.status)) {
                return StubServer.fail("申请未审批通过");
            }
            if (handler == null) {
                return StubServer.fail("用户不存在");
            }
            if (!Integer.valueOf(0).equals(r.get("outputStatus"))) {
                return StubServer.fail("已发料");
            }
            for (Store.Record item : items(st, r.id)) {
                Store.Record type = st.record(AssetApi.TYPE, (String) item.get("assetTypeId"));
                if (stock(type) < number(item)) {
                    return StubServer.fail(type.get("name") + "库存不足");
                }
            }
            for (Store.Record item : items(st, r.id)) {
                Store.Record type = st.record(AssetApi.TYPE, (String) item.get("assetTypeId"));
                type.fields.put("num", stock(type) - number(item));
            }
            r.fields.put("outputStatus", 1);
            r.fields.put("handler", handler);
            return StubServer.ok();
        });

        // 发料完成 (id)
        s.route(P + MODULE + "/complete", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            if (r == null || !Integer.valueOf(1).equals(r.get("outputStatus"))) {
                return StubServer.fail("尚未发料");
            }
            r.fields.put("outputStatus", 2);
            return StubServer.ok();
        });

        // 明细：添加 (number, applyId, _username_, assetTypeId) -> {success, id}
        s.route(P + ITEMS + "/create", req -> {
            Store.Record r = st.record(MODULE, req.param("applyId"));
            String why = Records.notEditable(r, req.user());
            if (why == null) {
                why = checkItem(st, req.value("assetTypeId"), req.value("number"));
            }
            if (why != null) {
                return StubServer.fail(why);
            }
            JSONObject o = StubServer.ok();
            o.put("id", addItem(st, r, req.value("assetTypeId"), req.value("number")).id);
            return o;
        });

        // 明细：修改 (id, number, applyId, _username_, assetTypeId)
        s.route(P + ITEMS + "/edit", req -> {
            Store.Record item = st.record(ITEMS, req.param("id"));
            Store.Record r = item == null ? null : st.record(MODULE, (String) item.get("applyId"));
            String why = item == null ? "明细不存在" : Records.notEditable(r, req.user());
            if (why == null) {
                why = checkItem(st, req.value("assetTypeId"), req.value("number"));
            }
            if (why != null) {
                return StubServer.fail(why);
            }
            item.fields.put("assetTypeId", req.value("assetTypeId"));
            item.fields.put("number", Integer.parseInt(req.value("number").trim()));
            return StubServer.ok();
        });

        // 明细：删除 (id)
        s.route(P + ITEMS + "/delete", req -> {
            Store.Record item = st.record(ITEMS, req.param("id"));
            Store.Record r = item == null ? null : st.record(MODULE, (String) item.get("applyId"));
            if (r == null) {
                return StubServer.fail("明细不存在");
            }
            if (!Store.UNSTART.equals(r.status)) {
                return StubServer.fail("申请已提交，不能修改");
            }
            st.records.remove(item.id);
            return StubServer.ok();
        });
    }

    /** Why an item row is refused: the sub-category must exist and the number be 1..stock. */
    private static String checkItem(Store st, String typeId, String number) {
        Store.Record type = st.record(AssetApi.TYPE, typeId);
        if (type == null || type.get("parentId") == null) {
            return "请选择资产二级分类";
        }
        int n;
        try {
            n = Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return "领用数量不正确";
        }
        if (n <= 0) {
            return "领用数量不正确";
        }
        if (n > stock(type)) {
            return type.get("name") + "领用数量不可超过剩余总数";
        }
        return null;
    }

    private static int stock(Store.Record type) {
        Object num = type.get("num");
        return num == null ? 0 : Integer.parseInt(String.valueOf(num));
    }

    private static int number(Store.Record item) {
        return Integer.parseInt(String.valueOf(item.get("number")));
    }

    private static Store.Record addItem(Store st, Store.Record r, String typeId, String number) {
        Store.Record item = Records.create(st, ITEMS, r.owner);
        item.status = null;
        item.fields.put("applyId", r.id);
        item.fields.put("assetTypeId", typeId);
        item.fields.put("number", Integer.parseInt(number.trim()));
        return item;
    }

    /** The item rows of a request, in the order they were added. */
    private static List<Store.Record> items(Store st, String applyId) {
        List<Store.Record> list = new ArrayList<>();
        for (Store.Record item : st.records(ITEMS)) {
            if (applyId.equals(item.get("applyId"))) {
                list.add(item);
            }
        }
        return list;
    }

    /** Copies the header fields the request carries. */
    private static void setFields(Store st, Store.Record r, Req req) {
        if (req.value("orgId") != null) {
            if (org(st, req.value("orgId")) == null) {
                throw new IllegalArgumentException("部门不存在");
            }
            r.fields.put("orgId", req.value("orgId"));
        }
        if (req.value("kind") != null) {
            r.fields.put("kind", req.value("kind"));
        }
        if (req.param("reason") != null) {
            r.fields.put("reason", req.param("reason"));
        }
        if (req.value("requireTime") != null) {
            r.fields.put("requireTime", Records.date(req.value("requireTime")));
        }
    }

    private static Store.Org org(Store st, String id) {
        for (Store.Org o : st.orgs) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** A list row: the record with its department's name. */
    private static JSONObject row(Store st, Store.Record r) {
        JSONObject o = Records.json(st, r);
        Store.Org org = org(st, (String) r.get("orgId"));
        o.put("orgName", org == null ? null : org.name);
        return o;
    }

    /** The detail: the row, requireTime as text of epoch ms, and the item rows with their categories. */
    private static JSONObject detail(Store st, Store.Record r) {
        JSONObject o = row(st, r);
        o.put("requireTime", r.get("requireTime") == null ? null : String.valueOf(r.get("requireTime")));
        JSONArray list = new JSONArray();
        for (Store.Record item : items(st, r.id)) {
            Store.Record type = st.record(AssetApi.TYPE, (String) item.get("assetTypeId"));
            JSONObject i = new JSONObject(true);
            i.put("id", item.id);
            i.put("applyId", r.id);
            i.put("assetTypeId", item.get("assetTypeId"));
            i.put("assetTypeName", type == null ? null : type.get("name"));
            i.put("assetTypeParentId", type == null ? null : type.get("parentId"));
            i.put("number", String.valueOf(item.get("number")));
            list.add(i);
        }
        o.put("items", list);
        return o;
    }
}
