package com.lk.chatlibrary.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps downloaded chat voice files in the app cache, one file per URL, so a voice message is
 * fetched only once.
 */
public class AudioFileManager {
    private static AudioFileManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface GetFileListener {
        void onSussess(String filePath);

        void onFail(String error);
    }

    public static AudioFileManager getInstance() {
        if (instance == null) {
            synchronized (AudioFileManager.class) {
                if (instance == null) {
                    instance = new AudioFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Hands back the local file of the voice at url, downloading it first when it is not cached.
     * The listener is called on the main thread.
     */
    public void getSoundFile(Context context, String url, final GetFileListener listener) {
        File dir = new File(context.getCacheDir(), "chat_audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File file = new File(dir, fileName(url));
        if (file.exists() && file.length() > 0) {
            listener.onSussess(file.getAbsolutePath());
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFail(e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFail(listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFail(listener, "下载失败：" + response.code());
                    return;
                }
                // Written to a temporary file first, so a broken download never looks cached.
                File temp = new File(file.getPath() + ".tmp");
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = body.byteStream();
                    out = new FileOutputStream(temp);
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                    out.close();
                    out = null;
                    if (!temp.renameTo(file)) {
                        throw new IOException("rename failed");
                    }
                    final String path = file.getAbsolutePath();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSussess(path);
                        }
                    });
                } catch (IOException e) {
                    temp.delete();
                    postFail(listener, e.getMessage());
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    response.close();
                }
            }
        });
    }

    private void postFail(final GetFileListener listener, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(error);
            }
        });
    }

    /**
     * File name from the URL: its hash plus the original extension, e.g. "…/a/b.amr" becomes
     * "<hash>.amr".
     */
    private static String fileName(String url) {
        String extension = "";
        int slash = url.lastIndexOf('/');
        int dot = url.lastIndexOf('.');
        if (dot > slash && url.length() - dot <= 5) {
            extension = url.substring(dot);
        }
        return Integer.toHexString(url.hashCode()) + "_" + url.length() + extension;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
