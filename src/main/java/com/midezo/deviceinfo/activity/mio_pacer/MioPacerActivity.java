/*
 * Shows one day's step count, target, calories and distance for the cached user's device, with a
 * ring that shows the count as a share of the target. The shown day is held in selectDate. The
 * previous and next buttons, the calendar popup and onCreate each change or read it, then ask the
 * presenter for that day's record. The record comes back through viewGetSetpSuccess or
 * viewGetSetpFailed. The target can be edited only while the selected day is within one day of
 * now, and a saved target triggers a new query for the same day so the ring and labels refresh.
 * The title bar's right button opens the board screen.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.customview.CalendarPopView;
import com.midezo.deviceinfo.customview.CalendarView;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleProgreseView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ScreenUtil;
import com.branolin.watch.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import javax.inject.Inject;

/**
 * This one instance is the presenter's view, the title bar's click listener and the calendar
 * popup's item listener, so all three report back here.
 */
public class MioPacerActivity extends BasePresenterActivity<MicPacerPersenter> implements MocPacerContract.IView, TitlebarView.BtnClickListener, CalendarView.OnItemClickListener {
    @BindView(R.id.cl_chooseday)
    RelativeLayout clChooseDay;
    @BindView(R.id.ll_lastday)
    LinearLayout llLastDay;
    @BindView(R.id.ll_nextday)
    LinearLayout llNextDay;
    @BindView(R.id.tv_moc_current_count)
    TextView tvMicCurrentCount;
    @BindView(R.id.iv_edit_traget)
    ImageView ivEditTraget;
    @BindView(R.id.ll_set_traget_step)
    LinearLayout llSetTragetSetp;
    @BindView(R.id.tv_sale_kaluli)
    TextView tvCalorie;
    @BindView(R.id.tv_longwalk)
    TextView tvDistance;
    @BindView(R.id.tv_traget_moc_count)
    TextView tvTragetMicCount;
    @BindView(R.id.tv_today)
    TextView tvToady;
    @BindView(R.id.ll_choosedate)
    LinearLayout lLChooseDate;
    @BindView(R.id.circle_progress_view)
    CircleProgreseView circleProgressView;
    @BindView(R.id.rl_micfoot)
    RelativeLayout rlMicFoot;
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    Random random;
    int value;
    private MaterialDialog mInputDialog;
    private TxDialog txDialog;
    private CalendarPopView calendarPopView;
    private SimpleDateFormat sdf;
    /**
     * The day being shown. It starts at the current instant. Stepping with the buttons replaces it
     * with local midnight of a day, because sdf parses a yyyy-MM-dd string to that day's start.
     */
    private Date selectDate = new Date();

    @Override
    public int getTitleText() {
        return R.string.mio_pacer_titile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mio_pacer);
        // Views must be bound before llNextDay and rlMicFoot are touched below, and injection must
        // finish before mPresenter and cache are used in the first query.
        ButterKnife.bind(this);
        DaggerMocPacerComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        String date = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The screen opens on today, so there is no later day to step to yet.
        llNextDay.setEnabled(false);
        titlebarView.setRightBtnText(true, R.string.mio_pacer_broad);
        titlebarView.setTitleBarClickListener(this);
        calendarPopView = new CalendarPopView(this,this);
        // The first load asks for today's record using the cached user's openid and access token
        // and the device IMEI. The result arrives later through one of the view callbacks.
        mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), date, cache.getDevice().getImei());
        int height = ScreenUtil.getPhoneHeight(this);
        RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) rlMicFoot.getLayoutParams();
        // The footer is pushed down by a fifth of the screen height, e.g. 1920 px gives a 384 px
        // top margin.
        lp.topMargin=height/5;
        rlMicFoot.setLayoutParams(lp);
    }



    @Override
    public void showTragetMocCountDialog() {
        // The dialog is built and shown on the first call and kept for reuse. Later calls only
        // show it again, and do nothing while it is already visible.
        if (mInputDialog == null) {
            mInputDialog = new MaterialDialog.Builder(this)
                    .title("目标步数")
                    .inputRange(0, 15)
                    .input("请输入目标步数", null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // The typed text goes through the same validation path as the numeric
                            // TxDialog used by the target row.
                            executeSet(input.toString());
                        }
                    }).inputType(InputType.TYPE_CLASS_TEXT)
                    .positiveText("确定")
                    .negativeText("取消")
                    .build();
            mInputDialog.setCanceledOnTouchOutside(true);
            mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            mInputDialog.show();
        } else {
            if (mInputDialog.isShowing())
                return;
            mInputDialog.show();
        }
    }

    /**
     * Input that is not a decimal integer within int range only shows a toast. Empty input
     * only shows a toast.
     */
    private void executeSet(String input) {
        if (TextUtils.isEmpty(input)) {
            showShortToast("请先输入目标步数");
            return;
        }
        int target;
        try {
            target = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            showShortToast("请输入正确的目标步数");
            return;
        }
        // A parsed target is sent to the presenter, which reports success through
        // viewSetSuccessTragetCount.
        mPresenter.setTragetMicCount(target, cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), cache.getDevice().getImei());
    }

    @Override
    public void viewSetSuccessTragetCount(String data) {
        // The body is posted to the UI thread so the view updates run there, whichever thread the
        // presenter reports from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTragetMicCount.setText(data);
                showShortToast("今日目标步数设置成功");
                // Asks again for the currently selected day so the ring and the other labels
                // reflect the new target.
                mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void viewGetSetpSuccess(MicPacerResponse stepResponse) {
        // Each label falls back to zero when data is missing or the field is zero. For the two
        // doubles, Double.toString turns that zero into "0.0".
        tvMicCurrentCount.setText(stepResponse.getData() == null || stepResponse.getData().getNum() == 0 ? "0" : stepResponse.getData().getNum() + "");
        tvTragetMicCount.setText(stepResponse.getData() == null || stepResponse.getData().getTarget() == 0 ? "0" : stepResponse.getData().getTarget() + "");
        tvCalorie.setText(Double.toString(stepResponse.getData() == null || stepResponse.getData().getCalorie() == 0 ? 0 :
                stepResponse.getData().getCalorie()));
        tvDistance.setText(Double.toString(stepResponse.getData() == null || stepResponse.getData().getDistance() == 0 ? 0 :
                stepResponse.getData().getDistance()));
        if (stepResponse.getData() == null) {
            circleProgressView.setProgress(0);
            return;
        }
        // a target of 0 would divide by zero, so only a positive target yields a progress value
        if (stepResponse.getData().getTarget() > 0) {
            int mCurrentCount = stepResponse.getData().getNum();
            int mTragetCount = stepResponse.getData().getTarget();
            DecimalFormat df = new DecimalFormat("0.00");
            // The ratio is rounded to two decimals and then scaled to a percentage, e.g. 3500
            // steps over a 7000 target gives "0.50" and progress 50. Counts above the target give
            // values over 100, e.g. 12000 over 8000 gives 150.
            String d = df.format((float) mCurrentCount / mTragetCount);
            int progress = (int) (Double.parseDouble(d) * 100);
            LogUtil.d("CircleProgress", progress + "");
            circleProgressView.setProgress(progress);
        } else {
            int mCurrentCount = stepResponse.getData().getNum();
            int mTragetCount = stepResponse.getData().getTarget();
            DecimalFormat df = new DecimalFormat("0.00");
            if (mTragetCount > 0) {
                String d = df.format((float) mCurrentCount / mTragetCount);
                int progress = (int) (Double.parseDouble(d) * 100);
                LogUtil.d("CircleProgress", progress + "");
            }
            circleProgressView.setProgress(0);
        }
    }

    @Override
    public void viewGetSetpFailed(MicPacerResponse setpResponse) {
        // Resets every figure to the same zero state as a response without data.
        tvMicCurrentCount.setText("0");
        tvTragetMicCount.setText("0");
        tvCalorie.setText("0.0");
        tvDistance.setText("0.0");
        circleProgressView.setProgress(0);
    }

    @Override
    public void showLongToast(String msg) {

    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void jump2activity(Class activity) {

    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class activity) {

    }

    @Override
    public void showLoading(int id) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    private long currentTimeInMillis;
    private long selectTimeInMillis = System.currentTimeMillis();
    @OnClick({R.id.ll_lastday, R.id.ll_nextday, R.id.ll_set_traget_step,R.id.ll_choosedate})
    public void setUpTraget(View v) {
        switch (v.getId()) {
            case R.id.ll_set_traget_step:
                // The selected day counts as today when it lies within 24 hours either side of
                // now, measured in milliseconds.
                boolean dateEqualToday=Math.abs(selectDate.getTime()-new Date().getTime())<24*60*60*1000;
                if (dateEqualToday) {
                    showDialog("目标步数", tvTragetMicCount.getText().toString(), "请输入目标步数", TxDialog.TYPE_INPUT, new TxDialog.OnDialogPostiveClick() {
                        @Override
                        public void postiveClick(String txContent, TxDialog txDialog) {
                            // Empty text is passed on so that executeSet shows its own prompt.
                            // Only a non-negative number closes the dialog after saving.
                            if (TextUtils.isEmpty(txContent) || Integer.parseInt(txContent) >= 0) {
                                executeSet(txContent);
                                txDialog.dismiss();
                            } else {
                                Toast.makeText(MioPacerActivity.this.context, "请输入正确的目标步数", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, null);
                } else {
                    ToastUtil.showLongToast("仅可设置今日目标步数");
                }
                break;
            case R.id.ll_lastday:
                // The ring is cleared at once so the old day's progress is not shown while the new
                // query is pending.
                circleProgressView.setProgress(0);
                llNextDay.setEnabled(true);
                try {
                    // returnDate moves selectDate back one day as a yyyy-MM-dd string, and sdf
                    // turns it back into local midnight of that day.
                    selectDate = sdf.parse(returnDate("last"));
                    boolean isTodayEqual = Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000;
                    // Stepping back can land on today only if the previous selection was ahead of
                    // today. In that case the next button is disabled again.
                    if (selectDate.getTime() >= new Date().getTime() || isTodayEqual) {
                        llNextDay.setEnabled(false);
                    }
                    setTragetEnable(isTodayEqual);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());
                // In this branch the label always shows the date string, even for today.
                tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
                break;
            case R.id.ll_nextday:
                try {
                    selectDate = sdf.parse(returnDate("next"));
                    boolean isTodayEqual = Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000;
                    // The next button stays enabled only while the selected day is more than a day
                    // before now.
                    if (isTodayEqual|| selectDate.getTime() > new Date().getTime() ) {
                        llNextDay.setEnabled(false);
                    } else {
                        llNextDay.setEnabled(true);
                    }
                    if (isTodayEqual) {
                        tvToady.setText("今天");
                    } else {
                        tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
                    }
                    setTragetEnable(isTodayEqual);
                    mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_choosedate:
                // The calendar popup opens below the date row on one tap and closes on the next.
                if (calendarPopView.isShowing()){
                    calendarPopView.dismiss();
                }else {
                    calendarPopView.showAsDropDown(clChooseDay);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the edit icon and makes the target row clickable only when enable is true, which
     * callers pass for today.
     */
    private void setTragetEnable(boolean enable) {
        if (enable) {
            ivEditTraget.setVisibility(View.VISIBLE);
            llSetTragetSetp.setEnabled(true);
        } else {
            ivEditTraget.setVisibility(View.GONE);
            llSetTragetSetp.setEnabled(false);
        }
    }

    /**
     * Returns selectDate shifted by exactly 86400000 ms (one day) and formatted as yyyy-MM-dd. For
     * example, 2 March becomes 1 March for "last". Any other type leaves afterDate at 0, which
     * formats the epoch day in local time.
     */
    public String returnDate(String type) {
        long currentDate = selectDate.getTime();
        long afterDate = 0;
        if (type.equals("last")) {
            afterDate = currentDate - 86400000;
        }
        if (type.equals("next")) {
            afterDate = currentDate + 86400000;
        }
        return DateFormat.format("yyyy-MM-dd", afterDate).toString();
    }

    @Override
    public void leftClick() {
    }

    @Override
    public void rightClick() {
        // Opens the board screen through jump2activity, which simply starts the intent.
        Intent intent = new Intent(this, MocBoradActivity.class);
        jump2activity(intent);
    }

    @Override
    public void finishSelf() {
        super.finishSelf();
    }

    public void showDialog(String title, String contString, String hint, int type, TxDialog.OnDialogPostiveClick postiveClick, TxDialog.OnDialogCancelClick cancelClick) {
        // A new TxDialog is created on every call and kept in txDialog. It is always an input
        // dialog with a number keyboard, prefilled with contString.
        txDialog = new TxDialog(this);
        txDialog.setType(TxDialog.TYPE_INPUT)
                .setTitle(title)
                .setEdContent(contString)
                .setKeyBoradType(InputType.TYPE_CLASS_NUMBER)
                .setHint(hint)
                .setPostiveClick(postiveClick)
                .setCancelClick(cancelClick);
        txDialog.show();
    }

    @Override
    public void OnItemClick(Date date) {
        // A calendar pick applies the same next-button, label and target-edit rules as the
        // next-day button, then queries the picked date and closes the popup.
        selectDate=date;
        boolean dateEqualToday=Math.abs(selectDate.getTime()-new Date().getTime())<24*60*60*1000;
        if (dateEqualToday|| selectDate.getTime() > new Date().getTime() ) {
            llNextDay.setEnabled(false);
        } else {
            llNextDay.setEnabled(true);
        }
        if (dateEqualToday) {
            tvToady.setText("今天");
        } else {
            tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
        }
        setTragetEnable(dateEqualToday);
        mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), DateFormat.format("yyyy-MM-dd", date).toString(), cache.getDevice().getImei());
        calendarPopView.dismiss();
    }
}
