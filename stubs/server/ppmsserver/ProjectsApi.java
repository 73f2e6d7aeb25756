/*
 * Stub backend area: home, projects (types, lists, overview, detail, members, roles, client, status),
 * subitem trees and templates, seeded from projects.json. Part of StubServer.
 */
package ppmsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ProjectsApi {
    /** A person in a role: a colleague (id, ucName) or an external contact (lkmId, lkmName, lkmPhoneNum). */
    public static class Member {
        public long id;
        public String ucName, lkmId, lkmName, lkmPhoneNum;
    }

    public static class Role {
        public String roleId, name;
        public List<Member> users = new ArrayList<>(), lkms = new ArrayList<>();
    }

    public static class Record {
        public String title, content, createTime;
    }

    /** A project; other areas read id, projectName, managerId and memberIds. */
    public static class Project {
        public long id;
        public String projectName, brief, typeId, startDate, endDate;
        public int status, companyCode;
        public long managerId;
        public List<Long> memberIds = new ArrayList<>();
        public String majorId, tmplId, abbr = "", deptId = "", engNum = "", engMissionNum = "", engStage = "", updateTime = "";
        public int engScale, totalProgress;
        /** roles.get(0) is the manager group ("项目经理"); client is the 甲方 unit with its people. */
        public List<Role> roles = new ArrayList<>();
        public Role client = new Role();
        public List<Record> records = new ArrayList<>();
    }

    public static class Type {
        public String id, name, iconUrl;
    }

    public static class Banner {
        public String bannerUrl, content;
        public int cmd;
    }

    public static class Data {
        public List<Project> projects = new ArrayList<>();
        public List<Type> types = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
    }

    static final String[] STATUS = {"进行中", "已完成", "已暂停", "关闭"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d"), TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    final StubServer s;
    public final Data data = StubServer.seed("projects.json", Data.class);

    ProjectsApi(StubServer s) {
        this.s = s;
        s.on("POST", "work/b/list", r -> StubServer.ok("获取成功", banners(r)));
        s.on("GET", "proj/p/findProjectTypes", r -> StubServer.ok("获取成功", types(r)));
        s.on("GET", "proj/p/findProjectListLatest", this::latest);
        s.on("GET", "proj/p/findProjectList/{}/{}/{}", this::list);
        s.on("GET", "proj/p/findProjectListWithType/{}/{}/{}", this::listWithType);
        s.on("GET", "proj/p/findProjectOverview/{}", this::overview);
        s.on("GET", "proj/p/findOperationRecords/{}", this::records);
        s.on("POST", "proj/p/addOneProject", this::add);
        s.on("PUT", "proj/p/updateStatus/{}/{}", this::updateStatus);
        s.on("GET", "proj/p/findProjectDetail/{}", this::detail);
        s.on("PUT", "proj/p/updateProjectDetail/{}", this::updateDetail);
        s.on("DELETE", "proj/p/deleteProject/{}", this::delete);
        s.on("GET", "proj/p/findPmAndRoleMembers/{}", this::pmAndRoles);
        s.on("PUT", "proj/p/updatePmAndRm/{}", this::updatePmAndRm);
        s.on("GET", "proj/p/findClientInfo/{}", this::clientInfo);
        s.on("PUT", "proj/p/updateClientInfo/{}", this::updateClient);
    }

    public Project project(long id) {
        for (Project p : data.projects) if (p.id == id) return p;
        return null;
    }

    /** The projects the user manages or joins, in his company; a closed one only for its managers. */
    public List<Project> visible(State.User u) {
        List<Project> out = new ArrayList<>();
        for (Project p : data.projects)
            if (p.companyCode == u.companyCode && (isManager(p, u) || (p.memberIds.contains(u.id) || inClient(p, u)) && p.status != 3)) out.add(p);
        return out;
    }

    static boolean isManager(Project p, State.User u) {
        if (p.roles.isEmpty()) return p.managerId == u.id;
        for (Member m : p.roles.get(0).users) if (m.id == u.id) return true;
        return false;
    }

    static boolean inClient(Project p, State.User u) {
        for (Member m : p.client.users) if (m.id == u.id) return true;
        return false;
    }

    /** Only a manager edits, and never a role-9 (outsourced) user. */
    static boolean canEdit(Project p, State.User u) {
        return isManager(p, u) && !"9".equals(u.mainRole);
    }

    /** A project the caller may see, else an error. */
    Project seen(StubServer.Req r, int i) throws StubServer.Fail {
        State.User u = r.user();
        Project p;
        try {
            p = project(Long.parseLong(r.params.get(i)));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null || !visible(u).contains(p)) throw new StubServer.Fail(1, "项目不存在或无权查看");
        return p;
    }

    Project editable(StubServer.Req r) throws StubServer.Fail {
        Project p = seen(r, 0);
        if (!canEdit(p, r.user())) throw new StubServer.Fail(1, "只有项目经理可以修改项目");
        return p;
    }

    void record(Project p, State.User u, String title, String content) {
        Record rec = new Record();
        rec.title = u.name + title;
        rec.content = content;
        rec.createTime = p.updateTime = LocalDateTime.now().format(TIME);
        p.records.add(0, rec);
    }

    JsonArray banners(StubServer.Req r) throws StubServer.Fail {
        r.user();
        return new Gson().toJsonTree(data.banners).getAsJsonArray();
    }

    JsonArray types(StubServer.Req r) throws StubServer.Fail {
        r.user();
        return new Gson().toJsonTree(data.types).getAsJsonArray();
    }

    String typeName(String id) {
        for (Type t : data.types) if (t.id.equals(id)) return t.name;
        return "";
    }

    static LocalDate day(String d) {
        return d == null || d.isEmpty() ? null : LocalDate.parse(d.trim(), DAY);
    }

    JsonObject row(Project p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("projectName", p.projectName);
        o.addProperty("brief", p.brief);
        o.addProperty("dateStr", p.startDate + " 至 " + (p.endDate == null ? "" : p.endDate));
        o.addProperty("typeId", p.typeId);
        o.addProperty("typeName", typeName(p.typeId));
        o.addProperty("status", p.status);
        o.addProperty("statusStr", STATUS[p.status]);
        o.addProperty("totalProgress", p.totalProgress);
        o.addProperty("unread", 0);
        boolean late = (p.status == 0 || p.status == 2) && p.endDate != null && day(p.endDate).isBefore(LocalDate.now());
        o.addProperty("isExpired", late ? 1 : 0);
        return o;
    }

    /** One page (1-based) of the projects as list rows, newest change first. */
    JsonObject page(List<Project> ps, String page, String size) throws StubServer.Fail {
        int n, k;
        try {
            n = Integer.parseInt(page);
            k = Integer.parseInt(size);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(1, "分页参数错误");
        }
        if (n < 1 || k < 1) throw new StubServer.Fail(1, "分页参数错误");
        ps.sort(Comparator.comparing((Project p) -> p.updateTime).reversed().thenComparing(p -> -p.id));
        JsonArray a = new JsonArray();
        for (int i = (n - 1) * k; i < Math.min(ps.size(), n * k); i++) a.add(row(ps.get(i)));
        return StubServer.ok(a.size() == 0 ? "没有更多项目了" : "获取成功", a);
    }

    // 102: the five latest changed projects
    JsonObject latest(StubServer.Req r) throws StubServer.Fail {
        return page(visible(r.user()), "1", "5");
    }

    // 83/1330/1331: the caller's projects by his relation to them
    JsonObject list(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        String cmd = r.params.get(0);
        List<Project> out = new ArrayList<>();
        for (Project p : visible(u)) {
            boolean client = inClient(p, u);
            switch (cmd) {
                case "master": if (isManager(p, u)) out.add(p); break;
                case "join": if (!isManager(p, u) && !client) out.add(p); break;
                case "outsource": if (client) out.add(p); break;
                case "dept": if (p.deptId.equals(String.valueOf(u.deptCode))) out.add(p); break;
                case "company": out.add(p); break;
                default: throw new StubServer.Fail(1, "未知的项目分类：" + cmd);
            }
        }
        return page(out, r.params.get(1), r.params.get(2));
    }

    // 104: typeId "1000" stands for every type
    JsonObject listWithType(StubServer.Req r) throws StubServer.Fail {
        String t = r.params.get(0);
        List<Project> out = new ArrayList<>();
        for (Project p : visible(r.user())) if (t.equals("1000") || t.equals(p.typeId)) out.add(p);
        return page(out, r.params.get(1), r.params.get(2));
    }

    // 84
    JsonObject overview(StubServer.Req r) throws StubServer.Fail {
        Project p = seen(r, 0);
        JsonObject o = new JsonObject();
        o.addProperty("name", p.projectName);
        o.addProperty("canEdit", canEdit(p, r.user()) ? 1 : 0);
        o.addProperty("status", p.status);
        o.addProperty("statusStr", STATUS[p.status]);
        o.addProperty("totalProgress", p.totalProgress);
        if (p.endDate != null) o.addProperty("remainingDayNum", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), day(p.endDate))));
        o.addProperty("startDate", p.startDate);
        o.addProperty("endDate", p.endDate);
        o.add("operationRecordOutVos", new Gson().toJsonTree(p.records.subList(0, Math.min(5, p.records.size()))));
        return StubServer.ok("获取成功", o);
    }

    // 122
    JsonObject records(StubServer.Req r) throws StubServer.Fail {
        return StubServer.ok("获取成功", seen(r, 0).records);
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** A date as the screens send it ("2026-3-5" or "2026-03-05"), written back as yyyy-MM-dd. */
    static String date(JsonObject o, String name, String what) throws StubServer.Fail {
        try {
            return day(text(o, name)).toString();
        } catch (Exception e) {
            throw new StubServer.Fail(1, "请选择" + what);
        }
    }

    /** A role from an in-vo {name, ucSimpleExtVos, projRoleLkmInVos}: colleagues of the company, contacts as given. */
    Role role(JsonObject o, int company) throws StubServer.Fail {
        Role role = new Role();
        role.name = text(o, "name");
        if (o != null && o.has("ucSimpleExtVos") && o.get("ucSimpleExtVos").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("ucSimpleExtVos")) {
                State.User m = s.state.user(e.getAsJsonObject().get("id").getAsLong());
                if (m == null || m.companyCode != company) throw new StubServer.Fail(1, "成员不存在：" + text(e.getAsJsonObject(), "ucName"));
                Member mm = new Member();
                mm.id = m.id;
                mm.ucName = m.name;
                if (role.users.stream().noneMatch(x -> x.id == mm.id)) role.users.add(mm);
            }
        if (o != null && o.has("projRoleLkmInVos") && o.get("projRoleLkmInVos").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("projRoleLkmInVos")) role.lkms.add(new Gson().fromJson(e, Member.class));
        return role;
    }

    /** Sets the manager group and the roles from the body; the rules of the member screens. */
    void setRoles(Project p, JsonObject body) throws StubServer.Fail {
        List<Role> roles = new ArrayList<>();
        Role pm = role(body.getAsJsonObject("projManagerInVo"), p.companyCode);
        if (pm.users.isEmpty()) throw new StubServer.Fail(1, "项目经理需至少一位");
        pm.name = "项目经理";
        roles.add(pm);
        if (body.has("projRoleMemberInVos") && body.get("projRoleMemberInVos").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("projRoleMemberInVos")) {
                Role role = role(e.getAsJsonObject(), p.companyCode);
                if (role.name.isEmpty()) throw new StubServer.Fail(1, "角色名称不可为空");
                if (role.name.length() > 16) throw new StubServer.Fail(1, "角色名称长度不可超过16");
                for (Role x : roles) if (x.name.equals(role.name)) throw new StubServer.Fail(1, "已存在该角色：" + role.name);
                roles.add(role);
            }
        if (roles.size() > 9) throw new StubServer.Fail(1, "角色总数不应超过8个");
        List<Long> ids = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < roles.size(); i++) {
            Role role = roles.get(i);
            role.roleId = p.id + "-" + i;
            total += role.users.size() + role.lkms.size();
            for (Member m : role.users) if (!ids.contains(m.id)) ids.add(m.id);
        }
        if (total > 32) throw new StubServer.Fail(1, "成员总数不应超过32个");
        p.roles = roles;
        p.managerId = pm.users.get(0).id;
        p.memberIds = ids;
    }

    void setClient(Project p, JsonObject o) throws StubServer.Fail {
        Role c = role(o, p.companyCode);
        if (c.name.isEmpty()) c.name = "暂未设置";
        if (c.name.length() > 64) throw new StubServer.Fail(1, "甲方单位名称不能超过64个字");
        p.client = c;
    }

    void setName(Project p, String name) throws StubServer.Fail {
        if (name.isEmpty()) throw new StubServer.Fail(1, "请输入项目名称");
        if (name.length() > 128) throw new StubServer.Fail(1, "项目名称长度不能超过128");
        if (name.length() < 2) throw new StubServer.Fail(1, "项目名称长度不能低于2");
        p.projectName = name;
    }

    void setFields(Project p, JsonObject b) throws StubServer.Fail {
        p.brief = text(b, "brief");
        if (p.brief.length() > 200) throw new StubServer.Fail(1, "项目简介不能超过200个字");
        p.typeId = text(b, "typeId");
        if (typeName(p.typeId).isEmpty()) throw new StubServer.Fail(1, "请选择项目类型");
        p.startDate = date(b, "startDate", "开始日期");
        p.endDate = date(b, "endDate", "结束日期");
        if (p.startDate.compareTo(p.endDate) > 0) throw new StubServer.Fail(1, "开始日期不可晚于结束日期");
        p.engNum = text(b, "engNum");
        p.engMissionNum = text(b, "engMissionNum");
        p.engStage = text(b, "engStage");
        if (p.engNum.length() > 16 || p.engMissionNum.length() > 16 || p.engStage.length() > 16)
            throw new StubServer.Fail(1, "工程编号、任务编号和阶段名称不可超过16个字");
        p.engScale = b.has("engScale") && !b.get("engScale").isJsonNull() ? b.get("engScale").getAsInt() : 0;
        if (p.engScale < 0 || p.engScale > 4) throw new StubServer.Fail(1, "工程规模不正确");
    }

    // 82: the caller's company; a role-9 user may not create. The template (majorId/tmplId) seeds
    // the subitem tree through SubitemsApi.
    JsonObject add(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if ("9".equals(u.mainRole)) throw new StubServer.Fail(1, "外委角色无权创建项目");
        Project p = new Project();
        p.companyCode = u.companyCode;
        for (Project x : data.projects) p.id = Math.max(p.id, x.id);
        p.id++;
        setName(p, text(r.body, "name"));
        setFields(p, r.body);
        p.majorId = text(r.body, "majorId");
        p.tmplId = text(r.body, "tmplId");
        if (s.subitems.tmpl(p.majorId, p.tmplId) == null) throw new StubServer.Fail(1, "请选择项目分类和模板");
        p.status = 0;
        if (r.body.get("projManagerInVo") == null || !r.body.get("projManagerInVo").isJsonObject())
            throw new StubServer.Fail(1, "项目角色和成员不能为空");
        setRoles(p, r.body);
        setClient(p, r.body.has("clientMemberInVo") && r.body.get("clientMemberInVo").isJsonObject() ? r.body.getAsJsonObject("clientMemberInVo") : null);
        p.deptId = String.valueOf(u.deptCode);
        record(p, u, " 创建了项目", p.projectName);
        data.projects.add(p);
        s.subitems.applyTemplate(p.id, p.majorId, p.tmplId);
        return StubServer.ok("创建成功", null);
    }

    // 97: 0 进行中, 1 已完成, 2 已暂停, 3 关闭
    JsonObject updateStatus(StubServer.Req r) throws StubServer.Fail {
        Project p = editable(r);
        int st;
        try {
            st = Integer.parseInt(r.params.get(1));
        } catch (NumberFormatException e) {
            st = -1;
        }
        if (st < 0 || st > 3) throw new StubServer.Fail(1, "项目状态不正确");
        if (p.status == 3) throw new StubServer.Fail(1, "项目已关闭，无法修改状态");
        p.status = st;
        record(p, r.user(), st == 3 ? " 关闭了项目" : " 修改了执行状态", "执行状态：" + STATUS[st]);
        return StubServer.ok("状态已修改为" + STATUS[st], null);
    }

    String deptName(Project p) {
        State.Company c = s.state.company(p.companyCode);
        if (c != null) for (State.Dept d : c.depts) if (String.valueOf(d.deptCode).equals(p.deptId)) return d.deptName;
        return "";
    }

    // 85
    JsonObject detail(StubServer.Req r) throws StubServer.Fail {
        Project p = seen(r, 0);
        JsonObject o = new JsonObject();
        o.addProperty("name", p.projectName);
        o.addProperty("abbr", p.abbr);
        o.addProperty("deptId", p.deptId);
        o.addProperty("deptName", deptName(p));
        o.addProperty("typeId", p.typeId);
        o.addProperty("typeName", typeName(p.typeId));
        o.addProperty("startDate", p.startDate);
        o.addProperty("endDate", p.endDate);
        o.addProperty("brief", p.brief);
        o.addProperty("engNum", p.engNum);
        o.addProperty("engMissionNum", p.engMissionNum);
        o.addProperty("engScale", p.engScale);
        o.addProperty("engStage", p.engStage);
        o.addProperty("canEdit", canEdit(p, r.user()) ? 1 : 0);
        return StubServer.ok("获取成功", o);
    }

    // 86: the whole detail comes back; checked on a copy so a refused edit changes nothing
    JsonObject updateDetail(StubServer.Req r) throws StubServer.Fail {
        Project p = editable(r);
        Gson g = new Gson();
        Project q = g.fromJson(g.toJson(p), Project.class);
        setName(q, text(r.body, "name"));
        setFields(q, r.body);
        q.abbr = text(r.body, "abbr");
        if (q.abbr.length() > 16) throw new StubServer.Fail(1, "项目简称长度不可大于16");
        q.deptId = text(r.body, "deptId");
        if (!q.deptId.isEmpty() && deptName(q).isEmpty()) throw new StubServer.Fail(1, "部门不存在");
        data.projects.set(data.projects.indexOf(p), q);
        record(q, r.user(), " 修改了项目详情", q.projectName);
        return StubServer.ok("修改成功", null);
    }

    // 103
    JsonObject delete(StubServer.Req r) throws StubServer.Fail {
        Project p = editable(r);
        data.projects.remove(p);
        return StubServer.ok("项目“" + p.projectName + "”已删除", null);
    }

    static JsonArray people(Role role) {
        JsonArray a = new JsonArray();
        for (Member m : role.users) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("ucName", m.ucName);
            o.addProperty("isActivated", true);
            a.add(o);
        }
        return a;
    }

    // 401409
    JsonObject pmAndRoles(StubServer.Req r) throws StubServer.Fail {
        Project p = seen(r, 0);
        JsonObject o = new JsonObject(), pm = new JsonObject();
        pm.add("ucSimpleExtVos", p.roles.isEmpty() ? new JsonArray() : people(p.roles.get(0)));
        o.add("pmMemberOutVo", pm);
        JsonArray roles = new JsonArray();
        for (int i = 1; i < p.roles.size(); i++) {
            JsonObject ro = new JsonObject();
            ro.addProperty("roleId", p.roles.get(i).roleId);
            ro.addProperty("name", p.roles.get(i).name);
            ro.add("ucSimpleExtVos", people(p.roles.get(i)));
            roles.add(ro);
        }
        o.add("projRoleMemberOutVos", roles);
        return StubServer.ok("获取成功", o);
    }

    // 100
    JsonObject updatePmAndRm(StubServer.Req r) throws StubServer.Fail {
        Project p = editable(r);
        if (r.body.get("projManagerInVo") == null || !r.body.get("projManagerInVo").isJsonObject())
            throw new StubServer.Fail(1, "项目经理需至少一位");
        setRoles(p, r.body);
        record(p, r.user(), " 修改了项目成员", (p.roles.size() - 1) + " 个角色，" + p.memberIds.size() + " 位成员");
        return StubServer.ok("项目成员已保存", null);
    }

    // 99
    JsonObject clientInfo(StubServer.Req r) throws StubServer.Fail {
        Project p = seen(r, 0);
        JsonObject o = new JsonObject();
        o.addProperty("clientCompanyName", p.client.name == null ? "暂未设置" : p.client.name);
        o.add("ucSimpleExtVos", people(p.client));
        return StubServer.ok("获取成功", o);
    }

    // 101
    JsonObject updateClient(StubServer.Req r) throws StubServer.Fail {
        Project p = editable(r);
        setClient(p, r.body);
        record(p, r.user(), " 修改了甲方信息", p.client.name);
        return StubServer.ok("甲方信息已保存", null);
    }
}
