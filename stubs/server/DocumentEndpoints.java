/*
 * Part of the stand-in server (see StubServer): the endpoints of scanner, documents, social feeds and accident report.
 * FeedSocial.aspx lists the dealer's social links; FeedMyDocuments.aspx keeps the documents of each customer, named by the VIN of
 * the customer's car (v=, as BaseActivity.resolveUrl adds it), and dispatches on t: list (none), upload, delete, view and share
 * (CCShareTripActivity of connected car goes through this handler too). An uploaded file is kept in "documentFiles" and view
 * gives it back as stored. PostPhoto.aspx stores an accident photo and serves it back under the URL it answers;
 * PostNewForm.aspx (claims) keeps a claim whose photos were stored here.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class DocumentEndpoints {

    static final String PHOTO_HOST = "https://api.dealerapp.example/app/v1/photos/";

    static void register(StubServer s) {
        ServerData d = s.data;

        // The social rows of the app's dealer: rows without DlfId belong to every dealer.
        s.on("FeedSocial.aspx", r -> {
            if (empty(r.param("a"))) return Endpoints.failure("Missing app id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : d.table("social")) {
                Object dlf = row.get("DlfId");
                if (dlf == null || String.valueOf(dlf).isEmpty() || String.valueOf(dlf).equals(r.param("DFLID"))) rows.add(row);
            }
            return Endpoints.items(rows);
        });

        s.on("FeedMyDocuments.aspx", r -> {
            if (empty(r.param("a"))) return Endpoints.failure("Missing app id");
            String vin = r.param("v");
            if (empty(vin)) return Endpoints.failure("Sign in to see your documents");
            String t = r.param("t") == null ? "" : r.param("t").toLowerCase();
            switch (t) {
                case "":
                case "json": {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Map<String, Object> row : d.table("documents")) {
                        if (vin.equalsIgnoreCase(String.valueOf(row.get("VIN")))) rows.add(row);
                    }
                    return Endpoints.items(rows);
                }
                case "upload": {
                    byte[] file = r.parts.get("userfile");
                    if (!"POST".equals(r.method) || file == null || file.length == 0) return Endpoints.failure("No file sent");
                    if (empty(r.param("title"))) return Endpoints.failure("Missing title");
                    Map<String, Object> row = ServerData.map("DocumentID", nextId(d.table("documents"), "DocumentID"),
                            "Title", r.param("title"), "Type", "localdata", "ShowIconType", "icon-documents-white.png",
                            "VIN", vin, "Size", file.length);
                    d.table("documents").add(row);
                    d.table("documentFiles").add(ServerData.map("DocumentID", row.get("DocumentID"), "File", file));
                    return Endpoints.items(java.util.Collections.singletonList(row));
                }
                case "delete":
                case "view":
                case "share": {
                    Map<String, Object> doc = document(d, vin, r.param("docId"));
                    if (doc == null) return Endpoints.failure("No such document");
                    if (t.equals("view")) {
                        Map<String, Object> stored = d.find("documentFiles", "DocumentID", number(doc.get("DocumentID")));
                        if (stored != null) return stored.get("File");
                        return ("<html><body><h1>" + doc.get("Title") + "</h1><p>" + doc.get("Type") + "</p></body></html>")
                                .getBytes(StandardCharsets.UTF_8);
                    }
                    if (t.equals("delete")) {
                        d.table("documents").remove(doc);
                        return ServerData.map("Status", "success", "Message", "Document deleted");
                    }
                    String to = r.param("r");
                    if (empty(to) || !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Endpoints.failure("Invalid email address");
                    d.table("sharedDocuments").add(ServerData.map("DocumentID", doc.get("DocumentID"), "Email", to, "Message", r.param("msg")));
                    return ServerData.map("Status", "success", "Message", "Document shared with " + to, "Items", new ArrayList<>());
                }
                default:
                    return Endpoints.failure("Unknown request " + t);
            }
        });

        // An accident photo: stored, and served back under the URL the answer names (the app shows it in its grid).
        s.on("PostPhoto.aspx", r -> {
            byte[] file = r.parts.get("userfile");
            if (!"POST".equals(r.method) || file == null || file.length == 0) return Endpoints.failure("No file sent");
            int id = nextId(d.table("photos"), "id");
            String name = "photo-" + id + ".jpg";
            Map<String, Object> row = ServerData.map("id", id, "title", empty(r.param("title")) ? name : r.param("title"),
                    "imageURL", PHOTO_HOST + name, "Size", file.length);
            d.table("photos").add(row);
            s.on(name, q -> file);
            return Endpoints.items(java.util.Collections.singletonList(row));
        });

        // The claims service: every field is required and each image must be a photo stored by PostPhoto.
        s.on("PostNewForm.aspx", r -> {
            Map<String, Object> claim = ServerData.map();
            for (String field : new String[]{"FirstName", "LastName", "Vin", "Make", "Model", "Year", "InsuranceCompany", "Notes"}) {
                if (empty(r.param(field))) return ServerData.map("response", "failure", "message", "Missing " + field);
                claim.put(field, r.param(field));
            }
            List<String> images = new ArrayList<>();
            if (!empty(r.param("images"))) {
                for (Object url : StubServer.GSON.fromJson(r.param("images"), List.class)) {
                    if (d.find("photos", "imageURL", String.valueOf(url)) == null) {
                        return ServerData.map("response", "failure", "message", "Unknown photo " + url);
                    }
                    images.add(String.valueOf(url));
                }
            }
            int id = nextId(d.table("claims"), "ClaimID");
            claim.put("ClaimID", id);
            claim.put("images", images);
            d.table("claims").add(claim);
            return ServerData.map("response", "success", "message", "Claim " + id + " received. Our team will contact you shortly.",
                    "Items", String.valueOf(id));
        });
    }

    private static Map<String, Object> document(ServerData d, String vin, String docId) {
        if (empty(docId)) return null;
        for (Iterator<Map<String, Object>> it = d.table("documents").iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (vin.equalsIgnoreCase(String.valueOf(row.get("VIN"))) && docId.equals(number(row.get("DocumentID")))) return row;
        }
        return null;
    }

    private static int nextId(List<Map<String, Object>> rows, String key) {
        int max = 0;
        for (Map<String, Object> row : rows) max = Math.max(max, Integer.parseInt(number(row.get(key))));
        return max + 1;
    }

    /** A number read from the seed JSON (a double) or stored here (an int), as integer text. */
    private static String number(Object value) {
        return value instanceof Number ? String.valueOf(((Number) value).intValue()) : String.valueOf(value);
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
