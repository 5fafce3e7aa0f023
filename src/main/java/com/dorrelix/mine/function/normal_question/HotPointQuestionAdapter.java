/*
 * RecyclerView adapter that shows a list of hot question titles, one inflated row per entry. Each
 * bind writes the title and sets a click handler that forwards the row position to the optional
 * OnQuestionClickListener. refresh() swaps in a new list and redraws every row.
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

public class HotPointQuestionAdapter extends RecyclerView.Adapter {

    /**
     * May be null, and getItemCount treats null as zero rows.
     */
    private List<HoTQuestionResponse.TitlesBean> questionBeans;
    private Context context;
    private OnQuestionClickListener onQuestionClickListener;

    public void setOnQuestionClickListener(OnQuestionClickListener onQuestionClickListener) {
        this.onQuestionClickListener = onQuestionClickListener;
    }

    public interface OnQuestionClickListener {
        void onQClick(int position);
    }

    /**
     * The list reference is kept as given, not copied, so outside changes to it appear on the next
     * redraw.
     */
    public HotPointQuestionAdapter(List<HoTQuestionResponse.TitlesBean> questionBeans, Context context) {
        this.questionBeans = questionBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context and attached to the parent only by the
        // RecyclerView.
        return new QViewHolder(LayoutInflater.from(context).inflate(R.layout.hot_question_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QViewHolder qViewHolder = (QViewHolder) holder;
        qViewHolder.tvHotquestion.setText(questionBeans.get(position).getTitle());
        // A new handler replaces the old one on each bind and keeps the position from this bind.
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        qViewHolder.rlHotQItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQuestionClickListener != null) {
                    onQuestionClickListener.onQClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionBeans == null ? 0 : questionBeans.size();
    }

    class QViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hotquestion)
        TextView tvHotquestion;
        @BindView(R.id.rl_hotq_item)
        RelativeLayout rlHotQItem;

        public QViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the reference rather than merging, and notifyDataSetChanged makes every visible row
     * rebind, with null allowed to clear the list.
     */
    public void refresh(List<HoTQuestionResponse.TitlesBean> qs) {
        questionBeans = qs;
        notifyDataSetChanged();
    }
}
