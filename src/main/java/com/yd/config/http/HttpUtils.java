/*
 * Runs HTTP GET and JSON POST requests on the shared ScheduledExecutorUtil pool and delivers each
 * outcome to a listener through a Handler bound to the main looper. Every public method goes
 * through request, which applies timeouts and the headers from the overridable hooks, rejects
 * non-2xx statuses and reads the whole body into memory. Any failure, including a bad status or a
 * decoding error, reaches the listener's onError instead of being thrown to the caller.
 */
package com.yd.config.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yd.config.utils.ScheduledExecutorUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * HTTP 请求基类：请求在后台线程执行，结果回调到主线程。
 * 子类可提供版本号与额外请求头。
 * 设置了系统属性 watch.server（如 http://127.0.0.1:8123/）时，所有请求改发到该主机，路径与参数不变。
 */
public abstract class HttpUtils {
    /**
     * Both timeouts are in milliseconds, so a stalled connect or a stalled read each fails with an
     * exception after ten seconds.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 10000;
    private static final String SERVER_PROPERTY = "watch.server";

    /**
     * Binding the Handler to the main looper makes callbacks run on the UI thread, whichever
     * thread built the instance.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 版本号请求头的名称，为空时不发送
     */
    protected String getVersionKey() {
        return null;
    }

    /**
     * Read only when getVersionKey returns a non-empty name.
     */
    protected String getVersionValue() {
        return null;
    }

    /**
     * 额外请求头
     */
    protected Map<String, String> getHeaders() {
        return null;
    }

    public void doGet(final String url, final HttpCallbackStringListener listener) {
        ScheduledExecutorUtil.getInstance().getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = request(url, "GET", null);
                    // The body is decoded as UTF-8 whatever charset the response headers declare.
                    postSuccess(listener, new String(data, "UTF-8"));
                } catch (Exception e) {
                    // Network, status and decoding failures all end here, so the listener gets
                    // exactly one callback.
                    postError(listener, e);
                }
            }
        });
    }

    /**
     * Follows the same flow as the string GET but hands back undecoded bytes, for example image
     * data.
     */
    public void doGet(final String url, final HttpCallbackBytesListener listener) {
        ScheduledExecutorUtil.getInstance().getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] data = request(url, "GET", null);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * 以 JSON 请求体提交参数
     */
    public void doPost(final String url, final Map<String, Object> params, final HttpCallbackStringListener listener) {
        ScheduledExecutorUtil.getInstance().getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null map sends {} instead of an empty body. JSONObject converts the map's
                    // values into the JSON text.
                    String body = params == null ? "{}" : new JSONObject(params).toString();
                    byte[] data = request(url, "POST", body.getBytes("UTF-8"));
                    postSuccess(listener, new String(data, "UTF-8"));
                } catch (Exception e) {
                    postError(listener, e);
                }
            }
        });
    }

    private void postSuccess(final HttpCallbackStringListener listener, final String response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(response);
            }
        });
    }

    private void postError(final HttpCallbackStringListener listener, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    private byte[] request(String url, String method, byte[] body) throws IOException {
        // resolveUrl runs first, so the server override applies to every method.
        HttpURLConnection conn = (HttpURLConnection) new URL(resolveUrl(url)).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestProperty("Charset", "UTF-8");
            String versionKey = getVersionKey();
            if (!TextUtils.isEmpty(versionKey)) {
                conn.setRequestProperty(versionKey, getVersionValue());
            }
            Map<String, String> headers = getHeaders();
            if (headers != null) {
                // Extra headers are set after the version header, so a subclass header with the
                // same name replaces it.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Only POST passes a body. setDoOutput must precede getOutputStream, and the body is
            // written before getResponseCode so that it goes out with the request.
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                OutputStream os = conn.getOutputStream();
                os.write(body);
                os.close();
            }
            int code = conn.getResponseCode();
            // Any final status outside 200 to 299, for example 304 or 404, becomes an IOException
            // carrying the original url.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + url);
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The body is copied in 4 KB chunks until read returns -1.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            is.close();
            return out.toByteArray();
        } finally {
            // Runs after success and after every exception, so the connection is always released.
            conn.disconnect();
        }
    }

    /**
     * 设置了 watch.server 时替换协议与主机，保留路径与参数
     */
    protected String resolveUrl(String url) {
        // The property is read on every request, so setting or clearing it affects the next call.
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        try {
            // getFile keeps the path and query. For example, path /ad/config?id=1 is appended to
            // the server value after that value loses its trailing slash.
            String file = new URL(url).getFile();
            String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            // A url with no path, such as one made only of a host, maps to the server root.
            return base + (TextUtils.isEmpty(file) ? "/" : file);
        } catch (MalformedURLException e) {
            // An unparseable url is returned unchanged, so the later new URL call reports the
            // error.
            return url;
        }
    }
}
