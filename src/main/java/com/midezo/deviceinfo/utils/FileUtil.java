/*
 * Copies an input stream into a file named saveName under baseDir, creating the directory and the
 * file when missing, and returns the File, or null after an I/O error. It closes the given input
 * stream in every case, so the caller must not reuse it.
 */
package com.midezo.deviceinfo.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @描述: 文件操作工具类
 */
public class FileUtil {


    /**
     * 保存文件到本地
     *
     * @param inputStream 二进制流
     * @param baseDir     存储到根目录
     * @param saveName    文件名
     * @return 文件对象
     */
    public static File saveFile(InputStream inputStream, String baseDir, String saveName) {
        File file = null;
        OutputStream os = null;
        try {
            byte[] buf = new byte[4096];
            int len;
            int sum = 0;
            File dir = new File(baseDir);
            if (!dir.exists()) {
                // mkdir creates only the last path element, so the parent of baseDir must already
                // exist; on failure a toast is shown but the method goes on, and creating the file
                // below then throws, giving null.
                boolean mkdir = dir.mkdir();
                if (!mkdir) {
                    ToastUtil.showShortToast("文件保存失败，请检查SD卡状态");
                }
            }
            file = new File(baseDir, saveName);
            if (!file.exists()) {
                file.createNewFile();//如果文件不存在，创建它
            }
            os = new FileOutputStream(file);
            // Reads in 4096-byte chunks until read returns -1; a 10000-byte stream takes three
            // reads of 4096, 4096 and 1808 bytes.
            while ((len = inputStream.read(buf)) != -1) {
                os.write(buf, 0, len);
                sum += len;
            }
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure while closing returns null from finally, which replaces the file
                // result even after a complete write.
                return null;
            }
        }
        return file;
    }
}
