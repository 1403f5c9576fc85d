/*
 * Part of the stand-in server (see StubServer): the endpoints of vehicle inventory (issue 7).
 */
package server;

class InventoryEndpoints {

    static void register(StubServer s) {
    }
}
