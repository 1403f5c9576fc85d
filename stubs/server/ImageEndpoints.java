/*
 * Part of the stand-in server (see StubServer): the pictures that its data names. Each inventory photo
 * (inventory.photos, comma-separated URLs) is car-photo.png and each trip map (trips.UrlStaticMap/UrlStaticMapEnd) is
 * trip-map.png and each connected-car alert icon (alerts.AlertIcon) is alert-icon.png, plain solid-colour placeholders
 * kept in stubs/server; a path that the data does not name gets a 404.
 * Uploaded pictures are served by DocumentEndpoints as stored.
 */
package server;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;

class ImageEndpoints {

    static void register(StubServer s) {
        ServerData d = s.data;
        byte[] photo = read("car-photo.png");
        byte[] map = read("trip-map.png");
        byte[] icon = read("alert-icon.png");
        for (Map<String, Object> car : d.table("inventory")) {
            for (String url : String.valueOf(car.get("photos")).split(",")) {
                if (!url.trim().isEmpty()) s.on(name(url), r -> photo);
            }
        }
        for (Map<String, Object> trip : d.table("trips")) {
            s.on(name(String.valueOf(trip.get("UrlStaticMap"))), r -> map);
            s.on(name(String.valueOf(trip.get("UrlStaticMapEnd"))), r -> map);
        }
        for (Map<String, Object> alert : d.table("alerts")) {
            s.on(name(String.valueOf(alert.get("AlertIcon"))), r -> icon);
        }
    }

    private static byte[] read(String name) {
        File file = new File("stubs/server", name);
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(file.getPath(), e);
        }
    }

    /** The last segment of the URL's path, by which StubServer routes. */
    private static String name(String url) {
        String path = URI.create(url.trim()).getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
