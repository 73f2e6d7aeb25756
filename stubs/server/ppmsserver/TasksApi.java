/*
 * Stub backend area: tasks (name, brief, project, optional subitem, dates, status, executor,
 * participants, creator), seeded from tasks.json. A caller executes a task, controls it (its creator
 * or a manager of its project) or joins it; controllers edit everything, executors the status only.
 * Part of StubServer.
 */
package ppmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class TasksApi {
    public static class Task {
        public long id, projectId, executorId, creatorId;
        public String name, brief = "", subitemId = "0", startDate, endDate;
        public int status;
        public List<Long> memberIds = new ArrayList<>();
    }

    public static class Data {
        public List<Task> tasks = new ArrayList<>();
    }

    static final String[] STATUS = {"未开始", "进行中", "已完成"};
    final StubServer s;
    public final Data data = StubServer.seed("tasks.json", Data.class);

    TasksApi(StubServer s) {
        this.s = s;
        s.on("POST", "proj/t/findTaskList/{}/{}", this::list);
        s.on("GET", "proj/t/findProjectListForFilter/{}/{}", r -> projects(r, false));
        s.on("GET", "proj/t/findProjectListForCreate/{}/{}", r -> projects(r, true));
        s.on("GET", "proj/t/findSubitemList/{}/{}", this::subitems);
        s.on("GET", "proj/t/findCanCreateTask", r -> StubServer.ok("查询成功", canCreate(r.user())));
        s.on("POST", "proj/t/addTask", this::add);
        s.on("PUT", "proj/t/updateStatus/{}/{}", this::updateStatus);
        s.on("GET", "proj/t/findTaskDetail/{}", this::detail);
        s.on("PUT", "proj/t/updateTaskDetail/{}", this::update);
        s.on("DELETE", "proj/t/deleteTask/{}", this::delete);
    }

    public Task task(long id) {
        for (Task t : data.tasks) if (t.id == id) return t;
        return null;
    }

    /** The creator or a manager of the task's project. */
    public boolean controls(State.User u, Task t) {
        ProjectsApi.Project p = s.projects.project(t.projectId);
        return t.creatorId == u.id || p != null && ProjectsApi.isManager(p, u);
    }

    /** Role-9 (outsourced) users never create; others need an open project they manage or join. */
    public boolean canCreate(State.User u) {
        return !"9".equals(u.mainRole) && !open(u).isEmpty();
    }

    List<ProjectsApi.Project> open(State.User u) {
        List<ProjectsApi.Project> out = new ArrayList<>();
        for (ProjectsApi.Project p : s.projects.visible(u)) if (p.status != 3) out.add(p);
        return out;
    }

    static boolean inProject(ProjectsApi.Project p, State.User u) {
        return u != null && (ProjectsApi.isManager(p, u) || p.memberIds.contains(u.id));
    }

    static int num(String v, String what) throws StubServer.Fail {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new StubServer.Fail(1, what + "错误");
        }
    }

    static JsonElement opt(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    Task seen(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        Task t = task(num(r.params.get(0), "任务编号"));
        if (t == null) throw new StubServer.Fail(1, "任务不存在或已删除");
        ProjectsApi.Project p = s.projects.project(t.projectId);
        if (t.executorId != u.id && !t.memberIds.contains(u.id) && !controls(u, t) && (p == null || !s.projects.visible(u).contains(p)))
            throw new StubServer.Fail(1, "任务不存在或无权查看");
        return t;
    }

    String where(Task t) {
        ProjectsApi.Project p = s.projects.project(t.projectId);
        String name = p == null ? "" : p.projectName;
        SubitemsApi.Subitem sb = s.subitems.find(t.projectId, t.subitemId);
        return sb == null ? name : name + " / " + sb.name;
    }

    // 105: cmd exe / master / join, optional status and projectId; newest first
    JsonObject list(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        int page = num(r.params.get(0), "分页参数"), size = num(r.params.get(1), "分页参数");
        if (page < 1 || size < 1) throw new StubServer.Fail(1, "分页参数错误");
        JsonElement c = opt(r.body, "cmd"), st = opt(r.body, "status"), pid = opt(r.body, "projectId");
        String cmd = c == null ? "exe" : c.getAsString();
        if (!cmd.equals("exe") && !cmd.equals("master") && !cmd.equals("join")) throw new StubServer.Fail(1, "任务类型错误");
        if (pid != null && !s.projects.visible(u).contains(s.projects.project(pid.getAsLong())))
            throw new StubServer.Fail(1, "筛选的项目不存在或无权查看");
        List<Task> hits = new ArrayList<>();
        for (int i = data.tasks.size() - 1; i >= 0; i--) {
            Task t = data.tasks.get(i);
            boolean mine = cmd.equals("exe") ? t.executorId == u.id : cmd.equals("join") ? t.memberIds.contains(u.id) : controls(u, t);
            if (mine && (st == null || st.getAsInt() == t.status) && (pid == null || pid.getAsLong() == t.projectId)) hits.add(t);
        }
        JsonArray a = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            Task t = hits.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(t.id));
            o.addProperty("taskNameStr", t.name);
            o.addProperty("subTitleStr", where(t));
            o.addProperty("statusStr", STATUS[t.status]);
            o.addProperty("status", t.status);
            o.addProperty("dateStr", t.endDate + " 截止");
            o.addProperty("exeUcName", s.state.userName(t.executorId));
            o.addProperty("isExpired", t.status != 2 && ProjectsApi.day(t.endDate).isBefore(today) ? 1 : 0);
            o.addProperty("canEdit", t.executorId == u.id || controls(u, t) ? 1 : 0);
            a.add(o);
        }
        return StubServer.ok(a.size() == 0 ? "暂无任务" : "获取成功", a);
    }

    // 110 (filter: every project the caller sees) and 107 (create: the open ones)
    JsonObject projects(StubServer.Req r, boolean create) throws StubServer.Fail {
        State.User u = r.user();
        int page = num(r.params.get(0), "分页参数"), size = num(r.params.get(1), "分页参数");
        if (page < 1 || size < 1) throw new StubServer.Fail(1, "分页参数错误");
        List<ProjectsApi.Project> ps = create ? open(u) : s.projects.visible(u);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ps.size(), page * size); i++) {
            ProjectsApi.Project p = ps.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.projectName);
            o.addProperty("startDate", p.startDate);
            o.addProperty("endDate", p.endDate);
            o.addProperty("subtitleStr", "项目经理：" + s.state.userName(p.managerId));
            o.addProperty("hasChildSbm", !s.subitems.children(p.id, "0").isEmpty());
            a.add(o);
        }
        return StubServer.ok(a.size() == 0 ? "没有更多项目了" : "获取成功", a);
    }

    // 108: the children of a subitem ("0" = the project's top level)
    JsonObject subitems(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        ProjectsApi.Project p = s.projects.project(num(r.params.get(0), "项目编号"));
        if (p == null || !open(u).contains(p)) throw new StubServer.Fail(1, "项目不存在或无权查看");
        JsonArray a = new JsonArray();
        for (SubitemsApi.Subitem sb : s.subitems.children(p.id, r.params.get(1))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", 0);
            o.addProperty("idStr", sb.id);
            o.addProperty("name", sb.name);
            o.addProperty("startDate", sb.startDate);
            o.addProperty("endDate", sb.endDate);
            o.addProperty("hasChildSbm", !s.subitems.children(p.id, sb.id).isEmpty());
            a.add(o);
        }
        return StubServer.ok(a.size() == 0 ? "暂无子项" : "获取成功", a);
    }

    /** Reads an AddTaskInVo body into t, with the rules of the create and edit screens. */
    void fill(Task t, JsonObject b, State.User u) throws StubServer.Fail {
        JsonElement e = opt(b, "name");
        String name = e == null ? "" : e.getAsString().trim();
        if (name.isEmpty()) throw new StubServer.Fail(1, "任务标题不可为空");
        if (name.length() < 2 || name.length() > 32) throw new StubServer.Fail(1, "任务标题长度应为2-32个字");
        e = opt(b, "brief");
        String brief = e == null ? "" : e.getAsString();
        if (brief.length() > 200) throw new StubServer.Fail(1, "任务描述不能超过200个字");
        e = opt(b, "projectId");
        ProjectsApi.Project p = e == null ? null : s.projects.project(e.getAsLong());
        if (p == null || !s.projects.visible(u).contains(p)) throw new StubServer.Fail(1, "请选择任务所属项目/子项");
        if (p.status == 3) throw new StubServer.Fail(1, "项目已关闭，不能安排任务");
        e = opt(b, "subitemId");
        String sbm = e == null || e.getAsString().isEmpty() ? "0" : e.getAsString();
        if (!"0".equals(sbm) && s.subitems.find(p.id, sbm) == null) throw new StubServer.Fail(1, "所选子项不存在");
        e = opt(b, "executor");
        State.User exe = e == null || opt(e.getAsJsonObject(), "id") == null ? null : s.state.user(e.getAsJsonObject().get("id").getAsLong());
        if (exe == null) throw new StubServer.Fail(1, "请选择任务执行人");
        if (!inProject(p, exe)) throw new StubServer.Fail(1, "任务执行人须为项目成员");
        LocalDate start, end;
        try {
            start = ProjectsApi.day(opt(b, "startDate") == null ? null : b.get("startDate").getAsString());
            end = ProjectsApi.day(opt(b, "endDate") == null ? null : b.get("endDate").getAsString());
        } catch (RuntimeException x) {
            throw new StubServer.Fail(1, "日期格式错误");
        }
        if (start == null) throw new StubServer.Fail(1, "请选择开始日期");
        if (end == null) throw new StubServer.Fail(1, "请选择结束日期");
        if (start.isAfter(end)) throw new StubServer.Fail(1, "开始日期不可晚于结束日期");
        e = opt(b, "status");
        int status = e == null ? 0 : e.getAsInt();
        if (status < 0 || status > 2) throw new StubServer.Fail(1, "任务状态错误");
        List<Long> ids = new ArrayList<>();
        e = opt(b, "members");
        if (e != null) for (JsonElement m : e.getAsJsonArray()) {
            long id = m.getAsJsonObject().get("id").getAsLong();
            if (id == exe.id) throw new StubServer.Fail(1, "任务参与人中不得包含任务执行人");
            if (!inProject(p, s.state.user(id))) throw new StubServer.Fail(1, "任务参与人须为项目成员");
            if (!ids.contains(id)) ids.add(id);
        }
        t.name = name;
        t.brief = brief;
        t.projectId = p.id;
        t.subitemId = sbm;
        t.executorId = exe.id;
        t.startDate = start.toString();
        t.endDate = end.toString();
        t.status = status;
        t.memberIds = ids;
    }

    // 106
    JsonObject add(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        if (!canCreate(u)) throw new StubServer.Fail(1, "暂无创建任务权限");
        Task t = new Task();
        fill(t, r.body, u);
        for (Task x : data.tasks) t.id = Math.max(t.id, x.id);
        t.id++;
        t.creatorId = u.id;
        data.tasks.add(t);
        return StubServer.ok("任务创建成功", null);
    }

    /** Reply of 109 and 113: the project, and the subitem when the task is tied to a leaf one (its progress may follow). */
    JsonObject linked(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("projectId", t.projectId);
        if (!"0".equals(t.subitemId) && s.subitems.children(t.projectId, t.subitemId).isEmpty()) o.addProperty("subitemId", t.subitemId);
        return o;
    }

    // 109: controllers and the executor
    JsonObject updateStatus(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        Task t = seen(r);
        if (t.executorId != u.id && !controls(u, t)) throw new StubServer.Fail(1, "无权修改该任务的状态");
        int st = num(r.params.get(1), "任务状态");
        if (st < 0 || st > 2) throw new StubServer.Fail(1, "任务状态错误");
        t.status = st;
        return StubServer.ok("任务状态已改为" + STATUS[st], linked(t));
    }

    // 112
    JsonObject detail(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        Task t = seen(r);
        boolean all = controls(u, t);
        JsonObject o = new JsonObject();
        o.addProperty("name", t.name);
        o.addProperty("brief", t.brief);
        o.addProperty("canEdit", all || t.executorId == u.id ? 1 : 0);
        o.addProperty("canEditAll", all ? 1 : 0);
        o.addProperty("startDate", t.startDate);
        o.addProperty("endDate", t.endDate);
        o.addProperty("exeUcName", s.state.userName(t.executorId));
        o.addProperty("exeUserId", t.executorId);
        o.addProperty("projOrSbmStr", where(t));
        o.addProperty("projectId", t.projectId);
        o.addProperty("subitemId", t.subitemId);
        o.addProperty("status", t.status);
        JsonArray ms = new JsonArray();
        for (long id : t.memberIds) {
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("ucName", s.state.userName(id));
            ms.add(m);
        }
        o.add("joinMembers", ms);
        return StubServer.ok("获取成功", o);
    }

    // 113: controllers only
    JsonObject update(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        Task t = seen(r);
        if (!controls(u, t)) throw new StubServer.Fail(1, "只有任务创建人或项目经理可以修改任务");
        Task n = new Task();
        fill(n, r.body, u);
        n.id = t.id;
        n.creatorId = t.creatorId;
        data.tasks.set(data.tasks.indexOf(t), n);
        return StubServer.ok("任务已修改", linked(n));
    }

    // 114: controllers only
    JsonObject delete(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        Task t = seen(r);
        if (!controls(u, t)) throw new StubServer.Fail(1, "只有任务创建人或项目经理可以删除任务");
        data.tasks.remove(t);
        return StubServer.ok("任务已删除", null);
    }
}
