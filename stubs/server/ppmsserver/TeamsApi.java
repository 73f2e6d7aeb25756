/*
 * Stub backend area: the user's teams (companies) with a main one, their departments, staff, roles and managers, team settings and external companies. Part of StubServer.
 */
package ppmsserver;

public class TeamsApi {
    final StubServer s;

    TeamsApi(StubServer s) {
        this.s = s;
    }
}
