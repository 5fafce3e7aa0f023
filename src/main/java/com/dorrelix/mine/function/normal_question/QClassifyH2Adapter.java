/*
 * RecyclerView adapter that shows category names in a grid, tinting each with one of six colors
 * chosen by position and reporting taps by position to an optional listener. Holders inflate the
 * category item layout and bind their fields with ButterKnife. refresh swaps in a new list and
 * rebinds every row.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

public class QClassifyH2Adapter extends RecyclerView.Adapter {
    private List<HoTQuestionResponse.CategorysBean> qClassifyBeanList;
    private Context context;
    private int[] colors;
    private OnItemClassifyClickListener onItemClassifyClickListener;

    public void setOnItemClassifyClickListener(OnItemClassifyClickListener onItemClassifyClickListener) {
        this.onItemClassifyClickListener = onItemClassifyClickListener;
    }

    public QClassifyH2Adapter(Context context, List<HoTQuestionResponse.CategorysBean> qClassifyBeanList) {
        // Colors are resolved once here, so binding only indexes the array.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.classify_question_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Colors repeat every six items: position 13 gives 13 % 6 = 1, the second color.
        viewHolder.qClassifyText.setTextColor(colors[position % 6]);
        viewHolder.qClassifyText.setText(qClassifyBeanList.get(position).getCategory());
        // The listener keeps the position from bind time. refresh calls notifyDataSetChanged,
        // which rebinds every row, so each kept index follows the new list.
        viewHolder.llQClassiftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (onItemClassifyClickListener != null) {
                    onItemClassifyClickListener.onItemClassifyClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no items.
        return qClassifyBeanList == null ? 0 : qClassifyBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_qclassify_item)
        RelativeLayout llQClassiftItem;
        @BindView(R.id.tv_q_classify)
        TextView qClassifyText;

        public ViewHolder(View itemView) {
            super(itemView);
            // The annotated fields are filled here, before any onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Keeps the given list by reference; the activity indexes that same list when a category is
     * clicked.
     */
    public void refresh(List<HoTQuestionResponse.CategorysBean> categorysBeans) {
        qClassifyBeanList = categorysBeans;
        notifyDataSetChanged();
    }

    public interface OnItemClassifyClickListener {
        void onItemClassifyClick(int pos);
    }
}
