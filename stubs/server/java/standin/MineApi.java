/*
 * Part of the backend stand-in: the "Me" tab's routes (com.dorrelix.mine.retrofit.MineNetApi):
 * update check, password change, feedback, log-out, the message centre (reminders, follow
 * requests, notices, with delete and the admin's agree/refuse), the FAQ, a watch's vendor, and
 * the web pages that WebActivity loads. A watch's alarms (SOS, low battery, SMS, photo, geofence)
 * enter through POST /watch/{imei}/alarm as the watch would report them.
 *
 * Kept data: "feedback" id -> what the app sent, "faq_categories" id ->
 * {categoryid, category}, "faq_questions" id -> {id, categoryid, title, content}, and the message
 * centre's tables "messages", "follow" and "notices" (see Backend.message).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MineApi {
    private MineApi() {
    }

    static void register(Backend b) {
        // the newest package the operator published (HomeApi's "versions", as postVersion reads it)
        b.route("GET", "/getway/app/update", req -> {
            JsonObject out = Backend.ok();
            JsonObject newest = HomeApi.newestVersion(b);
            if (newest != null) {
                out.add("version", newest.get("android_version"));
                out.add("apkURL", newest.get("android_url"));
                out.add("version_code", newest.get("version_code"));
            }
            return out;
        });
        b.signedRoute("PUT", "/getway/accounts/{openid}/password", req -> {
            JsonObject a = b.account(req.get("openid"));
            if (!a.get("password").getAsString().equals(req.get("old_password"))) {
                return Backend.fail(403, "旧密码错误");
            }
            a.addProperty("password", req.get("new_password"));
            return Backend.ok();
        });
        b.signedRoute("POST", "/getway/feedback", req -> {
            JsonObject f = new JsonObject();
            String id = b.newId();
            f.addProperty("id", id);
            f.addProperty("openid", req.get("openid"));
            f.addProperty("content", req.get("content"));
            f.addProperty("email", req.get("email"));
            b.table("feedback").put(id, f);
            return Backend.ok();
        });
        // log-out: the access token stops being valid
        b.signedRoute("POST", "/getway/accounts/{openid}/logout", req -> {
            b.account(req.get("openid")).addProperty("accesstoken", "t" + b.newId());
            return Backend.ok();
        });
        b.route("GET", "/getway/devices/{imei}/vendor", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null) {
                return Backend.fail(404, "设备不存在");
            }
            JsonObject out = Backend.ok();
            out.addProperty("imei", req.get("imei"));
            out.addProperty("vendor", w.has("vendor") ? w.get("vendor").getAsInt() : 0);
            return out;
        });

        messageCentre(b, "messages");
        messageCentre(b, "follow-messages");
        messageCentre(b, "notice-messages");
        // the admin agrees to (1) or refuses (0) a follow request; agreeing binds the asking account
        b.signedRoute("POST", "/getway/accounts/{openid}/follow-messages/attention", req -> {
            JsonObject ask = b.table("follow").get(req.get("id"));
            if (ask == null || !req.get("openid").equals(ask.get("to").getAsString())) {
                return Backend.fail(404, "申请不存在");
            }
            String imei = ask.get("imei").getAsString();
            JsonObject w = b.watch(imei);
            if (w == null || !w.has("admin_openid") || !req.get("openid").equals(w.get("admin_openid").getAsString())) {
                return Backend.fail(403, "您不是该手表的管理员");
            }
            String asker = ask.get("openid").getAsString();
            String action = "1".equals(req.get("agree")) ? "agree" : "refuse";
            if ("agree".equals(action)) {
                Backend.copy(ask, b.bind(asker, imei, "member"), "relationship", "relationship_image_id");
            }
            ask.addProperty("type", "checkResults");
            ask.addProperty("action", action);
            JsonObject answer = new JsonObject();
            answer.addProperty("type", "checkedResults");
            answer.addProperty("openid", asker);
            answer.addProperty("imei", imei);
            answer.add("name", ask.get("name"));
            answer.addProperty("action", action);
            b.message("follow", asker, answer);
            JsonObject push = new JsonObject();
            push.addProperty("type", "accountMessage");
            push.add("message", answer);
            b.publish("accounts/" + asker, push);
            return Backend.ok();
        });

        // the FAQ: categories with every question, and one category's questions
        b.signedRoute("GET", "/getway/questions", req -> {
            JsonObject out = Backend.ok();
            out.add("categorys", sorted(b.table("faq_categories").values(), "categoryid"));
            out.add("titles", sorted(b.table("faq_questions").values(), "id"));
            return out;
        });
        b.signedRoute("GET", "/getway/questions/categories/{categoryId}", req -> {
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject q : b.table("faq_questions").values()) {
                if (req.get("categoryId").equals(q.get("categoryid").getAsString())) {
                    of.add(q);
                }
            }
            JsonObject out = Backend.ok();
            out.add("titles", sorted(of, "id"));
            return out;
        });

        // the web pages of WebActivity (FAQ, how to use, user agreement, lost QR code)
        page(b, "changjianwenti_tx", "常见问题");
        page(b, "shiyongshuoming_tx", "使用说明");
        page(b, "useragreement_tx", "用户服务协议");
        page(b, "qrcode_tx", "二维码丢失？");

        // what a watch reports: an alarm of type sos / lowBattery / sms / photograph / rail, kept
        // as a reminder for every account bound to it and pushed to them
        b.route("POST", "/watch/{imei}/alarm", req -> {
            String imei = req.get("imei");
            JsonObject w = b.watch(imei);
            JsonObject alarm = new JsonObject();
            alarm.addProperty("imei", imei);
            if (w != null && w.has("name")) {
                alarm.add("name", w.get("name"));
            }
            for (Map.Entry<String, String> e : req.values.entrySet()) {
                alarm.addProperty(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
                alarm.add(e.getKey(), e.getValue());
            }
            for (JsonObject a : b.accountsOf(imei)) {
                String to = a.get("openid").getAsString();
                JsonObject m = b.message("messages", to, alarm.deepCopy());
                JsonObject push = new JsonObject();
                push.addProperty("type", "accountMessage");
                push.add("message", m);
                b.publish("accounts/" + to, push);
            }
            return Backend.ok();
        });
    }

    /** GET one page of an account's messages (newest first, older than the cursor) and DELETE them. */
    private static void messageCentre(Backend b, String path) {
        String table = path.equals("messages") ? "messages" : path.equals("follow-messages") ? "follow" : "notices";
        b.signedRoute("GET", "/getway/accounts/{openid}/" + path, req -> {
            double before = Double.MAX_VALUE;
            String query = req.get("query");
            if (query != null && query.contains("timestamp")) {
                JsonObject q = new JsonParser().parse(query).getAsJsonObject().getAsJsonObject("timestamp");
                before = q.get("lt").getAsDouble();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : b.table(table).values()) {
                if (m.get("to").getAsString().equals(req.get("openid")) && m.get("timestamp").getAsDouble() < before) {
                    mine.add(m);
                }
            }
            mine.sort(Comparator.comparingDouble((JsonObject m) -> m.get("timestamp").getAsDouble()).reversed());
            int count = Integer.parseInt(req.get("count", "10"));
            JsonArray page = new JsonArray();
            for (JsonObject m : mine.subList(0, Math.min(count, mine.size()))) {
                page.add(m);
            }
            JsonObject out = Backend.ok();
            out.add("messages", page);
            return out;
        });
        // without ids every message of the account goes; with ids (a JSON array) only those
        b.signedRoute("DELETE", "/getway/accounts/{openid}/" + path, req -> {
            List<String> ids = null;
            if (req.get("ids") != null) {
                ids = new ArrayList<>();
                for (JsonElement id : new JsonParser().parse(req.get("ids")).getAsJsonArray()) {
                    ids.add(id.getAsString());
                }
            }
            for (Map.Entry<String, JsonObject> e : new ArrayList<>(b.table(table).entrySet())) {
                if (e.getValue().get("to").getAsString().equals(req.get("openid"))
                        && (ids == null || ids.contains(e.getKey()))) {
                    b.table(table).remove(e.getKey());
                }
            }
            return Backend.ok();
        });
    }

    static void page(Backend b, String name, String title) {
        b.route("GET", "/getway/" + name, req -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    private static JsonArray sorted(Iterable<JsonObject> items, String idField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items) {
            list.add(o);
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get(idField).getAsString().length())
                .thenComparing(o -> o.get(idField).getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }
}
