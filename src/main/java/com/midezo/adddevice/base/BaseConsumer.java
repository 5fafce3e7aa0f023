/*
 * Unwraps a server response inside an RxJava chain: a response that ResponseUtil.IsNormal accepts
 * goes to the subclass's onAccept, and any other becomes a BaseException carrying the response
 * message.
 */
package com.midezo.adddevice.base;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;

import io.reactivex.functions.Consumer;

public abstract class BaseConsumer<R extends BaseResponse> implements Consumer<R> {

    @Override
    public void accept(R httpResult) throws Exception {
        if (ResponseUtil.IsNormal(httpResult)) {
            // 返回是正常数据
            onAccept(httpResult);
        } else if(httpResult.getCode()==600){
            throw new BaseException(httpResult.getMsg());
        }else{
            // 返回是异常数据
            throw new BaseException(httpResult.getMsg());
        }
    }

    public abstract void onAccept(R t);
}
