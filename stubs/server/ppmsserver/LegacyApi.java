/*
 * Stub backend area: the older p/... project endpoints (summary, feedback, detail by role, stages with
 * their work items and members, project info and role edits, the old create form) over ProjectsApi's
 * projects. What only these screens keep (stages, work items, feedback, reminder) is held here per
 * project id, seeded from legacy.json. Part of StubServer.
 */
package ppmsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ppmsserver.SubitemsApi.Stage;
import ppmsserver.SubitemsApi.Work;

/**
 * Serves the older p/... screens by pairing ProjectsApi's project records with a per-project
 * Legacy record, which legacy() creates on first access. These paths carry no path parameters, so
 * seen() copies the projectId field into r.params[0] and reuses ProjectsApi.seen; editable() runs
 * seen() before ProjectsApi.editable. Stages reuse SubitemsApi's Stage and Work types, and a
 * stage's progress is derived from its work items. setInfo and setRoles are shared by the edit
 * handlers and create(), which adds the new project and its Legacy record only after every check
 * has passed.
 */
public class LegacyApi {
    public static class Comment {
        /**
         * commentId is built from the feedbackId plus a random UUID, so it also identifies the
         * feedback it belongs to.
         */
        public String commentId, content, updateTime;
        public long fromUid;
    }

    public static class Feedback {
        public String feedbackId, content, updateTime;
        public long authorId;
        public List<Comment> comments = new ArrayList<>();
    }

    /** The older screens' part of one project. */
    public static class Legacy {
        public long projectId;
        /**
         * A record created by legacy() reads as type 1 with a reminder period of 0.
         */
        public int typeNum = 1, remindDays;
        public List<Stage> stages = new ArrayList<>();
        public List<Feedback> feedbacks = new ArrayList<>();
    }

    public static class Data {
        /**
         * Looked up by a linear scan on projectId.
         */
        public List<Legacy> projects = new ArrayList<>();
    }

    /** Old type numbers 1..8, as the template settings page names them. */
    static final String[] TYPES = {"核电工程", "电网工程", "岩土工程", "海上风电", "市政工程", "环境工程", "信息化工程", "科研项目"};
    /** The old screens' fixed role groups after the manager group (roleMembersList 1 and 2). */
    static final String[] FIXED = {"项目经理", "项目设总", "商务经理"};
    final StubServer s;
    public final Data data = StubServer.seed("legacy.json", Data.class);

    LegacyApi(StubServer s) {
        this.s = s;
        s.on("GET", "p/info/brief", this::brief);
        s.on("POST", "p/feedback/submit", this::feedback);
        s.on("POST", "p/feedback/submitComment", this::feedbackComment);
        s.on("POST", "p/feedback/delete", this::deleteFeedback);
        s.on("GET", "p/feedback/refresh", r -> StubServer.ok("获取成功", comments(feedback(r, seen(r)))));
        s.on("GET", "p/info/detail", this::detail);
        s.on("GET", "p/stage/brief", this::stageBrief);
        s.on("POST", "p/stage/modifyBrief", this::modifyStageBrief);
        s.on("GET", "p/subitem/brief", this::subBrief);
        s.on("GET", "p/subitem/members", this::members);
        s.on("POST", "p/subitem/modify_members", this::modifyMembers);
        s.on("GET", "p/edit/info", this::editInfo);
        s.on("POST", "p/info/modify", this::modifyInfo);
        s.on("GET", "p/edit/role", this::editRole);
        s.on("POST", "p/role/modify", this::modifyRole);
        s.on("GET", "p/edit/stage", this::editStage);
        s.on("POST", "p/stage/modify", this::modifyStage);
        s.on("GET", "p/stage/fetchSubitem", this::fetchSubs);
        s.on("POST", "p/create", this::create);
        s.on("GET", "p/list/type", this::listType);
    }

    /** The project's legacy part, made empty on first use. */
    public Legacy legacy(long projectId) {
        // Even a read, such as the brief screen, stores an empty record for the project, and
        // listType does this for every visible project it filters.
        for (Legacy l : data.projects) if (l.projectId == projectId) return l;
        Legacy l = new Legacy();
        l.projectId = projectId;
        data.projects.add(l);
        return l;
    }

    /** The project named by projectId (body or query), checked as ProjectsApi checks a path's: the p/... paths have none. */
    ProjectsApi.Project seen(StubServer.Req r) throws StubServer.Fail {
        r.user();
        // The id is inserted at index 0 so that ProjectsApi's path-based checks, which read
        // r.params, can be reused.
        r.params.add(0, r.str("projectId"));
        return s.projects.seen(r, 0);
    }

    ProjectsApi.Project editable(StubServer.Req r) throws StubServer.Fail {
        // Runs seen() first, so the id is in r.params and visibility is checked before edit
        // rights.
        seen(r);
        return s.projects.editable(r);
    }

    static int num(StubServer.Req r, String name) throws StubServer.Fail {
        try {
            // A missing value also fails here, because Integer.parseInt(null) throws
            // NumberFormatException: "2" gives 2, while "" and "x" fail.
            return Integer.parseInt(r.str(name));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(1, "参数错误：" + name);
        }
    }

    Stage stage(StubServer.Req r, Legacy l) throws StubServer.Fail {
        int n = num(r, "stageNum");
        // Matched on stageNum, which modifyStage renumbers from 1 in list order.
        for (Stage st : l.stages) if (st.stageNum == n) return st;
        throw new StubServer.Fail(1, "项目阶段不存在");
    }

    Work sub(StubServer.Req r, Stage st) throws StubServer.Fail {
        int n = num(r, "subNum");
        for (Work x : st.works) if (x.subNum == n) return x;
        throw new StubServer.Fail(1, "工作子项不存在");
    }

    /** A stage's progress: its work items' progress weighted by their proportion. */
    static int progress(Stage st) {
        int sum = 0;
        // Works at 50% with proportion 40 and at 100% with proportion 60 give 2000 + 6000 = 8000,
        // and 8000/100 gives 80. The integer division truncates.
        for (Work x : st.works) sum += x.progress * x.proportion;
        return st.works.isEmpty() ? 0 : sum / 100;
    }

    static boolean canFeedback(ProjectsApi.Project p, State.User u) {
        // A project with status 3 takes no feedback at all; otherwise only its manager or a listed
        // member may give it.
        return p.status != 3 && (ProjectsApi.isManager(p, u) || p.memberIds.contains(u.id));
    }

    // 11: the newest feedback only
    JsonObject brief(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = seen(r);
        State.User u = r.user();
        Legacy l = legacy(p.id);
        JsonObject o = new JsonObject();
        o.addProperty("name", p.projectName);
        o.addProperty("canEdit", ProjectsApi.canEdit(p, u) ? 1 : 0);
        o.addProperty("canFeedback", canFeedback(p, u) ? 1 : 0);
        // Days from the start date to today, floored at 0 when the start date lies in the future.
        o.addProperty("executeDays", Math.max(0, ChronoUnit.DAYS.between(ProjectsApi.day(p.startDate), LocalDate.now())));
        // The date-only endDate is sent with a midnight time; it is omitted when null.
        if (p.endDate != null) o.addProperty("endDate", p.endDate + " 00:00:00");
        JsonArray a = new JsonArray();
        for (Stage st : l.stages) {
            JsonObject so = new JsonObject();
            so.addProperty("stageNum", st.stageNum);
            so.addProperty("name", st.name);
            so.addProperty("progress", progress(st));
            a.add(so);
        }
        o.add("stages", a);
        if (!l.feedbacks.isEmpty()) {
            // Index 0 is the newest entry, because feedback() inserts each new item at the front.
            Feedback f = l.feedbacks.get(0);
            JsonObject fo = new JsonObject();
            fo.addProperty("feedbackId", f.feedbackId);
            fo.addProperty("authorId", f.authorId);
            fo.addProperty("authorName", s.state.userName(f.authorId));
            fo.addProperty("content", f.content);
            fo.addProperty("updateTime", f.updateTime);
            fo.add("commentVos", comments(f));
            o.add("feedbackVo", fo);
        }
        return StubServer.ok("获取成功", o);
    }

    // 33
    JsonObject feedback(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = seen(r);
        if (!canFeedback(p, r.user())) throw new StubServer.Fail(1, "您无权对该项目提交反馈");
        // Content is read only from the query, unlike DynamicsApi.text, which prefers the body.
        String content = r.query.getOrDefault("content", "").trim();
        if (content.isEmpty()) throw new StubServer.Fail(1, "反馈内容不能为空");
        if (content.length() > 500) throw new StubServer.Fail(1, "反馈内容不能超过500个字");
        Legacy l = legacy(p.id);
        Feedback f = new Feedback();
        f.feedbackId = p.id + "-f" + UUID.randomUUID();
        f.authorId = r.user().id;
        f.content = content;
        f.updateTime = DynamicsApi.now();
        l.feedbacks.add(0, f);
        return StubServer.ok("反馈已提交", null);
    }

    /** The project's feedback named by feedbackId. */
    Feedback feedback(StubServer.Req r, ProjectsApi.Project p) throws StubServer.Fail {
        String id = r.str("feedbackId");
        // Only this project's feedback is searched, so an id belonging to another project fails as
        // not found.
        for (Feedback f : legacy(p.id).feedbacks) if (f.feedbackId.equals(id)) return f;
        throw new StubServer.Fail(1, "该反馈不存在或已被删除");
    }

    /** A feedback's comments, oldest first, as commentVos. */
    JsonArray comments(Feedback f) {
        JsonArray a = new JsonArray();
        for (Comment c : f.comments) {
            // Gson gives commentId, content, updateTime and fromUid, and the author's name is
            // added next to them.
            JsonObject o = new Gson().toJsonTree(c).getAsJsonObject();
            o.addProperty("fromUname", s.state.userName(c.fromUid));
            a.add(o);
        }
        return a;
    }

    // 34
    JsonObject feedbackComment(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = seen(r);
        Feedback f = feedback(r, p);
        // The feedback is looked up before the rights check, so a missing id is reported as not
        // found even to a caller without rights.
        if (!canFeedback(p, r.user())) throw new StubServer.Fail(1, "您无权回复该反馈");
        String content = r.query.getOrDefault("content", "").trim();
        if (content.isEmpty()) throw new StubServer.Fail(1, "回复内容不能为空");
        if (content.length() > 500) throw new StubServer.Fail(1, "回复内容不能超过500个字");
        Comment c = new Comment();
        c.commentId = f.feedbackId + "-c" + UUID.randomUUID();
        c.fromUid = r.user().id;
        c.content = content;
        c.updateTime = DynamicsApi.now();
        f.comments.add(c);
        return StubServer.ok("回复已提交", null);
    }

    // 37: by a project editor or the author
    JsonObject deleteFeedback(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = seen(r);
        Feedback f = feedback(r, p);
        // Either a project editor or the feedback's author may delete it.
        if (!ProjectsApi.canEdit(p, r.user()) && f.authorId != r.user().id) throw new StubServer.Fail(1, "您无权删除该反馈");
        legacy(p.id).feedbacks.remove(f);
        return StubServer.ok("反馈已删除", null);
    }

    /** The fixed groups (manager, then FIXED[1..2] by name) and up to three custom roles, in the old order. */
    List<ProjectsApi.Role> oldRoles(ProjectsApi.Project p) {
        // Each FIXED slot starts as an empty role carrying that name. The slot for FIXED[0] takes
        // p.roles[0], and a later role whose name equals a FIXED name fills that slot, the last
        // match winning. For roles [A, FIXED[2], X] the result is [A, empty FIXED[1], the FIXED[2]
        // role, X].
        List<ProjectsApi.Role> out = new ArrayList<>();
        for (String name : FIXED) {
            ProjectsApi.Role found = new ProjectsApi.Role();
            found.name = name;
            for (int i = 0; i < p.roles.size(); i++)
                if (i == 0 && name.equals(FIXED[0]) || i > 0 && name.equals(p.roles.get(i).name)) found = p.roles.get(i);
            out.add(found);
        }
        // Custom roles are appended from index 1 onward, skipping the FIXED[1] and FIXED[2] names;
        // the cap of 6 entries allows at most three.
        for (int i = 1; i < p.roles.size() && out.size() < 6; i++)
            if (!FIXED[1].equals(p.roles.get(i).name) && !FIXED[2].equals(p.roles.get(i).name)) out.add(p.roles.get(i));
        return out;
    }

    /**
     * editRole passes true so the form can send member ids back; detail shows names only.
     */
    JsonArray people(ProjectsApi.Role role, boolean ids) {
        JsonArray a = new JsonArray();
        for (ProjectsApi.Member m : role.users) {
            JsonObject o = new JsonObject();
            if (ids) o.addProperty("id", m.id);
            o.addProperty("name", m.ucName);
            a.add(o);
        }
        return a;
    }

    // 22
    JsonObject detail(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = seen(r);
        Legacy l = legacy(p.id);
        List<ProjectsApi.Role> roles = oldRoles(p);
        JsonObject o = new JsonObject();
        o.addProperty("name", p.projectName);
        o.addProperty("startDate", p.startDate);
        String current = l.stages.isEmpty() ? "暂无阶段" : "已完成";
        // Scanning from the last stage to the first leaves current on the earliest stage below
        // 100: progress [100, 40, 0] names stage 2. When every stage is complete, the completed
        // text stays.
        for (int i = l.stages.size() - 1; i >= 0; i--) if (progress(l.stages.get(i)) < 100) current = l.stages.get(i).name;
        o.addProperty("currentStageName", current);
        o.addProperty("clientCompanyName", p.client.name == null ? "暂未设置" : p.client.name);
        // The owner is the first member of the first role, or the manager's name when that role
        // has no members.
        o.addProperty("ownerName", roles.get(0).users.isEmpty() ? s.state.userName(p.managerId) : roles.get(0).users.get(0).ucName);
        o.addProperty("brief", p.brief);
        JsonArray names = new JsonArray(), lists = new JsonArray();
        for (int i = 0; i < roles.size(); i++) {
            // Names are sent only for custom roles (index 3 and up), while member lists are sent
            // for every role, so there are always three more lists than names, the shape setRoles
            // expects.
            if (i >= 3) {
                JsonObject n = new JsonObject();
                n.addProperty("name", roles.get(i).name);
                names.add(n);
            }
            lists.add(people(roles.get(i), false));
        }
        o.add("memberRoles", names);
        o.add("roleMembersList", lists);
        return StubServer.ok("获取成功", o);
    }

    // 12
    JsonObject stageBrief(StubServer.Req r) throws StubServer.Fail {
        Stage st = stage(r, legacy(seen(r).id));
        JsonObject o = new JsonObject();
        o.addProperty("brief", st.brief);
        o.addProperty("groupNames", st.groupNames);
        JsonArray a = new JsonArray();
        for (Work x : st.works) {
            JsonObject so = new JsonObject();
            so.addProperty("subNum", x.subNum);
            so.addProperty("groupNum", x.groupNum);
            so.addProperty("name", x.name);
            so.addProperty("progress", x.progress);
            // Every item is reported as read.
            so.addProperty("unread", false);
            a.add(so);
        }
        o.add("projectSubitems", a);
        return StubServer.ok("获取成功", o);
    }

    // 23
    JsonObject modifyStageBrief(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        Stage st = stage(r, legacy(p.id));
        String brief = ProjectsApi.text(r.body, "brief");
        if (brief.length() > 250) throw new StubServer.Fail(1, "阶段简介不得超过250个字");
        st.brief = brief;
        return StubServer.ok("阶段简介已保存", null);
    }

    // 13
    JsonObject subBrief(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = seen(r);
        Work x = sub(r, stage(r, legacy(p.id)));
        JsonObject o = new JsonObject();
        o.addProperty("name", x.name);
        o.addProperty("content", x.content);
        o.addProperty("plan", x.plan);
        o.addProperty("progress", x.progress);
        o.addProperty("canEdit", ProjectsApi.canEdit(p, r.user()) ? 1 : 0);
        return StubServer.ok("获取成功", o);
    }

    // 16
    JsonObject members(StubServer.Req r) throws StubServer.Fail {
        Work x = sub(r, stage(r, legacy(seen(r).id)));
        JsonArray a = new JsonArray();
        // Ids that no longer resolve to a user are skipped silently.
        for (long id : x.userIds) {
            State.User u = s.state.user(id);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("name", u.name);
            o.addProperty("phoneNum", u.phoneNum);
            a.add(o);
        }
        return StubServer.ok("获取成功", a);
    }

    /** Colleagues of the project's company by id, without repeats. */
    List<State.User> users(JsonElement ids, ProjectsApi.Project p) throws StubServer.Fail {
        List<State.User> out = new ArrayList<>();
        // Anything other than a JSON array yields an empty list. Each id must be a user of the
        // project's company, and repeated ids are dropped.
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) {
            State.User u = s.state.user(e.getAsLong());
            if (u == null || u.companyCode != p.companyCode) throw new StubServer.Fail(1, "成员不存在：" + e);
            if (!out.contains(u)) out.add(u);
        }
        return out;
    }

    // 17
    JsonObject modifyMembers(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        Work x = sub(r, stage(r, legacy(p.id)));
        List<Long> ids = new ArrayList<>();
        for (State.User u : users(r.body.get("userIds"), p)) ids.add(u.id);
        // Replaces the whole list; an empty array clears the members.
        x.userIds = ids;
        return StubServer.ok("工作子项成员已保存", null);
    }

    // 18
    JsonObject editInfo(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = seen(r);
        Legacy l = legacy(p.id);
        JsonObject o = new JsonObject();
        o.addProperty("name", p.projectName);
        // typeNum is clamped to 1..8 before indexing, so an out-of-range value shows the nearest
        // end of TYPES instead of throwing.
        o.addProperty("typeName", TYPES[Math.max(1, Math.min(8, l.typeNum)) - 1]);
        o.addProperty("startDate", p.startDate);
        o.addProperty("endDate", p.endDate);
        o.addProperty("clientCompanyName", p.client.name);
        o.addProperty("brief", p.brief);
        o.addProperty("remindDays", l.remindDays);
        return StubServer.ok("获取成功", o);
    }

    static String checkedDate(String d, String what) throws StubServer.Fail {
        try {
            // Any parse failure becomes Fail. The value is returned in LocalDate's yyyy-MM-dd
            // form, which keeps the string comparison in setInfo valid.
            return ProjectsApi.day(d).toString();
        } catch (Exception e) {
            throw new StubServer.Fail(1, what + "格式不正确");
        }
    }

    void setInfo(ProjectsApi.Project p, Legacy l, JsonObject b) throws StubServer.Fail {
        String end = ProjectsApi.text(b, "endDate"), client = ProjectsApi.text(b, "clientCompanyName"), brief = ProjectsApi.text(b, "brief");
        if (!end.isEmpty()) end = checkedDate(end, "结束日期");
        else end = p.endDate; // the old form leaves it optional
        // yyyy-MM-dd strings sort like dates; an end date equal to the start date is rejected.
        if (end != null && end.compareTo(p.startDate) <= 0) throw new StubServer.Fail(1, "项目结束时间须晚于开始时间");
        if (client.length() > 64) throw new StubServer.Fail(1, "客户单位名称不能超过64个字");
        if (brief.length() > 200) throw new StubServer.Fail(1, "项目简介不能超过200个字");
        // A missing remindDays resets the period to 0.
        int days = b.has("remindDays") ? b.get("remindDays").getAsInt() : 0;
        if (days < 0 || days > 3650) throw new StubServer.Fail(1, "提醒周期不正确");
        // Every check runs before any write, so a failed request leaves the project and its Legacy
        // record unchanged.
        p.endDate = end;
        // An empty client is stored as the placeholder text that detail also shows.
        p.client.name = client.isEmpty() ? "暂未设置" : client;
        p.brief = brief;
        l.remindDays = days;
    }

    // 19
    JsonObject modifyInfo(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        setInfo(p, legacy(p.id), r.body);
        // ProjectsApi.record is passed the caller and the project name as the change entry.
        s.projects.record(p, r.user(), " 修改了项目信息", p.projectName);
        return StubServer.ok("项目信息已保存", null);
    }

    // 20
    JsonObject editRole(StubServer.Req r) throws StubServer.Fail {
        List<ProjectsApi.Role> roles = oldRoles(seen(r));
        JsonObject o = new JsonObject();
        JsonArray names = new JsonArray(), lists = new JsonArray();
        for (int i = 0; i < roles.size(); i++) {
            // Here names are plain strings, while detail wraps each in an object with a name
            // field.
            if (i >= 3) names.add(roles.get(i).name);
            lists.add(people(roles.get(i), true));
        }
        o.add("memberRoleNames", names);
        o.add("roleMembersList", lists);
        return StubServer.ok("获取成功", o);
    }

    /** Sets the roles from the old form: memberRoleNames k names roleMembersList k + 3; every group needs a member. */
    void setRoles(ProjectsApi.Project p, JsonObject b) throws StubServer.Fail {
        // With 2 custom names, roleMembersList must hold 5 lists: three for the FIXED groups, then
        // one for each name in order.
        List<String> names = new ArrayList<>();
        if (b.has("memberRoleNames") && b.get("memberRoleNames").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("memberRoleNames")) names.add(e.getAsString().trim());
        JsonArray lists = b.has("roleMembersList") && b.get("roleMembersList").isJsonArray() ? b.getAsJsonArray("roleMembersList") : new JsonArray();
        if (names.size() > 3) throw new StubServer.Fail(1, "最多只可添加三种自定义角色");
        if (lists.size() != names.size() + 3) throw new StubServer.Fail(1, "角色与成员列表不一致");
        List<ProjectsApi.Role> roles = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            ProjectsApi.Role role = new ProjectsApi.Role();
            role.name = i < 3 ? FIXED[i] : names.get(i - 3);
            // roleId depends only on position, so moving a role changes its id.
            role.roleId = p.id + "-" + i;
            if (role.name.isEmpty()) throw new StubServer.Fail(1, "请输入角色名称");
            // Names are compared with the roles already built in this request, which also rejects
            // a custom role named like a FIXED group.
            for (ProjectsApi.Role x : roles) if (x.name.equals(role.name)) throw new StubServer.Fail(1, "已存在该角色：" + role.name);
            for (State.User u : users(lists.get(i), p)) {
                ProjectsApi.Member m = new ProjectsApi.Member();
                m.id = u.id;
                m.ucName = u.name;
                role.users.add(m);
                // ids collects every member once, and becomes the project's member list.
                if (!ids.contains(u.id)) ids.add(u.id);
            }
            if (role.users.isEmpty()) throw new StubServer.Fail(1, "每组角色请至少配置一名成员");
            // lkms is copied from the old role with the same name; a renamed role starts without
            // it.
            for (ProjectsApi.Role old : p.roles) if (old.name != null && old.name.equals(role.name)) role.lkms = old.lkms;
            roles.add(role);
        }
        // The project is written only after all groups have passed, and the first member of the
        // first group becomes the manager.
        p.roles = roles;
        p.managerId = roles.get(0).users.get(0).id;
        p.memberIds = ids;
    }

    // 21
    JsonObject modifyRole(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        setRoles(p, r.body);
        // The count leaves out the first role.
        s.projects.record(p, r.user(), " 修改了项目成员", (p.roles.size() - 1) + " 个角色，" + p.memberIds.size() + " 位成员");
        return StubServer.ok("项目人员已保存", null);
    }

    // 24
    JsonObject editStage(StubServer.Req r) throws StubServer.Fail {
        return StubServer.ok("获取成功", SubitemsApi.stages(legacy(seen(r).id).stages));
    }

    // 25: the list as sent is the new order; oldStageNum 0 = a new stage, a stage left out is deleted
    JsonObject modifyStage(StubServer.Req r) throws StubServer.Fail {
        ProjectsApi.Project p = editable(r);
        Legacy l = legacy(p.id);
        JsonArray items = r.body.has("stageItemVos") ? r.body.getAsJsonArray("stageItemVos") : new JsonArray();
        if (items.size() > 10) throw new StubServer.Fail(1, "项目阶段最多只能创建十个");
        List<Stage> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String name = ProjectsApi.text(o, "newName");
            if (name.isEmpty()) throw new StubServer.Fail(1, "阶段名称不能为空");
            if (name.length() > 16) throw new StubServer.Fail(1, "阶段名称不能超过16个字");
            // A missing or 0 oldStageNum creates a new Stage; a number that matches no existing
            // stage also creates one.
            int old = o.has("oldStageNum") ? o.get("oldStageNum").getAsInt() : 0;
            Stage st = new Stage();
            for (Stage x : l.stages) if (old != 0 && x.stageNum == old) st = x;
            // The same existing stage listed twice fails. New stages are distinct objects, so they
            // never match one another.
            if (out.contains(st)) throw new StubServer.Fail(1, "阶段重复：" + name);
            st.name = name;
            out.add(st);
        }
        // Stages are renumbered 1..n by position, while work items stay with their Stage object.
        // Stages left out are dropped together with their work items.
        for (int i = 0; i < out.size(); i++) out.get(i).stageNum = i + 1;
        l.stages = out;
        return StubServer.ok("项目阶段已保存", null);
    }

    // 27
    JsonObject fetchSubs(StubServer.Req r) throws StubServer.Fail {
        return StubServer.ok("获取成功", SubitemsApi.works(stage(r, legacy(seen(r).id))));
    }

    // 26 (through SubitemsApi, which serves the path for templates)
    JsonObject modifySubs(StubServer.Req r) throws StubServer.Fail {
        // editable() runs first, so a caller without edit rights fails before the stage lookup.
        SubitemsApi.setWorks(stage(r, legacy(editable(r).id)), r.body);
        return StubServer.ok("阶段工作已保存", null);
    }

    // 29: the caller's projects of an old type number, a page of list rows; 0 (none picked) stands for every type
    JsonObject listType(StubServer.Req r) throws StubServer.Fail {
        int typeNum = num(r, "typeNum");
        List<ProjectsApi.Project> out = new ArrayList<>();
        // The filter calls legacy(), so a project with no record is created here as type 1 and
        // counts as type 1.
        for (ProjectsApi.Project p : s.projects.visible(r.user())) if (typeNum == 0 || legacy(p.id).typeNum == typeNum) out.add(p);
        return s.projects.page(out, r.str("pageNum"), r.str("size"));
    }

    // 9: the old create form; the template (tmplNum of typeNum, 0 = none) gives the stages and work items
    JsonObject create(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if ("9".equals(u.mainRole)) throw new StubServer.Fail(1, "外委角色无权创建项目");
        JsonObject b = r.body;
        ProjectsApi.Project p = new ProjectsApi.Project();
        p.projectName = ProjectsApi.text(b, "name");
        // The name must be 2 to 32 characters long.
        if (p.projectName.length() < 2 || p.projectName.length() > 32) throw new StubServer.Fail(1, "项目名称限制长度为2到32");
        int typeNum = b.has("typeNum") ? b.get("typeNum").getAsInt() : 0, tmplNum = b.has("tmplNum") ? b.get("tmplNum").getAsInt() : 0;
        if (typeNum < 1 || typeNum > TYPES.length) throw new StubServer.Fail(1, "请选择项目类型");
        // An empty start date gets its own message before parsing.
        if (ProjectsApi.text(b, "startDate").isEmpty()) throw new StubServer.Fail(1, "项目开始时间不可为空");
        p.startDate = checkedDate(ProjectsApi.text(b, "startDate"), "开始日期");
        SubitemsApi.LegacyTmpl t = null;
        // The last template matching both numbers wins. With tmplNum 0 and no template numbered 0,
        // t stays null and the project starts with no stages.
        for (SubitemsApi.LegacyTmpl x : s.subitems.data.legacyTmpls) if (x.typeNum == typeNum && x.tmplNum == tmplNum) t = x;
        if (tmplNum != 0 && t == null) throw new StubServer.Fail(1, "该类型下没有所选的阶段模板");
        p.companyCode = u.companyCode;
        // The new id is one more than the highest existing id: ids 3 and 7 give 8, and no projects
        // give 1.
        for (ProjectsApi.Project x : s.projects.data.projects) p.id = Math.max(p.id, x.id);
        p.id++;
        p.typeId = String.valueOf(typeNum);
        p.majorId = p.tmplId = "";
        p.deptId = String.valueOf(u.deptCode);
        Legacy l = new Legacy();
        l.projectId = p.id;
        l.typeNum = typeNum;
        // setInfo and setRoles may still fail here; nothing has been added yet, because the
        // project and its Legacy record are stored only at the end.
        setInfo(p, l, b);
        setRoles(p, b);
        // The Gson round trip builds separate Stage and Work objects, so editing this project's
        // stages later does not change the template.
        if (t != null) for (Stage ts : t.stages) l.stages.add(new Gson().fromJson(new Gson().toJson(ts), Stage.class)); // a copy
        s.projects.record(p, u, " 创建了项目", p.projectName);
        s.projects.data.projects.add(p);
        data.projects.add(l);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        return StubServer.ok("项目创建成功", o);
    }
}
