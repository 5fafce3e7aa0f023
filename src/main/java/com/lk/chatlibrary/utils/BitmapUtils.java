package com.lk.chatlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lk.baselibrary.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares chat pictures for upload: scales them down and stores them as JPEG in the app cache.
 */
public class BitmapUtils {
    /**
     * Longest side, in pixels, of a picture sent in the chat.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the bitmap so its longest side is at most MAX_SIDE and writes it as JPEG to a new file
     * in the cache folder.
     *
     * @param bitmap  decoded picture, may be null
     * @param quality JPEG quality 0-100
     * @return Uri of the written file, or null when bitmap is null or the file cannot be written
     */
    public static Uri compressBitmap(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = scaleDown(bitmap);
        File dir = new File(MyApplication.getContext().getCacheDir(), "chat_image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "chat_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * Reads the picture at path and returns it as JPEG bytes; an empty array when it cannot be
     * decoded.
     */
    public static byte[] getByteArrayFromBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    private static Bitmap scaleDown(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float ratio = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)),
                Math.max(1, Math.round(height * ratio)), true);
    }
}
