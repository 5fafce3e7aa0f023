/*
 * Row view for one Service: bindData shows its title and number and remembers its id, and a click
 * acts on that id.
 */
package com.dorrelix.mine.function.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R2;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Service;

class ServiceListHolder extends BaseHolder<Service> {

	@BindView(R2.id.tv_title)
	TextView mTvTitle;

	@BindView(R2.id.tv_info)
	TextView mTvInfo;

	private Context mContext;

	private String mId;

	ServiceListHolder(View itemView) {
		super(itemView);
		mContext = itemView.getContext();
	}

	@Override
	public void bindData(Service dataModel) {
		// The id is kept because onClick runs later and must know which entry this row holds.
		mId = dataModel.getId();
		mTvTitle.setText(dataModel.getTitle());
		mTvInfo.setText(dataModel.getNumber());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Ids "1" and "2" only log; id "3" opens the dialer prefilled with the trimmed number text
		// shown in mTvInfo; any other id does nothing.
		if ("1".equals(mId)) {
			Log.d("tag", "微信客服");

		} else if ("2".equals(mId)) {
			Log.d("tag", "QQ客服");
		} else if ("3".equals(mId)) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + mTvInfo.getText().toString().trim()));
			mContext.startActivity(intent);
		}
	}
}
