/*
 * Stub backend area: project discussions and dynamics ("circle" posts) with comments, replies and images. Part of StubServer.
 */
package ppmsserver;

public class DynamicsApi {
    final StubServer s;

    DynamicsApi(StubServer s) {
        this.s = s;
    }
}
