/*
 * Part of the stand-in server (see StubServer): the endpoints of connected car (issue 9).
 */
package server;

class ConnectedCarEndpoints {

    static void register(StubServer s) {
    }
}
