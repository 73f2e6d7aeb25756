/*
 * In-memory state of the stub backend (StubServer): companies with their departments, users and
 * issued tokens, seeded from seed.json beside this file.
 */
package ppmsserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    public static class Dept {
        public int deptCode;
        public String deptName;
    }

    public static class Company {
        public int companyCode;
        public String key, companyName;
        public List<Dept> depts = new ArrayList<>();
    }

    public static class User {
        public long id;
        public String phoneNum, pwd, name, email, mainRole;
        public int companyCode, deptCode;
    }

    public List<Company> companies = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    /** token -> user; one live token per user. */
    public transient Map<String, User> tokens = new HashMap<>();

    static State load() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, State.class);
        } catch (Exception e) {
            throw new IllegalStateException("ppmsserver/seed.json not on the class path", e);
        }
    }

    public Company company(int code) {
        for (Company c : companies) if (c.companyCode == code) return c;
        return null;
    }

    public Company companyByKey(String key) {
        for (Company c : companies) if (c.key.equals(key)) return c;
        return null;
    }

    public User user(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** The user's name, "" for an unknown id. */
    public String userName(long id) {
        User u = user(id);
        return u == null ? "" : u.name;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phoneNum.equals(phone)) return u;
        return null;
    }

    public String deptName(User u) {
        Company c = company(u.companyCode);
        if (c != null) for (Dept d : c.depts) if (d.deptCode == u.deptCode) return d.deptName;
        return "";
    }

    public long nextUserId() {
        long id = 0;
        for (User u : users) id = Math.max(id, u.id);
        return id + 1;
    }
}
