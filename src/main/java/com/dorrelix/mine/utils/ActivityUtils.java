package com.dorrelix.mine.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Activity 相关的工具方法
 */
public class ActivityUtils {

    /**
     * 把 fragment 添加到 activity 的指定容器中
     *
     * @param fragmentManager activity 的 FragmentManager
     * @param fragment        要添加的 fragment
     * @param frameId         容器 id
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, @IdRes int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * 通过 scheme 跳转页面，例如 "joke://user_data"
     *
     * @param context 上下文
     * @param scheme  目标页面在 manifest 中声明的 scheme 地址
     */
    public static void jump2ActivityByScheme(Context context, String scheme) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }
}
