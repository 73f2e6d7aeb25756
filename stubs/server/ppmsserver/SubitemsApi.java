/*
 * Stub backend area: the subitem tree of each project (work breakdown with dates, importance, progress;
 * a parent's progress is the mean of its children's, the project's that of its top level), the majors
 * and templates that seed it, and the legacy template stages with their work items, seeded from
 * subitems.json. Part of StubServer.
 */
package ppmsserver;

import static ppmsserver.ProjectsApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubitemsApi {
    /** One node of a project's tree; parentId "0" = top level; progressType 0 status, 1 done/total, 2 percent. */
    public static class Subitem {
        public String id, parentId = "0", name, brief = "", startDate, endDate, unit = "";
        public long projectId;
        public int sort, importance = 1, progressType, status, done, total = 100, progress;
    }

    /** A template node (seed), nested. */
    public static class Item {
        public String name, unit = "";
        public int importance = 1, progressType;
        public List<Item> children = new ArrayList<>();
    }

    public static class Tmpl {
        public String tmplId, tmplName;
        public List<Item> items = new ArrayList<>();
    }

    public static class Major {
        public String majorId, name;
        public List<Tmpl> tmpls = new ArrayList<>();
    }

    /** A stage's work item, of a legacy template (p/tmpls) or a project (LegacyApi): groupNum k is groupNames' k-th name (0 = none), proportion of the stage in %. */
    public static class Work {
        public int subNum, groupNum, proportion, progress;
        public String name, content = "", plan = "";
        public List<Long> userIds = new ArrayList<>();
    }

    public static class Stage {
        public int stageNum;
        public String name, brief = "", groupNames = "";
        public List<Work> works = new ArrayList<>();
    }

    public static class LegacyTmpl {
        public int typeNum, tmplNum;
        public String name;
        public List<Stage> stages = new ArrayList<>();
    }

    public static class Data {
        public List<Subitem> subitems = new ArrayList<>();
        public List<Major> majors = new ArrayList<>();
        public List<LegacyTmpl> legacyTmpls = new ArrayList<>();
    }

    static final String[] IMPORTANCE = {"一般", "中等", "重要", "比较重要", "特别重要"};
    final StubServer s;
    public final Data data = StubServer.seed("subitems.json", Data.class);

    SubitemsApi(StubServer s) {
        this.s = s;
        s.on("GET", "proj/s/findSubitemList/{}/{}", this::list);
        s.on("GET", "proj/s/findSubitemDetail/{}/{}/{}", r -> StubServer.ok("获取成功", detail(s.projects.seen(r, 1), node(r, 2), r.user())));
        s.on("PUT", "proj/s/updateEndSbmDetail/{}/{}", this::updateDetail);
        s.on("PUT", "proj/s/updateMidSbmDetail/{}/{}", this::updateDetail);
        s.on("PUT", "proj/s/updateEndSbmProgress/{}/{}", this::updateProgress);
        s.on("DELETE", "proj/s/deleteSubitem/{}/{}", this::delete);
        s.on("GET", "proj/s/addSubitemPrepare/{}/{}", r -> {
            editable(r);
            if (!"0".equals(r.params.get(1))) node(r, 1);
            return StubServer.ok("可以添加子项", null);
        });
        s.on("POST", "proj/s/addSubitem", this::add);
        s.on("GET", "proj/s/findBaseSubitemList/{}/{}", this::baseList);
        s.on("PUT", "proj/s/updateSbmSort/{}/{}", this::sort);
        s.on("GET", "proj/p/findAllMajorsAndTmpls", this::majors);
        s.on("GET", "proj/p/findTmplSbms/{}/{}", this::tmplSbms);
        s.on("POST", "proj/s/addSbmsByTmpl/{}/{}/{}", r -> byTmpl(r, false));
        s.on("POST", "proj/s/deleteAndAddSbmsByTmpl/{}/{}/{}", r -> byTmpl(r, true));
        s.on("GET", "p/tmpls", this::legacyTmpls);
        s.on("GET", "p/tmpl/stages", r -> StubServer.ok("获取成功", stages(legacy(r).stages))); // 46
        s.on("GET", "p/tmpl/subitems", r -> StubServer.ok("获取成功", works(stage(legacy(r), r.query.get("stageNum"))))); // 47
        s.on("POST", "p/stage/modifySubitem", this::legacyModify);
        for (ProjectsApi.Project p : s.projects.data.projects) if (!children(p.id, "0").isEmpty()) rollUp(p);
    }

    // ---- the tree, for other areas too

    public Subitem find(long projectId, String id) {
        for (Subitem x : data.subitems) if (x.projectId == projectId && x.id.equals(id)) return x;
        return null;
    }

    /** The children of parentId ("0" = top level) in their order. */
    public List<Subitem> children(long projectId, String parentId) {
        List<Subitem> out = new ArrayList<>();
        for (Subitem x : data.subitems) if (x.projectId == projectId && x.parentId.equals(parentId)) out.add(x);
        out.sort(Comparator.comparingInt(x -> x.sort));
        return out;
    }

    /** 0..100: a leaf's own progress, else the mean of its children's. */
    public int percent(Subitem x) {
        List<Subitem> kids = children(x.projectId, x.id);
        if (!kids.isEmpty()) {
            int sum = 0;
            for (Subitem k : kids) sum += percent(k);
            return sum / kids.size();
        }
        if (x.progressType == 0) return x.status == 1 ? 100 : 0;
        if (x.progressType == 1) return x.total <= 0 ? 0 : Math.min(100, x.done * 100 / x.total);
        return x.progress;
    }

    /** The project's progress follows its top level. */
    void rollUp(ProjectsApi.Project p) {
        List<Subitem> top = children(p.id, "0");
        int sum = 0;
        for (Subitem k : top) sum += percent(k);
        p.totalProgress = top.isEmpty() ? 0 : sum / top.size();
    }

    /** Seeds a project's top level from a template (after its existing subitems); false if there is no such template. */
    public boolean applyTemplate(long projectId, String majorId, String tmplId) {
        Tmpl t = tmpl(majorId, tmplId);
        ProjectsApi.Project p = s.projects.project(projectId);
        if (t == null || p == null) return false;
        copy(p, t.items, "0");
        rollUp(p);
        return true;
    }

    private void copy(ProjectsApi.Project p, List<Item> items, String parentId) {
        for (Item i : items) {
            Subitem x = new Subitem();
            x.projectId = p.id;
            x.parentId = parentId;
            x.name = i.name;
            x.unit = i.unit;
            x.importance = i.importance;
            x.progressType = i.progressType;
            x.startDate = norm(p.startDate);
            x.endDate = norm(p.endDate);
            insert(x);
            copy(p, i.children, x.id);
        }
    }

    private void insert(Subitem x) {
        long id = 1000;
        for (Subitem y : data.subitems) id = Math.max(id, Long.parseLong(y.id));
        x.id = String.valueOf(id + 1);
        List<Subitem> sib = children(x.projectId, x.parentId);
        x.sort = sib.isEmpty() ? 1 : sib.get(sib.size() - 1).sort + 1;
        data.subitems.add(x);
    }

    private void remove(Subitem x) {
        for (Subitem k : children(x.projectId, x.id)) remove(k);
        data.subitems.remove(x);
    }

    Tmpl tmpl(String majorId, String tmplId) {
        for (Major m : data.majors)
            if (m.majorId.equals(majorId)) for (Tmpl t : m.tmpls) if (t.tmplId.equals(tmplId)) return t;
        return null;
    }

    // ---- helpers

    private Subitem node(StubServer.Req r, int i) throws StubServer.Fail {
        Subitem x = find(Long.parseLong(r.params.get(i - 1)), r.params.get(i));
        if (x == null) throw new StubServer.Fail(1, "子项不存在或已被删除");
        return x;
    }

    /** The project (params[0]) the caller may see and edit. */
    private ProjectsApi.Project editable(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = s.projects.seen(r, 0);
        if (!ProjectsApi.canEdit(p, r.user())) throw new StubServer.Fail(1, "您还不是项目经理，无法修改子项");
        return p;
    }

    static String norm(String d) {
        LocalDate l = ProjectsApi.day(d);
        return l == null ? "" : l.toString();
    }

    static int num(JsonObject b, String k, int def) {
        JsonElement e = b.get(k);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    /** Name, dates (start not after end), brief and importance from a body, checked. */
    private void setDetail(Subitem x, JsonObject b) throws StubServer.Fail {
        String name = text(b, "name"), start = text(b, "startDate"), end = text(b, "endDate");
        if (name.isEmpty()) throw new StubServer.Fail(1, "子项名称不能为空");
        if (name.length() > 32) throw new StubServer.Fail(1, "子项名称不能超过32个字");
        LocalDate a, z;
        try {
            a = ProjectsApi.day(start);
            z = ProjectsApi.day(end);
        } catch (RuntimeException e) {
            throw new StubServer.Fail(1, "日期格式不正确");
        }
        if (a == null || z == null) throw new StubServer.Fail(1, "请选择预定开始和结束日期");
        if (a.isAfter(z)) throw new StubServer.Fail(1, "开始日期不可晚于结束日期");
        int imp = num(b, "importance", 1);
        if (imp < 1 || imp > 5) throw new StubServer.Fail(1, "子项重要性不正确");
        x.name = name;
        x.startDate = a.toString();
        x.endDate = z.toString();
        x.brief = text(b, "brief");
        x.importance = imp;
    }

    /** Progress type and values from a body, checked. */
    private static void setProgress(Subitem x, JsonObject b) throws StubServer.Fail {
        int type = num(b, "progressType", 0);
        if (type < 0 || type > 2) throw new StubServer.Fail(1, "进度类型不正确");
        if (type == 1) {
            int total = num(b, "total", 100), done = num(b, "done", 0);
            if (total <= 0 || done < 0 || done > total) throw new StubServer.Fail(1, "完成数量应在0到总数之间，总数须大于0");
            x.total = total;
            x.done = done;
            x.unit = text(b, "unit").isEmpty() ? "个" : text(b, "unit");
        } else if (type == 2) {
            int pr = num(b, "progress", 0);
            if (pr < 0 || pr > 100) throw new StubServer.Fail(1, "完成百分比应在0到100之间");
            x.progress = pr;
        } else x.status = num(b, "status", 0) == 1 ? 1 : 0;
        x.progressType = type;
    }

    JsonObject row(Subitem x) {
        JsonObject o = new JsonObject();
        int pc = percent(x);
        boolean kids = !children(x.projectId, x.id).isEmpty();
        o.addProperty("id", x.id);
        o.addProperty("subitemNameStr", x.name);
        o.addProperty("dateStr", x.startDate + " 至 " + x.endDate);
        o.addProperty("startDate", x.startDate);
        o.addProperty("endDate", x.endDate);
        o.addProperty("importance", x.importance);
        o.addProperty("importanceStr", IMPORTANCE[x.importance - 1]);
        o.addProperty("progressStr", kids || x.progressType == 2 ? pc + "%" : x.progressType == 1 ? x.done + "/" + x.total + x.unit : x.status == 1 ? "已完成" : "未完成");
        o.addProperty("progressTag", pc == 100 ? 1 : 0);
        o.addProperty("progressType", kids ? 2 : x.progressType);
        o.addProperty("isExpired", pc < 100 && LocalDate.parse(x.endDate).isBefore(LocalDate.now()) ? 1 : 0);
        o.addProperty("hasChildSbm", kids);
        return o;
    }

    /** SubitemDetailOutVo; a parent shows its rolled-up percent. */
    JsonObject detail(ProjectsApi.Project p, Subitem x, State.User u) {
        boolean kids = !children(x.projectId, x.id).isEmpty();
        JsonObject o = new JsonObject();
        o.addProperty("name", x.name);
        o.addProperty("brief", x.brief);
        o.addProperty("startDate", x.startDate);
        o.addProperty("endDate", x.endDate);
        o.addProperty("progressType", kids ? 2 : x.progressType);
        o.addProperty("status", x.status);
        o.addProperty("done", x.done);
        o.addProperty("total", x.total);
        o.addProperty("unit", x.unit);
        o.addProperty("progress", kids ? percent(x) : x.progress);
        o.addProperty("importance", x.importance);
        o.addProperty("importanceStr", IMPORTANCE[x.importance - 1]);
        o.addProperty("canEdit", ProjectsApi.canEdit(p, u) ? 1 : 0);
        return o;
    }

    // ---- endpoints

    // 87: "0" = the project's top level; a subitem with children lists them, a leaf shows its detail
    JsonObject list(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = s.projects.seen(r, 0);
        String sid = r.params.get(1);
        Subitem x = "0".equals(sid) ? null : node(r, 1);
        List<Subitem> kids = children(p.id, sid);
        JsonObject d = new JsonObject();
        d.addProperty("name", x == null ? p.projectName : x.name);
        d.addProperty("canEdit", ProjectsApi.canEdit(p, r.user()) ? 1 : 0);
        d.addProperty("showDetail", x != null && kids.isEmpty() ? 1 : 0);
        JsonArray rows = new JsonArray();
        for (Subitem k : kids) rows.add(row(k));
        d.add("subitemBaseOutVos", rows);
        if (x != null && kids.isEmpty()) d.add("subitemDetailOutVo", detail(p, x, r.user()));
        return StubServer.ok("获取成功", d);
    }

    // 89 / 91
    JsonObject updateDetail(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        Subitem x = node(r, 1), tmp = new Subitem();
        setDetail(tmp, r.body);
        x.name = tmp.name;
        x.startDate = tmp.startDate;
        x.endDate = tmp.endDate;
        x.brief = tmp.brief;
        x.importance = tmp.importance;
        rollUp(p);
        return StubServer.ok("子项修改成功", null);
    }

    // 90: a leaf only; a parent's progress follows its children
    JsonObject updateProgress(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        Subitem x = node(r, 1);
        if (!children(p.id, x.id).isEmpty()) throw new StubServer.Fail(1, "该子项含有下级子项，进度由下级子项决定");
        int imp = num(r.body, "importance", x.importance);
        if (imp < 1 || imp > 5) throw new StubServer.Fail(1, "子项重要性不正确");
        setProgress(x, r.body);
        x.importance = imp;
        rollUp(p);
        return StubServer.ok("子项进度已更新", null);
    }

    // 92: with all its children
    JsonObject delete(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        remove(node(r, 1));
        rollUp(p);
        return StubServer.ok("子项已删除", null);
    }

    // 94: appended at the end of its parent's level
    JsonObject add(StubServer.Req r) throws StubServer.Fail {
        String parent = text(r.body, "parentId").isEmpty() ? "0" : text(r.body, "parentId");
        r.params.add(text(r.body, "projectId"));
        r.params.add(parent);
        ProjectsApi.Project p = editable(r);
        if (!"0".equals(parent)) node(r, 1);
        Subitem x = new Subitem();
        x.projectId = p.id;
        x.parentId = parent;
        setDetail(x, r.body);
        setProgress(x, r.body);
        insert(x);
        rollUp(p);
        return StubServer.ok("子项添加成功", null);
    }

    // 95
    JsonObject baseList(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = s.projects.seen(r, 0);
        JsonArray a = new JsonArray();
        for (Subitem k : children(p.id, r.params.get(1))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", k.id);
            o.addProperty("subitemNameStr", k.name);
            a.add(o);
        }
        return StubServer.ok("获取成功", a);
    }

    // 96: {sbmSortItemInVos:[{id, sort}]}, ids of this level only
    JsonObject sort(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        List<Subitem> kids = children(p.id, r.params.get(1));
        JsonArray items = r.body.has("sbmSortItemInVos") ? r.body.getAsJsonArray("sbmSortItemInVos") : new JsonArray();
        for (JsonElement e : items) {
            Subitem x = find(p.id, text(e.getAsJsonObject(), "id"));
            if (x == null || !kids.contains(x)) throw new StubServer.Fail(1, "子项不属于该层级，请刷新后重试");
        }
        for (JsonElement e : items) find(p.id, text(e.getAsJsonObject(), "id")).sort = num(e.getAsJsonObject(), "sort", 0);
        return StubServer.ok("子项排序已保存", null);
    }

    // 81
    JsonObject majors(StubServer.Req r) throws StubServer.Fail {
        r.user();
        JsonArray a = new JsonArray();
        for (Major m : data.majors) {
            JsonObject o = new JsonObject();
            o.addProperty("majorId", m.majorId);
            o.addProperty("name", m.name);
            JsonArray ts = new JsonArray();
            for (Tmpl t : m.tmpls) {
                JsonObject to = new JsonObject();
                to.addProperty("tmplId", t.tmplId);
                to.addProperty("tmplName", t.tmplName);
                ts.add(to);
            }
            o.add("tmpls", ts);
            a.add(o);
        }
        return StubServer.ok("获取成功", a);
    }

    // 135: the template's tree, flat, with ids numbered depth-first and sortNum the place among siblings
    JsonObject tmplSbms(StubServer.Req r) throws StubServer.Fail {
        r.user();
        Tmpl t = tmpl(r.params.get(0), r.params.get(1));
        if (t == null) throw new StubServer.Fail(1, "模板不存在");
        JsonArray a = new JsonArray();
        flat(t.items, "0", a);
        return StubServer.ok("获取成功", a);
    }

    private void flat(List<Item> items, String parentId, JsonArray a) {
        for (int i = 0; i < items.size(); i++) {
            Item it = items.get(i);
            JsonObject o = new JsonObject();
            String id = String.valueOf(a.size() + 1);
            o.addProperty("id", id);
            o.addProperty("parentId", parentId);
            o.addProperty("name", it.name);
            if (it.unit != null && !it.unit.isEmpty()) o.addProperty("unit", it.unit);
            o.addProperty("importance", it.importance);
            o.addProperty("progressType", it.progressType);
            o.addProperty("sortNum", i + 1);
            a.add(o);
            flat(it.children, id, a);
        }
    }

    // 123 / 133
    JsonObject byTmpl(StubServer.Req r, boolean replace) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        if (tmpl(r.params.get(1), r.params.get(2)) == null) throw new StubServer.Fail(1, "模板不存在");
        if (replace) for (Subitem k : children(p.id, "0")) remove(k);
        applyTemplate(p.id, r.params.get(1), r.params.get(2));
        return StubServer.ok(replace ? "已清空并按模板重新创建子项" : "已按模板添加子项", null);
    }

    // ---- legacy templates

    /** The template each user last read (tmplNum counts within a category, so p/stage/modifySubitem's number needs it). */
    private final Map<Long, LegacyTmpl> opened = new HashMap<>();

    private LegacyTmpl legacy(StubServer.Req r) throws StubServer.Fail {
        long user = r.user().id;
        for (LegacyTmpl t : data.legacyTmpls)
            if (String.valueOf(t.typeNum).equals(r.query.get("typeNum")) && String.valueOf(t.tmplNum).equals(r.query.get("tmplNum"))) {
                opened.put(user, t);
                return t;
            }
        throw new StubServer.Fail(1, "模板不存在");
    }

    private Stage stage(LegacyTmpl t, String num) throws StubServer.Fail {
        for (Stage st : t.stages) if (String.valueOf(st.stageNum).equals(num)) return st;
        throw new StubServer.Fail(1, "模板阶段不存在");
    }

    // 45
    JsonObject legacyTmpls(StubServer.Req r) throws StubServer.Fail {
        r.user();
        JsonArray a = new JsonArray();
        for (LegacyTmpl t : data.legacyTmpls) {
            JsonObject o = new JsonObject();
            o.addProperty("typeNum", t.typeNum);
            o.addProperty("tmplNum", t.tmplNum);
            o.addProperty("name", t.name);
            a.add(o);
        }
        return StubServer.ok("获取成功", a);
    }

    /** The stages as [{stageNum, name}] (p/tmpl/stages, p/edit/stage). */
    static JsonArray stages(List<Stage> stages) {
        JsonArray a = new JsonArray();
        for (Stage st : stages) {
            JsonObject o = new JsonObject();
            o.addProperty("stageNum", st.stageNum);
            o.addProperty("name", st.name);
            a.add(o);
        }
        return a;
    }

    /** A stage's groups and work items as the edit screens read them (p/tmpl/subitems, p/stage/fetchSubitem). */
    static JsonObject works(Stage st) {
        JsonObject d = new JsonObject();
        d.addProperty("groupNames", st.groupNames);
        JsonArray a = new JsonArray();
        for (Work w : st.works) {
            JsonObject o = new JsonObject();
            o.addProperty("subNum", w.subNum);
            o.addProperty("groupNum", w.groupNum);
            o.addProperty("name", w.name);
            o.addProperty("proportion", w.proportion);
            a.add(o);
        }
        d.add("subitemEditItemVos", a);
        return d;
    }

    // 26: projectId names the template by its tmplNum, in the category of the template the caller last read (the
    // template screen reads it first); a real project goes on to LegacyApi
    JsonObject legacyModify(StubServer.Req r) throws StubServer.Fail {
        long key = num(r.body, "projectId", 0);
        LegacyTmpl t = opened.get(r.user().id);
        if (t == null || t.tmplNum != key || s.projects.project(key) != null) return s.legacy.modifySubs(r);
        setWorks(stage(t, String.valueOf(num(r.body, "stageNum", -1))), r.body);
        return StubServer.ok("阶段工作已保存", null);
    }

    /** The stage's work items and groups from p/stage/modifySubitem's body: the list as sent is the new order, an item keeps its data by oldSubNum. */
    static void setWorks(Stage st, JsonObject b) throws StubServer.Fail {
        String groupNames = text(b, "groupNames");
        int groups = groupNames.isEmpty() ? 0 : groupNames.split(",").length, sum = 0;
        List<Work> out = new ArrayList<>();
        JsonArray items = b.has("subitemItemModifyVos") ? b.getAsJsonArray("subitemItemModifyVos") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            int old = num(o, "oldSubNum", 0);
            Work x = new Work();
            for (Work y : st.works) if (old != 0 && y.subNum == old) x = y;
            if (out.contains(x)) throw new StubServer.Fail(1, "工作子项重复：" + x.name);
            x.name = text(o, "newName");
            x.groupNum = num(o, "newGroupNum", 0);
            x.proportion = num(o, "newProportion", 0);
            if (x.name.isEmpty()) throw new StubServer.Fail(1, "工作名称不能为空");
            if (x.groupNum < 0 || x.groupNum > groups) throw new StubServer.Fail(1, "工作所属分组不存在");
            if (x.proportion < 0) throw new StubServer.Fail(1, "工作占比不能为负");
            sum += x.proportion;
            out.add(x);
        }
        if (!out.isEmpty() && sum != 100) throw new StubServer.Fail(1, "提交失败，剩余占比不为0");
        for (int k = 1; k <= groups; k++) {
            boolean used = false;
            for (Work x : out) used |= x.groupNum == k;
            if (!used) throw new StubServer.Fail(1, "分组不允许为空，请为分组添加新的工作子项再做提交");
        }
        for (int i = 0; i < out.size(); i++) out.get(i).subNum = i + 1;
        st.works = out;
        st.groupNames = groupNames;
    }
}
