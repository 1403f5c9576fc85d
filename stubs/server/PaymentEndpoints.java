/*
 * Part of the stand-in server (see StubServer): the endpoints of payments (issue 12).
 */
package server;

class PaymentEndpoints {

    static void register(StubServer s) {
    }
}
