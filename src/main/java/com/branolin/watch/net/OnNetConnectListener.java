/*
 * Callback fired by NetWorkStatusReceiver once the foreground app regains a usable network.
 */
package com.branolin.watch.net;

public interface OnNetConnectListener {
    void onNetConnect();
}
