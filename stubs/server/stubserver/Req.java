package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: one parsed request. Parameters are merged from the query string, an urlencoded
 * form body and a multipart/form-data body; file parts are kept apart with their bytes.
 */
public class Req {

    /** A file part of a multipart body. */
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] bytes;
    }

    public final String method;
    public final String path;
    public final Map<String, String> vars = new LinkedHashMap<>();       // {name} parts of the route
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    final Store store;

    Req(String method, String path, String rawQuery, String contentType, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.store = store;
        parseUrlEncoded(rawQuery);
        if (contentType != null && body.length > 0) {
            String ct = contentType.toLowerCase();
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (ct.startsWith("multipart/")) {   // form-data, or mixed as OkHttp sends by default
                parseMultipart(contentType, body);
            }
        }
    }

    /** First value of a parameter, or null. */
    public String param(String name) {
        List<String> list = params.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** A parameter that is missing, empty or the text "null" gives null. */
    public String value(String name) {
        String v = param(name);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    public List<String> params(String name) {
        List<String> list = params.get(name);
        return list == null ? Collections.<String>emptyList() : list;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public String var(String name) {
        return vars.get(name);
    }

    /** The first file part, or null. */
    public Part file() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    /** The user named by _username_ (Base64 of the user name), or null when unknown. */
    public String user() {
        return userOf(param("_username_"));
    }

    /** Decodes a Base64 user name; a plain user name is taken as it is. */
    String userOf(String raw) {
        if (raw == null) {
            return null;
        }
        String s = raw.trim();
        try {
            // a '+' may have come through as a space; '-' and '_' are the URL-safe alphabet
            String b64 = s.replace(' ', '+').replace('-', '+').replace('_', '/');
            String decoded = new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
            if (store.user(decoded) != null) {
                return decoded;
            }
        } catch (IllegalArgumentException e) {
            // not Base64
        }
        return store.user(s) != null ? s : null;
    }

    private void add(String name, String value) {
        List<String> list = params.get(name);
        if (list == null) {
            list = new ArrayList<>();
            params.put(name, list);
        }
        list.add(value);
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(name), decode(value));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = unquote(p.substring(9));
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;      // closing delimiter
            }
            start += 2;     // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2;     // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                addPart(headers, content);
            }
            pos = next;
        }
    }

    private void addPart(String headers, byte[] content) {
        String name = null;
        String filename = null;
        String type = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String h = line.substring(0, colon).trim().toLowerCase();
            String v = line.substring(colon + 1).trim();
            if (h.equals("content-disposition")) {
                for (String p : v.split(";")) {
                    p = p.trim();
                    if (p.startsWith("name=")) {
                        name = unquote(p.substring(5));
                    } else if (p.startsWith("filename=")) {
                        filename = unquote(p.substring(9));
                    }
                }
            } else if (h.equals("content-type")) {
                type = v;
            }
        }
        if (filename != null) {
            Part part = new Part();
            part.name = name;
            part.filename = filename;
            part.contentType = type;
            part.bytes = content;
            files.put(name == null ? "" : name, part);
        } else if (name != null) {
            add(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
