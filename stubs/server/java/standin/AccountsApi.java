/*
 * Part of the backend stand-in: accounts, log-in and the account's watches (the routes of
 * com.midezo.adddevice.rxretrofit.JokeNetApi and the account calls of HomeNetApi).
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
        b.route("GET", "/getway/accounts/{openid}", req -> {
            if (!b.signedIn(req)) {
                return Backend.fail(402, "登录已失效");
            }
            JsonObject out = Backend.ok();
            JsonObject a = b.account(req.get("openid"));
            for (String f : new String[] {"name", "phone", "avator", "status", "accountStatus", "wx_name", "wx_status"}) {
                if (a.has(f)) {
                    out.add(f, a.get(f));
                }
            }
            return out;
        });
        // the account's watches: the ones it administers and the ones it joined
        b.route("GET", "/getway/accounts/{openid}/related-device", req -> {
            if (!b.signedIn(req)) {
                return Backend.fail(402, "登录已失效");
            }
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

    private static JsonObject tokens(JsonObject account) {
        JsonObject out = Backend.ok();
        out.add("openid", account.get("openid"));
        out.add("accesstoken", account.get("accesstoken"));
        return out;
    }
}
