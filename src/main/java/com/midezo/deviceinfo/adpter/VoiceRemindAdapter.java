/*
 * Lists voice reminders on BaseSwipeMenuAdapter, which supplies mData, mInflater and context. Each
 * row shows an on/off icon from the status, the time, and the reminder text followed by its repeat
 * days. Tapping the icon only reports the requested new state to an OnSwitchChangedListener; the
 * status itself is left for the caller to change and rebind.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

public class VoiceRemindAdapter extends BaseSwipeMenuAdapter<VoiceRemindInfo> {

    public VoiceRemindAdapter(List<VoiceRemindInfo> mData, Context context) {
        super(mData, context);
    }

    @Override
    protected View createContentView(ViewGroup parent, int type) {
        return mInflater.inflate(R.layout.holder_voice_remind, parent, false);
    }

    @Override
    protected BaseViewHolder getHolder(View contentView, int type) {
        return new VoiceRemindHolder(contentView);
    }

    @Override
    protected void onDataBind(final BaseViewHolder holder, int position) {
        VoiceRemindHolder hd = (VoiceRemindHolder) holder;
        // status 1 = on, 0 = off
        hd.scSwitch.setImageResource(mData.get(position).getStatus() == 1 ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);
        // Position is read at click time with getLayoutPosition, so it stays correct after rows
        // move; isOpen is true when status is 0, e.g. an off reminder reports (position, true).
        hd.scSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSwitchChanged(holder.getLayoutPosition(),
                            mData.get(holder.getLayoutPosition()).getStatus() == 0);
                }
            }
        });
        hd.tvTime.setText(mData.get(position).getTime());
        // The week value is turned into day names, the long 星期 prefix is shortened to 周 and line
        // breaks become spaces so the days fit on one line.
        String replaceStr = DateRepetitionUtil.getRepetitionItemByBinary(mData.get(position).getWeek()).replace("星期", "周").replace("\n", " ");
        String text = mData.get(position).getText() + "  " + replaceStr;
        // Only the reminder text, from 0 to its length, is coloured black; the repeat days after
        // the two spaces keep the view's own colour.
        Spannable textColor = new SpannableString(text);
        textColor.setSpan(new ForegroundColorSpan(UIUtils.getColor(context, R.color.black)),
                0, mData.get(position).getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hd.tvRepetition.setText(textColor);
    }

    /**
     * Null until set, in which case icon taps do nothing.
     */
    private OnSwitchChangedListener listener;

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(int position, boolean isOpen);
    }

    public class VoiceRemindHolder extends BaseViewHolder {
        @BindView(R.id.voice_remind_sc_switch)
        ImageView scSwitch;
        @BindView(R.id.voice_remind_tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.voice_remind_tv_repetition)
        AppCompatTextView tvRepetition;

        public VoiceRemindHolder(View itemView) {
            super(itemView);
        }
    }
}
