/*
 * Part of the backend stand-in: what a watch reports enters here, as the watch would send it to
 * the real backend. POST /watch/{imei} with form or JSON fields (name, phone, battery, vendor ...)
 * makes the watch known to the backend or updates it; the app then finds it by its IMEI.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

final class WatchSide {
    private WatchSide() {
    }

    static void register(Backend b) {
        b.route("POST", "/watch/{imei}", req -> {
            JsonObject watch = b.watchOrNew(req.get("imei"));
            for (Map.Entry<String, String> e : req.values.entrySet()) {
                watch.addProperty(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, com.google.gson.JsonElement> e : req.body.entrySet()) {
                watch.add(e.getKey(), e.getValue());
            }
            return Backend.ok();
        });
    }
}
