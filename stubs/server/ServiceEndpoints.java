/*
 * Part of the stand-in server (see StubServer): the endpoints of service history and recalls (issue 8).
 */
package server;

class ServiceEndpoints {

    static void register(StubServer s) {
    }
}
