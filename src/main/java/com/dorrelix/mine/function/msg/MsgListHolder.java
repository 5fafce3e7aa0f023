/*
 * Shows a Msg's formatted time and text in a holder built on BaseHolder, with its two views held
 * in @BindView fields. bindData works like the adapter's row binding: if the text contains "SOS！",
 * everything from its start through the end of that four-character marker is colored red;
 * otherwise the text is set plain.
 */
package com.dorrelix.mine.function.msg;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

class MsgListHolder extends BaseHolder<Msg> {


    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    MsgListHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(Msg dataModel) {
        mTvTime.setText(DateUtils.stamp2Time(dataModel.getStamp()));
        String msg = dataModel.getMsg();
        int i = dataModel.getMsg().indexOf("SOS！");
        if (i == -1) {
            mTvMsg.setText(msg);
        } else {
            SpannableString spannableString = new SpannableString(msg);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);

            spannableString.setSpan(span, 0, i + 4,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTvMsg.setText(spannableString);
        }
    }
}
