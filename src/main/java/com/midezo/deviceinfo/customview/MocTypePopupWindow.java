/*
 * Dropdown popup listing the given strings, anchored to a target view and sized to a quarter of
 * the screen width and 250dp high. Selecting an entry reports its index to the listener and closes
 * the popup. setListener must be called for selection to do anything, and showPosition opens the
 * popup under the target.
 */
package com.midezo.deviceinfo.customview;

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
import android.widget.ListView;
import android.widget.PopupWindow;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.MocItemAdapter;
import com.midezo.deviceinfo.utils.DisplayUtil;

import java.util.Arrays;

public class MocTypePopupWindow extends PopupWindow {

    /**
     * The anchor view passed in; showPosition drops the popup below it.
     */
    private View traget;
    private String[] types;
    private OnItemClickListener listener;
    private Context context;
    private LayoutInflater layoutInflater;
    private ListView listView;
    private MocItemAdapter mocItemAdapter;

    public MocTypePopupWindow(Context context, View view, String[] types) {
        this.context = context;
        this.traget = view;
        this.types = types;

        this.layoutInflater = LayoutInflater.from(context);
        View popupView = layoutInflater.inflate(R.layout.moc_popup_layout, null);
        setContentView(popupView);
        initPop(popupView);
    }

    private void initPop(View view) {
        // Arrays.asList gives the adapter a fixed-size list view of the same array.
        mocItemAdapter = new MocItemAdapter(Arrays.asList(types), context);
        listView = view.findViewById(R.id.list_view);
        listView.setAdapter(mocItemAdapter);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Quarter of the screen width in pixels, sent through px-to-dip and back; on a 1080 px
        // wide screen the result is about 270 px, up to rounding in the conversions.
        setWidth(DisplayUtil.dip2px(context, DisplayUtil.px2dip(context, outMetrics.widthPixels / 4)));
        setHeight(DisplayUtil.dip2px(context, 250));
        setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so taps outside the list
        // can close the popup.
        setBackgroundDrawable(new BitmapDrawable());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap does nothing, not even closing the popup.
                if (listener != null) {
                    listener.onItemClick(position);
                    dismiss();
                }
            }
        });
    }

    /**
     * The showAsDropDown overload with a gravity argument exists from API 19, which is why KitKat
     * is required.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPosition() {
        this.showAsDropDown(traget, DisplayUtil.dip2px(context, 0), 0, Gravity.CENTER);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
