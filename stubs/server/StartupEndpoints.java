/*
 * Part of the stand-in server (see StubServer): the endpoints of start-up, dashboards, menus, web pages, inbox and push (issue 5).
 */
package server;

class StartupEndpoints {

    static void register(StubServer s) {
    }
}
