/*
 * Part of the stand-in server (see StubServer): the endpoints of locations, maps and tools (issue 10).
 */
package server;

class LocationEndpoints {

    static void register(StubServer s) {
    }
}
