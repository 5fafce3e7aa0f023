/*
 * Looks up each chat-bar view by id in a source view and stores it in the matching ChatBottomView
 * field; unbind clears them all again. ButterKnife.bind(this) in ChatBottomView reaches this class
 * by its name. findRequiredViewAsType throws when a view is missing or has another type, and the
 * field string names the field in that error.
 */
package com.lk.chatlibrary.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class ChatBottomView_ViewBinding implements Unbinder {
    private ChatBottomView target;

    @UiThread
    public ChatBottomView_ViewBinding(ChatBottomView target) {
        // The view itself is the lookup source, which fits ChatBottomView inflating its layout
        // into itself.
        this(target, target);
    }

    @UiThread
    public ChatBottomView_ViewBinding(ChatBottomView target, View source) {
        this.target = target;

        target.chat_input_lin = Utils.findRequiredViewAsType(source, R.id.chat_input_lin, "field 'chat_input_lin'", LinearLayout.class);
        target.chat_audio_lin = Utils.findRequiredViewAsType(source, R.id.chat_audio_lin, "field 'chat_audio_lin'", LinearLayout.class);
        target.chat_input_et = Utils.findRequiredViewAsType(source, R.id.et_input_txt, "field 'chat_input_et'", EditText.class);
        target.add_more_iv = Utils.findRequiredViewAsType(source, R.id.add_more_iv, "field 'add_more_iv'", ImageView.class);
        target.add_more_iv2 = Utils.findRequiredViewAsType(source, R.id.add_more_iv2, "field 'add_more_iv2'", ImageView.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.btn_send_txt, "field 'send'", Button.class);
        target.btn_input_sound = Utils.findRequiredViewAsType(source, R.id.btn_input_sound, "field 'btn_input_sound'", TextView.class);
        target.chat_sound_iv = Utils.findRequiredViewAsType(source, R.id.chat_sound_iv, "field 'chat_sound_iv'", ImageView.class);
        target.chat_text_iv = Utils.findRequiredViewAsType(source, R.id.chat_text_iv, "field 'chat_text_iv'", ImageView.class);
        target.all_rel = Utils.findRequiredViewAsType(source, R.id.id_chat_all, "field 'all_rel'", RelativeLayout.class);
        target.onlyRecord_tv = Utils.findRequiredViewAsType(source, R.id.chat_only_record, "field 'onlyRecord_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatBottomView target = this.target;
        // unbind works once: target is nulled first, so a second call throws. Afterwards every
        // bound field is null, and listeners on the view must not touch them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chat_input_lin = null;
        target.chat_audio_lin = null;
        target.chat_input_et = null;
        target.add_more_iv = null;
        target.add_more_iv2 = null;
        target.send = null;
        target.btn_input_sound = null;
        target.chat_sound_iv = null;
        target.chat_text_iv = null;
        target.all_rel = null;
        target.onlyRecord_tv = null;
    }
}
