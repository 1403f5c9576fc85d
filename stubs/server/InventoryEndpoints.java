/*
 * Part of the stand-in server (see StubServer): the endpoints of vehicle inventory.
 * The dealer's cars are the table "inventory" (keys of model.SearchCarData plus "style"); views and favourites go to
 * "inventoryEvents", contact-form inquiries to "inquiries".
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

class InventoryEndpoints {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(StubServer s) {
        ServerData d = s.data;
        // The styles present in the inventory, each once: {"Items":[{"Title":"Sedan"}..]}.
        s.on("GetInvStyles.aspx", r -> {
            if (blank(r.param("a"))) return Endpoints.failure("Missing app id");
            Map<String, Map<String, Object>> styles = new LinkedHashMap<>();
            for (Map<String, Object> car : d.table("inventory")) {
                styles.putIfAbsent(String.valueOf(car.get("style")), ServerData.map("Title", car.get("style")));
            }
            return Endpoints.items(new ArrayList<>(styles.values()));
        });
        // The makes of the cars of condition c, each with its models: {"Items":[{"Title":"Honda","Models":[{"Title":"Accord"}]}]}.
        s.on("GetInvMakesModels.aspx", r -> {
            if (blank(r.param("a"))) return Endpoints.failure("Missing app id");
            if (r.param("c") == null) return Endpoints.failure("Missing condition");
            Map<String, List<Object>> makes = new LinkedHashMap<>();
            for (Map<String, Object> car : d.table("inventory")) {
                if (!matches(car, "condition", r.param("c"))) continue;
                List<Object> models = makes.computeIfAbsent(String.valueOf(car.get("make")), k -> new ArrayList<>());
                Map<String, Object> model = ServerData.map("Title", car.get("model"));
                if (!models.contains(model)) models.add(model);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            makes.forEach((make, models) -> rows.add(ServerData.map("Title", make, "Models", models)));
            return Endpoints.items(rows);
        });
        // The cars of a style, or of a make/model/condition; "Any" or empty = no filter on that field.
        s.on("GetInventory.aspx", r -> {
            if (blank(r.param("a"))) return Endpoints.failure("Missing app id");
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> car : d.table("inventory")) {
                if (r.param("style") != null ? matches(car, "style", r.param("style"))
                        : matches(car, "make", r.param("m")) && matches(car, "model", r.param("mo")) && matches(car, "condition", r.param("c"))) {
                    Map<String, Object> row = new LinkedHashMap<>(car);
                    row.remove("style");
                    cars.add(row);
                }
            }
            return ServerData.map("Status", "success", "Message", cars.size() + " cars", "inventory", cars);
        });
        // A view or favourite of a car in the inventory, stored in "inventoryEvents".
        s.on("ProcEvent.aspx", r -> {
            if (blank(r.param("a"))) return Endpoints.failure("Missing app id");
            String event = r.param("event");
            if (!"view".equalsIgnoreCase(event) && !"fav".equalsIgnoreCase(event)) return Endpoints.failure("Unknown event");
            if (d.find("inventory", "vin", r.param("v")) == null) return Endpoints.failure("Unknown vehicle");
            d.table("inventoryEvents").add(ServerData.map("event", event.toLowerCase(), "VIN", r.param("v"), "a", r.param("a")));
            return ServerData.map("Status", "success", "Message", "Event recorded");
        });
        // The contact form (POST Email, Name, Phone, URLShare, VIN), stored in "inquiries"; answers {"ErrorCode","ErrorMessage"}.
        s.on("ProcInquiry.aspx", r -> {
            String error = null;
            for (String field : new String[]{"Name", "Email", "Phone", "URLShare", "VIN"}) {
                if (error == null && blank(r.param(field))) error = "Missing " + field;
            }
            if (error == null && !EMAIL.matcher(r.param("Email")).matches()) error = "Invalid Email";
            if (error == null && d.find("inventory", "vin", r.param("VIN")) == null) error = "Unknown vehicle";
            if (error != null) return ServerData.map("ErrorCode", 1, "ErrorMessage", error);
            d.table("inquiries").add(ServerData.map("Name", r.param("Name"), "Email", r.param("Email"), "Phone", r.param("Phone"),
                    "URLShare", r.param("URLShare"), "VIN", r.param("VIN"), "a", r.param("a")));
            return ServerData.map("ErrorCode", 0, "ErrorMessage", "Thank you, " + r.param("Name") + ". A sales consultant will contact you shortly.");
        });
    }

    private static boolean matches(Map<String, Object> car, String field, String wanted) {
        return blank(wanted) || "Any".equalsIgnoreCase(wanted) || wanted.equalsIgnoreCase(String.valueOf(car.get(field)));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
