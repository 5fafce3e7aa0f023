/*
 * Maps a server response to another value in an RxJava chain: accepted responses go through the
 * subclass's onApply, and others are thrown as a BaseException with the response message, ending
 * the stream with an error.
 */
package com.midezo.adddevice.base;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;

import io.reactivex.functions.Function;

public abstract class BaseFunction<T extends BaseResponse, R> implements Function<T, R> {

    @Override
    public R apply(T httpResult) throws Exception {
        if (ResponseUtil.IsNormal(httpResult)) {
            // 返回是正常数据
            return onApply(httpResult);
        } else {
            // 返回是异常数据
            throw new BaseException(httpResult.getMsg());
        }
    }

    public abstract R onApply(T t) throws Exception;
}
