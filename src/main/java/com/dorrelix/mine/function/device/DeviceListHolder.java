/*
 * Shows one device row (name, phone, avatar) and opens a device detail screen when tapped.
 * bindData keeps the item's imei in mImei, and onClick later sends that value as the "imei" extra,
 * so a tap reports whichever item was bound last. Picasso is taken from the app component in the
 * constructor. The GreenDaoManager and DataCache fields are set only if DevicesComponent.inject is
 * called on this holder.
 */
package com.dorrelix.mine.function.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.utils.UiUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

class DeviceListHolder extends BaseHolder<DeviceInfo>  {

    /**
     * 顶部头像
     */
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;

    /**
     * 设备名
     */
    @BindView(R2.id.tv_name)
    TextView mTvName;

    /**
     * 设备手机号
     */
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    /**
     * 图片加载框架
     */
    private Picasso mPicasso;

    @Inject
    GreenDaoManager greenDaoManager;

    @Inject
    DataCache mDataCache;

    /**
     * Holds the imei of the last bound item; it stays null until the first bindData call.
     */
    private String mImei;

    DeviceListHolder(View itemView) {

        super(itemView);

        // Fetched directly from the app component, so image loading works even for holders that
        // are never passed to inject.
        mPicasso = MyApplication.getAppComponent().getPicasso();

    }

    @Override
    public void bindData(DeviceInfo dataModel) {

        mImei = dataModel.getImei();

        //名称
        mTvName.setText(dataModel.getName());

        //拼接手机号
        mTvPhone.setText(String.format(Locale.getDefault(),
                UiUtils.getString(R.string.module_mine_device_phone),
                TextUtils.isEmpty(dataModel.getPhone()) ? "未填写" : dataModel.getPhone()));

        //加载头像
        mPicasso
                .load(dataModel.getAvator())
                .placeholder(R.drawable.ic_device_head_default_rel)
                .error(R.drawable.ic_device_head_default_rel)
                .into(mIvAvatar);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        //跳转至设备信息页面
        Intent intent = new Intent();
        // The detail screen is found by class name under the current app's package, so this module
        // needs no compile-time reference to it.
        intent.setClassName(ApkUtils.getAppInfo(MyApplication.getContext()).getPkName(),
                "com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity");
        intent.putExtra("imei",mImei);
        v.getContext().startActivity(intent);

    }

}
