/*
 * Part of the stand-in server (see StubServer): the endpoints of start-up, dashboards, menus, web pages, inbox and push.
 * Releases (table "releases": Package, VersionNumber, LastUpdate, MenuPackageURL, Files) announce a config version; its files
 * (table "release_files": Package, Name, Content) are served one by one under /release/dynamic/<pkg>/<file> or zipped as update.zip.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class StartupEndpoints {

    static void register(StubServer s) {
        ServerData d = s.data;
        // The latest release of package p: Items[0] carries its version, Files the files to fetch (none = fetch update.zip).
        s.on("CheckForUpdates.aspx", r -> {
            Map<String, Object> release = d.find("releases", "Package", r.param("p"));
            if (release == null) return Endpoints.failure("Unknown package");
            Map<String, Object> answer = Endpoints.items(List.of(ServerData.map("VersionNumber", release.get("VersionNumber"),
                    "LastUpdate", release.get("LastUpdate"), "MenuPackageURL", release.get("MenuPackageURL"))));
            answer.put("Files", release.get("Files") == null ? new ArrayList<>() : release.get("Files"));
            return answer;
        });
        // One file of a release: the path names package and file; a file the package lacks is not found.
        for (Map<String, Object> row : d.table("release_files")) {
            s.on(String.valueOf(row.get("Name")), r -> releaseFile(d, r.segmentAfter("dynamic"), r.path.substring(r.path.lastIndexOf('/') + 1)));
        }
        // All files of the package's release, zipped now from the table.
        s.on("update.zip", r -> {
            String pkg = r.segmentAfter("dynamic");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int count = 0;
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Map<String, Object> row : d.table("release_files")) {
                    if (!String.valueOf(row.get("Package")).equalsIgnoreCase(pkg)) continue;
                    zip.putNextEntry(new ZipEntry(String.valueOf(row.get("Name"))));
                    zip.write(StubServer.GSON.toJson(row.get("Content")).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                    count++;
                }
            }
            return count == 0 ? null : bytes.toByteArray();
        });
        // The centre slider of app a (its slides' AppId); with DFLID=<dealer>, the slides for every dealer (no DlfId) and that dealer's.
        s.on("GetSliders.aspx", r -> {
            if (isEmpty(r.param("a"))) return Endpoints.failure("Missing app id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : d.table("sliders")) {
                Object dlf = row.get("DlfId");
                if (r.param("a").equals(String.valueOf(row.get("AppId"))) && (isEmpty(r.param("DFLID"))
                        || dlf == null || String.valueOf(dlf).isEmpty() || String.valueOf(dlf).equals(r.param("DFLID")))) rows.add(row);
            }
            return Endpoints.items(rows);
        });
        // The inbox of app a: messages for everyone (no Email) and, with e=<email>, those addressed to that account.
        s.on("GetInbox.aspx", r -> {
            if (isEmpty(r.param("a"))) return Endpoints.failure("Missing app id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : d.table("inbox")) {
                Object to = row.get("Email");
                if (to == null || String.valueOf(to).isEmpty() || String.valueOf(to).equalsIgnoreCase(r.param("e"))) rows.add(row);
            }
            return Endpoints.items(rows);
        });
        // The golf club's text banners: the app's request names no app or dealer, so every request gets them all.
        s.on("feedTextBanner.aspx", r -> Endpoints.items(d.table("text_banners")));
        // A device's push token: one row per device id u, replaced by a newer token.
        s.on("SaveFcmToken.aspx", r -> {
            if (isEmpty(r.param("a")) || isEmpty(r.param("u")) || isEmpty(r.param("fcm")) || "null".equals(r.param("fcm"))) {
                return Endpoints.failure("Missing app id, device or token");
            }
            synchronized (d) {
                d.table("fcm_tokens").removeIf(row -> r.param("u").equals(row.get("u")));
                d.table("fcm_tokens").add(ServerData.map("a", r.param("a"), "u", r.param("u"), "fcm", r.param("fcm"), "dn", r.param("dn")));
            }
            return ServerData.map("Status", "success", "Message", "Token saved");
        });
    }

    private static Object releaseFile(ServerData d, String pkg, String name) {
        for (Map<String, Object> row : d.table("release_files")) {
            if (String.valueOf(row.get("Package")).equalsIgnoreCase(pkg) && String.valueOf(row.get("Name")).equalsIgnoreCase(name)) {
                return row.get("Content");
            }
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
