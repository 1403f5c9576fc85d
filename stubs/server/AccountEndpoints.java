/*
 * Part of the stand-in server (see StubServer): the endpoints of accounts, sign-in, points and my car (issue 6).
 */
package server;

class AccountEndpoints {

    static void register(StubServer s) {
    }
}
