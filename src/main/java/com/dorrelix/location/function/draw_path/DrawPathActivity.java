/*
 * Shows a recorded track as an animated curve. The screen reads a list of screen points from the
 * launching Intent and hands them, with a bitmap taken from a static field, to the BezierView. It
 * starts that view's animation with a length set by the point count. It also builds an
 * AnimatorPath from the same points, which startAnimatorPath can drive through an ObjectAnimator
 * that calls setFab to move the floating image. The result code is set as soon as the screen is
 * created, and both the stop card and the title bar's left button leave the screen.
 */
package com.dorrelix.location.function.draw_path;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.location.R;
import com.dorrelix.location.function.locus.BezierView;
import com.dorrelix.location.function.locus.cricle.AnimatorPath;
import com.dorrelix.location.function.locus.cricle.PathEvaluator;
import com.dorrelix.location.function.locus.cricle.PathPoint;
import com.dorrelix.location.utils.Staits;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制轨迹动画
 */
public class DrawPathActivity extends BaseActivity {
    @BindView(R.id.fab_)
    ImageView fab;
    @BindView(R.id.mBezierView)
    BezierView mBezierView;
    @BindView(R.id.card_history_stop)
    CardView cardHistoryStop;
    @BindView(R.id.iv_history_stop)
    ImageView ivHistoryStop;
    private AnimatorPath animatorPath;
    private ArrayList<Point> mPoints;
    private int mDuration;
    Bitmap mBitmap;
    /**
     * Set as the result in onCreate, so the caller receives it however the screen is left.
     */
    public static final int RESULT_CODE = 2;//数据返回状态码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Raised above its siblings so the moving image is drawn over the curve view.
        fab.bringToFront();
        mBitmap = Staits.shootcut;
        initTitleView();
        setResult(RESULT_CODE);

        Intent intent = getIntent();
        // Points arrive under the key "points". When the extra is absent, only a log line is
        // written and no path or animation is set up.
        mPoints = intent.getParcelableArrayListExtra("points");
        if (mPoints == null) {
            LogUtil.i("mPoints", "mPoints：null");
        } else {
            setPath(mPoints);
            for (int i = 0; i < mPoints.size(); i++) {
                LogUtil.i("mPoints", "point x :" + mPoints.get(i).x);
                LogUtil.i("mPoints", "point y :" + mPoints.get(i).y);
            }


            //设置贝塞儿线的坐标
            mBezierView.setBitmap(mBitmap);
            mBezierView.setPointList(mPoints);
            // Each point adds 500 ms, so 4 points animate over 2000 ms and an empty list gives 0.
            mDuration = mPoints.size() * 500;
            try {
                // Set before startAnimation so the run uses this smoothness.
                mBezierView.setLineSmoothness(0f);
            } catch (NumberFormatException e) {

            }
            mBezierView.startAnimation(mDuration);
        }

    }

    //设置图片坐标
    public static void setLayoutX(View view, int x, int y) {
        // Copies the view's current size, then sets left and top to x and y, and right and bottom
        // to x plus width and y plus height. For example, x 10 and y 20 on a 50 by 30 view give
        // margins 10, 20, 60, 50. The result is wrapped as FrameLayout params, matching a
        // FrameLayout parent.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margin.setMargins(x, y, x + margin.width, y + margin.height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(margin);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void onPause() {
        //关闭 Activity 的切换动画
        overridePendingTransition(0, 0);
        super.onPause();
    }

    private void initTitleView() {
        // The title text comes from the Intent extra "title".
        titlebarView.setTitle(getIntent().getStringExtra("title"));
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });
    }


    @OnClick(R.id.card_history_stop)
    public void onClick(View view) {
        mBezierView.stopAnimation();
        onBackPressed();
    }

    /**
     * Serves as the setter for a property named "fab". The animator passes each evaluated
     * PathPoint, and the image is shifted by its x and y.
     */
    public void setFab(final PathPoint newLoc) {
        fab.setTranslationX(newLoc.mX);
        fab.setTranslationY(newLoc.mY);
    }

    public void setPath(List<Point> mPoints) {
        // A new path replaces any earlier one; with an empty list it is left with no points.
        animatorPath = new AnimatorPath();
        if (!mPoints.isEmpty()) {
            // Starts at the first point, then adds a line to every point in order, the first one
            // included.
            animatorPath.moveTo(mPoints.get(0).x, mPoints.get(0).y);
            for (int i = 0; i < mPoints.size(); i++) {
                animatorPath.lineTo(mPoints.get(i).x, mPoints.get(i).y);
            }
        }
    }

    private void startAnimatorPath(View view, String propertyName, AnimatorPath path, long duration) {
        // ObjectAnimator looks up a setter named from propertyName on this activity, so "fab" maps
        // to setFab. PathEvaluator produces the values between the path's points over the given
        // duration.
        ObjectAnimator anim = ObjectAnimator.ofObject(this, propertyName, new PathEvaluator(), path.getPoints().toArray());
        anim.setDuration(duration);
        anim.start();
    }
}
