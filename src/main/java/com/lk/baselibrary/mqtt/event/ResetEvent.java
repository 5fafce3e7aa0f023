package com.lk.baselibrary.mqtt.event;

/**
 * Posted when the current device is gone (e.g. the server answered 2000), before the login screen
 * opens.
 */
public class ResetEvent {
}
