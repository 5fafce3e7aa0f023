/*
 * Part of the backend stand-in: the main screen's routes (com.branolin.watch.net.HomeNetApi that
 * AccountsApi and LocationApi do not serve: ad config, update check, chat group members, banner
 * slideshow, binding a phone to a third-party account) and the watch commands of the "more"
 * screen (com.midezo.deviceinfo.rxretrofit.JokeNetApi: settings, volume, reject stranger calls,
 * location mode, reset, shutdown, find, dissolving the group).
 *
 * Kept data: what the operator published, "versions" id -> {version_code, android_version,
 * android_url, content, forceUpdate}, "slideshow" id -> {id, title, image, url} (the app's
 * clicks are counted in "clicks"), "adconfig" "config" -> {isOpen, adList}; the settings the app
 * sets are kept on the watch record in "devices" (opSettingVolume, opRejectStrangeCall,
 * opLocationMode); every command the backend passes on to a watch is kept in "commands" id ->
 * {id, imei, command, value, openid}, which the watch reads through GET /watch/{imei}/commands.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    static void register(Backend b) {
        // the activities pages that ActiveFragment shows, as plain pages
        MineApi.page(b, "tx_activity/index_search.html", "活动");
        MineApi.page(b, "tx_activity/search.html", "搜索活动");
        MineApi.page(b, "tx_activity/search_title.html", "搜索");
        MineApi.page(b, "tx_activity/city.html", "选择城市");
        b.signedRoute("GET", "/getway/accounts/ads/{openid}", req -> {
            JsonObject out = Backend.ok();
            JsonObject config = b.table("adconfig").get("config");
            out.addProperty("isOpen", config != null && config.has("isOpen") ? config.get("isOpen").getAsInt() : 0);
            out.add("adList", config != null && config.has("adList") ? config.get("adList") : new JsonArray());
            return out;
        });

        // the newest version the operator published; no version_code when none was published
        b.route("POST", "/getway/version", req -> {
            JsonObject out = Backend.ok();
            JsonObject newest = newestVersion(b);
            if (newest != null) {
                Backend.copy(newest, out, "version_code", "android_version", "android_url", "content", "forceUpdate");
            }
            return out;
        });

        // the members of a watch's group: the accounts bound to it, and the group's unread count
        b.signedRoute("GET", "/getway/chatGroups/{groupid}", req -> {
            String groupid = req.get("groupid");
            JsonObject w = watchOfGroup(b, groupid);
            if (w == null) {
                return Backend.fail(404, "群组不存在");
            }
            String imei = w.get("imei").getAsString();
            JsonArray members = new JsonArray();
            for (JsonObject a : b.accountsOf(imei)) {
                JsonObject m = new JsonObject();
                String openid = a.get("openid").getAsString();
                m.addProperty("openid", openid);
                m.addProperty("groupid", groupid);
                m.add("name", a.get("name"));
                m.add("avator", a.get("avator"));
                m.addProperty("phone", a.has("phone") ? a.get("phone").getAsString() : "");
                m.addProperty("type", 1);
                m.add("identity", b.table("bindings").get(openid + "/" + imei).get("identity"));
                members.add(m);
            }
            JsonObject group = b.table("chatGroups").get(groupid);
            JsonObject out = Backend.ok();
            out.addProperty("groupid", groupid);
            out.addProperty("msgNum", group != null && group.has("unread") ? group.get("unread").getAsInt() : 0);
            out.add("members", members);
            return out;
        });

        b.signedRoute("GET", "/getway/slideshow", req -> {
            List<JsonObject> slides = new ArrayList<>(b.table("slideshow").values());
            slides.sort(Comparator.comparingLong((JsonObject s) -> s.get("id").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject s : slides) {
                out.add(s);
            }
            JsonObject answer = Backend.ok();
            answer.add("slideshow", out);
            return answer;
        });
        // a tap on a banner
        b.signedRoute("POST", "/getway/slideshow", req -> {
            JsonObject s = b.table("slideshow").get(req.get("id"));
            if (s == null) {
                return Backend.fail(404, "广告不存在");
            }
            s.addProperty("clicks", s.has("clicks") ? s.get("clicks").getAsInt() + 1 : 1);
            return Backend.ok();
        });

        // a third-party account gets a phone number
        b.signedRoute("POST", "/getway/accounts/{openid}/apply_bind_phone", req -> {
            b.account(req.get("openid")).addProperty("phone", req.get("phone"));
            return Backend.ok();
        });

        // ---- the "more" screen: the watch's settings and commands ---------------------------
        b.route("GET", "/getway/devices/{imei}/settings/{vendor}", req -> {
            JsonObject w = boundWatch(b, req);
            if (w == null) {
                return refused(b, req);
            }
            JsonObject out = Backend.ok();
            out.add("imei", w.get("imei"));
            return Backend.copy(w, out, "vendor", "name", "phone", "avator", "opRejectStrangeCall",
                    "opSettingVolume", "opLocationMode", "voltage");
        });
        setting(b, "reject-stranger-call", "option", "opRejectStrangeCall");
        setting(b, "volume", "volume", "opSettingVolume");
        setting(b, "location-mode", "mode", "opLocationMode");
        command(b, "shutdown");
        command(b, "find");
        // a factory reset: the watch forgets its accounts
        b.route("POST", "/getway/devices/{imei}/reset", req -> {
            JsonObject w = boundWatch(b, req);
            if (w == null) {
                return refused(b, req);
            }
            keep(b, req, "reset", req.get("reset"));
            for (JsonObject a : b.accountsOf(req.get("imei"))) {
                b.unbind(a.get("openid").getAsString(), req.get("imei"));
            }
            return Backend.ok();
        });
        // the admin dissolves the watch's group: every account leaves the watch
        b.signedRoute("POST", "/getway/chatGroups/{groupid}/dissolve", req -> {
            String groupid = req.get("groupid");
            JsonObject w = watchOfGroup(b, groupid);
            if (w == null) {
                return Backend.fail(404, "群组不存在");
            }
            if (!w.has("admin_openid") || !w.get("admin_openid").getAsString().equals(req.get("openid"))) {
                return Backend.fail(403, "只有管理员可以解散群组");
            }
            String imei = w.get("imei").getAsString();
            for (JsonObject a : b.accountsOf(imei)) {
                b.unbind(a.get("openid").getAsString(), imei);
            }
            w.remove("groupid");
            b.table("chatGroups").remove(groupid);
            JsonObject push = new JsonObject();
            push.addProperty("type", "chatGroupDisband");
            push.addProperty("imei", imei);
            push.addProperty("name", w.has("name") ? w.get("name").getAsString() : imei);
            push.addProperty("operator", req.get("openid"));
            push.addProperty("groupid", groupid);
            b.publish("chatGroups/" + groupid, push);
            return Backend.ok();
        });

        // ---- the watch's side: the commands passed on to it, oldest first -------------------
        b.route("GET", "/watch/{imei}/commands", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : b.table("commands").values()) {
                if (c.get("imei").getAsString().equals(req.get("imei"))) {
                    mine.add(c);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject c) -> c.get("id").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject c : mine) {
                list.add(c);
            }
            JsonObject out = Backend.ok();
            out.add("commands", list);
            return out;
        });
    }

    /** A setting the app sets on a watch: kept on the watch record and passed on to the watch. */
    private static void setting(Backend b, String path, String field, String property) {
        b.route("POST", "/getway/devices/{imei}/" + path, req -> {
            JsonObject w = boundWatch(b, req);
            if (w == null) {
                return refused(b, req);
            }
            w.addProperty(property, Integer.parseInt(req.get(field)));
            keep(b, req, path, req.get(field));
            return Backend.ok();
        });
    }

    /** A command the backend passes on to the watch. */
    private static void command(Backend b, String path) {
        b.route("POST", "/getway/devices/{imei}/" + path, req -> {
            if (boundWatch(b, req) == null) {
                return refused(b, req);
            }
            keep(b, req, path, req.get(path));
            return Backend.ok();
        });
    }

    private static void keep(Backend b, Backend.Req req, String command, String value) {
        JsonObject c = new JsonObject();
        String id = b.newId();
        c.addProperty("id", id);
        c.addProperty("imei", req.get("imei"));
        c.addProperty("command", command);
        c.addProperty("value", value);
        c.addProperty("openid", req.get("openid"));
        b.table("commands").put(id, c);
    }

    /** The watch of the request's imei when the signed-in account is bound to it. */
    private static JsonObject boundWatch(Backend b, Backend.Req req) {
        if (!b.signedIn(req) || b.table("bindings").get(req.get("openid") + "/" + req.get("imei")) == null) {
            return null;
        }
        return b.watch(req.get("imei"));
    }

    private static JsonObject refused(Backend b, Backend.Req req) {
        return b.signedIn(req) ? Backend.fail(403, "未关注该设备") : Backend.fail(402, "登录已失效");
    }

    private static JsonObject watchOfGroup(Backend b, String groupid) {
        for (JsonObject w : b.table("devices").values()) {
            if (w.has("groupid") && w.get("groupid").getAsString().equals(groupid)) {
                return w;
            }
        }
        return null;
    }

    /** The newest version the operator published in "versions", or null. */
    static JsonObject newestVersion(Backend b) {
        JsonObject newest = null;
        for (JsonObject v : b.table("versions").values()) {
            if (newest == null || v.get("version_code").getAsInt() > newest.get("version_code").getAsInt()) {
                newest = v;
            }
        }
        return newest;
    }
}
