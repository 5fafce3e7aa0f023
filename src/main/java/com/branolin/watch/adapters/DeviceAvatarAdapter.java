/*
 * Shows one round avatar per device in a RecyclerView and reports taps by adapter position. Each
 * bound row loads the device's avatar URL with Picasso and picks a girl or boy portrait as the
 * placeholder and error image from the device's sex field. It then wires the image to the listener
 * set through setListener. The constructor stores the caller's list reference without copying it,
 * so the caller must call a notify method after changing that list.
 */
package com.branolin.watch.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;

import io.bugtags.ui.view.rounded.CircleImageView;

import java.util.List;

public class DeviceAvatarAdapter extends RecyclerView.Adapter<DeviceAvatarAdapter.MyViewHolder> {
    private List<DeviceInfo> devs;
    private Context mContext;

    public DeviceAvatarAdapter(Context context, List<DeviceInfo> deviceInfos) {
        mContext = context;
        devs = deviceInfos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_fragment_home, parent, false);
        // If the inflated view already reports a parent, that parent's children are cleared before
        // the view is wrapped in a fresh holder.
        ViewParent p = view.getParent();
        if (p != null) {
            ((ViewGroup) p).removeAllViews();
        }
        return new MyViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Falls back to the girl portrait when there is no list or the list is empty, and a null
        // device at this position gets the same image.
        if (devs == null || devs.size() == 0) {
            Picasso.with(mContext).load(R.drawable.icon_girl_head_portrait).noFade().fit().into(holder.imageView);
        } else {
            DeviceInfo deviceInfo = devs.get(position);
            if (deviceInfo == null) {
                Picasso.with(mContext).load(R.drawable.icon_girl_head_portrait).noFade().fit().into(holder.imageView);
            } else {
                String avator = deviceInfo.getAvator();
                // Sex picks the placeholder and error image: "girl" gives the girl portrait, any
                // other non-empty value the boy portrait, and null or empty falls through to the
                // girl portrait.
                if (deviceInfo.getSex() != null && !TextUtils.isEmpty(deviceInfo.getSex())) {
                    if (deviceInfo.getSex().equals("girl")) {
                        Picasso.with(mContext).load(avator).placeholder(R.drawable.icon_girl_head_portrait).error(R.drawable.icon_girl_head_portrait).noFade().fit().into(holder.imageView);
                    } else {
                        Picasso.with(mContext).load(avator).placeholder(R.drawable.icon_boy_head_portrait).error(R.drawable.icon_boy_head_portrait).noFade().fit().into(holder.imageView);
                    }
                } else {
                    Picasso.with(mContext).load(avator).placeholder(R.drawable.icon_girl_head_portrait).error(R.drawable.icon_girl_head_portrait).noFade().fit().into(holder.imageView);
                }

            }
        }
        // The listener field is read at tap time, so setting it after binding still takes effect,
        // while the position passed is the one captured in this bind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devs == null ? 0 : devs.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.civ_portrait);
        }

        /**
         * Simulates a tap on the avatar, which fires the listener with the position from the last
         * bind, then rebinds every row.
         */
        public void autoClick() {
            imageView.performClick();
            notifyDataSetChanged();
        }
    }

    private DeviceAvatarAdapterItemOnClickListener listener;

    public void setListener(DeviceAvatarAdapterItemOnClickListener listener) {
        this.listener = listener;
    }

    public interface DeviceAvatarAdapterItemOnClickListener {
        void onClick(int position);
    }
}
