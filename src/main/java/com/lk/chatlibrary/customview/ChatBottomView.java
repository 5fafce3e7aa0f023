/*
 * Builds a chat input bar that switches between a text row and a hold-to-talk voice row, and
 * reports sends and touch gestures to a host through ChatViewCallBack. Touches on either voice
 * button drive a three-state machine (normal, recording, want-to-cancel) that restyles that
 * button. A long press starts RecordManager recording, and the release either finishes or cancels
 * it. Finished recordings come back through the manager's listener and are forwarded as
 * onSendRecord. setActivity must be called before the voice toggle does anything, and setCallBack
 * before any voice touch, because the touch handler calls the callback directly.
 */
package com.lk.chatlibrary.customview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.baselibrary.utils.KeyBoardUtil;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.PxdpUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.managers.RecordManager;
import com.lk.chatlibrary.utils.RxPermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 自定义聊天输入框
 */

public class ChatBottomView extends RelativeLayout implements View.OnClickListener {
    /**
     * Bound views are filled in by ButterKnife.bind in initialize, so they are null until then;
     * they are package-visible because the binding class assigns them directly.
     */
    @BindView(R2.id.chat_input_lin)
    LinearLayout chat_input_lin;
    @BindView(R2.id.chat_audio_lin)
    LinearLayout chat_audio_lin;
    @BindView(R2.id.et_input_txt)
    EditText chat_input_et;
    @BindView(R2.id.add_more_iv)
    ImageView add_more_iv;
    @BindView(R2.id.add_more_iv2)
    ImageView add_more_iv2;
    @BindView(R2.id.btn_send_txt)
    Button send;
    @BindView(R2.id.btn_input_sound)
    TextView btn_input_sound;
    @BindView(R2.id.chat_sound_iv)
    ImageView chat_sound_iv;
    @BindView(R2.id.chat_text_iv)
    ImageView chat_text_iv;

    @BindView(R2.id.id_chat_all)
    RelativeLayout all_rel;
    /**
     * Static, so this one flag is shared by every ChatBottomView. A long press sets it, a release
     * reads and then clears it, and the finished-record listener also reads it.
     */
    public static boolean isLongClick = false;
    @BindView(R2.id.chat_only_record)
    TextView onlyRecord_tv;

    /**
     * Chooses which button changeState updates: the record-only one or the normal voice button.
     */
    private boolean recordOnly; //只发送语音
    /**
     * Kept from the constructor and used for the dp-to-px conversion, colors, toasts and
     * permission messages.
     */
    private Context context;
    /**
     * Needed for the permission requests; while it is null, tapping the sound icon does nothing.
     */
    private Activity activity;
    /**
     * Obtained from RecordManager.getInstance() rather than created here; initialize registers
     * this view's finish listener on it.
     */
    private RecordManager recordMediaManager;
    private ChatViewCallBack callBack;


    private static enum STATE {
        NORMAL, RECORDING, WANT_TO_CANCLE
    }

    /**
     * Starts as NORMAL; changeState compares against it so a repeated state does not restyle the
     * button again.
     */
    private STATE nowState = STATE.NORMAL;
    /**
     * Decided afresh on each gesture: ACTION_DOWN resets it, moves and the release set it, and the
     * release reads it to choose between cancelRecord and finishRecord.
     */
    private boolean cancel = false;

    /**
     * True when x leaves 0..v.getWidth() of the touched button, or y goes more than the cancel
     * distance above its top or below its bottom. Example: with a width of 1000 px, x = 1010
     * cancels, and x = 500 just above the top edge does not.
     */
    private boolean wantToCancel(View v, int x, int y) {
        LogUtil.d("movePosition","手指位置："+x+","+y+"返回结果："+(x < 0 || x > v.getWidth()
                || y < -getDistanceToCancle() || y > v.getHeight()+getDistanceToCancle()));
        return x < 0 || x > v.getWidth()
                || y < -getDistanceToCancle() || y > v.getHeight()+getDistanceToCancle();
    }
    //返回一个截取距离
    private int getDistanceToCancle() {

        // Asks PxdpUtil for the pixel value of 60 dp, recomputed on every call, including the two
        // calls each wantToCancel makes.
        return PxdpUtil.dip2px(context, 60f);
    }

    /**
     * The host's hooks: touch events on the voice button, the send button, both "more" buttons and
     * finished recordings all report through these methods.
     */
    public interface ChatViewCallBack {
        void onInputSoundTounch();

        void onInputSoundMoveToCancle();

        void onInputSoundMoveToGone();

        void onInputSoundUp();

        void onSendText(String text);

        void onSendRecord(String audioFilePath, float audioLength);

        void onSelectPic();


    }

    public void setCallBack(ChatViewCallBack callBack) {
        this.callBack = callBack;
    }

    public ChatBottomView(Context context) {
        super(context);
        initialize(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);

    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Order matters: the layout must be inflated into this view before ButterKnife.bind, and bind
     * must run before any listener is set, since the fields are null until then.
     */
    private void initialize(Context context) {

        this.context = context;
        recordMediaManager = RecordManager.getInstance();
        LayoutInflater.from(getContext()).inflate(R.layout.item_chat, this);
        ButterKnife.bind(this);
        chat_sound_iv.setOnClickListener(this);
        chat_text_iv.setOnClickListener(this);
        send.setOnClickListener(this);
        add_more_iv.setOnClickListener(this);
        add_more_iv2.setOnClickListener(this);
        chat_input_et.addTextChangedListener(new TextChange());
        // Both voice buttons get the same touch and long-press handling; each has its own listener
        // object, but the state they change lives in this view.
        btn_input_sound.setOnTouchListener(new SoundTounchLinstener());
        btn_input_sound.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Recording starts only on a long press, not on touch-down. Returning false leaves
                // the long click unconsumed.
                recordMediaManager.startRecord();
                isLongClick = true;
                LogUtil.i("onLongClick", "" + isLongClick);
                return false;
            }
        });
        onlyRecord_tv.setOnTouchListener(new SoundTounchLinstener());
        onlyRecord_tv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                recordMediaManager.startRecord();
                isLongClick = true;
                LogUtil.i("onLongClick", "" + isLongClick);
                return false;
            }
        });
        // Recordings finished by the manager are forwarded to the host. Afterwards, if isLongClick
        // is still set when this runs, the manager is also told to cancel.
        recordMediaManager
                .setOnFinishRecordListener(new RecordManager.OnFinishedRecordListener() {
                    @Override
                    public void onFinishedRecord(
                            String audioFilePath,
                            float audioLength) {
                        if (callBack != null) {
                            callBack.onSendRecord(audioFilePath, audioLength);
                        }
                        if (isLongClick) {
                            recordMediaManager.cancelRecord();
                        }
                    }

                    @Override
                    public void onCancelRecord(int StrId) {
                        // StrId is a string resource id, shown through ToastUtil.toastLimit.
                        ToastUtil.toastLimit(context, StrId);
                    }
                });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Switching to text shows the input row, hides the audio row and focuses the edit box.
        if (id == R.id.chat_text_iv) {
            chat_input_lin.setVisibility(VISIBLE);
            chat_audio_lin.setVisibility(GONE);
            chat_input_et.requestFocus();
        } else if (id == R.id.chat_sound_iv) {
            if (activity != null) {
                // The switch to the audio row happens only inside the consumer when RECORD_AUDIO
                // is granted. On denial a dialog shows the permission message with the app name
                // formatted into it.
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // All requested permissions are granted
                                    chat_input_lin.setVisibility(GONE);
                                    chat_audio_lin.setVisibility(VISIBLE);
                                    KeyBoardUtil.hideKeyBoard(context, chat_input_et);
                                } else {
                                    // At least one permission is denied
                                    RxPermissionUtils.showInfoDialog(activity, String.format(context.getString(R.string.permission_msg_record_audio), context.getResources().getString(R.string.app_name)), null);
                                }

                            }
                        });

                // Runs right after subscribing, without waiting for the permission result.
                chat_input_et.clearFocus();
            }
        } else if (id == R.id.add_more_iv || id == R.id.add_more_iv2) {
            // Both "more" buttons lead to the same onSelectPic call.
            callBack.onSelectPic();
        } else if (id == R.id.btn_send_txt) {
            // Trimmed before sending: "  hi " is sent as "hi". Whitespace alone sends nothing, but
            // the field is still cleared below.
            String info = chat_input_et.getText().toString().trim();
            if (!TextUtils.isEmpty(info) && callBack != null) {
                callBack.onSendText(info);

            }
            // Clearing the field fires afterTextChanged with empty text, which hides send and
            // shows add_more_iv again.
            chat_input_et.setText("");
        }
    }

    /**
     * Another route to the same result as tapping the sound icon: it asks for recording permission
     * through RxPermissionUtils, then either shows the audio row or shows the explanation dialog.
     */
    public void requetPermission() {
        RxPermissionUtils.requestReocrdPermission(activity, new RxPermissionUtils.OnPermisstionRejectListener() {
            @Override
            public void onPermissionReject(boolean agree) {
                if (!agree) { //拒绝申请权限
                    RxPermissionUtils.showInfoDialog(activity, String.format(context.getString(R.string.permission_msg_record_audio), context.getResources().getString(R.string.app_name)), null);
                } else if (agree) { //通过
                    chat_input_lin.setVisibility(GONE);
                    chat_audio_lin.setVisibility(VISIBLE);
                    KeyBoardUtil.hideKeyBoard(context, chat_input_et);
                }
            }
        });
    }

    /**
     * Hides the whole input row and shows the single record button. It also makes changeState
     * update the record-only button.
     */
    public void setOnlyRecord() {//只发送语音
        recordOnly = true;
        all_rel.setVisibility(GONE);
        onlyRecord_tv.setVisibility(VISIBLE);
    }


    /**
     * Keeps the send button and add_more_iv mutually exclusive according to whether the edit box
     * holds any text.
     */
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // Length counts spaces, so whitespace alone shows the send button even though onClick
            // will not send it. add_more_iv is shown again when the text is emptied.
            if (content.length() > 0) {
                send.setVisibility(VISIBLE);
                add_more_iv.setVisibility(GONE);
            } else {
                send.setVisibility(GONE);
                add_more_iv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Turns raw touches on a voice button into state changes, callbacks and the final finish or
     * cancel. It returns false so the view's own touch handling still runs, which is what lets the
     * long-click listener fire.
     */
    private class SoundTounchLinstener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Coordinates are relative to the touched view, which is what wantToCancel's bounds
            // check expects.
            int x1 = (int) event.getX();
            int y1 = (int) event.getY();
            switch (action) {
                // Touch-down only restyles and notifies; the manager is not started here, because
                // recording begins with the long press.
                case MotionEvent.ACTION_DOWN:
                    cancel = false;
                    changeState(STATE.RECORDING);
                    callBack.onInputSoundTounch();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Re-evaluated on every move, so dragging back inside clears cancel again.
                    // Entering the cancel zone calls onInputSoundMoveToCancle twice on the first
                    // move, once from changeState and once here, and once on each later move.
                    if (wantToCancel(v, x1, y1)) {
                        changeState(STATE.WANT_TO_CANCLE);
                        callBack.onInputSoundMoveToCancle();
                        cancel = true;
                    } else {
                        callBack.onInputSoundMoveToGone();
                        changeState(STATE.RECORDING);
                        cancel = false;
                    }
                    new ArrayList<>();

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Up and cancel share one path: restore the normal look, notify the host, then
                    // settle cancel before ending the recording.
                    changeState(STATE.NORMAL);
                    callBack.onInputSoundUp();
                    // A release before the long press fired means recording never started, so it
                    // counts as a cancel, as does an interrupted gesture. isLongClick has to be
                    // read here, before it is reset below.
                    if (!isLongClick || action == MotionEvent.ACTION_CANCEL) {
                        cancel = true;
                    }
                    isLongClick = false;
                    if (cancel) {
                        //取消录制
                        recordMediaManager.cancelRecord();
                    } else {
                        //手指放开,完成录制
                        recordMediaManager.finishRecord();
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * A no-op when the state is unchanged, so a stream of MOVE events restyles the button only on
     * transitions. WANT_TO_CANCLE looks the same as NORMAL but also notifies the host.
     */
    private void changeState(STATE state) {
        if (state != nowState) {
            nowState = state;
                switch (nowState) {
                    case NORMAL:
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_press_talk));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.ThemeOrange));
                        } else {
                            btn_input_sound.setText(getResources().getString(R.string.btn_press_talk));
                            btn_input_sound.setBackgroundResource(R.drawable.border_white);
                        }

                        break;
                    case RECORDING:
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_up_send));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.BtnOrange_press));
                        } else {
                            btn_input_sound.setBackgroundResource(R.drawable.border_gray);
                            btn_input_sound.setText(getResources().getString(R.string.btn_up_send));
                        }
                        break;
                    case WANT_TO_CANCLE:
                        // Fires only when the state actually changes into WANT_TO_CANCLE, unlike
                        // the call in the touch handler.
                        callBack.onInputSoundMoveToCancle();
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_press_talk));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.ThemeOrange));
                        } else {
                            btn_input_sound.setBackgroundResource(R.drawable.border_white);
                            btn_input_sound.setText(getResources().getString(R.string.btn_press_talk));
                        }
                        break;
            }
        }

    }

    /**
     * Hands teardown to the record manager; the host should call this when the view goes away.
     */
    public void onDestroy() {
        recordMediaManager.onDestroy();
    }
}
