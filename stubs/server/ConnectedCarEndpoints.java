/*
 * Part of the stand-in server (see StubServer): the endpoints of connected car.
 * The vehicle of a request is the one whose VIN the app sends as v= (the first stored car, added by resolveUrl).
 * Tables (connectedcar.json): vehicles (VIN, DeviceId, make/model/year and the status fields of VehicleStatusData),
 * trips (TripID, VIN, StartDate yyyy-MM-dd, TripTitle, UrlStaticMap, UrlStaticMapEnd, Tags comma-separated),
 * fences (VIN, AlertType HOME|INSTANT, Radius, Latitude, Longitude), alerts (VIN, AlertTitle, AlertFiredDate,
 * AlertFiredLabel, AlertIcon); written ones: sharedTrips (ShareTrip), connectedCars (GetVinInfo).
 * FeedMyDocuments t=share (a document shared from CCShareTripActivity) is answered by DocumentEndpoints (sharedDocuments).
 */
package server;

import static server.Endpoints.failure;
import static server.Endpoints.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

class ConnectedCarEndpoints {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(StubServer s) {
        ServerData d = s.data;
        // The vehicle's live status: position, running, fuel, battery and active codes.
        s.on("GetVehicleStatus.aspx", r -> {
            Map<String, Object> car = vehicle(d, r);
            return car == null ? failure("Unknown vehicle") : items(Collections.singletonList(car));
        });
        // The vehicle's trips that start between startdate and enddate (inclusive, when given); limit 0 = all.
        s.on("GetVehicleTrips.aspx", r -> {
            Map<String, Object> car = vehicle(d, r);
            if (car == null) return failure("Unknown vehicle");
            String from = r.param("startdate"), to = r.param("enddate");
            List<Map<String, Object>> trips = new ArrayList<>();
            for (Map<String, Object> trip : d.table("trips")) {
                String start = String.valueOf(trip.get("StartDate"));
                if (!car.get("VIN").equals(trip.get("VIN"))) continue;
                if (from != null && !from.isEmpty() && start.compareTo(from) < 0) continue;
                if (to != null && !to.isEmpty() && start.compareTo(to) > 0) continue;
                trips.add(trip);
            }
            int limit = number(r.param("limit"));
            int page = number(r.param("page"));
            if (limit > 0) trips = trips.subList(Math.min(trips.size(), page * limit), Math.min(trips.size(), (page + 1) * limit));
            return items(trips);
        });
        // One trip of the vehicle; an empty or unknown tripID is a failure.
        s.on("GetVehicleTrip.aspx", r -> {
            Map<String, Object> trip = trip(d, r, "tripID");
            return trip == null ? failure("Unknown trip") : items(Collections.singletonList(trip));
        });
        // Appends a tag to the trip's comma-separated Tags.
        s.on("AddTripTag.aspx", r -> {
            Map<String, Object> trip = trip(d, r, "tripId");
            String tag = r.param("tag") == null ? "" : r.param("tag").trim();
            if (trip == null) return failure("Unknown trip");
            if (tag.isEmpty() || tag.contains(",")) return failure("Invalid tag");
            String tags = trip.get("Tags") == null ? "" : String.valueOf(trip.get("Tags"));
            for (String existing : tags.split(",")) {
                if (existing.trim().equalsIgnoreCase(tag)) return failure("Tag already added");
            }
            trip.put("Tags", tags.isEmpty() ? tag : tags + "," + tag);
            return ServerData.map("Status", "success", "Message", "Tag added");
        });
        // Shares a trip of the vehicle by email (r = recipient, msg = message).
        s.on("ShareTrip.aspx", r -> {
            Map<String, Object> trip = trip(d, r, "tripId");
            String email = r.param("r") == null ? "" : r.param("r").trim();
            if (trip == null) return failure("Unknown trip");
            if (!EMAIL.matcher(email).matches()) return failure("Invalid email address");
            d.table("sharedTrips").add(ServerData.map("TripID", trip.get("TripID"), "Email", email, "Message", r.param("msg")));
            return ServerData.map("Status", "success", "Message", "Trip shared with " + email);
        });
        // The vehicle's geofences (one per type, HOME or INSTANT).
        s.on("GetVehicleAlerts.aspx", r -> {
            Map<String, Object> car = vehicle(d, r);
            if (car == null) return failure("Unknown vehicle");
            List<Map<String, Object>> fences = new ArrayList<>();
            for (Map<String, Object> fence : d.table("fences")) {
                if (car.get("VIN").equals(fence.get("VIN"))) fences.add(fence);
            }
            return items(fences);
        });
        // Sets (or replaces) the vehicle's fence of type t: radius val 1-5 miles around lat/lon.
        s.on("SetVehicleFence.aspx", r -> {
            Map<String, Object> car = vehicle(d, r);
            String type = fenceType(r);
            int radius = number(r.param("val"));
            Double lat = coordinate(r.param("lat"), 90), lon = coordinate(r.param("lon"), 180);
            if (car == null) return failure("Unknown vehicle");
            if (type == null) return failure("Unknown fence type");
            if (radius < 1 || radius > 5) return failure("The radius must be 1 to 5 miles");
            if (lat == null || lon == null) return failure("Invalid fence centre");
            removeFence(d, car, type);
            d.table("fences").add(ServerData.map("VIN", car.get("VIN"), "AlertType", type, "Radius", radius,
                    "Latitude", lat, "Longitude", lon));
            return ServerData.map("Status", "success", "Message", "Geofence has been set");
        });
        // Cancels the vehicle's fence of type t.
        s.on("CancelVehicleFence.aspx", r -> {
            Map<String, Object> car = vehicle(d, r);
            String type = fenceType(r);
            if (car == null) return failure("Unknown vehicle");
            if (type == null || !removeFence(d, car, type)) return failure("No such geofence");
            return ServerData.map("Status", "success", "Message", "Geofence has been cancelled");
        });
        // The alerts the vehicle has fired.
        s.on("GetAlerts.aspx", r -> {
            Map<String, Object> car = vehicle(d, r);
            if (car == null) return failure("Unknown vehicle");
            List<Map<String, Object>> alerts = new ArrayList<>();
            for (Map<String, Object> alert : d.table("alerts")) {
                if (car.get("VIN").equals(alert.get("VIN"))) alerts.add(alert);
            }
            return items(alerts);
        });
        // Connects a car: the VIN and the device id must belong together; the connection is stored for the app user u.
        s.on("GetVinInfo.aspx", r -> {
            Map<String, Object> car = d.find("vehicles", "VIN", r.param("vin"));
            if (car == null || !String.valueOf(car.get("DeviceId")).equalsIgnoreCase(String.valueOf(r.param("deviceId")))) {
                return failure("No connected device with this VIN and device id");
            }
            d.table("connectedCars").add(ServerData.map("VIN", car.get("VIN"), "DeviceId", car.get("DeviceId"), "User", r.param("u")));
            return items(Collections.singletonList(ServerData.map("VIN", car.get("VIN"), "Name", car.get("DeviceId"),
                    "Make", car.get("Make"), "Model", car.get("Model"), "Year", car.get("Year"))));
        });
    }

    private static Map<String, Object> vehicle(ServerData d, StubServer.Request r) {
        return d.find("vehicles", "VIN", r.param("v"));
    }

    /** The trip named by the given parameter, if it belongs to the request's vehicle. */
    private static Map<String, Object> trip(ServerData d, StubServer.Request r, String param) {
        Map<String, Object> car = vehicle(d, r);
        Map<String, Object> trip = d.find("trips", "TripID", r.param(param));
        return car == null || trip == null || !car.get("VIN").equals(trip.get("VIN")) ? null : trip;
    }

    private static String fenceType(StubServer.Request r) {
        String type = r.param("t") == null ? "" : r.param("t").toUpperCase();
        return Arrays.asList("HOME", "INSTANT").contains(type) ? type : null;
    }

    private static boolean removeFence(ServerData d, Map<String, Object> car, String type) {
        boolean removed = false;
        for (Iterator<Map<String, Object>> it = d.table("fences").iterator(); it.hasNext(); ) {
            Map<String, Object> fence = it.next();
            if (car.get("VIN").equals(fence.get("VIN")) && type.equals(fence.get("AlertType"))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A latitude/longitude within ±limit, not 0 (the app's "no location"); null otherwise. */
    private static Double coordinate(String value, double limit) {
        try {
            double v = Double.parseDouble(value);
            return v != 0 && Math.abs(v) <= limit ? v : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
