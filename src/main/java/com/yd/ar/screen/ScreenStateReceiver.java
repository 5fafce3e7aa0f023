/*
 * Turns the system screen-off and screen-on broadcasts into calls on the LockScreenInterface given
 * to the constructor. The receiver only dispatches: registering it for those actions is left to
 * the caller, and any other or missing action is ignored.
 */
package com.yd.ar.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yd.ar.event.LockScreenInterface;
import com.yd.ar.util.AsRouseConstant;

public class ScreenStateReceiver extends BroadcastReceiver {
    private LockScreenInterface listener;

    /**
     * The listener may be null; each branch checks it before calling.
     */
    public ScreenStateReceiver(LockScreenInterface listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null or empty action is replaced with AsRouseConstant.DEFAULT because a switch on a
        // null String throws NullPointerException; DEFAULT matches no case and falls to the
        // default branch.
        switch (!TextUtils.isEmpty(action)?action:AsRouseConstant.DEFAULT){
            case Intent.ACTION_SCREEN_OFF:
                if(listener!=null){
                    listener.screenOff();
                }
                break;
            case Intent.ACTION_SCREEN_ON:
                if(listener!=null){
                    listener.screenOn();
                }
                break;
            default:break;
        }
    }
}
