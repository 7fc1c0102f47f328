package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the school server's school-asset screens (asset-manage-rest api-asset list, view,
 * edit, delete; api-asset-record list, create; api-assetArea findAll): search and keep the assets
 * of the shared catalogue (AssetApi), and register new ones. Each registration is kept as an
 * in-record (module "asset-record") beside the new asset; every seeded asset starts with one.
 */
class SchoolAssetApi {

    static final String RECORD = "asset-record";
    static final String AREA = "asset-area";
    private static final String P = "/asset-manage-rest/";
    /** The fields an asset keeps, as the create and edit forms name them. */
    private static final String[] TEXT = {"name", "model", "typeId", "comCode", "colCode", "unit", "keeper", "life",
            "attribute", "kind", "project", "channel", "classify", "description"};

    static void register(StubServer s) {
        Store st = s.store();
        load(st);

        // 存放地点 -> rows [{id, name}]
        s.route(P + "api-assetArea/findAll", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record a : st.records(AREA)) {
                JSONObject o = new JSONObject(true);
                o.put("id", a.id);
                o.put("name", a.get("name"));
                rows.add(o);
            }
            return StubServer.page(req, rows);
        });

        // 资产查询 (parent_type_id, asset_type_id, asset_kind, asset_attribute, asset_project,
        // asset_com_code, asset_col_code)
        s.route(P + "api-asset/list", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record a : st.records(AssetApi.ASSET)) {
                if (matches(st, a, req)) {
                    rows.add(asset(st, a));
                }
            }
            return StubServer.page(req, newestFirst(req, rows));
        });

        s.route(P + "api-asset/view/{id}", req -> {
            Store.Record a = st.record(AssetApi.ASSET, req.var("id"));
            return a == null ? StubServer.fail("资产不存在") : StubServer.detail(asset(st, a));
        });

        s.route(P + "api-asset/delete", req -> {
            Store.Record a = st.record(AssetApi.ASSET, req.param("id"));
            if (a == null) {
                return StubServer.fail("资产不存在");
            }
            st.records.remove(a.id);
            return StubServer.ok();
        });

        // 编辑 (query: id, _username_, the asset's fields; org and area as text)
        s.route(P + "api-asset/edit", req -> {
            Store.Record a = st.record(AssetApi.ASSET, req.param("id"));
            if (a == null) {
                return StubServer.fail("资产不存在");
            }
            if (req.user() == null) {
                return StubServer.fail("用户不存在");
            }
            try {
                Store.Record copy = new Store.Record();
                copy.fields.putAll(a.fields);
                setFields(st, copy, req);
                a.fields.clear();
                a.fields.putAll(copy.fields);
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
            if (req.value("area") != null) {
                a.fields.put("area", req.value("area"));
            }
            if (req.value("org") != null) {
                Store.Org org = orgByName(st, req.value("org"));
                a.fields.put("orgId", org == null ? null : org.id);
                a.fields.put("org", req.value("org"));
            }
            return StubServer.ok();
        });

        // 进出仓记录
        s.route(P + "api-asset-record/list", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Record r : st.records(RECORD)) {
                JSONObject o = new JSONObject(true);
                o.put("id", r.id);
                o.putAll(r.fields);
                o.put("created", r.created);
                rows.add(o);
            }
            return StubServer.page(req, newestFirst(req, rows));
        });

        // 进仓：新资产及其进仓记录 (form: _username_, name, kind, typeId, unit, number, yuanzhi, jingzhi,
        // inTime, model, life, org, orgId, attribute, keeper, project, channel, classify, area (id),
        // xiaohuodanwei, fapiaodanhao, description, zhejiu) -> {success, id}
        s.route(P + "api-asset-record/create", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            if (req.value("name") == null) {
                return StubServer.fail("请填写资产名称");
            }
            Store.Record area = st.record(AREA, req.value("area"));
            if (area == null) {
                return StubServer.fail("存放地点不存在");
            }
            Store.Record a = new Store.Record();
            try {
                setFields(st, a, req);
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
            a.id = st.nextId();
            a.module = AssetApi.ASSET;
            a.owner = user;
            a.created = System.currentTimeMillis();
            a.fields.put("code", "ZC" + new SimpleDateFormat("yyyy").format(new Date()) + a.id);
            a.fields.put("area", area.get("name"));
            if (req.value("orgId") != null) {
                a.fields.put("orgId", req.value("orgId"));
            }
            st.records.put(a.id, a);

            Store.Record r = inRecord(st, a, user);
            for (String key : new String[]{"xiaohuodanwei", "fapiaodanhao", "zhejiu"}) {
                if (req.value(key) != null) {
                    r.fields.put(key, req.value(key));
                }
            }
            JSONObject o = StubServer.ok();
            o.put("id", a.id);
            return o;
        });
    }

    /** An asset as the school-asset screens read it: the catalogue's form plus its created time. */
    private static JSONObject asset(Store st, Store.Record a) {
        JSONObject o = AssetApi.json(st, a);
        o.put("created", a.created);
        return o;
    }

    /** The search filters; each one given must hold. Codes match in part. */
    private static boolean matches(Store st, Store.Record a, Req req) {
        Store.Record type = st.record(AssetApi.TYPE, (String) a.get("typeId"));
        String parent = type == null ? null : (String) type.get("parentId");
        return same(req.value("parent_type_id"), parent)
                && same(req.value("asset_type_id"), a.get("typeId"))
                && same(req.value("asset_kind"), a.get("kind"))
                && same(req.value("asset_attribute"), a.get("attribute"))
                && same(req.value("asset_project"), a.get("project"))
                && part(req.value("asset_com_code"), a.get("comCode"))
                && part(req.value("asset_col_code"), a.get("colCode"));
    }

    private static boolean same(String filter, Object value) {
        return filter == null || filter.equals(value);
    }

    private static boolean part(String filter, Object value) {
        return filter == null || value != null && String.valueOf(value).contains(filter);
    }

    /** Rows by id, newest first unless dir=asc. */
    private static List<JSONObject> newestFirst(Req req, List<JSONObject> rows) {
        Collections.sort(rows, (x, y) -> Long.compare(Long.parseLong(x.getString("id")), Long.parseLong(y.getString("id"))));
        if (!"asc".equalsIgnoreCase(req.param("dir"))) {
            Collections.reverse(rows);
        }
        return rows;
    }

    /** Copies the asset fields the request carries; number, values and date are checked. */
    private static void setFields(Store st, Store.Record a, Req req) {
        for (String key : TEXT) {
            if (req.param(key) != null) {
                a.fields.put(key, req.param(key));
            }
        }
        Object typeId = a.fields.get("typeId");
        if (typeId != null && !"".equals(typeId) && st.record(AssetApi.TYPE, (String) typeId) == null) {
            throw new IllegalArgumentException("资产分类不存在");
        }
        try {
            if (req.value("number") != null) {
                a.fields.put("number", Integer.parseInt(req.value("number").trim()));
            }
            for (String key : new String[]{"yuanzhi", "jingzhi"}) {
                if (req.value(key) != null) {
                    a.fields.put(key, String.valueOf(Double.parseDouble(req.value(key).trim())));
                }
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("数量或金额格式不正确");
        }
        if (req.value("inTime") != null) {
            a.fields.put("inTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Records.date(req.value("inTime")))));
        }
    }

    private static Store.Org orgByName(Store st, String name) {
        for (Store.Org o : st.orgs) {
            if (o.name.equals(name)) {
                return o;
            }
        }
        return null;
    }

    /** 进仓记录 of an asset: a copy of its fields as they were registered. */
    private static Store.Record inRecord(Store st, Store.Record a, String user) {
        Store.Record r = new Store.Record();
        r.id = st.nextId();
        r.module = RECORD;
        r.owner = user;
        r.created = a.created;
        r.fields.putAll(AssetApi.json(st, a));
        r.fields.remove("id");
        r.fields.put("assetId", a.id);
        st.records.put(r.id, r);
        return r;
    }

    private static void load(Store st) {
        for (Store.Record a : st.records(AssetApi.ASSET)) {
            inRecord(st, a, a.owner);
        }
        JSONArray areas = Store.seed("school-assets.json").getJSONArray("areas");
        for (int i = 0; i < areas.size(); i++) {
            Store.Record r = new Store.Record();
            r.id = areas.getJSONObject(i).getString("id");
            r.module = AREA;
            r.owner = "admin";
            r.created = System.currentTimeMillis();
            r.fields.put("name", areas.getJSONObject(i).getString("name"));
            st.records.put(r.id, r);
        }
    }
}
