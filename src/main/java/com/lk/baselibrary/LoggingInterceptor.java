/*
 * OkHttp interceptor that logs each request's time, URL, connection, headers and method under the
 * NetLog tag, passes it on down the chain, then logs the response time, URL, body and headers and
 * returns the response unchanged.
 */
package com.lk.baselibrary;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 这是拦截器里面用来显示的
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long time = System.currentTimeMillis();
        Log.d("NetLog", "发送请求 " + "发出时间：" + time + "  url：" + request.url()
                + " 连接：" + chain.connection() + "  头部参数：" + request.headers()
                + "  方法：" + request.method());
        Response response = chain.proceed(request);
        time = System.currentTimeMillis();
        // peekBody copies at most 1 MiB (1024 * 1024 bytes) into a separate body, so a longer
        // reply is cut short only in the log.
        ResponseBody body = response.peekBody(1024 * 1024);//这里不能直接使用response.body().string()的方式输出日志
        //因为response.body().string()之后，response中的流会被关闭，程序会报错，我们需要创建
        //出一个新的response给应用层处理
        Log.d("NetLog", "接收到的响应：" + "响应时间：" + time + "   " + response.request().url() + "   返回的json:" + body.string() + "    " + response.headers());
        return response;
    }
}
