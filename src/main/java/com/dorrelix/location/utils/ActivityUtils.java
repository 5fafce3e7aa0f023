package com.dorrelix.location.utils;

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
}
