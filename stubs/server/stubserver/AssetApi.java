package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school server's asset catalogue (asset-manage-rest): the assets (records of
 * module "asset", seeded from assets.json), their categories with the stock of each sub-category
 * (records of module "asset-type"), and the look-up by code that every asset flow starts with.
 * The asset modules change these records (a completed transfer moves an asset, an issue lowers a
 * sub-category's stock).
 */
public class AssetApi {
    static final String ASSET = "asset";
    static final String TYPE = "asset-type";
    private static final String P = "/asset-manage-rest/";

    static void register(StubServer s) {
        Store st = s.store();
        load(st);

        // 按编码查资产：repair / scrap / exchange / input -> {success, rows: 资产}
        s.route(java.util.Arrays.asList(P + "api-asset/find-by-code-repair", P + "api-asset/find-by-code-scrap",
                P + "api-asset/find-by-code-exchange", P + "api-asset/find-by-code-input"), req -> {
            Store.Record a = byCode(st, req.param("code"));
            if (a == null) {
                return StubServer.fail("未找到该编码的资产");
            }
            JSONObject o = StubServer.ok();
            o.put("rows", json(st, a));
            return o;
        });

        // 一级类别 -> rows [{id, name}]
        s.route(P + "api-assetType/findAllParents", req -> StubServer.page(req, types(st, null)));

        // 二级类别 (parentId) -> rows [{id, name, num}]
        s.route(P + "api-assetType/findTypesByParent", req -> {
            String parentId = req.param("parentId");
            return StubServer.page(req, types(st, parentId == null ? "" : parentId));
        });
    }

    /** The asset with this code, or null. */
    public static Store.Record byCode(Store st, String code) {
        for (Store.Record a : st.records(ASSET)) {
            if (code != null && code.equals(a.get("code"))) {
                return a;
            }
        }
        return null;
    }

    /** An asset as the app reads it: its fields, the names the look-ups use, its department's name. */
    public static JSONObject json(Store st, Store.Record a) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.id);
        o.putAll(a.fields);
        o.put("assetName", a.get("name"));
        o.put("num", a.get("number"));
        for (Store.Org org : st.orgs) {
            if (org.id.equals(a.get("orgId"))) {
                o.put("org", org.name);
                o.put("orgName", org.name);
            }
        }
        return o;
    }

    /** Categories: the top level when parentId is null, else the sub-categories of parentId. */
    private static List<JSONObject> types(Store st, String parentId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Record t : st.records(TYPE)) {
            Object parent = t.get("parentId");
            if (parentId == null ? parent == null : parentId.equals(parent)) {
                JSONObject o = new JSONObject(true);
                o.put("id", t.id);
                o.putAll(t.fields);
                rows.add(o);
            }
        }
        return rows;
    }

    private static void load(Store st) {
        JSONObject seed = Store.seed("assets.json");
        for (String key : new String[]{"types", "assets"}) {
            JSONArray a = seed.getJSONArray(key);
            for (int i = 0; i < a.size(); i++) {
                JSONObject o = a.getJSONObject(i);
                Store.Record r = new Store.Record();
                r.id = o.getString("id");
                r.module = key.equals("types") ? TYPE : ASSET;
                r.owner = "admin";
                r.created = System.currentTimeMillis();
                for (Map.Entry<String, Object> e : o.entrySet()) {
                    if (!e.getKey().equals("id")) {
                        r.fields.put(e.getKey(), e.getValue());
                    }
                }
                st.records.put(r.id, r);
            }
        }
    }
}
