/*
 * Mapping step that checks each response with ResponseUtil.IsNormal; a rejected one throws a
 * BaseException with its message as a stream error, and the rest go to onApply.
 */
package com.midezo.deviceinfo.base;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;

import io.reactivex.functions.Function;

public abstract class BaseFunction<T extends BaseResponse, R> implements Function<T, R> {
    @Override
    public R apply(T t) throws Exception {
        if (!ResponseUtil.IsNormal(t)) {
            throw new BaseException(t.getMsg());
        }
        return onApply(t);
    }

    public abstract R onApply(T t) throws Exception;
}
