/*
 * Stub backend area: the work tab and the company document tree (folders, files with bytes, downloads). Part of StubServer.
 */
package ppmsserver;

public class WorkApi {
    final StubServer s;

    WorkApi(StubServer s) {
        this.s = s;
    }
}
