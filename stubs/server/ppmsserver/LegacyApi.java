/*
 * Stub backend area: the older p/... project endpoints (summary, stages, feedback, legacy templates). Part of StubServer.
 */
package ppmsserver;

public class LegacyApi {
    final StubServer s;

    LegacyApi(StubServer s) {
        this.s = s;
    }
}
