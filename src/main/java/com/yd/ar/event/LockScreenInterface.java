/*
 * A pair of callbacks that an implementer receives when the screen turns on or off.
 */
package com.yd.ar.event;

/**
 * 屏幕亮灭事件
 */
public interface LockScreenInterface {

    void screenOn();

    void screenOff();
}
