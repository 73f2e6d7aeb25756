/*
 * Stub backend area: the work tab and the company document tree (folders, files with bytes, downloads). Part of StubServer.
 * The tree is seeded from work.json; each file's bytes come from the small file beside it under docs/.
 */
package ppmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkApi {
    public static class Folder {
        public String id, name, parentId;
    }

    public static class Doc {
        public String fsName, realName, folderId, path;
        public transient byte[] bytes;
    }

    public static class Data {
        public int companyCode;
        public String rootId;
        public List<Folder> folders = new ArrayList<>();
        public List<Doc> files = new ArrayList<>();
    }

    static final String FILE_PREFIX = "/follow/work/d/find/";
    final StubServer s;
    public final Data data = StubServer.seed("work.json", Data.class);

    WorkApi(StubServer s) {
        this.s = s;
        for (Doc d : data.files) d.bytes = bytes(d.path);
        s.on("GET", "work/d/find/homeId", r -> ok(r, data.rootId));
        s.on("POST", "work/d/list", r -> ok(r, r.str("pathId")));
    }

    private static byte[] bytes(String path) {
        try (InputStream in = WorkApi.class.getResourceAsStream(path)) {
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException("ppmsserver/" + path + " not on the class path", e);
        }
    }

    public Folder folder(String id) {
        for (Folder f : data.folders) if (f.id.equals(id)) return f;
        return null;
    }

    public Doc doc(String fsName) {
        for (Doc d : data.files) if (d.fsName.equals(fsName)) return d;
        return null;
    }

    /** The company's documents are closed to other companies and to role 9. */
    private void check(State.User u) throws StubServer.Fail {
        if (u.companyCode != data.companyCode || "9".equals(u.mainRole)) throw new StubServer.Fail(1, "暂无权限访问");
    }

    // 134 (homeId = the root) and 129: one folder's subfolders and files
    private JsonObject ok(StubServer.Req r, String pathId) throws StubServer.Fail {
        check(r.user());
        Folder f = folder(pathId);
        if (f == null) throw new StubServer.Fail(1, "该目录不存在或已被删除");
        JsonArray dirs = new JsonArray(), docs = new JsonArray();
        for (Folder c : data.folders) {
            if (!c.parentId.equals(f.id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("parentId", c.parentId);
            o.addProperty("empty", isEmpty(c));
            dirs.add(o);
        }
        for (Doc d : data.files) {
            if (!d.folderId.equals(f.id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("fileFSName", d.fsName);
            o.addProperty("fileRealName", d.realName);
            int dot = d.realName.lastIndexOf('.');
            o.addProperty("fileSuffix", dot < 0 ? "" : d.realName.substring(dot + 1).toLowerCase(Locale.ROOT));
            o.addProperty("size", d.bytes.length < 1024 ? d.bytes.length + "B" : String.format(Locale.ROOT, "%.1fKB", d.bytes.length / 1024.0));
            o.addProperty("byteSize", d.bytes.length);
            docs.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("curPathId", f.id);
        o.add("directoryList", dirs);
        o.add("documentVoList", docs);
        return StubServer.ok("获取" + f.name + "成功", o);
    }

    private boolean isEmpty(Folder f) {
        for (Folder c : data.folders) if (c.parentId.equals(f.id)) return false;
        for (Doc d : data.files) if (d.folderId.equals(f.id)) return false;
        return true;
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /**
     * GET (or HEAD) work/d/find/{fileFSName} (the app's download URL): the file's bytes with their length, a Range
     * honoured with 206; failures as HTTP statuses (401 token, 403 access, 404 file, 416 range), as a
     * download client expects. Returns false for any other request.
     */
    boolean download(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (!head && !"GET".equals(ex.getRequestMethod()) || !path.startsWith(FILE_PREFIX) || path.equals(FILE_PREFIX + "homeId")) return false;
        int status = 200;
        String desc = null;
        byte[] all = null;
        synchronized (s.state) {
            StubServer.Req q = s.new Req();
            q.auth = ex.getRequestHeaders().getFirst("Authorization");
            try {
                check(q.user());
                Doc d = doc(path.substring(FILE_PREFIX.length()));
                if (d == null) throw new StubServer.Fail(404, "文件不存在或已被删除");
                all = d.bytes;
            } catch (StubServer.Fail f) {
                status = f.code == -2 ? 401 : f.code == 404 ? 404 : 403;
                desc = f.getMessage();
            }
        }
        byte[] out = all;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (all != null && range != null) {
            Matcher m = RANGE.matcher(range.trim());
            long from = m.matches() ? Long.parseLong(m.group(1)) : -1;
            long to = m.matches() && !m.group(2).isEmpty() ? Math.min(Long.parseLong(m.group(2)), all.length - 1) : all.length - 1;
            if (from < 0 || from > to) {
                status = 416;
                desc = "请求的范围无效";
                ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
            } else {
                status = 206;
                out = java.util.Arrays.copyOfRange(all, (int) from, (int) to + 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
            }
        }
        if (desc != null) {
            out = StubServer.envelope(status, desc).toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        }
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return true;
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        return true;
    }
}
