/*
 * Part of the backend stand-in: a watch's phonebook, SOS numbers, voice reminders and
 * do-not-disturb periods (the routes of com.midezo.deviceinfo.rxretrofit.JokeNetApi that the
 * deviceinfo settings screens call). The watch's settings, volume and location mode are HomeApi's.
 * Calls that the app's interface gives a vendor first carry it as the last path segment; a
 * single delete names its id in the query.
 * A watch reports how many SOS keys it has with POST /watch/{imei}/sos (field count); each key is
 * one SOS slot that the app then fills.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class DeviceSettingsApi {
    private DeviceSettingsApi() {
    }

    static void register(Backend b) {
        contacts(b);
        sos(b);
        voiceAlarms(b);
        noDisturb(b);
    }

    /** The rows of a table that belong to one watch, oldest first. */
    private static List<JsonObject> rows(Backend b, String table, String imei) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.table(table).values()) {
            if (imei.equals(o.get("imei").getAsString())) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong(o -> o.get("seq").getAsLong()));
        return out;
    }

    private static JsonObject row(Backend b, String table, String imei) {
        JsonObject o = new JsonObject();
        String id = b.newId();
        o.addProperty("id", id);
        o.addProperty("imei", imei);
        o.addProperty("seq", Long.parseLong(id));
        b.table(table).put(id, o);
        return o;
    }

    /** The row of that id if it belongs to the watch, or null. */
    private static JsonObject own(Backend b, String table, String imei, String id) {
        JsonObject o = id == null ? null : b.table(table).get(id);
        return o != null && imei.equals(o.get("imei").getAsString()) ? o : null;
    }

    private static boolean isAdmin(Backend b, String imei, String openid) {
        JsonObject w = b.watch(imei);
        return w != null && w.has("admin_openid") && w.get("admin_openid").getAsString().equals(openid);
    }

    // ---- phonebook: the accounts bound to the watch (type 1) and the numbers added (type 2) ----

    private static JsonObject binding(Backend b, String openid, String imei) {
        return b.table("bindings").get(openid + "/" + imei);
    }

    private static JsonArray phonebook(Backend b, String imei) {
        JsonArray out = new JsonArray();
        for (JsonObject bind : b.table("bindings").values()) {
            if (!imei.equals(bind.get("imei").getAsString())) {
                continue;
            }
            String openid = bind.get("openid").getAsString();
            JsonObject account = b.account(openid);
            JsonObject c = new JsonObject();
            c.addProperty("id", openid);
            c.addProperty("openid", openid);
            c.addProperty("type", 1);
            c.addProperty("identity", isAdmin(b, imei, openid) ? "admin" : "member");
            // what the member set in the phonebook, else what it gave when binding, else its account's
            c.add("name", bind.has("name") ? bind.get("name")
                    : bind.has("relationship") ? bind.get("relationship") : account.get("name"));
            c.add("phone", bind.has("phone") ? bind.get("phone")
                    : bind.has("my_phone") ? bind.get("my_phone") : account.get("phone"));
            // without a head image the app shows the relation's icon
            if (account.has("avator") && !account.get("avator").getAsString().isEmpty()) {
                c.add("avator", account.get("avator"));
            }
            c.add("relationship_image_id", bind.has("relationship_image_id")
                    ? bind.get("relationship_image_id") : new JsonPrimitive(""));
            out.add(c);
        }
        for (JsonObject o : rows(b, "contacts", imei)) {
            out.add(Backend.copy(o, new JsonObject(), "id", "name", "phone", "type", "avator", "relationship_image_id",
                    "identity", "time"));
        }
        return out;
    }

    /** Adds a number to the phonebook, or returns the failure the app knows. */
    private static JsonObject addContact(Backend b, String imei, String name, String phone, String relationship) {
        List<JsonObject> kept = rows(b, "contacts", imei);
        if (kept.size() >= 50) {
            return Backend.fail(4010, "号码数量不能超过50个");
        }
        for (JsonElement e : phonebook(b, imei)) {
            JsonElement p = e.getAsJsonObject().get("phone");
            if (p != null && !p.isJsonNull() && p.getAsString().equals(phone)) {
                return Backend.fail(600, "号码已存在");
            }
        }
        JsonObject c = row(b, "contacts", imei);
        c.addProperty("name", name);
        c.addProperty("phone", phone);
        c.addProperty("type", 2);
        c.addProperty("identity", "");
        c.addProperty("time", (double) System.currentTimeMillis());
        if (relationship != null) {
            c.addProperty("relationship_image_id", relationship);
        }
        return null;
    }

    private static void contacts(Backend b) {
        b.signedRoute("GET", "/getway/devices/{imei}/contacts", req -> {
            JsonObject out = Backend.ok();
            out.add("whiteContacts", phonebook(b, req.get("imei")));
            return out;
        });
        b.signedRoute("POST", "/getway/devices/{imei}/contacts", req -> {
            JsonObject failed = addContact(b, req.get("imei"), req.get("name"), req.get("phone"), req.get("relationship"));
            return failed != null ? failed : Backend.ok();
        });
        // contacts: [{"name":..,"phone":..}]
        b.signedRoute("POST", "/getway/devices/{imei}/contacts/batch", req -> {
            for (JsonElement e : new JsonParser().parse(req.get("contacts", "[]")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                JsonObject failed = addContact(b, req.get("imei"), c.get("name").getAsString(),
                        c.get("phone").getAsString(), null);
                if (failed != null) {
                    return failed;
                }
            }
            return Backend.ok();
        });
        // edits a number, or a bound member's name and number; transfer=1 makes that member admin
        b.signedRoute("POST", "/getway/devices/{imei}/contacts/update", req -> {
            String imei = req.get("imei");
            String id = req.get("id");
            JsonObject c = own(b, "contacts", imei, id);
            JsonObject member = binding(b, id, imei);
            if (c == null && member == null) {
                return Backend.fail(403, "联系人不存在");
            }
            if ("1".equals(req.get("transfer"))) {
                if (member == null || !isAdmin(b, imei, req.get("openid"))) {
                    return Backend.fail(405, "只能由管理员转让给已绑定的成员");
                }
                b.watch(imei).addProperty("admin_openid", id);
                return Backend.ok();
            }
            JsonObject into = c != null ? c : member;
            req.keep(into, "name", "phone", "relationship_image_id");
            return Backend.ok();
        });
        // ids: a JSON array of ids; a bound member's id unbinds that member
        b.signedRoute("POST", "/getway/devices/{imei}/contacts/delete", req -> {
            String imei = req.get("imei");
            for (JsonElement e : new JsonParser().parse(req.get("ids", "[]")).getAsJsonArray()) {
                String id = e.getAsString();
                if (own(b, "contacts", imei, id) != null) {
                    b.table("contacts").remove(id);
                } else if (binding(b, id, imei) != null) {
                    if (!isAdmin(b, imei, req.get("openid"))) {
                        return Backend.fail(403, "只有管理员可以删除成员");
                    }
                    b.unbind(id, imei);
                }
            }
            return Backend.ok();
        });
        b.signedRoute("DELETE", "/getway/devices/{imei}/contacts", req -> {
            if (own(b, "contacts", req.get("imei"), req.get("id")) == null) {
                return Backend.fail(403, "联系人不存在");
            }
            b.table("contacts").remove(req.get("id"));
            return Backend.ok();
        });
    }

    // ---- SOS numbers: one slot per SOS key of the watch ----------------------------------------

    private static void sos(Backend b) {
        b.route("POST", "/watch/{imei}/sos", req -> {
            String imei = req.get("imei");
            int count = Integer.parseInt(req.get("count", "0"));
            for (int i = rows(b, "sos", imei).size(); i < count; i++) {
                row(b, "sos", imei).addProperty("phone", "");
            }
            return Backend.ok();
        });
        b.signedRoute("GET", "/getway/devices/{imei}/sos", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : rows(b, "sos", req.get("imei"))) {
                list.add(Backend.copy(o, new JsonObject(), "id", "phone"));
            }
            JsonObject out = Backend.ok();
            out.add("sos", list);
            return out;
        });
        // ids and phones: comma-separated, index-aligned
        b.signedRoute("POST", "/getway/devices/{imei}/sos", req -> {
            String[] ids = req.get("ids", "").split(",", -1);
            String[] phones = req.get("phones", "").split(",", -1);
            if (ids.length != phones.length) {
                return Backend.fail(403, "参数错误");
            }
            for (int i = 0; i < ids.length; i++) {
                JsonObject slot = own(b, "sos", req.get("imei"), ids[i]);
                if (slot == null) {
                    return Backend.fail(403, "SOS号码不存在");
                }
                slot.addProperty("phone", phones[i]);
            }
            return Backend.ok();
        });
        b.signedRoute("DELETE", "/getway/devices/{imei}/sos", req -> {
            JsonObject slot = own(b, "sos", req.get("imei"), req.get("id"));
            if (slot == null) {
                return Backend.fail(403, "SOS号码不存在");
            }
            slot.addProperty("phone", "");
            return Backend.ok();
        });
    }

    // ---- voice reminders: at most 3 a watch; the recording is kept and served by URL ----------

    private static JsonObject alarmAnswer(JsonObject alarm) {
        JsonObject out = Backend.ok();
        out.add("id", alarm.get("id"));
        if (alarm.has("voiceURL")) {
            out.add("voiceURL", alarm.get("voiceURL"));
        }
        return out;
    }

    private static void keepAlarm(Backend b, Backend.Req req, JsonObject alarm) {
        req.keep(alarm, "text", "week", "time");
        if (req.get("status") != null) {
            alarm.addProperty("status", Integer.parseInt(req.get("status")));
        }
        byte[] audio = req.files.get("content");
        if (audio != null) {
            JsonObject kept = new JsonObject();
            kept.addProperty("data", Base64.getEncoder().encodeToString(audio));
            b.table("voiceAudio").put(alarm.get("id").getAsString(), kept);
            alarm.addProperty("voiceURL", b.url() + "files/voice/" + alarm.get("id").getAsString());
            alarm.addProperty("duration", Float.parseFloat(req.get("duration", "0")));
        }
    }

    private static void voiceAlarms(Backend b) {
        b.signedRoute("GET", "/getway/devices/{imei}/voice-alarms/{vendor}", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : rows(b, "voiceAlarms", req.get("imei"))) {
                list.add(Backend.copy(o, new JsonObject(), "id", "text", "time", "week", "status", "duration",
                        "voiceURL"));
            }
            JsonObject out = Backend.ok();
            out.add("voiceAlarms", list);
            return out;
        });
        b.signedRoute("POST", "/getway/devices/{imei}/voice-alarms/{vendor}", req -> {
            if (rows(b, "voiceAlarms", req.get("imei")).size() >= 3) {
                return Backend.fail(4010, "闹钟数量不能超过3个");
            }
            JsonObject alarm = row(b, "voiceAlarms", req.get("imei"));
            alarm.addProperty("status", 1);
            alarm.addProperty("duration", 0f);
            keepAlarm(b, req, alarm);
            return alarmAnswer(alarm);
        });
        b.signedRoute("POST", "/getway/devices/{imei}/voice-alarms/update/{vendor}", req -> {
            JsonObject alarm = own(b, "voiceAlarms", req.get("imei"), req.get("id"));
            if (alarm == null) {
                return Backend.fail(403, "提醒不存在");
            }
            keepAlarm(b, req, alarm);
            return alarmAnswer(alarm);
        });
        b.signedRoute("DELETE", "/getway/devices/{imei}/voice-alarms/{vendor}", req -> {
            if (own(b, "voiceAlarms", req.get("imei"), req.get("id")) == null) {
                return Backend.fail(403, "提醒不存在");
            }
            b.table("voiceAlarms").remove(req.get("id"));
            b.table("voiceAudio").remove(req.get("id"));
            return Backend.ok();
        });
        b.route("GET", "/files/voice/{id}", req -> {
            JsonObject kept = b.table("voiceAudio").get(req.get("id"));
            return kept == null ? null : Base64.getDecoder().decode(kept.get("data").getAsString());
        });
    }

    // ---- do-not-disturb periods: at most 4 a watch ----------------------------------------------

    private static void keepPeriod(Backend.Req req, JsonObject period) {
        for (String f : new String[] {"week", "starttime", "endedtime"}) {
            if (req.get(f) != null) {
                period.addProperty(f, req.get(f));
            }
        }
        period.addProperty("status", Integer.parseInt(req.get("status", "1")));
    }

    private static void noDisturb(Backend b) {
        b.signedRoute("GET", "/getway/devices/{imei}/no-disturb/{vendor}", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : rows(b, "noDisturbs", req.get("imei"))) {
                list.add(Backend.copy(o, new JsonObject(), "id", "starttime", "endedtime", "week", "status"));
            }
            JsonObject out = Backend.ok();
            out.add("noDisturbs", list);
            return out;
        });
        b.signedRoute("POST", "/getway/devices/{imei}/no-disturb", req -> {
            if (rows(b, "noDisturbs", req.get("imei")).size() >= 4) {
                return Backend.fail(4010, "上课禁用数量不能超过4个");
            }
            JsonObject period = row(b, "noDisturbs", req.get("imei"));
            keepPeriod(req, period);
            return Backend.copy(period, Backend.ok(), "id", "starttime", "endedtime", "week", "status");
        });
        b.signedRoute("POST", "/getway/devices/{imei}/no-disturb/{id}", req -> {
            JsonObject period = own(b, "noDisturbs", req.get("imei"), req.get("id"));
            if (period == null) {
                return Backend.fail(403, "时段不存在");
            }
            keepPeriod(req, period);
            return Backend.ok();
        });
        b.signedRoute("DELETE", "/getway/devices/{imei}/no-disturb/{vendor}", req -> {
            if (own(b, "noDisturbs", req.get("imei"), req.get("id")) == null) {
                return Backend.fail(403, "时段不存在");
            }
            b.table("noDisturbs").remove(req.get("id"));
            return Backend.ok();
        });
    }
}
