/*
 * Auto-scrolling ad carousel. The constructor copies the ad list, starts a download of each ad's
 * image into its own ImageView, and installs an adapter that reports a practically endless page
 * count and maps each position back to an ad by modulo. A background thread wakes every two
 * seconds and posts a one-page advance to the UI thread until the view is detached. Pages share
 * the per-ad ImageViews, so instantiateItem and setPrimaryItem move each image between page
 * wrappers as needed. The context must be an Activity, since the timer thread casts it to post its
 * work.
 */
package com.yd.s2s.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yd.base.pojo.YdNativePojo;
import com.yd.base.request.HttpRequestManager;
import com.yd.config.http.HttpCallbackBytesListener;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class SlideBanner extends ViewPager implements ViewPager.OnPageChangeListener {
    private Context mContext;
    private List<ImageView> imageViewList;
    private List<YdNativePojo> pojoList;
    /**
     * Set false from the UI thread in onDetachedFromWindow and read by the timer thread; volatile
     * makes that write visible to the loop.
     */
    volatile boolean isRunning = false;

    /**
     * Order matters: initData must fill imageViewList before initAdapter sets the adapter, because
     * getCount and the starting position both read that list.
     */
    public SlideBanner(Context context, List<YdNativePojo> pojoList) {
        super(context);
        this.mContext = context;
        initViews();
        initData(pojoList);
        initAdapter();

        // The thread sleeps before each advance, so the first page change comes about two seconds
        // after construction; if the banner is detached during a sleep, one more advance may still
        // be posted.
        new Thread() {
            public void run() {
                isRunning = true;
                while (isRunning) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        public void run() {
                            // 更新ViewPager的当前的条目
                            setCurrentItem(getCurrentItem() + 1);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Copies the caller's list, so later changes to it do not shift ads against pages; a null or
     * empty list leaves both lists empty. imageViewList is filled in the same order, so index i of
     * one matches index i of the other.
     */
    private void initData(List<YdNativePojo> pojoList) {
        this.pojoList = new ArrayList<YdNativePojo>();
        imageViewList = new ArrayList<ImageView>();

        if (pojoList != null && pojoList.size() > 0) {
            this.pojoList.addAll(pojoList);
        }

        for (final YdNativePojo ydNativePojo : this.pojoList) {
            final ImageView imageView = new ImageView(mContext);
            imageViewList.add(imageView);

            // Each download fills its ImageView whenever it completes; a failed download leaves
            // that page's image empty, since onError does nothing.
            HttpRequestManager.getInstance().doGet(ydNativePojo.imgUrl, new HttpCallbackBytesListener() {

                @Override
                public void onSuccess(byte[] data) {
                    ByteArrayInputStream bais = new ByteArrayInputStream(data);
                    Bitmap bitmap = BitmapFactory.decodeStream(bais);
                    imageView.setImageBitmap(bitmap);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    /**
     * Counts every instantiateItem call over the banner's life and is never reset; it gates
     * display reporting below.
     */
    int instantiateCount;

    class MyAdapter extends PagerAdapter {
        // Pager的条目的个数
        @Override
        public int getCount() {
            // This count lets the user swipe practically without end; positions are reduced by
            // modulo below. With no ads there is no page.
            return imageViewList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        // 判断View和Object（instantiateItem的返回值）是否是同一个条目
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // 初始化ViewPager的条目，让条目显示在ViewPager中。
        // container:条目的父控件
        // position：条目应该在ViewPager()中的位置
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            instantiateCount++;

            // 根据当前的位置，获取数据集合中的数据， 获取imageViewList中的imageView
            int realPosition = position % imageViewList.size();
            // With three ads, position 5000001 gives 5000001 % 3 = 0, so this page gets the first
            // ad's ImageView, the same object every page at index 0 shares.
            final ImageView imageView = imageViewList.get(realPosition);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            final YdNativePojo ydNativePojo = pojoList.get(realPosition);

            // No display is reported until instantiateCount reaches the number of ads; with three
            // ads the first two instantiations report nothing, and from the third on each ad
            // reports once, when its page is next instantiated, after which the flag blocks
            // repeats.
            if (instantiateCount >= pojoList.size() && !ydNativePojo.isReportDisplay) {
                ydNativePojo.reportDisplay();
                ydNativePojo.isReportDisplay = true;
            }

            RelativeLayout adRelativeLayout = new RelativeLayout(mContext);
            // The shared ImageView may still sit in another page's wrapper, and a View can have
            // only one parent, so it is detached there before being added here.
            ViewGroup parent1 = (ViewGroup) imageView.getParent();
            if (parent1 != null) {
                parent1.removeView(imageView);
            }
            adRelativeLayout.addView(imageView);

            ViewGroup parent2 = (ViewGroup) adRelativeLayout.getParent();
            if (parent2 != null) {
                parent2.removeView(adRelativeLayout);
            }
            container.addView(adRelativeLayout);

            // Hands the pojo the new wrapper and the image as its click view, then renders; the
            // wrapper is returned so that isViewFromObject's identity test matches the view added
            // to the container.
            ydNativePojo.bindViewGroup(adRelativeLayout);
            List<View> views = new ArrayList<View>();
            views.add(imageView);
            ydNativePojo.bindClickViews(views);
            ydNativePojo.render();

            return adRelativeLayout;
        }

        // The page shown takes back its ad's ImageView, which a neighbouring page of the same index
        // may have taken when it was instantiated.
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Uses the same modulo as instantiateItem, so the shown page and its ImageView agree
            // on the ad index.
            ImageView imageView = imageViewList.get(position % imageViewList.size());
            if (imageView.getParent() != object) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
                ((ViewGroup) object).addView(imageView);
            }
        }

        // 销毁条目
        // object：要销毁的条目
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the wrapper; its ImageView stays inside it until a later
            // instantiateItem or setPrimaryItem takes it out.
            container.removeView((View) object);
        }

    }

    private void initViews() {
    }

    private void initAdapter() {
        setAdapter(new MyAdapter());
        int size = imageViewList.size();
        int i = size == 0 ? 0 : 1073741823 - 1073741823 % size;
        // Starting far from position 0 lets the user swipe backwards as well; with three ads,
        // 5000000 % 3 = 2, so the third ad shows first.
        setCurrentItem(5000000);
    }

    // The auto-advance thread ends once the banner leaves the window.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRunning = false;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        super.onPageScrolled(i, v, i1);

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
