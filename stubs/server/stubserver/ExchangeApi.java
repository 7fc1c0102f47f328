package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the school's asset transfer and asset recycling services (asset-manage-rest
 * api-exchange and api-input, the same shape): a request names an asset of the catalogue
 * (AssetApi) by its code — a transfer also the receiving department — and is approved through
 * WorkflowApi (exchangeProcess / inputProcess, exchange.json). Once passed, a handler confirms it
 * (status 0 -> 1) and then completes it (1 -> 2); a completed transfer moves the asset to the
 * receiving department. The list gives the user's own requests, or with currentStatus every request
 * in that state (the handlers' queue).
 */
class ExchangeApi {

    private static final String P = "/asset-manage-rest/";

    static void register(StubServer s) {
        s.store().putProcessDefs(Store.seed("exchange.json"));
        flow(s, "api-exchange", "exchangeStatus", true);
        flow(s, "api-input", "inputStatus", false);
    }

    /** The routes of one flow; state is the name of its 0/1/2 field, exchange whether it names a receiving department. */
    private static void flow(StubServer s, final String module, final String state, final boolean exchange) {
        Store st = s.store();
        String p = P + module + "/";

        // 创建 (query: _username_, reason, condition, assetCode[, inputOrgId]) -> {success, id}
        s.route(p + "create", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            Store.Record r = Records.create(st, module, user);
            String why = setFields(st, r, req, exchange);
            if (why != null) {
                st.records.remove(r.id);
                return StubServer.fail(why);
            }
            r.fields.put(state, 0);
            JSONObject o = StubServer.ok();
            o.put("id", r.id);
            return o;
        });

        // 编辑 (query: id and the create keys)
        s.route(p + "edit", req -> {
            Store.Record r = st.record(module, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why == null) {
                why = setFields(st, r, req, exchange);
            }
            return why == null ? StubServer.ok() : StubServer.fail(why);
        });

        s.route(p + "view/{id}", req -> {
            Store.Record r = st.record(module, req.var("id"));
            return r == null ? StubServer.fail("申请不存在") : StubServer.detail(json(st, r));
        });

        s.route(p + "list", req -> {
            String status = req.value("currentStatus");
            List<Store.Record> list = new ArrayList<>();
            if (status == null) {
                list.addAll(ScrapApi.mine(st, module, req.user()));
            } else {
                for (Store.Record r : st.records(module)) {
                    if (status.equals(r.status)) {
                        list.add(r);
                    }
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record r : ScrapApi.newestFirst(list)) {
                rows.add(json(st, r));
            }
            return StubServer.page(req, rows);
        });

        s.route(p + "delete", req -> {
            Store.Record r = st.record(module, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            st.records.remove(r.id);
            return StubServer.ok();
        });

        // 确认 (id, handler)
        s.route(p + "accept", req -> {
            Store.Record r = st.record(module, req.param("id"));
            String handler = req.userOf(req.param("handler"));
            String why = notAt(r, state, 0, handler);
            if (why != null) {
                return StubServer.fail(why);
            }
            r.fields.put(state, 1);
            r.fields.put("handler", handler);
            r.fields.put("handlerName", st.nameOf(handler));
            r.fields.put("acceptTime", System.currentTimeMillis());
            return StubServer.ok();
        });

        // 完成 (id, handler); a transfer moves the asset to the receiving department
        s.route(p + "complete", req -> {
            Store.Record r = st.record(module, req.param("id"));
            String handler = req.userOf(req.param("handler"));
            String why = notAt(r, state, 1, handler);
            if (why != null) {
                return StubServer.fail(why);
            }
            Store.Record asset = st.record(AssetApi.ASSET, (String) r.get("assetId"));
            if (exchange && asset != null) {
                asset.fields.put("orgId", r.get("inputOrgId"));
            }
            r.fields.put(state, 2);
            r.fields.put("completeTime", System.currentTimeMillis());
            return StubServer.ok();
        });
    }

    /** Why the request can't take the next handling step from step, or null when it can. */
    private static String notAt(Store.Record r, String state, int step, String handler) {
        if (r == null) {
            return "申请不存在";
        }
        if (handler == null) {
            return "用户不存在";
        }
        if (!Store.PASS.equals(r.status)) {
            return "申请未通过审批";
        }
        if (!Integer.valueOf(step).equals(r.get(state))) {
            return step == 0 ? "申请已确认" : "申请未确认或已完成";
        }
        return null;
    }

    /** Copies the request; the code must name an asset and a transfer a known receiving department. */
    private static String setFields(Store st, Store.Record r, Req req, boolean exchange) {
        Store.Record asset = AssetApi.byCode(st, req.value("assetCode"));
        if (asset == null) {
            return "未找到该编码的资产";
        }
        JSONObject a = AssetApi.json(st, asset);
        Store.Org to = null;
        if (exchange) {
            for (Store.Org org : st.orgs) {
                if (org.id.equals(req.value("inputOrgId"))) {
                    to = org;
                }
            }
            if (to == null) {
                return "调入部门不存在";
            }
        }
        r.fields.put("assetId", asset.id);
        r.fields.put("assetCode", asset.get("code"));
        r.fields.put("assetName", asset.get("name"));
        r.fields.put("assetModel", asset.get("model"));
        r.fields.put("assetNum", asset.get("number"));
        r.fields.put("yuanzhi", asset.get("yuanzhi"));
        if (exchange) {
            r.fields.put("outputOrgId", asset.get("orgId"));
            r.fields.put("outputOrgName", a.get("orgName"));
            r.fields.put("inputOrgId", to.id);
            r.fields.put("inputOrgName", to.name);
        } else {
            r.fields.put("orgId", asset.get("orgId"));
            r.fields.put("orgName", a.get("orgName"));
        }
        r.fields.put("reason", req.param("reason"));
        r.fields.put("condition", req.param("condition"));
        return null;
    }

    /** A request as the app reads it: the record with its status also as currentStatus. */
    private static JSONObject json(Store st, Store.Record r) {
        JSONObject o = Records.json(st, r);
        o.put("currentStatus", r.status);
        return o;
    }
}
