/*
 * Stub backend area: the subitem tree of each project (work breakdown with dates, importance, progress) and the majors and templates that seed it. Part of StubServer.
 */
package ppmsserver;

public class SubitemsApi {
    final StubServer s;

    SubitemsApi(StubServer s) {
        this.s = s;
    }
}
