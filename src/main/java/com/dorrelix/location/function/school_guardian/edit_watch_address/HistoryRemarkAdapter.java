/*
 * List adapter that shows the address of each HistoryRemark, one remark_search_item row per entry.
 * The list is held by reference: refresh swaps it for another list, and clear empties the current
 * one in place. Both notify the attached list view so it redraws. getView reuses recycled rows
 * through a holder stored in each row's tag.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrelix.location.R;
import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

public class HistoryRemarkAdapter extends BaseAdapter {
  private List<HistoryRemark> historyRemarks;
  private Context context;

  public HistoryRemarkAdapter(List<HistoryRemark> historyRemarks, Context context) {
    this.historyRemarks = historyRemarks;
    this.context = context;
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the adapter can exist before any data is set.
    return historyRemarks == null ? 0 : historyRemarks.size();
  }

  @Override
  public Object getItem(int position) {
    return historyRemarks.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, so ids do not stay with the same remark after refresh.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    HrViewHolder viewHolder;
    // Only new rows are inflated and given a holder; a recycled row already carries its holder as
    // its tag.
    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.remark_search_item, parent, false);
      viewHolder = new HrViewHolder();
      viewHolder.hrText = convertView.findViewById(R.id.tv_remark);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (HrViewHolder) convertView.getTag();
    }
    viewHolder.hrText.setText(historyRemarks.get(position).getAddress());
    return convertView;
  }

  public void refresh(List<HistoryRemark> historyRemarkList) {
    historyRemarks = historyRemarkList;
    notifyDataSetChanged();
  }

  public void clear() {
    // Empties the list object itself, so the caller's list is emptied too; with a null list this
    // throws.
    historyRemarks.clear();
    notifyDataSetChanged();
  }

  class HrViewHolder {
    private TextView hrText;
  }
}
