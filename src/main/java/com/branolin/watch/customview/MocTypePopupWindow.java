/*
 * Drop-down device picker: the constructor inflates moc_popup_layout and initPop adds an add-watch
 * header row, a MocItemAdapter over the device list, half-screen width and 250dp height. Item
 * clicks go to the registered OnItemClickListener with ListView positions, where the header is 0,
 * and then close the popup. showPosition anchors it under the target view and refresh replaces the
 * adapter's data.
 */
package com.branolin.watch.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.dao.DeviceInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.branolin.watch.R;
import com.branolin.watch.adapters.MocItemAdapter;

import java.util.List;

/**
 * 自定义listview的popwindow
 */
public class MocTypePopupWindow extends PopupWindow {

    private View traget;
    private Context context;
    private List<DeviceInfo> types;
    private LayoutInflater layoutInflater;


    private ListView listView;

    private OnItemClickListener listener;
    private MocItemAdapter mocItemAdapter;

    public MocTypePopupWindow(Context context, View tragetView, List<DeviceInfo> type) {
        this.context = context;
        this.traget = tragetView;
        this.types = type;
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.moc_popup_layout, null);
        setContentView(view);
        initPop(view);
    }

    public ListView getListView() {
        return listView;
    }

    private void initPop(View view) {

        // The header reuses the device row layout, hiding the avatar image and showing the add
        // icon in its place.
        View headView = LayoutInflater.from(context).inflate(R.layout.moc_list_item, null);
        ImageView add_iv = headView.findViewById(R.id.add_device_iv);

        RoundedImageView imageView = headView.findViewById(R.id.iv_window_child);

        TextView tv = headView.findViewById(R.id.tv_window_child);

        imageView.setVisibility(View.GONE);
        add_iv.setVisibility(View.VISIBLE);

        add_iv.setImageResource(R.drawable.icon_add_watch);

        tv.setText("添加新手表");


        mocItemAdapter = new MocItemAdapter(types, context);

        listView = view.findViewById(R.id.list_view);

        // The header takes position 0, so every device row's position is its list index plus one.
        listView.addHeaderView(headView);//添加头部

        listView.setAdapter(mocItemAdapter);

        //动态设置popwindow的宽高
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Half the screen width in pixels, e.g. 540 on a 1080-pixel-wide screen, passed through
        // px2dip and back through dip2px before being set.
        int width = metrics.widthPixels / 2;
        setWidth(DisplayUtil.dip2px(context, DisplayUtil.px2dip(context, width)));

        setHeight(DisplayUtil.dip2px(context, 250f));//设置高度

        setOutsideTouchable(true);//触摸dismiss
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // versions.
        setBackgroundDrawable(new BitmapDrawable());


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With no listener set, clicks do nothing and the popup stays open; a click on the
                // header reports position 0, the first device 1.
                if (listener != null) {
                    listener.onItemClick(position);
                    dismiss();
                }
            }
        });

    }

    /**
     * The gravity overload of showAsDropDown needs API 19, hence the annotation; the horizontal
     * offset is 0dp.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPosition() {

        int gravity = Gravity.CENTER;

        int xoff = DisplayUtil.dip2px(context, 0);

        showAsDropDown(traget, xoff, 0, gravity);
    }




    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the new list to the adapter and notifies it so rows redraw; the header row is not
     * affected.
     */
    public void refresh(List<DeviceInfo> deviceInfos) {
        mocItemAdapter.refresh(deviceInfos);
        mocItemAdapter.notifyDataSetChanged();
    }


}
