/*
 * Gets a user image from the camera or the gallery and crops it, through two result paths that the
 * host activity feeds from onActivityResult. result drives the system crop action and returns the
 * cropped bitmap. resultWithCropper2 hands the image to the CropImage library and returns the
 * cropped file's Uri once that finishes. The camera writes to the external cache directory under
 * the static SAVE_AVATARNAME, and both result methods find the photo through that same name, so
 * Camera must run before its result is handled.
 */
package com.midezo.deviceinfo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.PermissionUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class AvatarUtil {

    /**
     * Request codes passed to startActivityForResult and compared in the result methods; they must
     * stay distinct from CropImage's own request code.
     */
    public static final int PHOTO_REQUEST_CAREMA = 10;// 拍照
    public static final int REQUESTCODE_PICK = 20;// 相册
    public static final int REQUESTCODE_CUTTING = 30;// 图片裁切
    /**
     * Static and changed by Camera on API 24+. Each capture sets it to the base name plus a
     * timestamp, and it is shared by all instances. The result methods look up the file under the
     * current name.
     */
    private static String SAVE_AVATARNAME = "touxiang";

    private Activity activity;
    public AvatarUtil(Activity activity) {
        this.activity = activity;
    }

    // 请求相机和存储权限
    public void CameraRequest() {
        // Uses request code 110, the same code Camera uses when it asks for permissions.
        if (PermissionUtil.PermissionRequest(activity, 110,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}))
            ;
    }

    /**
     * 打开相册
     */
    public void Album() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(pickIntent, REQUESTCODE_PICK);
    }

    /**
     * 拍照
     */
    public void Camera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below API 24 the photo target is a plain file Uri with the fixed name. From 24 on, a
        // MediaStore row whose DATA column points at a timestamped file in the same directory
        // supplies a content Uri instead.
        if (Build.VERSION.SDK_INT < 24) {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(getTempDir(), SAVE_AVATARNAME)));
        } else if (PermissionUtil.PermissionRequest(activity, 110,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            ContentValues contentValues = new ContentValues(1);
            SAVE_AVATARNAME = "touxiang" + System.currentTimeMillis();
            contentValues.put(MediaStore.Images.Media.DATA, new File(getTempDir(), SAVE_AVATARNAME).getAbsolutePath());
            Uri uri = MyApplication.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Without permission the dialog is shown and the capture intent is not started.
            RxPermissionUtils.showInfoDialog(activity, String.format(activity.getString(R.string.permission_msg_camera), activity.getResources().getString(R.string.app_name)), null);
            return;

        }

        activity.startActivityForResult(intentFromCapture, PHOTO_REQUEST_CAREMA);
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    public void ZoomPhoto(Uri uri) {
        // A null Uri, such as a gallery result without data, ends the flow without starting a
        // crop.
        if (uri == null) {
            return;
        } else {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // 设置裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // 图片宽高
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            // 返回图片数据
            intent.putExtra("return-data", true);
            try {
                activity.startActivityForResult(intent, REQUESTCODE_CUTTING);
            } catch (ActivityNotFoundException e) {
                LogUtils.e("error: " + e.getMessage());
            }
        }
    }


    /**
     * onActivityResult 的返回
     */
    public Bitmap result(int requestCode, Intent data) {
        Bitmap bitmap = null;
        // The camera is given an output location, so this branch crops the saved file only when no
        // result intent came back; a non-null intent does nothing here.
        if (requestCode == PHOTO_REQUEST_CAREMA) {
            if (data == null) {
                ZoomPhoto(Uri.fromFile(new File(getTempDir(), SAVE_AVATARNAME)));
            }
        } else if (requestCode == REQUESTCODE_PICK) {
            if (data != null) {
                ZoomPhoto(data.getData());
            }
        } else if (requestCode == REQUESTCODE_CUTTING) {
            if (data != null) {
                Bundle extra = data.getExtras();
                if (extra != null) {
                    //从bundle中获取bitmap对象
                    bitmap = (Bitmap) extra.getParcelable("data");
                }
            }
        }
        return bitmap;
    }

    public Uri resultWithCropper2(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked in the camera or gallery branches; what decides is the file's
        // presence and timestamp, or a non-null intent.
        if (requestCode == PHOTO_REQUEST_CAREMA) {
            File file = new File(getTempDir(), SAVE_AVATARNAME);
            if (file.isFile()) {
                long time = file.lastModified();
                // Timestamp of the last photo sent to the cropper. It defaults to -1, so the first
                // file always passes. A file that is not newer is skipped: with 5000 stored and a
                // file time of 5000, nothing starts.
                long last = SpUtils.getLong("lastModified", -1L);

                if (time > last) {
                    SpUtils.putLong("lastModified", time);
                    // Guidelines is set twice and the later OFF wins; an aspect ratio of 5 to 5
                    // gives a square.
                    CropImage.activity(Uri.fromFile(file))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)//矩形
                            .setMultiTouchEnabled(false)
                            .setAspectRatio(5,5)
                            .setAllowRotation(false)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .start(activity);
                }
            }

        } else if (requestCode == REQUESTCODE_PICK) {
            if (data != null) {
                CropImage.activity(data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setAllowRotation(false)
                        .setAspectRatio(5, 5)
                        .start(activity);
            }


        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK returns a Uri. Errors are logged, and every other case, including
                // the camera and gallery branches, returns null.
                return result.getUri();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                LogUtils.e("error: " + error.getMessage());
            }

        }
        return null;
    }

    /**
     * 创建缓存目录
     *
     * @return 缓存目录
     */
    private File getTempDir() {
        File exDir;
        // May be null when external storage is unavailable. A failed mkdir only shows a toast, so
        // callers can get a missing or null directory.
        exDir = MyApplication.getContext().getExternalCacheDir();
        if (exDir != null) {
            if (!exDir.isDirectory()) {
                if (!exDir.mkdir())
                    ToastUtil.toastShort(MyApplication.getContext(), "内部存储不可用，可重启手机重试");
            }
        }
        return exDir;
    }
}
