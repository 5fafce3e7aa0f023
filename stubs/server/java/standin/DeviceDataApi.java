/*
 * Part of the backend stand-in: a watch's data and the account's own profile (the routes of
 * com.midezo.deviceinfo.rxretrofit.JokeNetApi for traffic queries, photos, monitor, steps and their
 * ranking, love rewards, WeChat notices, the own profile and leaving a family group). What the
 * watch itself reports enters through the watch-side routes below, as the watch would send it:
 *   POST /watch/{imei}/traffic  content=<the operator's SMS>            answers a traffic query
 *   POST /watch/{imei}/photo    time=<seconds>, a multipart file "photo" a photo the watch took
 *   POST /watch/{imei}/steps    date=yyyy-MM-dd, num, calorie, distance  a day's steps
 * Traffic answers and photos are pushed to the watch's accounts over MQTT (accountMessage
 * "CostFlow" / "photograph"), as the real backend does.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DeviceDataApi {
    private static final int PHOTO_PAGE = 30;

    private DeviceDataApi() {
    }

    static void register(Backend b) {
        traffic(b);
        photos(b);
        steps(b);
        watchCommands(b);
        account(b);
        groups(b);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Sends a push to every account bound to the watch, as "accountMessage" with that message. */
    private static void pushToAccounts(Backend b, String imei, JsonObject message) {
        JsonObject push = new JsonObject();
        push.addProperty("type", "accountMessage");
        push.add("message", message);
        for (JsonObject a : b.accountsOf(imei)) {
            if (a != null) {
                b.publish("accounts/" + a.get("openid").getAsString(), push);
            }
        }
    }

    private static JsonObject message(Backend b, String type, String imei) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("imei", imei);
        JsonObject w = b.watch(imei);
        if (w != null && w.has("name")) {
            m.add("name", w.get("name"));
        }
        return m;
    }

    // ---------------------------------------------------------------- 话费流量

    private static void traffic(Backend b) {
        // the app asks the watch to query credit (type 1) or data (type 0/2); the watch answers later
        b.signedRoute("POST", "/getway/devices/{imei}/traffic", req -> {
            JsonObject ask = new JsonObject();
            ask.addProperty("imei", req.get("imei"));
            ask.addProperty("openid", req.get("openid"));
            ask.addProperty("type", req.get("type"));
            ask.addProperty("time", now());
            b.table("traffic_asks").put(req.get("imei"), ask);
            return Backend.ok();
        });
        b.signedRoute("GET", "/getway/devices/{imei}/traffic", req -> {
            List<JsonObject> list = of(b, "traffic", req.get("imei"));
            list.sort(Comparator.comparingDouble((JsonObject o) -> o.get("timestamp").getAsDouble()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject t : list) {
                JsonObject bean = new JsonObject();
                bean.add("timestamp", t.get("timestamp"));
                bean.add("content", t.get("content"));
                out.add(bean);
            }
            JsonObject answer = Backend.ok();
            answer.add("trafficBeanList", out);
            return answer;
        });
        b.signedRoute("DELETE", "/getway/devices/{imei}/traffic", req -> {
            for (JsonObject t : of(b, "traffic", req.get("imei"))) {
                b.table("traffic").remove(t.get("id").getAsString());
            }
            return Backend.ok();
        });
        // the watch's answer: the operator's SMS it received
        b.route("POST", "/watch/{imei}/traffic", req -> {
            String imei = req.get("imei");
            JsonObject t = new JsonObject();
            String id = b.newId();
            t.addProperty("id", id);
            t.addProperty("imei", imei);
            t.addProperty("timestamp", Double.parseDouble(req.get("timestamp", String.valueOf(now()))));
            t.addProperty("content", req.get("content"));
            b.table("traffic").put(id, t);
            b.table("traffic_asks").remove(imei);
            JsonObject m = message(b, "CostFlow", imei);
            m.addProperty("content", req.get("content"));
            pushToAccounts(b, imei, m);
            return Backend.ok();
        });
    }

    /** The rows of a table that belong to a watch. */
    private static List<JsonObject> of(Backend b, String table, String imei) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.table(table).values()) {
            if (imei.equals(o.get("imei").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- 相册

    private static void photos(Backend b) {
        b.signedRoute("POST", "/getway/devices/{imei}/photos/take", req -> {
            JsonObject ask = new JsonObject();
            ask.addProperty("imei", req.get("imei"));
            ask.addProperty("openid", req.get("openid"));
            ask.addProperty("time", now());
            b.table("photo_asks").put(req.get("imei"), ask);
            return Backend.ok();
        });
        // a page of the watch's photos, newest first
        b.signedRoute("GET", "/getway/devices/{imei}/photos", req -> {
            List<JsonObject> list = of(b, "photos", req.get("imei"));
            list.sort(Comparator.comparingDouble((JsonObject o) -> o.get("time").getAsDouble()).reversed());
            int page = Integer.parseInt(req.get("page", "0"));
            JsonArray out = new JsonArray();
            for (int i = page * PHOTO_PAGE; i < Math.min(list.size(), (page + 1) * PHOTO_PAGE); i++) {
                JsonObject p = list.get(i);
                JsonObject data = new JsonObject();
                for (String f : new String[] {"id", "url", "thumbURL", "time"}) {
                    data.add(f, p.get(f));
                }
                out.add(data);
            }
            JsonObject answer = Backend.ok();
            answer.add("photos", out);
            return answer;
        });
        b.signedRoute("POST", "/getway/devices/{imei}/photos/delete", req -> {
            for (JsonElement id : new JsonParser().parse(req.get("ids")).getAsJsonArray()) {
                JsonObject p = b.table("photos").get(id.getAsString());
                if (p != null && p.get("imei").getAsString().equals(req.get("imei"))) {
                    b.table("photos").remove(id.getAsString());
                }
            }
            return Backend.ok();
        });
        b.route("GET", "/files/photos/{id}", req -> {
            JsonObject p = b.table("photos").get(req.get("id"));
            return p == null ? null : Base64.getDecoder().decode(p.get("data").getAsString());
        });
        // the watch uploads a photo it took
        b.route("POST", "/watch/{imei}/photo", req -> {
            String imei = req.get("imei");
            byte[] bytes = req.files.isEmpty() ? new byte[0] : req.files.values().iterator().next();
            String id = b.newId();
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("imei", imei);
            p.addProperty("url", b.url() + "files/photos/" + id);
            p.addProperty("thumbURL", b.url() + "files/photos/" + id);
            p.addProperty("time", Double.parseDouble(req.get("time", String.valueOf(now()))));
            p.addProperty("data", Base64.getEncoder().encodeToString(bytes));
            b.table("photos").put(id, p);
            b.table("photo_asks").remove(imei);
            pushToAccounts(b, imei, message(b, "photograph", imei));
            return Backend.ok();
        });
    }

    // ---------------------------------------------------------------- 计步

    private static void steps(Backend b) {
        b.route("POST", "/watch/{imei}/steps", req -> {
            String imei = req.get("imei");
            JsonObject s = new JsonObject();
            s.addProperty("imei", imei);
            s.addProperty("date", req.get("date"));
            s.addProperty("num", Integer.parseInt(req.get("num", "0")));
            s.addProperty("calorie", Double.parseDouble(req.get("calorie", "0")));
            s.addProperty("distance", Double.parseDouble(req.get("distance", "0")));
            s.addProperty("time", now());
            b.table("steps").put(imei + "/" + req.get("date"), s);
            return Backend.ok();
        });
        b.signedRoute("GET", "/getway/devices/{imei}/steps/{vendor}", req -> {
            JsonObject s = b.table("steps").get(req.get("imei") + "/" + req.get("date"));
            JsonObject data = new JsonObject();
            data.addProperty("num", s == null ? 0 : s.get("num").getAsInt());
            data.addProperty("target", target(b, req.get("imei")));
            data.addProperty("calorie", s == null ? 0 : s.get("calorie").getAsDouble());
            data.addProperty("distance", s == null ? 0 : s.get("distance").getAsDouble());
            JsonObject answer = Backend.ok();
            answer.add("data", data);
            return answer;
        });
        b.signedRoute("POST", "/getway/devices/{imei}/steps/target", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null) {
                return Backend.fail(404, "设备不存在");
            }
            w.addProperty("step_target", Integer.parseInt(req.get("target")));
            return Backend.ok();
        });
        // rankings: the day asked for, or the current week / month (the app sends week=1 / month=1)
        b.signedRoute("GET", "/getway/devices/{imei}/steps/ranking/day/{vendor}", req -> {
            LocalDate day = LocalDate.parse(req.get("date"));
            return ranking(b, req, day, day);
        });
        b.signedRoute("GET", "/getway/devices/{imei}/steps/ranking/week/{vendor}", req -> {
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            return ranking(b, req, monday, monday.plusDays(6));
        });
        b.signedRoute("GET", "/getway/devices/{imei}/steps/ranking/month/{vendor}", req -> {
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            return ranking(b, req, first, first.plusMonths(1).minusDays(1));
        });
    }

    private static int target(Backend b, String imei) {
        JsonObject w = b.watch(imei);
        return w != null && w.has("step_target") ? w.get("step_target").getAsInt() : 0;
    }

    /** Every watch that reported steps in [from, to], by its total, most first. */
    private static JsonObject ranking(Backend b, Backend.Req req, LocalDate from, LocalDate to) {
        Map<String, Integer> totals = new LinkedHashMap<>();
        long updated = 0;
        for (JsonObject s : b.table("steps").values()) {
            LocalDate d = LocalDate.parse(s.get("date").getAsString());
            if (!d.isBefore(from) && !d.isAfter(to)) {
                totals.merge(s.get("imei").getAsString(), s.get("num").getAsInt(), Integer::sum);
                updated = Math.max(updated, s.get("time").getAsLong());
            }
        }
        List<Map.Entry<String, Integer>> order = new ArrayList<>(totals.entrySet());
        order.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        String me = req.get("imei");
        JsonObject answer = Backend.ok();
        answer.addProperty("my_num", totals.getOrDefault(me, 0));
        answer.addProperty("my_ranking", 0);
        for (int i = 0; i < order.size(); i++) {
            String imei = order.get(i).getKey();
            JsonObject w = b.watch(imei);
            JsonObject row = new JsonObject();
            row.addProperty("imei", imei);
            row.addProperty("name", w != null && w.has("name") ? w.get("name").getAsString() : imei);
            if (w != null && w.has("avator")) {
                row.add("image", w.get("avator"));
            }
            row.addProperty("num", order.get(i).getValue());
            row.addProperty("ranking", i + 1);
            list.add(row);
            if (imei.equals(me)) {
                answer.addProperty("my_ranking", i + 1);
            }
        }
        answer.addProperty("updateTime", updated);
        answer.add("ranking_list", list);
        return answer;
    }

    // ---------------------------------------------------------------- 远程监听、爱心奖励

    private static void watchCommands(Backend b) {
        // the watch calls the given number back; the command is kept as sent to the watch
        b.signedRoute("POST", "/getway/devices/{imei}/monitor", req -> {
            JsonObject m = new JsonObject();
            m.addProperty("imei", req.get("imei"));
            m.addProperty("openid", req.get("openid"));
            m.addProperty("monitor", req.get("monitor"));
            m.addProperty("phone", req.get("phone"));
            m.addProperty("time", now());
            b.table("monitor").put(req.get("imei"), m);
            return Backend.ok();
        });
        b.signedRoute("GET", "/getway/devices/{imei}/flower", req -> {
            JsonObject w = b.watch(req.get("imei"));
            JsonObject answer = Backend.ok();
            answer.addProperty("imei", req.get("imei"));
            answer.addProperty("opFlower", w != null && w.has("opFlower") ? w.get("opFlower").getAsInt() : 0);
            return answer;
        });
        b.signedRoute("POST", "/getway/devices/{imei}/flower", req -> {
            JsonObject w = b.watch(req.get("imei"));
            if (w == null) {
                return Backend.fail(404, "设备不存在");
            }
            w.addProperty("opFlower", Integer.parseInt(req.get("count")));
            return Backend.ok();
        });
    }

    // ---------------------------------------------------------------- 账号：资料、微信

    private static void account(Backend b) {
        // own name, phone and avatar (multipart: accesstoken, name, phone, image)
        b.signedRoute("POST", "/getway/accounts/{openid}/profile", req -> {
            JsonObject a = b.account(req.get("openid"));
            req.keep(a, "name", "phone");
            byte[] image = req.files.get("image");
            if (image != null) {
                String id = b.newId();
                JsonObject file = new JsonObject();
                file.addProperty("data", Base64.getEncoder().encodeToString(image));
                b.table("avatars").put(id, file);
                a.addProperty("avator", b.url() + "files/avatars/" + id);
            }
            JsonObject answer = Backend.ok();
            answer.add("avator", a.get("avator"));
            return answer;
        });
        b.route("GET", "/files/avatars/{id}", req -> {
            JsonObject f = b.table("avatars").get(req.get("id"));
            return f == null ? null : Base64.getDecoder().decode(f.get("data").getAsString());
        });
        b.signedRoute("POST", "/getway/accounts/{openid}/wechat", req -> {
            if (b.accountBy("wx_openid", req.get("wx_openid")) != null) {
                return Backend.fail(403, "该微信已绑定其他账号");
            }
            JsonObject a = b.account(req.get("openid"));
            a.addProperty("wx_openid", req.get("wx_openid"));
            a.addProperty("wx_name", req.get("wx_name"));
            a.addProperty("unionid", req.get("unionid"));
            a.addProperty("wx_status", 1);
            return Backend.ok();
        });
        // WeChat public-account notices: status 1 on, 0 off
        b.signedRoute("GET", "/getway/accounts/{openid}/wx-public-message", req -> {
            JsonObject answer = Backend.ok();
            answer.add("status", b.account(req.get("openid")).get("status"));
            return answer;
        });
        b.signedRoute("POST", "/getway/accounts/{openid}/wx-public-message", req -> {
            b.account(req.get("openid")).addProperty("status", Integer.parseInt(req.get("status")));
            return Backend.ok();
        });
    }

    // ---------------------------------------------------------------- 家庭群组

    /** The watch whose family group has that id, or null. */
    private static JsonObject watchOfGroup(Backend b, String groupid) {
        for (JsonObject w : b.table("devices").values()) {
            if (w.has("groupid") && w.get("groupid").getAsString().equals(groupid)) {
                return w;
            }
        }
        return null;
    }

    private static void groups(Backend b) {
        // a member leaves the watch's family group
        b.signedRoute("POST", "/getway/chatGroups/{groupid}/quit", req -> {
            JsonObject w = watchOfGroup(b, req.get("groupid"));
            if (w == null) {
                return Backend.fail(404, "群组不存在");
            }
            b.unbind(req.get("openid"), w.get("imei").getAsString());
            return Backend.ok();
        });
        // the admin removes a member; the member is told by a chatGroupRemove push
        b.signedRoute("POST", "/getway/chatGroups/{groupid}/remove-member", req -> {
            JsonObject w = watchOfGroup(b, req.get("groupid"));
            if (w == null) {
                return Backend.fail(404, "群组不存在");
            }
            if (!req.get("openid").equals(w.has("admin_openid") ? w.get("admin_openid").getAsString() : null)) {
                return Backend.fail(403, "只有管理员可以移除成员");
            }
            String imei = w.get("imei").getAsString();
            String member = req.get("member_openid");
            b.unbind(member, imei);
            JsonObject push = new JsonObject();
            push.addProperty("type", "chatGroupRemove");
            push.addProperty("imei", imei);
            push.add("device_name", w.get("name"));
            push.add("account_name", b.account(req.get("openid")).get("name"));
            b.publish("accounts/" + member, push);
            return Backend.ok();
        });
    }
}
