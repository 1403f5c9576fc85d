/*
 * Part of the stand-in server (see StubServer): registers the endpoints that the app calls.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Endpoints {

    static void register(StubServer s) {
        ServerData d = s.data;
        // The dealers of the app named by a=<appId> (their AppId); the app keeps those whose alternatelocation is empty or "0".
        s.on("GetPreferredDealer.aspx", r -> {
            if (r.param("a") == null || r.param("a").isEmpty()) return failure("Missing app id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : d.table("dealers")) {
                if (r.param("a").equals(String.valueOf(row.get("AppId")))) rows.add(row);
            }
            return items(rows);
        });
        StartupEndpoints.register(s);
        AccountEndpoints.register(s);
        InventoryEndpoints.register(s);
        ServiceEndpoints.register(s);
        ConnectedCarEndpoints.register(s);
        LocationEndpoints.register(s);
        DocumentEndpoints.register(s);
        PaymentEndpoints.register(s);
        ImageEndpoints.register(s);
    }

    static Map<String, Object> items(List<Map<String, Object>> rows) {
        return ServerData.map("Status", "success", "Items", new ArrayList<>(rows));
    }

    static Map<String, Object> failure(String message) {
        return ServerData.map("Status", "failure", "Message", message, "Items", new ArrayList<>());
    }
}
