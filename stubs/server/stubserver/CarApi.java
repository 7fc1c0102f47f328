package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the school's car service (tmjx-oa-rest car-apply): car requests, and after
 * approval the car desk's hand-out and return (carStatus 0 → 1 → 2). Approval goes through
 * WorkflowApi (carApplyProcess).
 */
class CarApi {

    static final String MODULE = "car-apply";
    private static final String P = "/tmjx-oa-rest/car-apply/";

    static void register(StubServer s) {
        Store st = s.store();

        // 新建 (form: _username_, destination, entourage, estimateOutDate, estimateBackDate,
        // creatorTel, reason) -> {success, id}
        s.route(P + "create", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            Store.Record r = Records.create(st, MODULE, user);
            try {
                setFields(r, req);
            } catch (IllegalArgumentException e) {
                st.records.remove(r.id);
                return StubServer.fail(e.getMessage());
            }
            r.fields.put("carStatus", 0);
            JSONObject o = StubServer.ok();
            o.put("id", r.id);
            return o;
        });

        // 修改 (query: id, _username_ and the fields of create)
        s.route(P + "edit", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            try {
                setFields(r, req);
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
            return StubServer.ok();
        });

        s.route(P + "view/{id}", req -> Records.view(st, MODULE, req.var("id")));

        // 我的申请; currentStatus=PASS gives the car desk's list
        s.route(P + "list", req -> Records.list(req, st, MODULE));

        s.route(P + "delete", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            String why = Records.notEditable(r, req.user());
            if (why != null) {
                return StubServer.fail(why);
            }
            st.records.remove(r.id);
            return StubServer.ok();
        });

        // 借出 / 归还 (id, carStatus = the next step, _username_)
        s.route(P + "update-carstatus", req -> {
            Store.Record r = st.record(MODULE, req.param("id"));
            if (r == null) {
                return StubServer.fail("申请不存在");
            }
            if (req.user() == null) {
                return StubServer.fail("用户不存在");
            }
            if (!Store.PASS.equals(r.status)) {
                return StubServer.fail("申请未通过审批");
            }
            int now = (Integer) r.get("carStatus");
            int next = req.intParam("carStatus", -1);
            if (now >= 2 || next != now + 1) {
                return StubServer.fail(now >= 2 ? "车辆已归还" : "用车状态不正确");
            }
            r.fields.put("carStatus", next);
            return StubServer.ok();
        });
    }

    /** Copies the car fields the request carries; dates become epoch ms. */
    private static void setFields(Store.Record r, Req req) {
        for (String key : new String[]{"destination", "entourage", "creatorTel", "reason"}) {
            if (req.param(key) != null) {
                r.fields.put(key, req.param(key));
            }
        }
        for (String key : new String[]{"estimateOutDate", "estimateBackDate"}) {
            if (req.value(key) != null) {
                r.fields.put(key, Records.date(req.value(key)));
            }
        }
    }
}
