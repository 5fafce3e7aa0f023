package com.dorrelix.mine.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dorrelix.mine.bean.Decoration;
import com.lk.baselibrary.MyApplication;

import java.util.List;

public class DateDecoration extends RecyclerView.ItemDecoration {

    public static final String TITLE_NULL = "TITLE_NULL";
    public static final String ID_NULL = "ID_NULL";
    /**
     * 分类标题文字画笔
     */
    private Paint mTextPaint;
    /**
     * 分类标题栏画笔
     */
    private Paint mDecorationPaint;
    /**
     * 分类标题栏高度
     */
    private int mDecorationHeight;
    /**
     * 分组文字距左边间距
     */
    private float mTextOffset;
    private List<Decoration> mDecorationList;


    public DateDecoration(Context ctx, List<Decoration> decorationList, @ColorRes int decorationColor,
                             int decorationHeightPx,
                             @ColorRes int textColor, float textSize) {
        mDecorationList = decorationList;
        mDecorationHeight = decorationHeightPx;
        mDecorationPaint = new Paint();
        mDecorationPaint.setColor(ContextCompat.getColor(MyApplication.getContext(), decorationColor));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(MyApplication.getContext(), textColor));
        mTextPaint.setTextSize(textSize);

        //计算文字下沉高度
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float mTextHeight = fontMetrics.descent;

        mTextOffset = mTextHeight / 2 + mDecorationHeight / 2 - mTextPaint.getTextSize() / 2;
    }

    public void setDecorationList(List<Decoration> mDecorationList) {
        this.mDecorationList = mDecorationList;
    }

    //画布在RecyclerView的内容下面
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View mView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(mView);

            String groupTitle = getGroupTitle(position);
            //只在分组的第一个条目上方绘制分类标题栏
            if (!TextUtils.isEmpty(groupTitle) && isFirstInGroup(position)) {
                float top = mView.getTop() - mDecorationHeight;
                float bottom = mView.getTop();
                c.drawRect(left, top, right, bottom, mDecorationPaint);
                c.drawText(groupTitle, left + mTextOffset, bottom - mTextOffset, mTextPaint);
            }
        }

    }

    /**
     * 获取条目偏移量
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     * <p>
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p>
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view   The child view to decorate
     * @param parent RecyclerView this ItemDecoration is decorating
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获得当前条目position，若该条目排在分组列表的第一个位置，则获取绘制区域的偏移量，然后进行分组区域的绘制
        //若不是显示分组栏（比如同个分组内的联系人，偏移量是默认值0）
        int position = parent.getChildAdapterPosition(view);
        String groupTitter = getGroupTitle(position);
        //显示分类条目（比如联系人）,需要判断是否是当前的第一个
        if (!TextUtils.isEmpty(groupTitter) && isFirstInGroup(position)) {
            outRect.top = mDecorationHeight;
        }
    }


    /**
     * @param position
     * @return true:该条目排在同个分类的第一个位置 false:跟上一个条目同个分类
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }

        String pre = getGroupTitle(position - 1);
        String now = getGroupTitle(position);

        if (pre == null || now == null) {
            return false;
        }

        //不相等 true:不同分类
        return !pre.equals(now);
    }


    /**
     * 根据条目位置获取到对应的标题
     *
     * @param position adapter的条目位置
     * @return 标题，位置无效时为null
     */
    private String getGroupTitle(int position) {
        if (mDecorationList.size() == 0 || position >= mDecorationList.size() || position < 0) {
            return null;
        }
        return mDecorationList.get(position).getTitle();
    }


}
