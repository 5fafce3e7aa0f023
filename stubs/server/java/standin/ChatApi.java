/*
 * Part of the backend stand-in: the watch group chat (the routes of
 * com.lk.chatlibrary.retrofit.ChatNetApi). Each group's messages and uploaded files are kept in
 * memory (table "chatGroups": groupid -> {groupid, messages, unread}, where unread counts the
 * messages posted since a member last fetched the history; HomeApi answers it as msgNum);
 * uploaded files are served back by URL (GET /files/chat/{name}); every message posted to a group
 * is pushed on chatGroups/<groupid> as a "chatGroupMessage" with the unread count as its badge
 * (see com.lk.baselibrary.mqtt.MqttEventbus). A message the watch posts to its group enters
 * through the watch-side route POST /watch/{imei}/chat: type 1 with a text content, or 2/3 with a
 * file part "content" and a duration.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class ChatApi {
    private ChatApi() {
    }

    static void register(Backend b) {
        // a text message from the app: JSON body openid, accesstoken, content, type
        b.signedRoute("POST", "/getway/chatGroups/{groupid}/messages", req -> {
            JsonObject m = post(b, req.get("groupid"), req.get("openid"), "1",
                    Integer.parseInt(req.get("type", "1")), req.get("content"), 0f);
            return sent(m);
        });
        // a voice (3) or picture (2) message from the app: multipart with the file as "content"
        b.signedRoute("POST", "/getway/chatGroups/{groupid}/messages/files", req -> {
            int type = Integer.parseInt(req.get("type"));
            String url = keepFile(b, type, req.files.get("content"));
            JsonObject m = post(b, req.get("groupid"), req.get("openid"), "1", type, url,
                    Float.parseFloat(req.get("duration", "0")));
            return sent(m);
        });
        // a page of the group's messages, sort -1 newest first, filtered by {"id":{"gt"|"lt":..}}
        b.signedRoute("GET", "/getway/chatGroups/{groupid}/messages", req -> {
            String groupid = req.get("groupid");
            // the group's messages are read now: no unread count until the next one
            group(b, groupid).addProperty("unread", 0);
            long cleared = cleared(b, req.get("openid"), groupid);
            long gt = Long.MIN_VALUE;
            long lt = Long.MAX_VALUE;
            String query = req.get("query");
            if (query != null && !query.isEmpty()) {
                JsonObject id = new JsonParser().parse(query).getAsJsonObject().getAsJsonObject("id");
                if (id != null && id.has("gt")) {
                    gt = id.get("gt").getAsLong();
                }
                if (id != null && id.has("lt")) {
                    lt = id.get("lt").getAsLong();
                }
            }
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject m : messages(b, groupid)) {
                long id = m.get("id").getAsLong();
                if (id > cleared && id > gt && id < lt) {
                    page.add(m);
                }
            }
            page.sort((x, y) -> Long.compare(x.get("id").getAsLong(), y.get("id").getAsLong()));
            if ("-1".equals(req.get("sort"))) {
                java.util.Collections.reverse(page);
            }
            int skip = Integer.parseInt(req.get("skip", "0"));
            int limit = Integer.parseInt(req.get("limit", "20"));
            JsonArray out = new JsonArray();
            for (int i = skip; i < page.size() && out.size() < limit; i++) {
                out.add(page.get(i));
            }
            JsonObject answer = Backend.ok();
            answer.add("messages", out);
            return answer;
        });
        // the account clears the group's messages up to message_id (for itself)
        b.signedRoute("DELETE", "/getway/chatGroups/{groupid}/messages", req -> {
            JsonObject mark = new JsonObject();
            mark.addProperty("message_id", Long.parseLong(req.get("message_id")));
            mark.addProperty("timestamp", req.get("timestamp"));
            b.table("chatCleared").put(req.get("openid") + "/" + req.get("groupid"), mark);
            return Backend.ok();
        });
        // an uploaded voice or picture, by the address the message carries
        b.route("GET", "/files/chat/{name}", req -> {
            JsonObject f = b.table("chatFiles").get(req.get("name"));
            return f == null ? null : Base64.getDecoder().decode(f.get("data").getAsString());
        });

        // ---- the watch's side -------------------------------------------------------------
        b.route("POST", "/watch/{imei}/chat", req -> {
            JsonObject watch = b.watch(req.get("imei"));
            if (watch == null || !watch.has("groupid")) {
                return Backend.fail(404, "no group");
            }
            int type = Integer.parseInt(req.get("type", "1"));
            String content = type == 1 ? req.get("content") : keepFile(b, type, req.files.get("content"));
            JsonObject m = post(b, watch.get("groupid").getAsString(), req.get("imei"), "2", type, content,
                    Float.parseFloat(req.get("duration", "0")));
            return sent(m);
        });
    }

    /** Keeps a message in its group and pushes it to the group's members. */
    private static JsonObject post(Backend b, String groupid, String sender, String senderType, int type,
                                   String content, float duration) {
        JsonObject m = new JsonObject();
        m.addProperty("id", b.newId());
        m.addProperty("senderID", sender);
        m.addProperty("senderType", senderType);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("duration", duration);
        m.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
        m.addProperty("online", 1);
        JsonObject group = group(b, groupid);
        group.getAsJsonArray("messages").add(m);
        group.addProperty("unread", group.get("unread").getAsInt() + 1);
        JsonObject push = new JsonObject();
        push.addProperty("type", "chatGroupMessage");
        push.addProperty("groupid", groupid);
        push.addProperty("badge", group.get("unread").getAsInt());
        push.add("message", m);
        b.publish("chatGroups/" + groupid, push);
        return m;
    }

    private static JsonObject sent(JsonObject m) {
        JsonObject out = Backend.ok();
        out.add("id", m.get("id"));
        out.add("content", m.get("content"));
        return out;
    }

    private static JsonObject group(Backend b, String groupid) {
        return b.table("chatGroups").computeIfAbsent(groupid, k -> {
            JsonObject g = new JsonObject();
            g.addProperty("groupid", k);
            g.add("messages", new JsonArray());
            g.addProperty("unread", 0);
            return g;
        });
    }

    private static List<JsonObject> messages(Backend b, String groupid) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : group(b, groupid).getAsJsonArray("messages")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static long cleared(Backend b, String openid, String groupid) {
        JsonObject mark = b.table("chatCleared").get(openid + "/" + groupid);
        return mark == null ? Long.MIN_VALUE : mark.get("message_id").getAsLong();
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    private static String keepFile(Backend b, int type, byte[] data) {
        String name = b.newId() + (type == 3 ? ".amr" : ".jpg");
        JsonObject f = new JsonObject();
        f.addProperty("data", Base64.getEncoder().encodeToString(data == null ? new byte[0] : data));
        b.table("chatFiles").put(name, f);
        return b.url() + "files/chat/" + name;
    }
}
