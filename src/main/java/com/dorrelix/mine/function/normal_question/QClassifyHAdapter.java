/*
 * Supplies the rows of a category list to a vlayout DelegateAdapter, showing each category name in
 * one of six colours that repeat in order. The caller passes the LayoutHelper that places these
 * rows, and may replace the list later through refresh. A listener set on the adapter receives the
 * row position when a row is tapped. QClassifyHAdapter$ViewHolder_ViewBinding attaches each row's
 * views to its ViewHolder.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

public class QClassifyHAdapter extends DelegateAdapter.Adapter<QClassifyHAdapter.ViewHolder> {
    private List<HoTQuestionResponse.CategorysBean> qClassifyBeanList;
    private Context context;
    /**
     * Colour table filled once in the constructor from six colour resources. Rows pick an entry by
     * position modulo 6, so the array length and that modulus must change together.
     */
    private int[] colors = new int[6];
    private OnItemClassifyClickListener onItemClassifyClickListener;//分类的item点击事件
    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how vlayout arranges
     * these rows.
     */
    private LayoutHelper layoutHelper;//vlayout的帮助类

    public QClassifyHAdapter(Context context, List<HoTQuestionResponse.CategorysBean> qClassifyBeanList, LayoutHelper layoutHelper) {
        this.context = context;
        this.qClassifyBeanList = qClassifyBeanList;
        colors[0] = context.getResources().getColor(R.color.question_color_one);
        colors[1] = context.getResources().getColor(R.color.question_color_two);
        colors[2] = context.getResources().getColor(R.color.question_color_three);
        colors[3] = context.getResources().getColor(R.color.question_color_four);
        colors[4] = context.getResources().getColor(R.color.question_color_five);
        colors[5] = context.getResources().getColor(R.color.question_color_six);
        this.layoutHelper = layoutHelper;
    }

    public void setOnItemClassifyClickListener(OnItemClassifyClickListener onItemClassifyClickListener) {
        this.onItemClassifyClickListener = onItemClassifyClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.classify_question_item_layout,
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The colour cycles with position: position 7 gives 7 % 6 = 1, the second colour, and
        // position 12 gives 0, the first.
        holder.qClassifyText.setTextColor(colors[position%6]);
        holder.qClassifyText.setText(qClassifyBeanList.get(position).getCategory());
        // The click hands on the position captured at bind time. The listener is read when the
        // click happens, not when the row is bound, so a listener set after binding still receives
        // clicks, and with none set a tap does nothing.
        holder.llQClassiftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClassifyClickListener!=null){
                    onItemClassifyClickListener.onItemClassifyClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data has arrived.
        return qClassifyBeanList==null?0:qClassifyBeanList.size();
    }
    /**
     * 刷新数据
     * @param cs
     */
    public void refresh(List<HoTQuestionResponse.CategorysBean> cs) {
        // Keeps the caller's list itself rather than a copy, and then redraws every row; changes
        // the caller makes to that list later appear on the next redraw.
        this.qClassifyBeanList = cs;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_q_classify)
        TextView qClassifyText;
        @BindView(R.id.ll_qclassify_item)
        LinearLayout llQClassiftItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClassifyClickListener {
        void onItemClassifyClick(int position);
    }
}
