/*
 * Stub backend area: the company address book, external contacts (customers), teams, departments and staff. Part of StubServer.
 */
package ppmsserver;

public class OrgApi {
    final StubServer s;

    OrgApi(StubServer s) {
        this.s = s;
    }
}
