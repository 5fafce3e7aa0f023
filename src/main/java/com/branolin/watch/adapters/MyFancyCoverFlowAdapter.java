/*
 * Feeds a FancyCoverFlow widget with one card per device, where each card is a CustomViewGroup
 * holding a circular avatar and a name. getCoverFlowItem reuses the given card or builds one sized
 * from the screen, then fills it from getItem. When no device is found it falls back to a default
 * watch image and a fixed name. Avatars load through Picasso with a CircleTransform.
 */
package com.branolin.watch.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;
import com.branolin.watch.customview.FancyCoverFlow.FancyCoverFlow;
import com.branolin.watch.customview.FancyCoverFlow.FancyCoverFlowAdapter;
import com.branolin.watch.utils.CircleTransform;

import java.util.List;

public class MyFancyCoverFlowAdapter extends FancyCoverFlowAdapter {
    private List<DeviceInfo> devs;
    private Context mContext;

    public MyFancyCoverFlowAdapter(Context context, List<DeviceInfo> data) {
        mContext = context;
        devs = data;
    }

    @Override
    public int getCount() {
        return devs == null ? 0 : devs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of reading past the end when position equals the size, and
        // getCoverFlowItem renders a null as the default card.
        return devs == null || position == devs.size() ? null : devs.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getCoverFlowItem(int position, View reuseableView, ViewGroup viewGroup) {
        CustomViewGroup customViewGroup = null;
        if (reuseableView != null) {
            customViewGroup = (CustomViewGroup) reuseableView;
        } else {
            customViewGroup = new CustomViewGroup(viewGroup.getContext());

            // Cards are half the screen wide and two sevenths of its height, with the integer
            // division done first: a 1920 pixel height gives 1920 / 7 = 274, times 2 = 548.
            customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(MyApplication.getScreenWidth() / 2,
                    MyApplication.getScreenHeight() / 7 * 2));

        }

        DeviceInfo d = (DeviceInfo) getItem(position);
        if (d == null) {
            customViewGroup.setImage(R.drawable.img_watch_default);
            customViewGroup.setName("宝贝");
        } else {
            customViewGroup.setImage(d.getAvator());
            customViewGroup.setName(d.getName());
        }


        return customViewGroup;
    }

    /**
     * Builds a new card that is never added to a layout and returns only its avatar ImageView,
     * whose parent remains that card.
     */
    public View getView() {
        CustomViewGroup cvg = new CustomViewGroup(mContext);
        return cvg.findViewById(R.id.imgHead);

    }


    public static class CustomViewGroup extends LinearLayout {
        ImageView imgHead;
        TextView tvName;
        private Context context;

        /**
         * The layout must be inflated before initView looks up the avatar and name views. The
         * context field is set last, but still before any setImage call can use it.
         */
        public CustomViewGroup(Context c) {
            super(c);
            initialize();
            initView();
            this.context = c;
        }

        public CustomViewGroup(Context c, AttributeSet attributeSet) {
            super(c, attributeSet);
            initialize();
            initView();
            this.context = c;
        }

        private void initView() {
            imgHead = findViewById(R.id.imgHead);
            tvName = findViewById(R.id.tv_name);
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();


        }

        /**
         * Initialize the control by inflating the layout and obtaining reference to
         * contained views.
         */
        private void initialize() {
            LayoutInflater.from(getContext()).inflate(R.layout.listview_item_main_my_watch, this);
        }

        public void setName(String name) {
            tvName.setText(name);
        }

        /**
         * Shows a drawable resource directly, without Picasso or the circle transform.
         */
        private void setImage(int res) {
            imgHead.setImageResource(res);
        }

        /**
         * Placeholder and error both use the default watch image, so a slow or failed load still
         * shows a picture, cropped to a circle on success.
         */
        public void setImage(String imageUrl) {
            Picasso.with(context).load(imageUrl)
                    .placeholder(R.drawable.img_watch_default)
                    .error(R.drawable.img_watch_default)
                    .transform(new CircleTransform())
                    .into(imgHead);
        }
    }
}
