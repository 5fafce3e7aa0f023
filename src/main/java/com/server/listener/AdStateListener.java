/*
 * Lifecycle callbacks for an ad becoming ready, rendered and complete.
 */
package com.server.listener;

public interface AdStateListener {

    void onAdReady();

    void onAdComplete();

    void onAdRender();

}
