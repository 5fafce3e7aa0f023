/*
 * Base for rows that show the user's own messages, adding a resend icon and a progress spinner to
 * the shared avatar, name and time views. Subclasses call setStateResend while binding, and the
 * adapter injects the ResendCallBack through setCallBack.
 */
package com.lk.chatlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.adapter.ResendCallBack;
import com.squareup.picasso.Picasso;

public abstract class BaseSelfViewholder extends BaseViewholder{
    @BindView(R.id.id_sendFail)
    public ImageView reSend;
    @BindView(R.id.id_send_progress)
    public ProgressBar progressBar;
    private ResendCallBack callBack;
    public BaseSelfViewholder(Context context, Activity activity, View parent, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, parent, picasso, dataCache, greenDaoManager);
    }

    /**
     * Send state 0 hides both views, 1 shows only the spinner and 2 shows only the resend icon;
     * any other value leaves whatever a recycled view showed before.
     */
    protected void setStateResend(final ChatMessage message){
        switch (message.getSendState()){
            case 0:
                this.reSend.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                this.reSend.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.reSend.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                break;
        }

        // A fresh listener is set on each bind, so a click resends the message that is bound now;
        // with no callback set, the click does nothing.
        reSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    // Switches the row to the sending look right away, without waiting for the
                    // callback.
                    reSend.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    callBack.send(message);
                }
            }
        });
    }

    public void setCallBack(ResendCallBack callBack) {
        this.callBack = callBack;
    }
}
