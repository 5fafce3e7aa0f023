package com.lk.baselibrary.utils;

import com.lk.baselibrary.base.BaseResponse;

public class ResponseUtil {

    /**
     * A response is normal when it exists and its code is 0.
     */
    public static boolean IsNormal(BaseResponse response) {
        return response != null && response.getCode() == 0;
    }
}
