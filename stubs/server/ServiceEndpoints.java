/*
 * Part of the stand-in server (see StubServer): the endpoints of service history and recalls.
 * Service records are the table "serviceRecords" and recalls the table "recalls", each row naming its car by "VIN"
 * besides the keys of model.ServiceHistoryData / model.RecallData (Title, ShowIconType, Details).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ServiceEndpoints {

    static void register(StubServer s) {
        ServerData d = s.data;
        // The service records of the car(s) named by v (comma-separated VINs); a car without records gets the
        // placeholder row the app knows ("No Pages Found").
        s.on("FeedService.aspx", r -> {
            if (blank(r.param("a"))) return Endpoints.failure("Missing app id");
            if (blank(r.param("v"))) return Endpoints.failure("Missing VIN");
            List<Map<String, Object>> rows = rowsOf(d.table("serviceRecords"), r.param("v"));
            if (rows.isEmpty()) rows.add(ServerData.map("Title", "No Pages Found", "ShowIconType", "icon-Wrenches.png", "Details", new ArrayList<>()));
            return Endpoints.items(rows);
        });
        // The open recalls of the car(s) named by v, each with its notice as HTML in Details.
        s.on("FeedRecalls.aspx", r -> {
            if (blank(r.param("a"))) return Endpoints.failure("Missing app id");
            if (blank(r.param("v"))) return Endpoints.failure("Missing VIN");
            return Endpoints.items(rowsOf(d.table("recalls"), r.param("v")));
        });
        // Adds a record to the car v: sd = service date, d = description, m = mileage. A refused record gets an
        // HTTP error status (the app reads only the status of this reply).
        s.on("PostService.aspx", r -> {
            if (blank(r.param("a"))) throw new IllegalArgumentException("Missing app id");
            if (blank(r.param("v"))) throw new IllegalArgumentException("Missing VIN");
            if (blank(r.param("d"))) throw new IllegalArgumentException("Missing description");
            List<Object> details = new ArrayList<>();
            details.add(ServerData.map("Title", "Description", "DetailText", r.param("d")));
            if (!blank(r.param("sd"))) details.add(ServerData.map("Title", "Date", "DetailText", r.param("sd")));
            if (!blank(r.param("m"))) details.add(ServerData.map("Title", "Mileage", "DetailText", r.param("m")));
            Map<String, Object> record = ServerData.map("VIN", r.param("v"), "Title", r.param("d"),
                    "ShowIconType", "icon-Wrenches.png", "Details", details);
            d.table("serviceRecords").add(record);
            return ServerData.map("Status", "success", "Message", "Service record added");
        });
    }

    private static List<Map<String, Object>> rowsOf(List<Map<String, Object>> table, String vins) {
        List<String> wanted = new ArrayList<>();
        for (String vin : vins.split(",")) wanted.add(vin.trim().toUpperCase());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table) {
            if (wanted.contains(String.valueOf(row.get("VIN")).toUpperCase())) rows.add(new LinkedHashMap<>(row));
        }
        return rows;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
