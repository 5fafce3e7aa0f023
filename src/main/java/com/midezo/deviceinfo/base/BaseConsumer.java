/*
 * Checks each server response with ResponseUtil.IsNormal before onAccept sees it; a rejected
 * response throws a BaseException carrying its message instead.
 */
package com.midezo.deviceinfo.base;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;

import io.reactivex.functions.Consumer;

public abstract class BaseConsumer<R extends BaseResponse> implements Consumer<R> {
    @Override
    public void accept(R r) throws Exception {
        if (!ResponseUtil.IsNormal(r)) {
            throw new BaseException(r.getMsg());
        }
        onAccept(r);
    }

    public abstract void onAccept(R r);
}
