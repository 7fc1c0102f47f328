/*
 * Log-in, users, organisations and menus are all read from and written to the shared Store; the
 * installer download sends only the text "tmjx" and the version as its bytes, which is no package
 * Android can install, unlike the real service's download.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the school's sign-in and user-centre services (oauth2-rest, uc-rest,
 * tmjx-uc-extend-rest): log-in, app version, menus, organisations, users, signatures.
 */
class AuthApi {

    static void register(StubServer s) {
        Store st = s.store();

        // 登录 (form: username, password, client_id, client_secret, grant_type, scope, cid)
        s.route("/oauth2-rest/oauth/token-password", req -> {
            Store.User u = st.user(req.param("username"));
            if (u == null || !u.password.equals(req.param("password"))) {
                JSONObject err = new JSONObject(true);
                err.put("error", "invalid_grant");
                err.put("error_description", "用户名或密码错误");
                return StubServer.Res.json(400, err);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, u.username);
            u.clientId = req.param("cid");
            JSONObject o = new JSONObject(true);
            o.put("access_token", token);
            o.put("token_type", "bearer");
            o.put("username", u.username);
            o.put("usertype", u.type);
            return o;
        });

        // 版本
        s.route("/tmjx-uc-extend-rest/api-appmoudle/get/version", req -> {
            JSONObject o = StubServer.ok();
            o.put("version", st.appVersion);
            return o;
        });

        // 安装包下载 (id): the package of the version above
        s.route("/tmjx-uc-extend-rest/api-appmoudle/download", req -> new StubServer.Res(200,
                "application/vnd.android.package-archive",
                ("tmjx " + st.appVersion).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                "attachment; filename=tmjx" + st.appVersion + ".apk"));

        // 修改密码 (form: oldPassword, username, password)
        s.route("/uc-rest/user/set/password", req -> {
            Store.User u = st.user(req.param("username"));
            if (u == null || !u.password.equals(req.param("oldPassword"))) {
                return StubServer.fail("原密码错误");
            }
            u.password = req.param("password");
            return StubServer.ok();
        });

        // 子系统: bare array [{osId, name}]
        s.route("/tmjx-uc-extend-rest/api-subos/query-by-username", req -> {
            JSONArray a = new JSONArray();
            Store.User u = st.user(req.user());
            for (Store.SubSystem sys : st.subsystems) {
                if (u != null && u.systems.contains(sys.osId)) {
                    JSONObject o = new JSONObject(true);
                    o.put("osId", sys.osId);
                    o.put("name", sys.name);
                    a.add(o);
                }
            }
            return a;
        });

        // 子菜单 (category oa / assets / jiaowu): bare array [{id, name}]
        s.route("/uc-rest/menu/children-by-username", req -> {
            JSONArray a = new JSONArray();
            Store.User u = st.user(req.user());
            for (Store.Menu m : st.menus) {
                if (u != null && u.menus.contains(m.id) && m.category.equals(req.param("category"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", m.id);
                    o.put("name", m.name);
                    a.add(o);
                }
            }
            return a;
        });

        // 组织: bare array; no id gives the top level
        s.route("/uc-rest/org/children", req -> {
            String parent = req.value("id");
            JSONArray a = new JSONArray();
            for (Store.Org org : st.orgs) {
                if (parent == null ? org.parentId == null : parent.equals(org.parentId)) {
                    boolean hasChildren = false;
                    for (Store.Org c : st.orgs) {
                        hasChildren |= org.id.equals(c.parentId);
                    }
                    JSONObject o = new JSONObject(true);
                    o.put("id", org.id);
                    o.put("name", org.name);
                    o.put("parentId", org.parentId);
                    o.put("hasChildren", hasChildren ? "1" : "0");
                    a.add(o);
                }
            }
            return a;
        });

        // 用户列表 (orgId, page, limit)
        s.route("/uc-rest/user/list", req -> {
            String orgId = req.value("orgId");
            List<JSONObject> rows = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (orgId == null || orgId.equals(u.orgId)) {
                    JSONObject o = new JSONObject(true);
                    o.put("orgId", u.orgId);
                    o.put("name", u.name);
                    o.put("username", u.username);
                    rows.add(o);
                }
            }
            return StubServer.page(req, rows);
        });

        // 签名 (plain user name): a small PNG per user
        s.route("/tmjx-uc-extend-rest/api/uc-extend-sign/find-by-username", req -> {
            Store.User u = st.user(req.param("userName"));
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            JSONObject o = StubServer.ok();
            o.put("img", Base64.getEncoder().encodeToString(Png.signature(u.username)));
            return o;
        });
    }
}
