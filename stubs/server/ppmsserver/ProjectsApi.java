/*
 * Stub backend area: home, projects (types, lists, overview, detail, members, roles, client, status),
 * subitem trees and templates, seeded from projects.json. Part of StubServer.
 */
package ppmsserver;

import java.util.ArrayList;
import java.util.List;

public class ProjectsApi {
    /** A project; other areas read id, projectName, managerId and memberIds. */
    public static class Project {
        public long id;
        public String projectName, brief, typeId, startDate, endDate;
        public int status, companyCode;
        public long managerId;
        public List<Long> memberIds = new ArrayList<>();
    }

    public static class Data {
        public List<Project> projects = new ArrayList<>();
    }

    final StubServer s;
    public final Data data = StubServer.seed("projects.json", Data.class);

    ProjectsApi(StubServer s) {
        this.s = s;
    }

    public Project project(long id) {
        for (Project p : data.projects) if (p.id == id) return p;
        return null;
    }

    /** The projects the user manages or joins, in his company. */
    public List<Project> visible(State.User u) {
        List<Project> out = new ArrayList<>();
        for (Project p : data.projects)
            if (p.companyCode == u.companyCode && (p.managerId == u.id || p.memberIds.contains(u.id))) out.add(p);
        return out;
    }
}
