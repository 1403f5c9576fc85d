/*
 * Part of the stand-in server (see StubServer): the endpoints of locations, maps and tools.
 * Station lists come from location.json and are sorted by their distance from the lat/lon the app sends.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class LocationEndpoints {

    static void register(StubServer s) {
        ServerData d = s.data;
        // EV chargers near lat/lon, nearest first, each with its connectors (Equipment) and Distance in miles.
        s.on("GetEVChargingStations.aspx", r -> {
            if (missing(r.param("a")) || number(r.param("lat")) == null || number(r.param("lon")) == null) {
                return Endpoints.failure("Missing app id or location");
            }
            return Endpoints.items(byDistance(d.table("evStations"), number(r.param("lat")), number(r.param("lon")), "Lat", "Lon", "Distance"));
        });
        // Gas stations near lat/lon for the map: amenities, rating, review count and weighted rank.
        s.on("GetGasStations.aspx", r -> {
            if (missing(r.param("a")) || number(r.param("lat")) == null || number(r.param("lon")) == null) {
                return Endpoints.failure("Missing app id or location");
            }
            return Endpoints.items(byDistance(d.table("gasStations"), number(r.param("lat")), number(r.param("lon")), "Lat", "Lon", "Distance"));
        });
        // The plain gas station list: {"stations":[...]}, nearest first when lat/lon are given.
        s.on("GetGasStationList.aspx", r -> {
            if (missing(r.param("a"))) {
                return ServerData.map("Status", "failure", "Message", "Missing app id", "stations", new ArrayList<>());
            }
            Double lat = number(r.param("lat"));
            Double lon = number(r.param("lon"));
            List<Map<String, Object>> rows = lat == null || lon == null ? new ArrayList<>(d.table("gasStations"))
                    : byDistance(d.table("gasStations"), lat, lon, "Lat", "Lon", "Distance");
            List<Map<String, Object>> stations = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                stations.add(ServerData.map("station", row.get("Title"), "address", row.get("StreetAddress"), "city", row.get("City"),
                        "region", row.get("Region"), "distance", row.get("Distance") == null ? "" : row.get("Distance")));
            }
            return ServerData.map("Status", "success", "stations", stations);
        });
    }

    private static boolean missing(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Double number(String value) {
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Copies of the rows, nearest first, each with its distance from lat/lon in miles ("0.0") under distanceKey. */
    static List<Map<String, Object>> byDistance(List<Map<String, Object>> rows, double lat, double lon, String latKey, String lonKey, String distanceKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put(distanceKey, miles(lat, lon, Double.parseDouble(String.valueOf(row.get(latKey))), Double.parseDouble(String.valueOf(row.get(lonKey)))));
            out.add(copy);
        }
        out.sort((a, b) -> Double.compare((Double) a.get(distanceKey), (Double) b.get(distanceKey)));
        for (Map<String, Object> row : out) row.put(distanceKey, String.format(Locale.US, "%.1f", (Double) row.get(distanceKey)));
        return out;
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
