/*
 * Registers HTTP routes over the shared Store that serve each user's own folders and files;
 * register first seeds both from cloud.json, and every route except download resolves the caller
 * with req.user() and sees only records that user owns. Folders are Store records linked by a
 * parentId field, with the empty string marking the root, and files are StoredFile entries whose
 * applyId holds the containing folder id. Listing, search and upload build rows through folderJson
 * and fileJson, where the size reads as B, KB or MB with one decimal (1536 bytes gives 1.5KB).
 * Batch delete checks every given id before removing anything, and deleting a folder recurses into
 * its subfolders and their files. Uploads keep the raw bytes, and each file row carries an address
 * that the download route resolves by id.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the school's cloud space service (tmjx-cloud-space-rest): each user's own folders
 * (records of module "cloud-folder", fields name and parentId, "" at the root) and files (stored
 * files of module "cloud-file" whose applyId is the folder id, "" at the root), seeded from
 * cloud.json. Uploads keep the bytes; the download address of a file serves them back.
 */
class CloudDiskApi {
    static final String FOLDER = "cloud-folder";
    static final String FILE = "cloud-file";
    private static final String P = "/tmjx-cloud-space-rest/";
    /** The host the app reaches the server at (through the proxy setting). */
    private static final String DOWNLOAD = "http://203.0.113.10:5002" + P + "file/download?id=";

    static void register(StubServer s) {
        Store st = s.store();
        load(st);

        // 文件夹的内容：id 为空时是根目录 -> {success, folderRows, fileRows}
        s.route(P + "own-folder/children", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            String id = req.value("id");
            if (id != null && folder(st, user, id) == null) {
                return StubServer.fail("文件夹不存在");
            }
            String parent = id == null ? "" : id;
            List<JSONObject> folders = new ArrayList<>();
            for (Store.Record f : st.records(FOLDER)) {
                if (f.owner.equals(user) && parent.equals(f.get("parentId"))) {
                    folders.add(folderJson(f));
                }
            }
            List<JSONObject> files = new ArrayList<>();
            for (Store.StoredFile f : st.files(FILE, parent)) {
                if (user.equals(f.owner)) {
                    files.add(fileJson(f));
                }
            }
            JSONObject o = StubServer.ok();
            o.put("folderRows", folders);
            o.put("fileRows", files);
            return o;
        });

        // 新建文件夹 (name, parentId: "" 为根目录)
        s.route(P + "own-folder/create", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            String name = req.value("name");
            if (name == null) {
                return StubServer.fail("请输入文件夹名称");
            }
            String parentId = req.value("parentId");
            if (parentId != null && folder(st, user, parentId) == null) {
                return StubServer.fail("上级文件夹不存在");
            }
            Store.Record f = new Store.Record();
            f.id = st.nextId();
            f.module = FOLDER;
            f.owner = user;
            f.created = System.currentTimeMillis();
            f.fields.put("name", name);
            f.fields.put("parentId", parentId == null ? "" : parentId);
            st.records.put(f.id, f);
            JSONObject o = StubServer.ok();
            o.put("id", f.id);
            return o;
        });

        // 删除文件 (fileIds) 和文件夹及其中的一切 (folderIds)，以逗号分隔
        s.route(P + "own-folder/batch-delete", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            List<Store.StoredFile> files = new ArrayList<>();
            for (String id : ids(req, "fileIds")) {
                Store.StoredFile f = st.files.get(id);
                if (f == null || !FILE.equals(f.module) || !user.equals(f.owner)) {
                    return StubServer.fail("文件不存在");
                }
                files.add(f);
            }
            List<Store.Record> folders = new ArrayList<>();
            for (String id : ids(req, "folderIds")) {
                Store.Record f = folder(st, user, id);
                if (f == null) {
                    return StubServer.fail("文件夹不存在");
                }
                folders.add(f);
            }
            for (Store.StoredFile f : files) {
                st.files.remove(f.id);
            }
            for (Store.Record f : folders) {
                deleteFolder(st, f);
            }
            return StubServer.ok();
        });

        // 按文件名查找自己的文件 -> {success, rows}
        s.route(P + "file/find-file", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            String key = req.param("fileName") == null ? "" : req.param("fileName").toLowerCase(Locale.ROOT);
            List<JSONObject> rows = new ArrayList<>();
            for (Store.StoredFile f : st.files.values()) {
                if (FILE.equals(f.module) && user.equals(f.owner) && f.filename.toLowerCase(Locale.ROOT).contains(key)) {
                    rows.add(fileJson(f));
                }
            }
            return StubServer.page(req, rows);
        });

        // 上传 (multipart: _username_, folderId 根目录时没有, file)；出错时回 HTTP 错误
        s.route("/zuul/cloud-space-rest/file/upload", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.Res.json(401, StubServer.fail("用户不存在"));
            }
            Req.Part part = req.file();
            if (part == null) {
                return StubServer.Res.json(400, StubServer.fail("没有上传文件"));
            }
            String folderId = req.value("folderId");
            if (folderId != null && folder(st, user, folderId) == null) {
                return StubServer.Res.json(404, StubServer.fail("文件夹不存在"));
            }
            Store.StoredFile f = new Store.StoredFile();
            f.id = st.nextId();
            f.module = FILE;
            f.owner = user;
            f.applyId = folderId == null ? "" : folderId;
            f.filename = part.filename;
            f.contentType = part.contentType;
            f.created = System.currentTimeMillis();
            f.bytes = part.bytes;
            st.files.put(f.id, f);
            JSONObject o = StubServer.ok();
            o.put("fileId", f.id);
            return o;
        });

        s.route(P + "file/download", req -> {
            Store.StoredFile f = st.files.get(req.param("id"));
            return LeaveApi.download(f != null && FILE.equals(f.module) ? f : null);
        });
    }

    private static Store.Record folder(Store st, String user, String id) {
        Store.Record f = st.record(FOLDER, id);
        return f != null && f.owner.equals(user) ? f : null;
    }

    private static void deleteFolder(Store st, Store.Record folder) {
        for (Store.StoredFile f : st.files(FILE, folder.id)) {
            st.files.remove(f.id);
        }
        for (Store.Record child : st.records(FOLDER)) {
            if (folder.id.equals(child.get("parentId"))) {
                deleteFolder(st, child);
            }
        }
        st.records.remove(folder.id);
    }

    private static List<String> ids(Req req, String name) {
        List<String> ids = new ArrayList<>();
        for (String value : req.params(name)) {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static JSONObject folderJson(Store.Record f) {
        JSONObject o = new JSONObject(true);
        o.put("id", f.id);
        o.put("name", f.get("name"));
        o.put("created", f.created);
        return o;
    }

    private static JSONObject fileJson(Store.StoredFile f) {
        JSONObject o = new JSONObject(true);
        o.put("fileId", f.id);
        o.put("csFileName", f.filename);
        o.put("csFilePath", DOWNLOAD + f.id);
        int dot = f.filename.lastIndexOf('.');
        o.put("csFileType", dot < 0 ? "" : f.filename.substring(dot + 1));
        o.put("csFileSize", size(f.bytes.length));
        o.put("created", f.created);
        return o;
    }

    private static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.ROOT, "%.1fMB", bytes / 1024.0 / 1024.0);
    }

    private static void load(Store st) {
        JSONObject seed = Store.seed("cloud.json");
        long now = System.currentTimeMillis();
        JSONArray folders = seed.getJSONArray("folders");
        for (int i = 0; i < folders.size(); i++) {
            JSONObject o = folders.getJSONObject(i);
            Store.Record f = new Store.Record();
            f.id = o.getString("id");
            f.module = FOLDER;
            f.owner = o.getString("owner");
            f.created = now - (folders.size() - i) * 86400000L;
            f.fields.put("name", o.getString("name"));
            f.fields.put("parentId", o.getString("parentId"));
            st.records.put(f.id, f);
        }
        JSONArray files = seed.getJSONArray("files");
        for (int i = 0; i < files.size(); i++) {
            JSONObject o = files.getJSONObject(i);
            Store.StoredFile f = new Store.StoredFile();
            f.id = o.getString("id");
            f.module = FILE;
            f.owner = o.getString("owner");
            f.applyId = o.getString("folderId");
            f.filename = o.getString("name");
            f.created = now - (files.size() - i) * 3600000L;
            if (o.containsKey("png")) {
                f.contentType = "image/png";
                f.bytes = Png.solid(o.getString("png"), 64, 48);
            } else {
                f.contentType = "application/octet-stream";
                f.bytes = o.getString("text").getBytes(StandardCharsets.UTF_8);
            }
            st.files.put(f.id, f);
        }
    }
}
