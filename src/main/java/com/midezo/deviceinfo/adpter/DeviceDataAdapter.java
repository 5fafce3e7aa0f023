/*
 * Adapter over a list of Parcelable items built on BaseAdapter. getHolder is the hook that
 * supplies row holders, and DeviceDataHolder passes its row view unchanged to BaseViewHolder.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.midezo.deviceinfo.base.adapter.BaseAdapter;

import java.util.List;

public class DeviceDataAdapter extends BaseAdapter<Parcelable>{

    public DeviceDataAdapter(Context ctx, List<Parcelable> data) {
        super(ctx, data);
    }

    @Override
    protected BaseViewHolder getHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public class DeviceDataHolder extends BaseViewHolder{

        public DeviceDataHolder(View itemView) {
            super(itemView);
        }
    }
}
