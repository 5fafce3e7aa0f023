/*
 * Acts as the footer for the pull-up refresh layout through IBottomView: a centered grey text view
 * that returns itself as its view. While the user pulls up it shows a load-more prompt, and once
 * loading starts it shows a loading message. Releasing, finishing and resetting leave the text
 * unchanged until the next pull sets it again.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dorrelix.mine.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingMoreView extends AppCompatTextView implements IBottomView {
    public LoadingMoreView(Context context) {
        this(context, null);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The single-argument setTextSize takes scaled pixels, so this is 16sp.
        setTextSize(16);
        setTextColor(ContextCompat.getColor(context,R.color.module_mine_text_999999));
        setGravity(Gravity.CENTER);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        setText("加载更多");
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        setText("正在加载……");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }
}
