/*
 * Shows a three-page swipeable introduction with a row of three indicator text views under the
 * pager. onCreate builds the page fragments and the dot list before attaching the adapter and the
 * page listener, since both read those lists. Selecting a page recolors the dots so the selected
 * one uses the darker color, except on the last page (index 2), where every dot is hidden instead.
 * onDestroy drops both lists after the superclass teardown.
 */
package com.branolin.watch.activities.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.branolin.watch.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends RxBaseActivity {
    @BindView(R.id.vp_guide)
    ViewPager vp;
    /**
     * Page fragments in display order; the adapter reports their count as the page count and
     * returns them by position.
     */
    private List<Fragment> fragments;
    @BindView(R.id.tv_guide_dot0)
    TextView tv_dot0;
    @BindView(R.id.tv_guide_dot1)
    TextView tv_dot1;
    @BindView(R.id.tv_guide_dot2)
    TextView tv_dot2;

    /**
     * Indicator views in the same order as the pages, so a dot's index equals the page position it
     * marks.
     */
    private List<TextView> dots;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_guide);
        StatusBarUtil.immersiveOnlyStatus(this);
        initFragments();
        dotInit();
        // Highlights the dot for the initially shown page 0, because the page listener is only
        // added afterward and so cannot do it.
        setDot(0);
        vp.setAdapter(new guidiePagerAdapter(getSupportFragmentManager()));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the final page all dots are removed; moving back to page 0 or 1 goes through
                // setDot, which makes every dot visible again.
                if (position==2){
                    setDotNoVisible();
                }else {
                    setDot(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setDotNoVisible() {
        for (int i=0;i<dots.size();i++){
            dots.get(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void daggerInit() {

    }

    @Override
    public void titleInit() {

    }

    protected void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(0));
        fragments.add(GuideFragment.newInstance(1));
        fragments.add(GuideFragment.newInstance(2));

    }

    private void dotInit() {
        dots = new ArrayList<>();
        dots.add(tv_dot0);
        dots.add(tv_dot1);
        dots.add(tv_dot2);
    }

    /**
     * Sets every dot visible, gives the dot at position the dark color and all others the lighter
     * one; a position outside 0..2 leaves every dot light.
     */
    private void setDot(int position) {
        for(int i=0;i<dots.size();i++){
            dots.get(i).setVisibility(View.VISIBLE);
            if (i==position){
                dots.get(i).setTextColor(ContextCompat.getColor(this, R.color.TextNext_black));
            }else {
                dots.get(i).setTextColor(ContextCompat.getColor(this,R.color.TextNext_black_a));
            }
        }
    }
    /**
     * getItem returns the prebuilt fragment at that index from the activity's list rather than
     * creating a new one.
     */
    private class guidiePagerAdapter extends FragmentPagerAdapter{



        public guidiePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dots = null;
        fragments = null;
    }
}
