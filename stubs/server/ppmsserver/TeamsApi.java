/*
 * Stub backend area: the user's teams (companies; State's companyCode is the main one), each team's
 * departments (State), staff with roles and admin flags (OrgApi's cards), team settings (name, scale,
 * region) and external companies, plus registering people by name and phone. Seeded from teams.json (more
 * companies, added to State, and each team's settings). Part of StubServer.
 */
package ppmsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamsApi {
    public static class Team {
        public int companyCode, scale;
        public String regionCode = "";
        public List<Integer> externals = new ArrayList<>();
    }

    public static class Data {
        public List<State.Company> companies = new ArrayList<>();
        public List<Team> teams = new ArrayList<>();
    }

    final StubServer s;
    public final Data data = StubServer.seed("teams.json", Data.class);

    TeamsApi(StubServer s) {
        this.s = s;
        s.state.companies.addAll(data.companies);
        s.on("GET", "c/findDeptsInCompany", this::depts);
        s.on("GET", "c/findStaffsInDept", this::staffs);
        s.on("GET", "c/findExternalCompanies", this::externals);
        s.on("GET", "c/findOtherCompanies", this::others);
        s.on("POST", "c/addCompany", this::addCompany);
        s.on("POST", "c/changeCompany", this::change);
        s.on("POST", "c/quitCompany", this::quit);
        s.on("GET", "c/findCompanyInfo", this::info);
        s.on("POST", "c/updateCompany", this::update);
        s.on("POST", "c/addDept", this::addDept);
        s.on("GET", "c/findDeptInfo", this::deptInfo);
        s.on("POST", "c/updateDept", this::updateDept);
        s.on("POST", "c/deleteDept", this::deleteDept);
        s.on("POST", "c/addStaff", this::addStaff);
        s.on("POST", "c/updateStaffInfo", this::updateStaff);
        s.on("POST", "c/deleteStaff", this::deleteStaff);
        s.on("POST", "u/simpleRegPre", this::regPre);
        s.on("POST", "u/simpleReg", this::reg);
    }

    public Team team(int code) {
        for (Team t : data.teams) if (t.companyCode == code) return t;
        return null;
    }

    static int num(StubServer.Req r, String name) throws StubServer.Fail {
        try {
            return (int) Double.parseDouble(r.str(name));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(1, "参数错误：" + name);
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The team named by companyCode (0 or less = the caller's main one) where the caller is staff. */
    State.Company company(StubServer.Req r, int code) throws StubServer.Fail {
        State.User u = r.user();
        if (code <= 0) code = u.companyCode;
        State.Company c = s.state.company(code);
        if (c == null || s.org.staff(code, u.id) == null) throw new StubServer.Fail(1, "您不是该团队的成员");
        return c;
    }

    /** The same, for its admins only. */
    State.Company admin(StubServer.Req r, int code) throws StubServer.Fail {
        State.Company c = company(r, code);
        if (!s.org.staff(c.companyCode, r.user().id).companyAdmin) throw new StubServer.Fail(1, "您不是该团队的管理员，无权操作");
        return c;
    }

    static State.Dept dept(State.Company c, int code) throws StubServer.Fail {
        for (State.Dept d : c.depts) if (d.deptCode == code) return d;
        throw new StubServer.Fail(1, "该部门不存在或已被删除");
    }

    static String deptName(State.Company c, String name, State.Dept self) throws StubServer.Fail {
        if (name == null || name.trim().isEmpty()) throw new StubServer.Fail(1, "部门名称不能为空");
        for (State.Dept d : c.depts) if (d != self && d.deptName.equals(name.trim())) throw new StubServer.Fail(1, "部门名称已存在");
        return name.trim();
    }

    // 52
    JsonObject depts(StubServer.Req r) throws StubServer.Fail {
        State.Company c = company(r, num(r, "companyCode"));
        return StubServer.ok("获取" + c.companyName + "部门成功", c.depts);
    }

    // 53
    JsonObject staffs(StubServer.Req r) throws StubServer.Fail {
        State.Company c = company(r, num(r, "companyCode"));
        State.Dept d = dept(c, num(r, "deptCode"));
        JsonArray a = new JsonArray();
        for (OrgApi.Staff m : s.org.staffOf(c.companyCode)) {
            if (m.deptCode != d.deptCode) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", m.userId);
            o.addProperty("name", m.ucName);
            a.add(o);
        }
        return StubServer.ok("获取" + d.deptName + "员工成功", a);
    }

    private JsonObject companyJson(State.Company c, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("companyCode", c.companyCode);
        o.addProperty("companyName", c.companyName);
        OrgApi.Staff m = s.org.staff(c.companyCode, u.id);
        o.addProperty("isCompanyAdmin", m != null && m.companyAdmin);
        return o;
    }

    // 54: the main team's partner companies
    JsonObject externals(StubServer.Req r) throws StubServer.Fail {
        State.Company main = company(r, 0);
        JsonArray a = new JsonArray();
        Team t = team(main.companyCode);
        if (t != null) for (int code : t.externals) a.add(companyJson(s.state.company(code), r.user()));
        return StubServer.ok("获取外部企业成功", a);
    }

    // 62: the caller's teams other than the main one
    JsonObject others(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        JsonArray a = new JsonArray();
        for (OrgApi.Staff m : s.org.data.staff)
            if (m.userId == u.id && m.companyCode != u.companyCode) a.add(companyJson(s.state.company(m.companyCode), u));
        return StubServer.ok("获取其他团队成功", a);
    }

    private OrgApi.Staff card(int code, State.User u, String role, boolean admin) {
        OrgApi.Staff m = new OrgApi.Staff();
        m.companyCode = code;
        m.userId = u.id;
        m.ucName = u.name;
        m.role = role;
        m.companyAdmin = admin;
        s.org.data.staff.add(m);
        if (u.companyCode == 0) u.companyCode = code; // one with no team yet: this becomes the main one
        return m;
    }

    static String role(String role) throws StubServer.Fail {
        if (role == null || !role.matches("[0-2]")) throw new StubServer.Fail(1, "请选择职务");
        return role;
    }

    static int scale(int scale) throws StubServer.Fail {
        if (scale < 0 || scale > 8) throw new StubServer.Fail(1, "请选择团队人员规模");
        return scale;
    }

    // 61: the creator becomes an admin; adminMemberMap / memberMap: user id -> title index
    JsonObject addCompany(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        String name = str(r.body, "companyName");
        if (name.isEmpty()) throw new StubServer.Fail(1, "团队名称不可为空");
        for (State.Company c : s.state.companies) if (c.companyName.equals(name)) throw new StubServer.Fail(1, "团队名称已被使用");
        Team t = new Team();
        t.scale = scale(r.body.has("scale") ? r.body.get("scale").getAsInt() : -1);
        t.regionCode = str(r.body, "regionCode");
        String myRole = role(str(r.body, "role"));
        List<Object[]> people = new ArrayList<>();
        for (String map : new String[]{"adminMemberMap", "memberMap"})
            if (r.body.has(map)) for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject(map).entrySet()) {
                State.User p = s.state.user(Long.parseLong(e.getKey()));
                if (p == null) throw new StubServer.Fail(1, "成员不存在：" + e.getKey());
                if (p != u) people.add(new Object[]{p, role(e.getValue().getAsString()), map.startsWith("admin")});
            }
        if (people.size() < 4) throw new StubServer.Fail(1, "总人数至少5个，方可创建团队");
        State.Company c = new State.Company();
        for (State.Company o : s.state.companies) c.companyCode = Math.max(c.companyCode, o.companyCode + 1);
        c.companyName = name;
        c.key = "team" + c.companyCode;
        s.state.companies.add(c);
        t.companyCode = c.companyCode;
        data.teams.add(t);
        card(c.companyCode, u, myRole, true);
        for (Object[] p : people) card(c.companyCode, (State.User) p[0], (String) p[1], (Boolean) p[2]);
        return StubServer.ok("团队" + name + "创建成功", companyJson(c, u));
    }

    // 64
    JsonObject change(StubServer.Req r) throws StubServer.Fail {
        State.Company c = company(r, num(r, "companyCode"));
        State.User u = r.user();
        u.companyCode = c.companyCode;
        u.deptCode = s.org.staff(c.companyCode, u.id).deptCode;
        return StubServer.ok("已将" + c.companyName + "设为主要团队，请重新登录", null);
    }

    // 65
    JsonObject quit(StubServer.Req r) throws StubServer.Fail {
        State.Company c = company(r, num(r, "companyCode"));
        State.User u = r.user();
        if (c.companyCode == u.companyCode) throw new StubServer.Fail(1, "不能退出主要团队，请先将其他团队设为主要团队");
        s.org.data.staff.remove(s.org.staff(c.companyCode, u.id));
        return StubServer.ok("已退出" + c.companyName, null);
    }

    // 76
    JsonObject info(StubServer.Req r) throws StubServer.Fail {
        State.Company c = company(r, num(r, "companyCode"));
        Team t = team(c.companyCode);
        JsonObject o = new JsonObject();
        o.addProperty("companyName", c.companyName);
        o.addProperty("scale", t == null ? 0 : t.scale);
        o.addProperty("regionCode", t == null ? "" : t.regionCode);
        o.addProperty("role", s.org.staff(c.companyCode, r.user().id).role);
        return StubServer.ok("获取团队信息成功", o);
    }

    // 74: an empty regionCode keeps the region
    JsonObject update(StubServer.Req r) throws StubServer.Fail {
        State.Company c = admin(r, num(r, "companyCode"));
        String name = str(r.body, "companyName");
        if (name.isEmpty()) throw new StubServer.Fail(1, "团队名称不可为空");
        int scale = scale(num(r, "scale"));
        String role = role(str(r.body, "role"));
        Team t = team(c.companyCode);
        if (t == null) data.teams.add(t = new Team());
        t.companyCode = c.companyCode;
        t.scale = scale;
        if (!str(r.body, "regionCode").isEmpty()) t.regionCode = str(r.body, "regionCode");
        c.companyName = name;
        s.org.staff(c.companyCode, r.user().id).role = role;
        return StubServer.ok("团队设置已保存", null);
    }

    // 67
    JsonObject addDept(StubServer.Req r) throws StubServer.Fail {
        State.Company c = admin(r, num(r, "companyCode"));
        State.Dept d = new State.Dept();
        d.deptName = deptName(c, r.query.get("deptName"), null);
        for (State.Dept o : c.depts) d.deptCode = Math.max(d.deptCode, o.deptCode);
        d.deptCode++;
        c.depts.add(d);
        return StubServer.ok("部门" + d.deptName + "已添加", null);
    }

    // 75
    JsonObject deptInfo(StubServer.Req r) throws StubServer.Fail {
        State.Company c = company(r, num(r, "companyCode"));
        State.Dept d = dept(c, num(r, "deptCode"));
        JsonObject o = new JsonObject();
        o.addProperty("deptName", d.deptName);
        JsonArray admins = new JsonArray();
        for (OrgApi.Staff m : s.org.staffOf(c.companyCode)) if (m.deptCode == d.deptCode && m.deptAdmin) admins.add(m.userId);
        o.add("deptAdminIds", admins);
        return StubServer.ok("获取部门信息成功", o);
    }

    // 70: deptAdminIds (when sent) replaces the department's managers, who must work in it
    JsonObject updateDept(StubServer.Req r) throws StubServer.Fail {
        State.Company c = admin(r, num(r, "companyCode"));
        State.Dept d = dept(c, num(r, "deptCode"));
        String name = deptName(c, str(r.body, "deptName"), d);
        List<OrgApi.Staff> admins = null;
        if (r.body.has("deptAdminIds") && !r.body.get("deptAdminIds").isJsonNull()) {
            admins = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray("deptAdminIds")) {
                OrgApi.Staff m = s.org.staff(c.companyCode, e.getAsLong());
                if (m == null || m.deptCode != d.deptCode) throw new StubServer.Fail(1, "部门主管须为本部门员工");
                admins.add(m);
            }
        }
        d.deptName = name;
        if (admins != null) for (OrgApi.Staff m : s.org.staffOf(c.companyCode))
            if (m.deptCode == d.deptCode) m.deptAdmin = admins.contains(m);
        return StubServer.ok("部门设置已保存", null);
    }

    // 71: only an empty department
    JsonObject deleteDept(StubServer.Req r) throws StubServer.Fail {
        State.Company c = admin(r, num(r, "companyCode"));
        State.Dept d = dept(c, num(r, "deptCode"));
        for (OrgApi.Staff m : s.org.staffOf(c.companyCode))
            if (m.deptCode == d.deptCode) throw new StubServer.Fail(1, "该部门下还有员工，请先移除员工");
        c.depts.remove(d);
        return StubServer.ok("部门" + d.deptName + "已删除", null);
    }

    /** Sets a card's fields from an add or update body (uc_pos or ucPos). */
    private void fill(OrgApi.Staff m, State.Company c, JsonObject b) throws StubServer.Fail {
        String name = str(b, "ucName");
        if (name.isEmpty()) throw new StubServer.Fail(1, "姓名不可为空");
        int dept = b.has("deptCode") ? b.get("deptCode").getAsInt() : 0;
        if (dept != 0) m.deptCode = dept(c, dept).deptCode; // 0: none given, kept (new staff: in no department)
        m.role = role(str(b, "role"));
        m.ucName = name;
        m.ucPos = b.has("uc_pos") ? str(b, "uc_pos") : str(b, "ucPos");
        m.ucEmail = str(b, "ucEmail");
        m.ucWorkNum = str(b, "ucWorkNum");
        m.companyAdmin = b.has("isCompanyAdmin") && b.get("isCompanyAdmin").getAsBoolean();
        m.deptAdmin = b.has("isDeptAdmin") && b.get("isDeptAdmin").getAsBoolean();
    }

    // 66: a new number becomes a new (not yet activated) user
    JsonObject addStaff(StubServer.Req r) throws StubServer.Fail {
        State.Company c = admin(r, num(r, "companyCode"));
        String phone = str(r.body, "phoneNum");
        if (!phone.matches("1\\d{10}")) throw new StubServer.Fail(1, "请输入正确的11位手机号");
        State.User u = s.state.userByPhone(phone);
        if (u != null && s.org.staff(c.companyCode, u.id) != null) throw new StubServer.Fail(1, "该手机号的员工已在团队中");
        OrgApi.Staff m = new OrgApi.Staff();
        fill(m, c, r.body);
        if (u == null) u = newUser(phone, m.ucName);
        m.userId = u.id;
        m.companyCode = c.companyCode;
        s.org.data.staff.add(m);
        if (u.companyCode == 0) {
            u.companyCode = c.companyCode;
            u.deptCode = m.deptCode;
        }
        return StubServer.ok(m.ucName + "已添加到" + c.companyName, null);
    }

    // 68
    JsonObject updateStaff(StubServer.Req r) throws StubServer.Fail {
        State.Company c = admin(r, num(r, "companyCode"));
        OrgApi.Staff m = s.org.staff(c.companyCode, (long) num(r, "userId"));
        if (m == null) throw new StubServer.Fail(1, "该员工不存在");
        OrgApi.Staff copy = new Gson().fromJson(new Gson().toJson(m), OrgApi.Staff.class);
        fill(copy, c, r.body);
        s.org.data.staff.set(s.org.data.staff.indexOf(m), copy);
        State.User u = s.state.user(m.userId);
        if (u.companyCode == c.companyCode) u.deptCode = copy.deptCode;
        return StubServer.ok("员工信息已保存", null);
    }

    // 69: the team stays the user's main one only while they are in it
    JsonObject deleteStaff(StubServer.Req r) throws StubServer.Fail {
        State.Company c = admin(r, num(r, "companyCode"));
        OrgApi.Staff m = s.org.staff(c.companyCode, (long) num(r, "staffId"));
        if (m == null) throw new StubServer.Fail(1, "该员工不存在");
        if (m.userId == r.user().id) throw new StubServer.Fail(1, "不能删除自己");
        s.org.data.staff.remove(m);
        State.User u = s.state.user(m.userId);
        if (u.companyCode == c.companyCode) {
            u.companyCode = 0;
            for (OrgApi.Staff o : s.org.data.staff) if (o.userId == u.id) u.companyCode = o.companyCode;
        }
        return StubServer.ok(m.ucName + "已从" + c.companyName + "删除", null);
    }

    private State.User newUser(String phone, String name) {
        State.User u = new State.User();
        u.id = s.state.nextUserId();
        u.phoneNum = phone;
        u.name = name;
        u.email = "";
        u.mainRole = "0";
        s.state.users.add(u);
        return u;
    }

    private static JsonObject simple(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        return o;
    }

    // 49: a registered number gives its user, else "用户不存在" (the screens then call 50)
    JsonObject regPre(StubServer.Req r) throws StubServer.Fail {
        r.user();
        State.User u = s.state.userByPhone(r.str("phoneNum"));
        if (u == null) throw new StubServer.Fail(1, "用户不存在");
        return StubServer.ok("该用户已注册", simple(u));
    }

    // 50
    JsonObject reg(StubServer.Req r) throws StubServer.Fail {
        r.user();
        String phone = r.str("phoneNum");
        if (!phone.matches("1\\d{10}")) throw new StubServer.Fail(1, "请输入正确的11位手机号");
        if (s.state.userByPhone(phone) != null) throw new StubServer.Fail(1, "该手机号已注册");
        return StubServer.ok("已为" + r.str("name") + "注册帐号", simple(newUser(phone, r.str("name"))));
    }
}
