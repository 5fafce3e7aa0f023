/*
 * Binds one Mine menu entry to a list row and, on click, opens a screen chosen by the entry's id
 * string. bindData stores the id and shows the title. onClick compares the stored id against "1"
 * to "7" and then either opens a scheme URI through ActivityUtils or starts an activity directly,
 * using the item view's context.
 */
package com.dorrelix.mine.function.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R2;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Mine;
import com.dorrelix.mine.function.device.DevicesActivity;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.function.service.ServiceActivity;
import com.dorrelix.mine.function.sim.SimActivity;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

class HomeListHolder extends BaseHolder<Mine> {
    private Context mContext;
    /**
     * Written by bindData and read by onClick, so a click is routed by the item bound most
     * recently. It is null before the first bind, and then no branch matches.
     */
    private String mId;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    HomeListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void bindData(Mine dataModel) {
        mId = dataModel.getId();
        mTvTitle.setText(dataModel.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each id is compared with the literal first, so a null id falls through every branch
        // without throwing.
        if ("1".equals(mId)) {
            //个人信息跳转到用户中心
            ActivityUtils.jump2ActivityByScheme(mContext, "joke://user_data");
        } else if ("2".equals(mId)) {
            //设备 进入设备列表或人员中心
            List<DeviceInfo> listDevice = GreenDaoManager.getInstance().getSession().getDeviceInfoDao()
                    .queryBuilder().where(DeviceInfoDao.Properties.Openid.eq(MyApplication.getAppComponent().getDataCache().getUser()
                            .getOpenid())).list();
            if (listDevice.size() == 1) {
                ActivityUtils.jump2ActivityByScheme(mContext, "joke://device_data");
            } else
                mContext.startActivity(new Intent(mContext, DevicesActivity.class));

        } else if ("3".equals(mId)) {
            Log.d("tag", mId);
        } else if ("4".equals(mId)) {
            //SIM
            mContext.startActivity(new Intent(mContext, SimActivity.class));
        } else if ("5".equals(mId)) {
            //反馈
            mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
        } else if ("6".equals(mId)) {
            //服务与可用性
            mContext.startActivity(new Intent(mContext, ServiceActivity.class));
        } else if ("7".equals(mId)) {
            Log.d("tag", mId);
        }
    }
}
