/*
 * Stub backend area: tasks: executor, participants, status, filters. Part of StubServer.
 */
package ppmsserver;

public class TasksApi {
    final StubServer s;

    TasksApi(StubServer s) {
        this.s = s;
    }
}
