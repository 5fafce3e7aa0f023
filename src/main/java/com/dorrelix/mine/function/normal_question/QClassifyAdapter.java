/*
 * GridView adapter that shows category names, each tinted with one of six colors picked by
 * position, and reports taps by position to an optional listener. Rows are reused through a holder
 * kept as the view tag. refresh swaps in a new list and redraws.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

public class QClassifyAdapter extends BaseAdapter {
    private List<HoTQuestionResponse.CategorysBean> qClassifyBeanList;
    private Context context;
    private int[] colors;
    private OnItemClassifyClickListener onItemClassifyClickListener;

    public void setOnItemClassifyClickListener(OnItemClassifyClickListener onItemClassifyClickListener) {
        this.onItemClassifyClickListener = onItemClassifyClickListener;
    }

    public QClassifyAdapter(Context context, List<HoTQuestionResponse.CategorysBean> qClassifyBeanList) {
        // The six colors are resolved once here, so getView only indexes the array.
        colors = new int[6];
        this.context = context;
        this.qClassifyBeanList = qClassifyBeanList;
        colors[0] = context.getResources().getColor(R.color.question_color_one);
        colors[1] = context.getResources().getColor(R.color.question_color_two);
        colors[2] = context.getResources().getColor(R.color.question_color_three);
        colors[3] = context.getResources().getColor(R.color.question_color_four);
        colors[4] = context.getResources().getColor(R.color.question_color_five);
        colors[5] = context.getResources().getColor(R.color.question_color_six);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return qClassifyBeanList == null ? 0 : qClassifyBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return qClassifyBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        QClassifyViewHolder qClassifyViewHolder;

        // A new row inflates the layout and keeps its child views in a holder tag; a recycled row
        // reads that tag and skips the lookups.
        if (view == null) {
            qClassifyViewHolder = new QClassifyViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.classify_question_item_layout, viewGroup, false);
            qClassifyViewHolder.llQClassiftItem = view.findViewById(R.id.ll_qclassify_item);
            qClassifyViewHolder.qClassifyText = view.findViewById(R.id.tv_q_classify);
            view.setTag(qClassifyViewHolder);
        } else {
            qClassifyViewHolder = (QClassifyViewHolder) view.getTag();
        }
        // Colors repeat every six cells: position 7 gives 7 % 6 = 1, the second color.
        qClassifyViewHolder.qClassifyText.setTextColor(colors[i % 6]);
        qClassifyViewHolder.qClassifyText.setText(qClassifyBeanList.get(i).getCategory());
        // The listener is set again on every call, so a reused row reports its current position,
        // not the one it was created for.
        qClassifyViewHolder.llQClassiftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (onItemClassifyClickListener != null) {
                    onItemClassifyClickListener.onItemClassifyClick(i);
                }
            }
        });
        return view;
    }

    class QClassifyViewHolder {
        LinearLayout llQClassiftItem;
        TextView qClassifyText;
    }


    /**
     * Keeps the given list by reference rather than copying it, then redraws every cell.
     */
    public void refresh(List<HoTQuestionResponse.CategorysBean> categorysBeans) {
        qClassifyBeanList = categorysBeans;
        notifyDataSetChanged();
    }

    public interface OnItemClassifyClickListener {
        void onItemClassifyClick(int pos);
    }
}
