/*
 * Stub backend area: project discussions and dynamics ("circle" posts) with comments, replies and images,
 * seeded from dynamics.json. Uploaded images are kept in StubServer.files and served back from there.
 * Part of StubServer.
 */
package ppmsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Serves discussion and dynamic posts from one seeded Data object, with every handler registered
 * on the shared StubServer in the constructor. Handlers resolve the caller through r.user() and
 * check membership through project() or post(), both of which use ProjectsApi's visible list, so a
 * post in a project the caller cannot see cannot be reached. New posts and comments take their id
 * from the single counter data.nextId, shared by both lists. Lists are stored oldest first and
 * page() reverses them. upload() puts image bytes in s.files, and addDynamic accepts only image
 * keys that are already there.
 */
public class DynamicsApi {
    /** A comment; replyId 0 = on the post itself, else the comment it answers (toUid its author). */
    public static class Comment {
        public long id, fromUid, toUid, replyId;
        public String content, createTime;
    }

    public static class Img {
        /**
         * Keys into s.files rather than URLs; dynamics() prefixes s.baseUrl() to them when
         * sending.
         */
        public String imgPath, thnPath;
    }

    /** A discussion (projectId, no images) or a dynamic (projectId as tag, images). */
    public static class Post {
        public long id, projectId, userId;
        /**
         * img1Width and img1Height keep the strings the client sent, and addDynamic sets them only
         * for a post with exactly one image.
         */
        public String content, createTime, img1Width, img1Height;
        public List<Img> imgs = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Data {
        /**
         * The last id handed out; addDiscussion, addComment and addDynamic pre-increment it, so
         * posts and comments created here draw their ids from one sequence.
         */
        public long nextId;
        public List<Post> discussions = new ArrayList<>(), dynamics = new ArrayList<>();
    }

    final StubServer s;
    /**
     * Every handler reads and changes this one object, loaded from dynamics.json through
     * StubServer.seed.
     */
    public final Data data = StubServer.seed("dynamics.json", Data.class);

    DynamicsApi(StubServer s) {
        this.s = s;
        // Each {} becomes an entry of r.params in path order; page() reads the last two entries as
        // page and size.
        s.on("GET", "proj/dc/findDiscussionList/{}/{}/{}", this::discussions);
        s.on("POST", "proj/dc/addDiscussion/{}", this::addDiscussion);
        s.on("GET", "proj/dc/findDiscussionDetail/{}", this::discussion);
        s.on("POST", "proj/dc/addDiscussionComment", r -> addComment(r, data.discussions, "discussionId"));
        s.on("DELETE", "proj/dc/deleteDiscussion/{}", r -> delete(r, data.discussions, "讨论"));
        s.on("DELETE", "proj/dc/deleteDiscussionComment/{}", r -> deleteComment(r, data.discussions));
        s.on("GET", "dcvy/d/findDynamicList/{}/{}", r -> dynamics(r, null, false));
        // The project id is taken off the front of r.params and passed as pid, leaving only page
        // and size for page().
        s.on("GET", "dcvy/d/findDynamicListByProject/{}/{}/{}", r -> dynamics(r, id(r.params.remove(0)), false));
        s.on("GET", "dcvy/d/findOwnDynamicList/{}/{}", r -> dynamics(r, null, true));
        s.on("GET", "dcvy/d/findProjectListForDynamic/{}/{}", this::projects);
        s.on("GET", "dcvy/d/findProjectListForDynamicFilter/{}/{}", this::projects);
        s.on("POST", "dcvy/d/uploadImgsForAddDynamic", this::upload);
        s.on("POST", "dcvy/d/addDynamicWithImgUrls", this::addDynamic);
        s.on("POST", "dcvy/d/addComment", r -> addComment(r, data.dynamics, "dynamicId"));
        s.on("DELETE", "dcvy/d/deleteDynamic/{}", r -> delete(r, data.dynamics, "动态"));
        s.on("DELETE", "dcvy/d/deleteComment/{}", r -> deleteComment(r, data.dynamics));
    }

    /**
     * Trims, then parses. A null, blank or non-numeric value becomes Fail code 1 instead of an
     * exception: " 12 " gives 12, while "abc" fails.
     */
    static long id(String v) throws StubServer.Fail {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new StubServer.Fail(1, "参数错误");
        }
    }

    /**
     * Server-local time in the createTime format used by posts, comments and LegacyApi feedback.
     */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The project, when the caller manages or joins it. */
    ProjectsApi.Project project(State.User u, long pid) throws StubServer.Fail {
        // A missing project and a project the caller is not in fail with the same message, because
        // only visible(u) is searched.
        for (ProjectsApi.Project p : s.projects.visible(u)) if (p.id == pid) return p;
        throw new StubServer.Fail(1, "项目不存在或您不是该项目成员");
    }

    /** The post with this id in list, visible to the caller. */
    Post post(State.User u, List<Post> list, long id) throws StubServer.Fail {
        for (Post p : list) if (p.id == id) {
            // The project check runs once the post is found, so a post in a project the caller
            // cannot see fails with the membership message rather than the not-found one.
            project(u, p.projectId);
            return p;
        }
        throw new StubServer.Fail(1, "内容不存在或已被删除");
    }

    static String text(StubServer.Req r, String name, String what) throws StubServer.Fail {
        JsonElement e = r.body.get(name);
        // The body value wins when it is present and not JSON null; otherwise the query parameter
        // is used. Both are trimmed, so text made only of whitespace counts as empty.
        String v = e != null && !e.isJsonNull() ? e.getAsString().trim() : r.query.getOrDefault(name, "").trim();
        if (v.isEmpty()) throw new StubServer.Fail(1, what + "不能为空");
        if (v.length() > 240) throw new StubServer.Fail(1, what + "不能超过240字");
        return v;
    }

    /** Page {page}/{size} (the last two path parameters, page from 1) of list, newest first. */
    static <T> List<T> page(StubServer.Req r, List<T> list) throws StubServer.Fail {
        // With page 2 and size 10 on 25 items, i runs from 10 to 19, and list.size()-1-i picks
        // items 14 down to 5, newest first. Page 3 gives items 4 to 0.
        long page = id(r.params.get(r.params.size() - 2)), size = id(r.params.get(r.params.size() - 1));
        if (page < 1 || size < 1) throw new StubServer.Fail(1, "页码从1开始");
        List<T> out = new ArrayList<>();
        // A page past the end returns an empty list rather than failing.
        for (long i = (page - 1) * size; i < list.size() && i < page * size; i++) out.add(list.get(list.size() - 1 - (int) i));
        return out;
    }

    JsonObject comment(Comment c) {
        JsonObject o = new JsonObject();
        // The id goes out as a string, while fromUid and toUid go out as numbers.
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("content", c.content);
        o.addProperty("createTime", c.createTime);
        o.addProperty("fromUid", c.fromUid);
        o.addProperty("fromUname", s.state.userName(c.fromUid));
        o.addProperty("toUid", c.toUid);
        // Only replies carry toUname; a top-level comment still has toUid set to the post author,
        // but no name is sent.
        if (c.replyId != 0) o.addProperty("toUname", s.state.userName(c.toUid));
        return o;
    }

    JsonObject postJson(Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("userId", p.userId);
        o.addProperty("ucName", s.state.userName(p.userId));
        o.addProperty("content", p.content);
        o.addProperty("createTime", p.createTime);
        JsonArray cs = new JsonArray();
        // Comments keep their stored order, oldest first, unlike the paged posts.
        for (Comment c : p.comments) cs.add(comment(c));
        o.add("commentItemOutVos", cs);
        return o;
    }

    // 141
    JsonObject discussions(StubServer.Req r) throws Exception {
        long pid = id(r.params.get(0));
        project(r.user(), pid);
        List<Post> mine = new ArrayList<>();
        for (Post p : data.discussions) if (p.projectId == pid) mine.add(p);
        JsonArray out = new JsonArray();
        for (Post p : page(r, mine)) {
            JsonObject o = postJson(p);
            // List rows carry a count instead of the comment bodies that the detail view sends.
            o.remove("commentItemOutVos");
            o.addProperty("commentCount", p.comments.size());
            out.add(o);
        }
        return StubServer.ok("查询成功", out);
    }

    // 142
    JsonObject addDiscussion(StubServer.Req r) throws Exception {
        State.User u = r.user();
        Post p = new Post();
        // The project is checked before the content, so a bad project id is reported even when the
        // content is also invalid.
        p.projectId = project(u, id(r.params.get(0))).id;
        p.content = text(r, "content", "讨论内容");
        p.userId = u.id;
        p.createTime = now();
        p.id = ++data.nextId;
        data.discussions.add(p);
        return StubServer.ok("发布成功", null);
    }

    // 143
    JsonObject discussion(StubServer.Req r) throws Exception {
        return StubServer.ok("查询成功", postJson(post(r.user(), data.discussions, id(r.params.get(0)))));
    }

    // 144, 119: a reply goes to the author of the comment it answers
    JsonObject addComment(StubServer.Req r, List<Post> list, String idField) throws Exception {
        State.User u = r.user();
        // The post id comes from the named field (discussionId or dynamicId), not from the path.
        Post p = post(u, list, id(r.str(idField)));
        Comment c = new Comment();
        c.content = text(r, "content", "评论内容");
        // A missing replyId means 0, a comment on the post itself.
        c.replyId = r.body.has("replyId") ? id(r.body.get("replyId").getAsString()) : 0;
        c.toUid = p.userId;
        // A non-zero replyId must name a comment on this same post, or comment(p, id) fails; the
        // reply is then addressed to that comment's author instead of the post author.
        if (c.replyId != 0) c.toUid = comment(p, c.replyId).fromUid;
        c.fromUid = u.id;
        c.createTime = now();
        c.id = ++data.nextId;
        p.comments.add(c);
        return StubServer.ok(c.replyId == 0 ? "评论成功" : "回复成功", comment(c));
    }

    static Comment comment(Post p, long id) throws StubServer.Fail {
        for (Comment c : p.comments) if (c.id == id) return c;
        throw new StubServer.Fail(1, "评论不存在或已被删除");
    }

    // 145, 120: only the author
    JsonObject delete(StubServer.Req r, List<Post> list, String what) throws Exception {
        State.User u = r.user();
        Post p = post(u, list, id(r.params.get(0)));
        // Visibility is checked first, then authorship; the post's comments are removed along with
        // it.
        if (p.userId != u.id) throw new StubServer.Fail(1, "只能删除自己发布的" + what);
        list.remove(p);
        return StubServer.ok("删除成功", null);
    }

    // 146, 121: only the comment's author
    JsonObject deleteComment(StubServer.Req r, List<Post> list) throws Exception {
        State.User u = r.user();
        long id = id(r.params.get(0));
        // The comment is searched for in every post of the list. Then the post's project must be
        // visible and the caller must be the comment's author, so a post author cannot remove
        // other people's comments. The method returns right after the removal, so the loops never
        // continue over the changed list.
        for (Post p : list) for (Comment c : p.comments) if (c.id == id) {
            post(u, list, p.id);
            if (c.fromUid != u.id) throw new StubServer.Fail(1, "只能删除自己的评论");
            p.comments.remove(c);
            return StubServer.ok("删除成功", null);
        }
        throw new StubServer.Fail(1, "评论不存在或已被删除");
    }

    // 116, 131, 130: dynamics of the caller's projects (one project, or the caller's own)
    JsonObject dynamics(StubServer.Req r, Long pid, boolean own) throws Exception {
        State.User u = r.user();
        // When a pid is given, a project the caller cannot see fails instead of yielding an empty
        // page.
        if (pid != null) project(u, pid);
        List<Post> list = new ArrayList<>();
        // Only posts in projects that are visible now are listed; own keeps just the caller's
        // posts.
        for (ProjectsApi.Project pr : s.projects.visible(u))
            for (Post p : data.dynamics)
                if (p.projectId == pr.id && (pid == null || p.projectId == pid) && (!own || p.userId == u.id)) list.add(p);
        // The nested loops group posts by project, so sorting by id restores creation order before
        // page() reverses it to newest first.
        list.sort((a, b) -> Long.compare(a.id, b.id));
        JsonArray out = new JsonArray();
        for (Post p : page(r, list)) {
            JsonObject o = postJson(p);
            o.addProperty("projectId", p.projectId);
            o.addProperty("projectName", s.projects.project(p.projectId).projectName);
            o.addProperty("img1Width", p.img1Width);
            o.addProperty("img1Height", p.img1Height);
            JsonArray imgs = new JsonArray();
            for (Img i : p.imgs) {
                JsonObject io = new JsonObject();
                // Stored keys become absolute URLs here, so the client fetches images from this
                // server's files.
                io.addProperty("imgPath", s.baseUrl() + i.imgPath);
                io.addProperty("thnPath", s.baseUrl() + i.thnPath);
                imgs.add(io);
            }
            o.add("imgAndThnPaths", imgs);
            out.add(o);
        }
        return StubServer.ok("查询成功", out);
    }

    // 117, 1873: the projects the caller may tag and filter by
    JsonObject projects(StubServer.Req r) throws Exception {
        JsonArray out = new JsonArray();
        // The visible project list is paged too, so it comes out reversed.
        for (ProjectsApi.Project p : page(r, s.projects.visible(r.user()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.projectName);
            out.add(o);
        }
        return StubServer.ok("查询成功", out);
    }

    // 126: multipart parts "images"; keeps each image and a thumbnail (at most 200 px) in s.files
    JsonObject upload(StubServer.Req r) throws Exception {
        // Resolves the caller, as every other handler does, before reading the body.
        r.user();
        // The multipart boundary comes from the Content-Type; without one the request is treated
        // as having no images.
        int b = r.type == null ? -1 : r.type.indexOf("boundary=");
        if (b < 0) throw new StubServer.Fail(1, "请选择图片");
        // The delimiter is "--" plus the boundary with quotes stripped, encoded in ISO-8859-1 so
        // that each character is one byte; boundary=abc gives "--abc".
        byte[] sep = ("--" + r.type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        JsonArray out = new JsonArray();
        for (int at = find(r.raw, sep, 0); at >= 0; ) {
            // head skips the delimiter and its CRLF, body is the blank line that ends the part
            // headers, and next is the following delimiter. The closing delimiter "--abc--" still
            // matches sep, so the last part is found too.
            int head = at + sep.length + 2, body = find(r.raw, "\r\n\r\n".getBytes(), head), next = find(r.raw, sep, head);
            if (next < 0 || body < 0 || body > next) break;
            String headers = new String(r.raw, head, body - head, StandardCharsets.UTF_8);
            // Content runs from after the blank line up to next-2, which drops the CRLF that comes
            // before the delimiter.
            byte[] bytes = java.util.Arrays.copyOfRange(r.raw, body + 4, next - 2);
            at = next;
            // Other form fields, parts without a filename and empty file parts are skipped.
            if (!headers.contains("name=\"images\"") || !headers.contains("filename=") || bytes.length == 0) continue;
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            // One unreadable part fails the whole upload, although images from earlier parts stay
            // in s.files.
            if (img == null) throw new StubServer.Fail(1, "只能上传图片");
            String key = "files/dynamic/" + UUID.randomUUID().toString().replace("-", "");
            String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").toLowerCase();
            // Only names ending in .jpg, .jpeg or .gif keep their extension; any other name gets
            // .png. The stored bytes are the uploaded ones either way.
            String ext = file.matches(".*\\.(jpe?g|gif)") ? file.substring(file.lastIndexOf('.')) : ".png";
            // Scales the longer side to 200 px without upscaling: 800x600 gives k 0.25 and a
            // 200x150 thumbnail, while 100x50 keeps k 1.
            double k = Math.min(1, 200.0 / Math.max(img.getWidth(), img.getHeight()));
            // Math.max(1, ...) keeps a side from reaching zero, as with 2000x1, which would
            // otherwise give 200x0. TYPE_INT_RGB drops any alpha.
            BufferedImage thn = new BufferedImage(Math.max(1, (int) (img.getWidth() * k)), Math.max(1, (int) (img.getHeight() * k)), BufferedImage.TYPE_INT_RGB);
            thn.createGraphics().drawImage(img, 0, 0, thn.getWidth(), thn.getHeight(), null);
            ByteArrayOutputStream t = new ByteArrayOutputStream();
            ImageIO.write(thn, "png", t);
            s.files.put(key + ext, bytes);
            s.files.put(key + "_thn.png", t.toByteArray());
            Img i = new Img();
            i.imgPath = key + ext;
            i.thnPath = key + "_thn.png";
            out.add(new Gson().toJsonTree(i));
        }
        if (out.size() == 0) throw new StubServer.Fail(1, "请选择图片");
        return StubServer.ok("上传成功", out);
    }

    /**
     * A naive byte search that returns the first index at or after from, or -1. When from is past
     * the last possible start, the loop never runs.
     */
    static int find(byte[] a, byte[] what, int from) {
        outer:
        for (int i = from; i <= a.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (a[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // 127: the images must be ones uploaded by 126
    JsonObject addDynamic(StubServer.Req r) throws Exception {
        State.User u = r.user();
        Post p = new Post();
        p.projectId = project(u, id(r.str("projectId"))).id;
        p.content = text(r, "content", "动态内容");
        if (r.body.has("imgAndThnPaths") && r.body.get("imgAndThnPaths").isJsonArray())
            for (JsonElement e : r.body.getAsJsonArray("imgAndThnPaths")) {
                Img i = new Gson().fromJson(e, Img.class);
                // Both keys must already be in s.files, so a client cannot attach arbitrary paths.
                if (i.imgPath == null || !s.files.containsKey(i.imgPath) || i.thnPath == null || !s.files.containsKey(i.thnPath))
                    throw new StubServer.Fail(1, "图片不存在，请重新上传");
                p.imgs.add(i);
            }
        // The count is checked after every key has been validated; nothing has been stored yet,
        // because the post is added only at the end.
        if (p.imgs.size() > 9) throw new StubServer.Fail(1, "最多只能上传9张图片");
        // Dimensions are kept only for a single image, matching how dynamics() sends img1Width and
        // img1Height.
        if (p.imgs.size() == 1 && r.body.has("img1Width") && !r.body.get("img1Width").isJsonNull()) {
            p.img1Width = r.body.get("img1Width").getAsString();
            p.img1Height = r.body.get("img1Height").getAsString();
        }
        p.userId = u.id;
        p.createTime = now();
        p.id = ++data.nextId;
        data.dynamics.add(p);
        return StubServer.ok("发表成功", null);
    }
}
