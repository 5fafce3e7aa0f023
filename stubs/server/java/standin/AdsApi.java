/*
 * Part of the backend stand-in: the ad layer's own ad server (com.yd.* / com.server.*, whose
 * com.yd.config.http.HttpUtils sends every request to the watch.server host, keeping path and
 * query): the media config the layer fetches first (GET /yd3/mediaconfig/v/2, its data DES3
 * encrypted the way com.yd.config.utils.DES3Utils decrypts it), the ad view request that the
 * layer's own adapters fall back to (POST /yd3/mview/v/2), the creatives and app files of the
 * ads served, and the notices and reports that the layer sends back.
 *
 * Kept data: what the operator put in, "mediaconfig" mediaId -> {rations: [{typeKey, adplaces:
 * [{appId, adPlaceId, advertiserId, type}]}], closeADVEntry, closeHMT} (a media without one gets
 * no rations, so the layer goes to the own server), "ads" adid -> {adid, mid (the media key of
 * the ad place it is for), ad_type, creative_type, ac_type, title, description, click_url,
 * click_position, image (base64 PNG), apk (base64, an app to download)}; what the app sent:
 * "adrequests" id -> the ad view request's JSON body, "adnotices" id -> {adid, kind} (the
 * notice URLs of a served ad: before_impress, impress, click, download_start, download, install),
 * "adreports" id -> {kind, ...query} (newMimpr, newMclick, newErrorLog, log).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class AdsApi {
    /** The key and vector that the layer's DES3Utils names (placeholders of the code). */
    private static final String DES3_KEY = "REPLACE_WITH_DES3_KEY_24";
    private static final String DES3_IV = "01234567";
    private static final String[] NOTICES = {"before_impress", "impress", "click", "download_start", "download", "install"};

    private AdsApi() {
    }

    static void register(Backend b) {
        b.route("GET", "/yd3/mediaconfig/v/2", req -> {
            JsonObject kept = b.table("mediaconfig").get(req.get("mediaId", ""));
            JsonObject config = new JsonObject();
            config.addProperty("ret", 0);
            config.addProperty("closeADVEntry", false);
            config.addProperty("closeHMT", false);
            config.add("rations", new JsonArray());
            if (kept != null) {
                for (Map.Entry<String, JsonElement> e : kept.entrySet()) {
                    config.add(e.getKey(), e.getValue());
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("data", des3(config.toString()));
            return out;
        });

        // the ads kept for the asking media key, at most adCount; ret "-1" when there is none
        b.route("POST", "/yd3/mview/v/2", req -> {
            b.table("adrequests").put(b.newId(), req.body);
            String mid = req.get("mid", "");
            int count = Math.max(1, Integer.parseInt(req.get("adCount", "1")));
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : b.table("ads").values()) {
                if (mid.equals(ad.has("mid") ? ad.get("mid").getAsString() : null)) {
                    ads.add(ad);
                }
            }
            ads.sort(Comparator.comparing(ad -> ad.get("adid").getAsString()));
            JsonObject out = new JsonObject();
            if (ads.isEmpty()) {
                out.addProperty("ret", "-1");
                return out;
            }
            JsonArray infos = new JsonArray();
            for (JsonObject ad : ads.subList(0, Math.min(count, ads.size()))) {
                infos.add(served(b, ad));
            }
            out.addProperty("ret", "0");
            out.add("adInfos", infos);
            return out;
        });

        b.route("GET", "/yd3/creatives/{adid}", req -> file(b, req.get("adid"), "image"));
        b.route("GET", "/yd3/apps/{adid}", req -> file(b, req.get("adid"), "apk"));

        b.route("GET", "/yd3/notices/{kind}/{adid}", req -> {
            JsonObject n = new JsonObject();
            n.addProperty("adid", req.get("adid"));
            n.addProperty("kind", req.get("kind"));
            b.table("adnotices").put(b.newId(), n);
            return Backend.ok();
        });

        report(b, "/log/newMimpr/v/2", "newMimpr");
        report(b, "/log/newMclick", "newMclick");
        report(b, "/log/newErrorLog", "newErrorLog");
        report(b, "/yd3/log", "log");
    }

    /** An ad as the layer's AdLoader reads it: the kept fields, its files and notices on this server. */
    private static JsonObject served(Backend b, JsonObject ad) {
        String adid = ad.get("adid").getAsString();
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : ad.entrySet()) {
            if (!e.getKey().equals("image") && !e.getKey().equals("apk") && !e.getKey().equals("mid")) {
                info.add(e.getKey(), e.getValue());
            }
        }
        if (ad.has("image")) {
            info.addProperty("img_url", b.url() + "yd3/creatives/" + adid);
            // the creative's size, from the PNG header (width and height at bytes 16..23)
            ByteBuffer png = ByteBuffer.wrap(Base64.getDecoder().decode(ad.get("image").getAsString()));
            info.addProperty("imgWidth", String.valueOf(png.getInt(16)));
            info.addProperty("imgHeight", String.valueOf(png.getInt(20)));
        }
        if (ad.has("apk")) {
            info.addProperty("click_url", b.url() + "yd3/apps/" + adid);
        }
        for (String kind : NOTICES) {
            JsonArray urls = new JsonArray();
            urls.add(b.url() + "yd3/notices/" + kind + "/" + adid);
            info.add(kind + "_notice_urls", urls);
        }
        return info;
    }

    private static byte[] file(Backend b, String adid, String field) {
        JsonObject ad = b.table("ads").get(adid);
        return ad == null || !ad.has(field) ? null : Base64.getDecoder().decode(ad.get(field).getAsString());
    }

    private static void report(Backend b, String path, String kind) {
        b.route("GET", path, req -> {
            JsonObject r = new JsonObject();
            r.addProperty("kind", kind);
            for (Map.Entry<String, String> e : req.values.entrySet()) {
                r.addProperty(e.getKey(), e.getValue());
            }
            b.table("adreports").put(b.newId(), r);
            return Backend.ok();
        });
    }

    private static String des3(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(DES3_KEY.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(DES3_IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}
