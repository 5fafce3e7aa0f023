/*
 * Shows an overlay with an empty-state or error picture and message chosen by a LayoutStatus id,
 * inflated lazily from a ViewStub. The first show() inflates the stub, caches the image, text,
 * refresh label and container, and installs the click handler. Later calls make the stub visible
 * again and swap the content. dismiss() hides the overlay. A tap on it acts only in the NO_NETWORK
 * state: it hides the view, then calls the callback given to setCallback.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lk.baselibrary.R;
import com.lk.baselibrary.bean.LayoutStatus;

public class StatusView extends RelativeLayout {
    private Context mContext;
    /**
     * Placeholder that is replaced by its layout on the first show. After that, setVisibility on
     * the stub is passed to the inflated layout, which show and dismiss rely on.
     */
    ViewStub vs;
    private ImageView iv;
    private TextView tv;
    private LinearLayout llStatus;
    /**
     * Guards vs.inflate(), which a ViewStub allows only once. iv, tv, tvRefresh and llStatus stay
     * null until this is true.
     */
    private boolean isInflate;
    /**
     * Last id given to show, read by the click handler at tap time.
     */
    private int shownStatusId;
    private statusCallback callback;
    private TextView tvRefresh;

    public StatusView(Context context) {
        this(context, null);
    }


    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.viewstub_status, this);
        vs = findViewById(R.id.vs_status);
    }

    /**
     * id picks the image and message, and only NO_NETWORK reads showRefresh. An id with no case
     * keeps the previous image and text.
     */
    public void show(int id, boolean showRefresh) {
        // Stored before inflation so the handler installed below already sees the id on the first
        // show.
        shownStatusId = id;
        if (!isInflate) {
            vs.inflate();
            iv = findViewById(R.id.iv_view_status);
            tv = findViewById(R.id.tv_view_status);
            tvRefresh = findViewById(R.id.tv_refresh);
            llStatus = findViewById(R.id.ll_status);
            // Registered once at inflation. It reads shownStatusId at click time, so it follows the
            // latest show() call.
            llStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 仅无网络状态下点击可刷新
                    if (callback != null && shownStatusId == LayoutStatus.NO_NETWORK) {
                        // Hides first, so a callback that calls show again leaves the status
                        // visible.
                        dismiss();
                        callback.click();
                    }

                }
            });
            isInflate = true;
        } else {
            vs.setVisibility(View.VISIBLE);
        }
        // Only NO_NETWORK sets tvRefresh. Other ids leave it as it was last set.
        switch (id) {
            //无网络
            case LayoutStatus.NO_NETWORK:
                iv.setImageResource(R.drawable.img_nonetwork_1);
                tv.setText(R.string.no_network);
                if (showRefresh) {
                    tvRefresh.setVisibility(VISIBLE);
                } else {
                    tvRefresh.setVisibility(GONE);
                }
                break;
            //无铃声
            case LayoutStatus.NO_AUDIO:
                iv.setImageResource(R.drawable.icon_no_alarm);
                tv.setText(R.string.no_audio);
                break;
            case LayoutStatus.NO_RAIL:
                iv.setImageResource(R.drawable.icon_no_school_guardian);
                tv.setText(R.string.no_rail);
                break;
            //暂无照片
            case LayoutStatus.NO_PHOTO:
                iv.setImageResource(R.drawable.icon_no_atlas);
                tv.setText(R.string.no_photo);
                break;
            //暂无免打扰
            case LayoutStatus.NO_NODISTURB:
                iv.setImageResource(R.drawable.icon_class_disable);
                tv.setText(R.string.no_nodisturb);
                break;
            //暂无记录
            case LayoutStatus.NO_HISTORY:
                iv.setImageResource(R.drawable.icon_no_historical_record);
                tv.setText(R.string.no_history);
                break;
            case LayoutStatus.NO_BOOK:
                iv.setImageResource(R.drawable.icon_no_atlas);
                tv.setText(R.string.no_book);
                break;
            //暂无消息
            case LayoutStatus.NO_MSG:
                iv.setImageResource(R.drawable.blank_msg);
                tv.setText(R.string.no_msg);
                break;
            //暂无消息
            case LayoutStatus.NO_TRAFFICDATA:
                iv.setImageResource(R.drawable.icon_no_news);
                tv.setText("没有消息");
                break;
            //暂无提醒
            case LayoutStatus.NO_REMIND:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText(R.string.no_remind);
                break;
            //暂无通知
            case LayoutStatus.NO_NOTICE:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText(R.string.no_notice);
                break;
            //暂无关注记录
            case LayoutStatus.NO_FOCUS_ON_RECORDS:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText(R.string.no_focus_on_records);
                break;
            //暂无排行榜数据
            case LayoutStatus.NO_MOCDATA:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText("暂无排行榜数据");
                break;
        }


    }

    /**
     * Does nothing before the first show because the stub is not yet inflated. After that, it
     * hides the inflated layout until the next show.
     */
    public void dismiss() {
        if (isInflate) {
            vs.setVisibility(GONE);
        }
    }

    /**
     * The callback fires only on a tap while the no-network state (LayoutStatus.NO_NETWORK) is showing.
     */
    public void setCallback(statusCallback callback) {
        this.callback = callback;
    }

    /**
     * A single no-argument hook, called after the view has hidden itself.
     */
    public interface statusCallback {
        public void click();
    }
}
