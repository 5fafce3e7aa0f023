/*
 * Part of the backend stand-in: adding a watch to an account (the add-device routes of
 * com.midezo.adddevice.rxretrofit.JokeNetApi and the watch-profile, invitation and unbind routes of
 * com.midezo.deviceinfo.rxretrofit.JokeNetApi). A watch is known once it has reported itself
 * (WatchSide: POST /watch/{imei}); the first account that adds it becomes its admin, later
 * accounts join its family group by the admin's consent (a follow request), by an invitation
 * token, or by the code the watch shows.
 *
 * Kept here besides the shared tables:
 *   devices:         the watch's profile as the admin filled it (sex, birthday, height, weight),
 *                    and "authcode", the code the watch shows when asked for one
 *   bindings:        relationship, relationship_image_id and my_phone of each account to its watch
 *   follow:          a follow request in the admin's message centre (Backend.message), with the
 *                    applicant's openid, phone, relationship and relationship_image_id
 *   invites:         token -> {groupid, imei, openid (who invited)}
 *   countries:       id -> {country, country_code}, the area codes the operator set up
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

final class BindApi {
    private BindApi() {
    }

    static void register(Backend b) {
        // the countries and area codes the operator set up ("countries": id -> {country, country_code})
        b.route("GET", "/getway/countries", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : b.table("countries").values()) {
                list.add(c);
            }
            JsonObject out = Backend.ok();
            out.add("countrys", list);
            return out;
        });
        addDevice(b);
        profile(b);
        follow(b);
        invitation(b);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject binding(Backend b, String openid, String imei) {
        return b.table("bindings").get(openid + "/" + imei);
    }

    private static boolean isAdmin(JsonObject watch, String openid) {
        return watch != null && watch.has("admin_openid") && watch.get("admin_openid").getAsString().equals(openid);
    }

    /** Sends an "accountMessage" push to one account, as the real backend does. */
    private static void pushTo(Backend b, String openid, JsonObject message) {
        JsonObject push = new JsonObject();
        push.addProperty("type", "accountMessage");
        push.add("message", message);
        b.publish("accounts/" + openid, push);
    }

    /** The watch's data and group as DeviceResponse carries them. */
    private static JsonObject deviceAnswer(Backend b, JsonObject w) {
        JsonObject out = Backend.copy(w, Backend.ok(), "imei", "name", "phone", "avator", "vendor", "groupid");
        out.addProperty("accountNum", b.accountsOf(w.get("imei").getAsString()).size());
        JsonArray groups = new JsonArray();
        if (w.has("groupid")) {
            JsonObject g = new JsonObject();
            g.add("id", w.get("groupid"));
            g.addProperty("name", str(w, "name"));
            groups.add(g);
        }
        out.addProperty("chatGroupNum", groups.size());
        out.add("chatGroupList", groups);
        return out;
    }

    /** Keeps a multipart image as an avatar file and returns its address. */
    private static String keepImage(Backend b, byte[] image) {
        String id = b.newId();
        JsonObject file = new JsonObject();
        file.addProperty("data", Base64.getEncoder().encodeToString(image));
        b.table("avatars").put(id, file);
        return b.url() + "files/avatars/" + id;
    }

    /** Binds an account as a member of the watch's group (or as admin if it has none). */
    private static JsonObject join(Backend b, String openid, String imei) {
        JsonObject w = b.watch(imei);
        JsonObject bound = binding(b, openid, imei);
        if (bound == null) {
            bound = b.bind(openid, imei, w.has("admin_openid") ? "member" : "admin");
            JsonObject a = b.account(openid);
            bound.addProperty("my_phone", str(a, "phone"));
        }
        return bound;
    }

    // ---------------------------------------------------------------- 扫码 / 输入 IMEI

    private static void addDevice(Backend b) {
        // the watch's bind state: "1" and its admin once an account has added it
        b.route("GET", "/getway/accounts/{openid}/device-manager/{imei}", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null) {
                return Backend.fail(403, "设备不存在，请确认IMEI/MEID是否正确");
            }
            JsonObject out = deviceAnswer(b, w);
            if (w.has("admin_openid")) {
                out.addProperty("binded_status", "1");
                out.add("admin_openid", w.get("admin_openid"));
                out.addProperty("admin_phone", str(b.account(w.get("admin_openid").getAsString()), "phone"));
            } else {
                out.addProperty("binded_status", "0");
            }
            return out;
        });
        b.route("GET", "/getway/devices/{imei}", req -> {
            JsonObject w = b.watch(req.get("imei"));
            return w == null ? Backend.fail(403, "设备不存在，请确认IMEI/MEID是否正确") : deviceAnswer(b, w);
        });
        // a new watch and its child's profile: the sender becomes the watch's admin
        b.signedRoute("POST", "/getway/accounts/{openid}/devices-profile", req -> {
            String openid = req.get("openid");
            JsonObject w = b.watch(req.get("imei"));
            if (w == null) {
                return Backend.fail(403, "设备不存在，请确认IMEI/MEID是否正确");
            }
            if (w.has("admin_openid") && !isAdmin(w, openid)) {
                return Backend.fail(403, "该设备已被绑定");
            }
            b.bind(openid, req.get("imei"), "admin");
            keepProfile(b, req, w);
            JsonObject out = Backend.ok();
            out.addProperty("avator", str(w, "avator"));
            return out;
        });
    }

    // ---------------------------------------------------------------- 宝贝资料

    /** The profile fields of a devices-profile or profile request, onto the watch and the binding. */
    private static void keepProfile(Backend b, Backend.Req req, JsonObject w) {
        req.keep(w, "name", "phone", "sex", "birthday", "height", "weight", "vendor");
        byte[] image = req.files.get("image");
        if (image != null) {
            w.addProperty("avator", keepImage(b, image));
        }
        JsonObject bound = binding(b, req.get("openid"), w.get("imei").getAsString());
        if (bound != null) {
            req.keep(bound, "relationship", "relationship_image_id", "my_phone");
        }
    }

    /** One watch as DevicesValue carries it, for the account bound to it. */
    private static JsonObject profileOf(JsonObject w) {
        JsonObject v = Backend.copy(w, new JsonObject(), "imei", "name", "sex", "birthday", "height", "weight",
                "phone", "my_phone", "relationship", "avator", "battery", "curr_level", "max_level");
        if (w.has("relationship_image_id")) {
            v.add("relationship_image", w.get("relationship_image_id"));
        }
        return v;
    }

    /**
     * The account's watches with their profiles: every watch whose family group it is in, and
     * among them the ones it administers.
     */
    private static JsonObject profiles(Backend b, String openid) {
        JsonArray owned = new JsonArray();
        JsonArray joined = new JsonArray();
        for (JsonObject w : b.watchesOf(openid)) {
            joined.add(profileOf(w));
            if (isAdmin(w, openid)) {
                owned.add(profileOf(w));
            }
        }
        JsonObject out = Backend.ok();
        out.add("ownedDevices", owned);
        out.add("chatGroupDevices", joined);
        return out;
    }

    private static void profile(Backend b) {
        b.signedRoute("GET", "/getway/accounts/{openid}/devices-profile", req -> profiles(b, req.get("openid")));
        b.route("GET", "/getway/devices/{imei}/profile", req -> {
            if (binding(b, req.get("openid"), req.get("imei")) == null) {
                return Backend.fail(403, "未关注该设备");
            }
            return profiles(b, req.get("openid"));
        });
        b.signedRoute("POST", "/getway/devices/{imei}/profile", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null || binding(b, req.get("openid"), req.get("imei")) == null) {
                return Backend.fail(403, "未关注该设备");
            }
            keepProfile(b, req, w);
            JsonObject bound = binding(b, req.get("openid"), req.get("imei")).deepCopy();
            for (java.util.Map.Entry<String, JsonElement> e : w.entrySet()) {
                bound.add(e.getKey(), e.getValue());
            }
            JsonObject out = profileOf(bound);
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
            return out;
        });
        // the watch's name, phone and head image (multipart name, phone, image)
        b.signedRoute("POST", "/getway/devices/{imei}/data", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null || binding(b, req.get("openid"), req.get("imei")) == null) {
                return Backend.fail(403, "未关注该设备");
            }
            req.keep(w, "name", "phone");
            byte[] image = req.files.get("image");
            if (image != null) {
                w.addProperty("avator", keepImage(b, image));
            }
            JsonObject out = Backend.ok();
            out.addProperty("avator", str(w, "avator"));
            return out;
        });
        // leaving a watch; when the admin leaves, the next account bound becomes its admin
        b.signedRoute("DELETE", "/getway/accounts/{openid}/related-device", req -> {
            if (binding(b, req.get("openid"), req.get("imei")) == null) {
                return Backend.fail(403, "未关注该设备");
            }
            b.unbind(req.get("openid"), req.get("imei"));
            return Backend.ok();
        });
    }

    // ---------------------------------------------------------------- 申请关注

    private static void follow(Backend b) {
        // a follow request to the watch's admin, kept in the admin's message centre (table
        // "follow"), where the admin agrees or refuses (MineApi: .../follow-messages/attention)
        b.signedRoute("POST", "/getway/accounts/{openid}/device-manager", req -> {
            String openid = req.get("openid");
            String imei = req.get("imei");
            JsonObject w = b.watch(imei);
            if (w == null || !w.has("admin_openid")) {
                return Backend.fail(403, "设备不存在，请确认IMEI/MEID是否正确");
            }
            if (binding(b, openid, imei) != null) {
                return Backend.fail(403, "您已经关注了该设备");
            }
            JsonObject ask = new JsonObject();
            ask.addProperty("type", "applicationRrecord");
            ask.addProperty("openid", openid);
            ask.addProperty("apple_openid", openid);
            ask.addProperty("imei", imei);
            ask.addProperty("name", str(w, "name"));
            ask.addProperty("phone", req.get("phone", str(b.account(openid), "phone")));
            ask.addProperty("relationship", req.get("relationship", ""));
            ask.addProperty("relationship_image_id", req.get("relationship_image_id", ""));
            String admin = w.get("admin_openid").getAsString();
            b.message("follow", admin, ask);
            JsonObject push = new JsonObject();
            for (String f : new String[] {"type", "imei", "name", "phone"}) {
                push.add(f, ask.get(f));
            }
            pushTo(b, admin, push);
            return Backend.ok();
        });
    }

    // ---------------------------------------------------------------- 邀请码 / 验证码

    private static void invitation(Backend b) {
        // an invitation to the family group, sent on by SMS or as the watch's QR code
        b.signedRoute("GET", "/getway/chatGroups/{groupid}/invite-token", req -> {
            JsonObject w = watchOfGroup(b, req.get("groupid"));
            if (w == null || binding(b, req.get("openid"), w.get("imei").getAsString()) == null) {
                return Backend.fail(403, "群组不存在");
            }
            String token = String.valueOf(100000 + Math.abs(b.newId().hashCode() * 7919L) % 900000);
            JsonObject invite = new JsonObject();
            invite.addProperty("groupid", req.get("groupid"));
            invite.add("imei", w.get("imei"));
            invite.addProperty("openid", req.get("openid"));
            b.table("invites").put(token, invite);
            JsonObject out = Backend.ok();
            out.addProperty("baseURL", b.url() + "invite");
            out.addProperty("inviteToken", token);
            return out;
        });
        // asks the watch to show a code; who reads it off the watch can bind with it
        b.signedRoute("POST", "/getway/devices/{imei}/invited-code", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null) {
                return Backend.fail(403, "设备不存在，请确认IMEI/MEID是否正确");
            }
            w.addProperty("authcode", String.valueOf(1000 + Math.abs(b.newId().hashCode() * 31L) % 9000));
            return Backend.ok();
        });
        // binds with the code the watch showed
        b.signedRoute("POST", "/getway/accounts/{openid}/related-device", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null || !w.has("authcode") || !w.get("authcode").getAsString().equals(req.get("authcode"))) {
                return Backend.fail(403, "注册码输入错误");
            }
            w.remove("authcode");
            join(b, req.get("openid"), req.get("imei"));
            for (String f : new String[] {"name", "phone"}) {
                if (req.get(f) != null && !req.get(f).isEmpty() && !w.has(f)) {
                    w.addProperty(f, req.get(f));
                }
            }
            return deviceAnswer(b, w);
        });
        // joins the family group with an invitation token or the watch's code
        b.signedRoute("POST", "/getway/chatGroups/{groupid}/members", req -> {
            JsonObject w = watchOfGroup(b, req.get("groupid"));
            JsonObject invite = b.table("invites").get(req.get("code", ""));
            boolean byInvite = invite != null && str(invite, "groupid").equals(req.get("groupid"));
            boolean byCode = w != null && str(w, "authcode").equals(req.get("code"));
            boolean member = w != null && binding(b, req.get("openid"), w.get("imei").getAsString()) != null;
            if (w == null || !(byInvite || byCode || member)) {
                return Backend.fail(403, "邀请码错误");
            }
            join(b, req.get("openid"), w.get("imei").getAsString());
            JsonObject out = Backend.ok();
            out.add("groupid", w.get("groupid"));
            return out;
        });
    }

    private static JsonObject watchOfGroup(Backend b, String groupid) {
        for (JsonObject w : b.table("devices").values()) {
            if (groupid != null && groupid.equals(str(w, "groupid"))) {
                return w;
            }
        }
        return null;
    }
}
