/*
 * Part of the backend stand-in: a watch's locations, battery, daily track amounts and geofences
 * (the routes of com.dorrelix.location.retrofit.LocationNetApi). What the watch reports enters
 * through POST /watch/{imei}/location (lat, lon, timestamp in seconds, loc_type, radius, address,
 * battery, max_level, curr_level): the point goes to the "locations" table, its day's count to
 * "amounts", and the watch record in "devices" keeps the last one as "lastLocation" with the
 * battery fields, which is what GET 20000/devices/{imei} (HomeNetApi.queryDeviceMsg and
 * LocationNetApi.queryLastLocus2) answers.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LocationApi {
    private LocationApi() {
    }

    static void register(Backend b) {
        // what the watch reports: one located point, with its battery
        b.route("POST", "/watch/{imei}/location", req -> report(b, req));

        b.signedRoute("GET", "/getway/devices/{imei}/locations/{vendor}", req -> {
            double gte = Double.NEGATIVE_INFINITY;
            double lt = Double.POSITIVE_INFINITY;
            String query = req.get("query");
            if (query != null && !query.isEmpty()) {
                JsonObject t = new JsonParser().parse(query).getAsJsonObject().getAsJsonObject("timestamp");
                if (t != null && t.has("gte")) {
                    gte = t.get("gte").getAsDouble();
                }
                if (t != null && t.has("lt")) {
                    lt = t.get("lt").getAsDouble();
                }
            }
            int count = Integer.parseInt(req.get("count", "1000"));
            JsonArray out = new JsonArray();
            for (JsonObject l : locationsOf(b, req.get("imei"))) {
                double stamp = l.get("timestamp").getAsDouble();
                if (stamp >= gte && stamp < lt && out.size() < count) {
                    out.add(l);
                }
            }
            JsonObject answer = Backend.ok();
            answer.add("locations", out);
            return answer;
        });

        // the watch locates now and pushes its fix; here it answers with the last fix it reported
        b.signedRoute("POST", "/getway/devices/{imei}/locate/{vendor}", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null || !w.has("lastLocation")) {
                return Backend.fail(5001, "手表未定位");
            }
            JsonObject last = w.getAsJsonObject("lastLocation");
            JsonObject push = new JsonObject();
            push.addProperty("type", "deviceNowLocation");
            push.addProperty("imei", req.get("imei"));
            push.addProperty("lat", last.get("lat").getAsDouble());
            push.addProperty("lon", last.get("lon").getAsDouble());
            push.addProperty("radius", last.get("radius").getAsInt());
            push.add("loc_type", last.get("loc_type"));
            push.add("address", last.get("address"));
            b.publish("devices/" + req.get("imei"), push);
            return Backend.ok();
        });

        b.signedRoute("GET", "/getway/devices/{imei}/battery/{vendor}", req -> {
            JsonObject answer = Backend.ok();
            JsonObject w = b.watch(req.get("imei"));
            if (w != null) {
                Backend.copy(w, answer, "battery", "max_level", "curr_level");
            }
            return answer;
        });

        b.signedRoute("GET", "/getway/devices/{imei}/last-location/{vendor}", req -> {
            JsonObject answer = Backend.ok();
            List<JsonObject> all = locationsOf(b, req.get("imei"));
            if (!all.isEmpty()) {
                answer.add("location", all.get(all.size() - 1));
            }
            return answer;
        });

        // the watch record with its last location and battery (also HomeNetApi.queryDeviceMsg)
        b.signedRoute("GET", "/20000/devices/{imei}", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null) {
                return Backend.fail(404, "设备不存在");
            }
            JsonObject answer = Backend.ok();
            for (Map.Entry<String, JsonElement> e : w.entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
            JsonObject binding = b.table("bindings").get(req.get("openid") + "/" + req.get("imei"));
            if (binding != null && binding.has("identity")) {
                answer.add("relationship", binding.get("identity"));
            }
            if (!answer.has("sex")) {
                answer.addProperty("sex", ""); // a watch whose profile nobody filled in yet
            }
            return answer;
        });

        // days with points, newest first, 20 a page; the query is {"id": {"gt"|"lt": "<id>"}}
        b.signedRoute("GET", "/getway/devices/{imei}/daily-amounts/{vendor}", req -> {
            String action = null;
            long bound = 0;
            String query = req.get("query");
            if (query != null && !query.isEmpty()) {
                JsonObject id = new JsonParser().parse(query).getAsJsonObject().getAsJsonObject("id");
                Map.Entry<String, JsonElement> e = id.entrySet().iterator().next();
                action = e.getKey();
                bound = Long.parseLong(e.getValue().getAsString());
            }
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject a : b.table("amounts").values()) {
                if (!a.get("device_id").getAsString().equals(req.get("imei"))) {
                    continue;
                }
                long id = a.get("id").getAsLong();
                if (action == null || ("gt".equals(action) && id > bound) || ("lt".equals(action) && id < bound)) {
                    days.add(a);
                }
            }
            days.sort(Comparator.comparingLong((JsonObject a) -> a.get("id").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject a : days.subList(0, Math.min(20, days.size()))) {
                JsonObject d = new JsonObject();
                d.add("id", a.get("id"));
                d.add("date", a.get("date"));
                d.add("amount", a.get("amount"));
                out.add(d);
            }
            JsonObject answer = Backend.ok();
            answer.add("daily", out);
            return answer;
        });

        // deletes the chosen days and their points; ids is a JSON array of day ids
        b.signedRoute("DELETE", "/getway/devices/{imei}/daily-amounts/{vendor}", req -> {
            for (JsonElement id : new JsonParser().parse(req.get("ids")).getAsJsonArray()) {
                JsonObject day = null;
                for (Map.Entry<String, JsonObject> e : b.table("amounts").entrySet()) {
                    if (e.getValue().get("id").getAsString().equals(id.getAsString())
                            && e.getValue().get("device_id").getAsString().equals(req.get("imei"))) {
                        day = e.getValue();
                        b.table("amounts").remove(e.getKey());
                        break;
                    }
                }
                if (day != null) {
                    for (JsonObject l : locationsOf(b, req.get("imei"))) {
                        if (day(l.get("timestamp").getAsDouble()).equals(day.get("date").getAsString())) {
                            b.table("locations").remove(l.get("id").getAsString());
                        }
                    }
                }
            }
            return Backend.ok();
        });

        b.signedRoute("GET", "/getway/devices/{imei}/rails", req -> {
            List<JsonObject> rails = new ArrayList<>();
            for (JsonObject r : b.table("rails").values()) {
                if (r.get("device_id").getAsString().equals(req.get("imei"))) {
                    rails.add(r);
                }
            }
            rails.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject r : rails) {
                out.add(r);
            }
            JsonObject answer = Backend.ok();
            answer.add("rails", out);
            return answer;
        });

        b.signedRoute("POST", "/getway/devices/{imei}/rails", req -> {
            JsonObject r = new JsonObject();
            String id = b.newId();
            r.addProperty("id", id);
            r.addProperty("device_id", req.get("imei"));
            fill(r, req);
            b.table("rails").put(id, r);
            JsonObject answer = Backend.ok();
            answer.addProperty("id", id);
            return answer;
        });

        b.signedRoute("PUT", "/getway/devices/{imei}/rails", req -> {
            JsonObject r = b.table("rails").get(req.get("id"));
            if (r == null) {
                return Backend.fail(404, "围栏不存在");
            }
            fill(r, req);
            return Backend.ok();
        });

        b.signedRoute("DELETE", "/getway/devices/{imei}/rails", req -> {
            b.table("rails").remove(req.get("id"));
            return Backend.ok();
        });
    }

    private static JsonObject report(Backend b, Backend.Req req) {
        String imei = req.get("imei");
        JsonObject w = b.watchOrNew(imei);
        JsonObject l = new JsonObject();
        String id = b.newId();
        double stamp = Double.parseDouble(req.get("timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        l.addProperty("id", id);
        l.addProperty("lat", Double.parseDouble(req.get("lat")));
        l.addProperty("lon", Double.parseDouble(req.get("lon")));
        l.addProperty("timestamp", (long) stamp);
        l.addProperty("radius", Integer.parseInt(req.get("radius", "0")));
        l.addProperty("loc_type", req.get("loc_type", "GPS"));
        l.addProperty("address", req.get("address", ""));
        l.addProperty("device_id", imei);
        b.table("locations").put(id, l);

        String date = day(stamp);
        JsonObject amount = b.table("amounts").computeIfAbsent(imei + "/" + date, k -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", b.newId());
            a.addProperty("date", date);
            a.addProperty("amount", 0);
            a.addProperty("device_id", imei);
            return a;
        });
        amount.addProperty("amount", amount.get("amount").getAsInt() + 1);

        // the watch record keeps its newest fix, with the coordinates as strings like the real one
        JsonObject previous = w.getAsJsonObject("lastLocation");
        if (previous == null || previous.get("timestamp").getAsLong() <= (long) stamp) {
            JsonObject last = new JsonObject();
            last.addProperty("id", id);
            last.addProperty("lat", req.get("lat"));
            last.addProperty("lon", req.get("lon"));
            last.addProperty("radius", req.get("radius", "0"));
            last.add("loc_type", l.get("loc_type"));
            last.add("address", l.get("address"));
            last.addProperty("timestamp", (long) stamp);
            w.add("lastLocation", last);
        }
        for (String f : new String[] {"battery", "max_level", "curr_level"}) {
            if (req.get(f) != null) {
                w.addProperty(f, Integer.parseInt(req.get(f)));
            }
        }
        JsonObject answer = Backend.ok();
        answer.addProperty("id", id);
        return answer;
    }

    /** A watch's points, oldest first. */
    private static List<JsonObject> locationsOf(Backend b, String imei) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : b.table("locations").values()) {
            if (l.get("device_id").getAsString().equals(imei)) {
                out.add(l);
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject l) -> l.get("timestamp").getAsDouble()));
        return out;
    }

    /** The day of a stamp in seconds, as the app names days (yyyy-MM-dd, local time). */
    private static String day(double stamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date((long) (stamp * 1000)));
    }

    private static void fill(JsonObject rails, Backend.Req req) {
        req.keep(rails, "name", "address", "starttime", "endedtime", "week");
        for (String f : new String[] {"lon", "lat"}) {
            if (req.get(f) != null) {
                rails.addProperty(f, Float.parseFloat(req.get(f)));
            }
        }
        if (req.get("radius") != null) {
            rails.addProperty("radius", Integer.parseInt(req.get("radius")));
        }
        if (req.get("status") != null) {
            rails.addProperty("status", Integer.parseInt(req.get("status")));
        }
    }
}
