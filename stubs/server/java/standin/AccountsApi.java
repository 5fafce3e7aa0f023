/*
 * Part of the backend stand-in: accounts, log-in and the account's watches (the routes of
 * com.midezo.adddevice.rxretrofit.JokeNetApi and the account calls of HomeNetApi), and the
 * forgotten-password routes of com.dorrelix.mine.retrofit.MineNetApi. An account has one
 * accesstoken; calls with any other (e.g. after a log-out, MineApi) are answered 402 (登录已失效).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AccountsApi {
    private AccountsApi() {
    }

    static void register(Backend b) {
        // register a phone account
        b.route("POST", "/getway/accounts", req -> {
            if (b.accountBy("phone", req.get("phone")) != null) {
                return Backend.fail(403, "该手机号已注册");
            }
            JsonObject a = b.newAccount();
            a.addProperty("phone", req.get("phone"));
            a.addProperty("password", req.get("password"));
            a.addProperty("country_code", req.get("country_code", "86"));
            a.addProperty("name", req.get("phone"));
            return tokens(a);
        });
        // phone + password log-in
        b.route("POST", "/getway/accounts/login", req -> {
            JsonObject a = b.accountBy("phone", req.get("phone"));
            if (a == null) {
                return Backend.fail(403, "账号不存在");
            }
            if (!a.get("password").getAsString().equals(req.get("password"))) {
                return Backend.fail(403, "密码错误");
            }
            return tokens(a);
        });
        // IMEI + password log-in (type 3): the watch's own account, for a watch that has reported
        // itself (WatchSide). Its password is the one the watch reports, else the default that
        // the log-in screen names (默认密码123456); the account manages the watch.
        b.route("POST", "/getway/accounts/imei", req -> {
            String imei = req.get("imei");
            JsonObject watch = b.watch(imei);
            if (watch == null) {
                return Backend.fail(403, "设备号不存在");
            }
            JsonObject a = b.accountBy("imei", imei);
            if (a == null) {
                a = b.newAccount();
                a.addProperty("imei", imei);
                a.addProperty("password", watch.has("password") ? watch.get("password").getAsString() : "123456");
                a.addProperty("name", watch.has("name") ? watch.get("name").getAsString() : imei);
            }
            if (!a.get("password").getAsString().equals(req.get("password"))) {
                return Backend.fail(403, "密码错误");
            }
            String openid = a.get("openid").getAsString();
            if (!b.table("bindings").containsKey(openid + "/" + imei)) {
                b.bind(openid, imei, watch.has("admin_openid") ? "member" : "admin");
            }
            return tokens(a);
        });
        // QQ (type 1) or WeChat (type 2) log-in with the openid and token that the SDK gave
        b.route("POST", "/getway/accounts/third-party", req ->
                tokens(thirdParty(b, "1".equals(req.get("type")) ? "qq_openid" : "wx_openid", req.get("openid"))));
        // WeChat log-in with the WeChat profile
        b.route("POST", "/getway/accounts/wechat", req -> {
            JsonObject a = thirdParty(b, "wx_openid", req.get("openid"));
            a.addProperty("name", req.get("nickname", ""));
            a.addProperty("wx_name", req.get("nickname", ""));
            a.addProperty("avator", req.get("headimgurl", ""));
            a.addProperty("sex", req.get("sex", ""));
            a.addProperty("wx_status", 1);
            JsonObject out = tokens(a);
            out.add("status", a.get("status"));
            return out;
        });
        // forgotten password, step 1: the phone must have an account
        b.route("POST", "/getway/accounts/password/verify", req -> {
            if (b.accountBy("phone", req.get("phone")) == null) {
                return Backend.fail(403, "该手机号未注册");
            }
            return Backend.ok();
        });
        // step 2: the IMEI of a watch bound to that account proves it is the user's
        b.route("POST", "/getway/accounts/password/reset", req -> {
            JsonObject a = b.accountBy("phone", req.get("phone"));
            if (a == null) {
                return Backend.fail(403, "该手机号未注册");
            }
            String openid = a.get("openid").getAsString();
            if (!b.table("bindings").containsKey(openid + "/" + req.get("imei"))) {
                return Backend.fail(403, "该手表未绑定此账号");
            }
            a.addProperty("password", req.get("password"));
            return Backend.ok();
        });
        b.signedRoute("GET", "/getway/accounts/{openid}", req -> {
            return Backend.copy(b.account(req.get("openid")), Backend.ok(),
                    "name", "phone", "avator", "status", "accountStatus", "wx_name", "wx_status");
        });
        // the account's watches: the ones it administers and the ones it joined
        b.signedRoute("GET", "/getway/accounts/{openid}/related-device", req -> {
            String openid = req.get("openid");
            JsonArray owned = new JsonArray();
            JsonArray joined = new JsonArray();
            for (JsonObject w : b.watchesOf(openid)) {
                if (w.has("admin_openid") && w.get("admin_openid").getAsString().equals(openid)) {
                    owned.add(w);
                } else {
                    joined.add(w);
                }
            }
            JsonObject out = Backend.ok();
            out.add("ownedDevices", owned);
            out.add("chatGroupDevices", joined);
            return out;
        });
    }

    /** The account of a QQ or WeChat user, made at its first log-in. */
    private static JsonObject thirdParty(Backend b, String field, String openid) {
        JsonObject a = b.accountBy(field, openid);
        if (a == null) {
            a = b.newAccount();
            a.addProperty(field, openid);
        }
        return a;
    }

    private static JsonObject tokens(JsonObject account) {
        JsonObject out = Backend.ok();
        out.add("openid", account.get("openid"));
        out.add("accesstoken", account.get("accesstoken"));
        return out;
    }
}
