/*
 * A checked exception whose only state is the message passed to its constructor.
 */
package com.midezo.adddevice.base;

/**
 * 业务异常：服务器返回非正常数据时携带其信息，中断当前数据流
 */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
