/*
 * Loads a bitmap from the app's assets folder and closes the stream on every path.
 */
package com.yd.config.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * 读取 assets 中的图片，读取失败返回 null
     */
    public static Bitmap getAssetsBitmap(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            // decodeStream returns null when the file exists but cannot be decoded as an image,
            // and that case is not logged.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            LogcatUtil.e("读取图片失败：" + fileName);
            return null;
        } finally {
            if (is != null) {
                try {
                    // Errors while closing are ignored, because the bitmap has already been
                    // decoded by then.
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
