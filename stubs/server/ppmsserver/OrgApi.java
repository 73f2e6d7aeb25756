/*
 * Stub backend area: the company address book (departments from State, each person's card per company) and
 * the user's external contacts (customers) with their tags. Seeded from org.json: the cards ("staff"), a few
 * more people (added to State's users) and the contacts. Part of StubServer.
 */
package ppmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OrgApi {
    /** A person's card in one company (team): department (0 = none), title, role "0".."2" and admin flags. */
    public static class Staff {
        public int companyCode, deptCode;
        public long userId;
        public String ucName, ucPos = "", ucEmail = "", ucWorkNum = "", sex = "0", role = "0";
        public boolean companyAdmin, deptAdmin;
    }

    /** An external contact of one user; tags 0 = none, else the 1-based label of LinkMenLabalActivity. */
    public static class Lkm {
        public String lkmId, lkmName, lkmPhoneNum, lkmCompanyName = "", lkmPos = "", lkmAddr = "", lkmEmail = "", lkmRemark = "";
        public long ownerId;
        public int lkmTagType, lkmTagLevel, lkmTagStatus, lkmTagHr;
    }

    public static class Data {
        public List<State.User> users = new ArrayList<>();
        public List<Staff> staff = new ArrayList<>();
        public List<Lkm> lkms = new ArrayList<>();
        public int nextLkm = 100;
    }

    static final int[] TAG_MAX = {6, 3, 5, 4};
    final StubServer s;
    public final Data data = StubServer.seed("org.json", Data.class);

    OrgApi(StubServer s) {
        this.s = s;
        s.state.users.addAll(data.users);
        s.on("GET", "user/c/findOwnCompanyForDeptsAndStaff/{}", this::book);
        s.on("GET", "user/u/findPhoneNum/{}", this::phone);
        s.on("POST", "user/c/searchStaffInOwnCompany", this::searchStaff);
        s.on("GET", "user/c/findContactDetail/{}", this::card);
        s.on("GET", "user/c/findOwnLkmList", r -> lkmList(r, "获取外部联系人成功", null));
        s.on("GET", "c/findLinkmen", r -> lkmList(r, "获取外部联系人成功", null));
        s.on("POST", "user/c/searchOwnLkm", r -> lkmList(r, "搜索完成", r.str("keyword")));
        s.on("GET", "user/c/findLkmDetail/{}", r -> StubServer.ok("获取联系人详情成功", lkmJson(lkm(r, r.params.get(0)))));
        s.on("GET", "c/findLinkmanInfo", this::lkmInfo);
        s.on("POST", "user/c/addLkm", this::addLkm);
        s.on("POST", "c/updateLinkman", this::updateLkm);
        s.on("POST", "c/deleteLinkman", r -> {
            data.lkms.remove(lkm(r, r.str("lkmId")));
            return StubServer.ok("外部联系人已删除", null);
        });
    }

    /** The card of a user in a company, or null. */
    public Staff staff(int companyCode, long userId) {
        for (Staff m : staffOf(companyCode)) if (m.userId == userId) return m;
        return null;
    }

    /** The company's people; a user whose main company it is gets a card on first sight. */
    public List<Staff> staffOf(int companyCode) {
        List<Staff> l = new ArrayList<>();
        for (Staff m : data.staff) if (m.companyCode == companyCode) l.add(m);
        for (State.User u : s.state.users) {
            boolean has = false;
            for (Staff m : l) has |= m.userId == u.id;
            if (u.companyCode != companyCode || has) continue;
            Staff m = new Staff();
            m.companyCode = companyCode;
            m.userId = u.id;
            m.deptCode = u.deptCode;
            m.ucName = u.name;
            data.staff.add(m);
            l.add(m);
        }
        return l;
    }

    static boolean activated(State.User u) {
        return u.pwd != null && !u.pwd.isEmpty();
    }

    private JsonObject simple(Staff m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.userId);
        o.addProperty("ucName", m.ucName);
        o.addProperty("activated", activated(s.state.user(m.userId)));
        return o;
    }

    // 79: "0" = the caller's company: its departments and the people in none; else one department's people
    JsonObject book(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        State.Company c = s.state.company(u.companyCode);
        int dept;
        try {
            dept = Integer.parseInt(r.params.get(0));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(1, "部门不存在");
        }
        JsonArray depts = new JsonArray(), people = new JsonArray();
        String name = c.companyName;
        if (dept == 0) for (State.Dept d : c.depts) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(d.deptCode));
            o.addProperty("name", d.deptName);
            depts.add(o);
        }
        else {
            name = null;
            for (State.Dept d : c.depts) if (d.deptCode == dept) name = d.deptName;
            if (name == null) throw new StubServer.Fail(1, "该部门不存在或已被删除");
        }
        for (Staff m : staffOf(c.companyCode)) if (m.deptCode == dept) people.add(simple(m));
        JsonObject o = new JsonObject();
        o.add("companyDeptOutVos", depts);
        o.add("ucSimpleOutVos", people);
        return StubServer.ok("获取" + name + "通讯录成功", o);
    }

    /** A colleague of the caller's company, else an error. */
    private Staff colleague(StubServer.Req r, String id) throws StubServer.Fail {
        State.User u = r.user();
        Staff m = null;
        try {
            m = staff(u.companyCode, Long.parseLong(id));
        } catch (NumberFormatException e) {
            // not an id: not found
        }
        if (m == null) throw new StubServer.Fail(1, "该联系人不在本公司通讯录中");
        return m;
    }

    // 115
    JsonObject phone(StubServer.Req r) throws StubServer.Fail {
        return StubServer.ok("获取手机号成功", s.state.user(colleague(r, r.params.get(0)).userId).phoneNum);
    }

    // 136: by company name, name or phone
    JsonObject searchStaff(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        String k = r.str("keyword");
        JsonArray a = new JsonArray();
        for (Staff m : staffOf(u.companyCode)) {
            State.User p = s.state.user(m.userId);
            if (m.ucName.contains(k) || p.name.contains(k) || p.phoneNum.contains(k)) a.add(simple(m));
        }
        return StubServer.ok("搜索到" + a.size() + "位联系人", a);
    }

    // 137
    JsonObject card(StubServer.Req r) throws StubServer.Fail {
        Staff m = colleague(r, r.params.get(0));
        State.User p = s.state.user(m.userId);
        JsonObject o = new JsonObject();
        o.addProperty("companyName", s.state.company(m.companyCode).companyName);
        String dept = "";
        for (State.Dept d : s.state.company(m.companyCode).depts) if (d.deptCode == m.deptCode) dept = d.deptName;
        o.addProperty("deptName", dept);
        o.addProperty("ucName", m.ucName);
        o.addProperty("name", p.name);
        o.addProperty("phoneNum", p.phoneNum);
        o.addProperty("phoneNumHidden", p.phoneNum.length() < 11 ? p.phoneNum : p.phoneNum.substring(0, 3) + "****" + p.phoneNum.substring(7));
        o.addProperty("ucPos", m.ucPos);
        o.addProperty("ucWorkNum", m.ucWorkNum);
        o.addProperty("ucEmail", m.ucEmail);
        o.addProperty("email", p.email);
        o.addProperty("sex", m.sex);
        return StubServer.ok("获取联系人详情成功", o);
    }

    private JsonObject lkmJson(Lkm l) {
        return (JsonObject) new com.google.gson.Gson().toJsonTree(l);
    }

    // 80, 55 (all) and 138 (keyword in name, phone or company)
    JsonObject lkmList(StubServer.Req r, String desc, String k) throws StubServer.Fail {
        State.User u = r.user();
        JsonArray a = new JsonArray();
        for (Lkm l : data.lkms)
            if (l.ownerId == u.id && (k == null || l.lkmName.contains(k) || l.lkmPhoneNum.contains(k) || l.lkmCompanyName.contains(k)))
                a.add(lkmJson(l));
        return StubServer.ok(desc, a);
    }

    /** One of the caller's contacts, else an error. */
    Lkm lkm(StubServer.Req r, String id) throws StubServer.Fail {
        State.User u = r.user();
        for (Lkm l : data.lkms) if (l.lkmId.equals(id) && l.ownerId == u.id) return l;
        throw new StubServer.Fail(1, "该外部联系人不存在或已被删除");
    }

    // 60: the contact, and whether the number belongs to a registered user
    JsonObject lkmInfo(StubServer.Req r) throws StubServer.Fail {
        Lkm l = lkm(r, r.str("lkmId"));
        JsonObject o = lkmJson(l);
        State.User p = s.state.userByPhone(l.lkmPhoneNum);
        o.addProperty("isRegistered", p == null ? 0 : 1);
        o.addProperty("isActivated", p != null && activated(p) ? 1 : 0);
        if (p != null) {
            o.addProperty("uId", p.id);
            o.addProperty("uName", p.name);
            o.addProperty("uCompanyCode", p.companyCode);
            State.Company c = s.state.company(p.companyCode);
            o.addProperty("uCompanyName", c == null ? "" : c.companyName);
        }
        return StubServer.ok("获取联系人信息成功", o);
    }

    /** Copies the fields of src (a JSON object) onto l, checking them. */
    private void fill(Lkm l, JsonObject src, long owner) throws StubServer.Fail {
        String[] f = {"lkmName", "lkmPhoneNum", "lkmCompanyName", "lkmPos", "lkmAddr", "lkmEmail", "lkmRemark"};
        String[] v = new String[f.length];
        for (int i = 0; i < f.length; i++) {
            JsonElement e = src.get(f[i]);
            v[i] = e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }
        if (v[0].isEmpty()) throw new StubServer.Fail(1, "姓名不可为空");
        if (!v[1].matches("1\\d{10}")) throw new StubServer.Fail(1, "请输入正确的11位手机号");
        for (Lkm o : data.lkms)
            if (o != l && o.ownerId == owner && o.lkmPhoneNum.equals(v[1])) throw new StubServer.Fail(1, "手机号为" + v[1] + "的外部联系人已存在");
        String[] t = {"lkmTagType", "lkmTagLevel", "lkmTagStatus", "lkmTagHr"};
        int[] tags = new int[4];
        for (int i = 0; i < 4; i++) {
            JsonElement e = src.get(t[i]);
            tags[i] = e == null || e.isJsonNull() ? 0 : e.getAsInt();
            if (tags[i] < 0 || tags[i] > TAG_MAX[i]) throw new StubServer.Fail(1, "标签无效");
        }
        l.lkmName = v[0];
        l.lkmPhoneNum = v[1];
        l.lkmCompanyName = v[2];
        l.lkmPos = v[3];
        l.lkmAddr = v[4];
        l.lkmEmail = v[5];
        l.lkmRemark = v[6];
        l.lkmTagType = tags[0];
        l.lkmTagLevel = tags[1];
        l.lkmTagStatus = tags[2];
        l.lkmTagHr = tags[3];
    }

    // 56: {"list":[contact, …]}; all or none are added
    JsonObject addLkm(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        JsonArray list = r.body.has("list") ? r.body.getAsJsonArray("list") : new JsonArray();
        if (list.size() == 0) throw new StubServer.Fail(1, "请填写外部联系人信息");
        List<Lkm> added = new ArrayList<>();
        JsonArray ids = new JsonArray();
        try {
            for (JsonElement e : list) {
                Lkm l = new Lkm();
                l.ownerId = u.id;
                fill(l, e.getAsJsonObject(), u.id);
                l.lkmId = "L" + data.nextLkm++;
                data.lkms.add(l);
                added.add(l);
                ids.add(l.lkmId);
            }
        } catch (StubServer.Fail f) {
            data.lkms.removeAll(added);
            throw f;
        }
        return StubServer.ok("外部联系人添加成功", ids);
    }

    // 73: every field as a query parameter
    JsonObject updateLkm(StubServer.Req r) throws StubServer.Fail {
        Lkm l = lkm(r, r.str("lkmId"));
        JsonObject q = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.query.entrySet()) q.addProperty(e.getKey(), e.getValue());
        fill(l, q, l.ownerId);
        return StubServer.ok("外部联系人信息已更新", null);
    }
}
