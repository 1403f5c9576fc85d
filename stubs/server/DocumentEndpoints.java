/*
 * Part of the stand-in server (see StubServer): the endpoints of scanner, documents, social feeds and accident report (issue 11).
 */
package server;

class DocumentEndpoints {

    static void register(StubServer s) {
    }
}
