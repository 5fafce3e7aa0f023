/*
 * Runs the screen for adding or editing one do-not-disturb period: its repeat days, start time and
 * end time. onCreate reads whether it is adding or editing, injects the presenter and builds the
 * list and weekday views. The presenter fills the screen through setNoDisturbInfoList, setWeek,
 * setStartTime and setEndedTime, and reads it back through getWeek, getStartTime and getEndedTime,
 * which take their values straight from the weekday helper and the two time buttons. Tapping the
 * title bar's right button asks the presenter to save, and the presenter's saveNoDisturbInfo
 * callback closes the activity.
 */
package com.midezo.deviceinfo.activity.edit_no_disturb;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.adpter.EditNoDisturbAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.EditNoDisturbUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.branolin.watch.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class EditNoDisturbActivity extends BasePresenterActivity<EditNoDisturbPresenter> implements EditNoDisturbContract.IView, TitlebarView.BtnClickListener {
    /**
     * This is the extra key under which the caller passes the NoDisturbResponse being edited;
     * getNoDisturb reads it back.
     */
    public static final String INTENT_NO_DISTURB = "INTENT_NO_DISTURB";
    /**
     * 是添加还是编辑
     */
    private boolean isAddorEdit;
    @BindView(R.id.add_no_disturb_rv_list)
    RecyclerView mRvAddNoDisturb;

    private EditNoDisturbAdapter mEditNoDisturbAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to true when the caller sets no "add_or_edit" extra, so the title
        // falls back to the add wording.
        isAddorEdit = getIntent().getBooleanExtra("add_or_edit", true);
        setContentView(com.midezo.deviceinfo.R.layout.activity_edit_no_disturb);
        //使用Dagger2来管理Presenter的依赖注入
        DaggerEditNoDisturbComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
        // This runs after inject, so mPresenter is already set before the title bar listener
        // registered here can call rightClick.
        initView();
    }

    private void initView() {
        titlebarView.setRightBtnText(true, com.midezo.deviceinfo.R.string.edit_no_disturb_complete);

        titlebarView.setTitleBarClickListener(this);
        mRvAddNoDisturb.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and setNoDisturbInfoList fills it later. Row 0 holds the
        // repeat value that both repeat dialogs read and write.
        mEditNoDisturbAdapter = new EditNoDisturbAdapter(this, null);
        mRvAddNoDisturb.setAdapter(mEditNoDisturbAdapter);
        utils = new EditNoDisturbUtils(this);
        // The helper gets the seven day views here. setWeek and setNoDisturbInfoList later call
        // its init with a week string, and getWeek reads the choice back.
        utils.setTextView(day1,day2,day3,day4,day5,day6,day7);
    }

    private void showRepeatDialog() {
        final List<String> items = Arrays.asList(UIUtils.getStringArray(this, com.midezo.deviceinfo.R.array.repetition_item2));

        String repeatValue = mEditNoDisturbAdapter.getItemValue(0);
        // The current repeat text is looked up among the options. When it matches none, as with a
        // custom set of days, the "自定义" entry is preselected instead.
        int position = items.indexOf(repeatValue);
        if (position == -1) {
            position = items.indexOf("自定义");
        }

        new MaterialDialog.Builder(this)
                .title(com.midezo.deviceinfo.R.string.add_voice_remind_repetition)
                .items(items)
                .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Picking the "自定义" entry opens the weekday multi-choice dialog instead of
                        // storing the text. Any other entry is written into row 0 as it is.
                        if (which == items.indexOf("自定义")) {
                            showWeekDialog();
                        } else {
                            mEditNoDisturbAdapter.setItemValue(0, items.get(which));
                        }
                        return true;
                    }
                }).widgetColorRes(com.midezo.deviceinfo.R.color.ThemeOrange)
                .show();
    }

    private void showWeekDialog() {
        int i = 0;
        // Row 0's repeat text becomes a 0/1 string. The code counts the 1s to size the array, then
        // fills it with their indexes. For "1010000" the count is 2 and integers becomes [0, 2],
        // which preselects the first and third items.
        String weeks = DateUtils.getBinaryWeek(mEditNoDisturbAdapter.getItemValue(0));
        for (char c : weeks.toCharArray()) {
            if ('1' == c) i++;
        }
        final Integer[] integers = new Integer[i];
        i = 0;
        for (int j = 0; j < weeks.toCharArray().length; j++) {
            if ('1' == weeks.toCharArray()[j]) {
                integers[i++] = j;
            }
        }

        new MaterialDialog.Builder(this)
                .title(com.midezo.deviceinfo.R.string.no_disturb_repeat)
                .items(com.midezo.deviceinfo.R.array.week_repeat)
                .itemsCallbackMultiChoice(integers, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Every day starts unset and each checked index sets its character, so
                        // indexes must line up with the order of the week_repeat items. Checking
                        // items 1 and 4 gives "0100100".
                        String strWeek = "0000000";
                        char[] c = strWeek.toCharArray();
                        boolean isSetOneDay = false;
                        for (int i : which) {
                            c[i] = '1';
                            isSetOneDay = true;
                        }

                        //must set at least one day
                        if (isSetOneDay) {
                            mEditNoDisturbAdapter.setItemValue(0, DateUtils.getFormatWeekWithLF(String.valueOf(c)));
                        } else {
                            //没有设置星期(没有选择重复日)
                            ToastUtil.toastShort(com.midezo.deviceinfo.R.string.no_disturb_oneday_atleast);
                        }
                        //allow the dialog to close
                        return isSetOneDay;
                    }
                })
                .positiveText(com.midezo.deviceinfo.R.string.sure).positiveColorRes(com.midezo.deviceinfo.R.color.ThemeOrange)
                .negativeText(com.midezo.deviceinfo.R.string.cancel).negativeColorRes(com.midezo.deviceinfo.R.color.ThemeOrange)
                .widgetColorRes(com.midezo.deviceinfo.R.color.ThemeOrange)
                .show();
    }

    @BindView(R.id.btn_start_time)
    TextView btnStart;
    @BindView(R.id.btn_end_time)
    TextView btnEnd;

    @OnClick({com.midezo.deviceinfo.R.id.btn_start_time, com.midezo.deviceinfo.R.id.btn_end_time})
    public void onBtnClick(View view) {
        if (view.getId() == com.midezo.deviceinfo.R.id.btn_start_time) {
            showTimePickerDialog(1);
        } else if (view.getId() == com.midezo.deviceinfo.R.id.btn_end_time) {
            showTimePickerDialog(2);
        }
    }

    // position: 1 为开始时间，2 为结束时间
    private void showTimePickerDialog(final int position) {
        // A fresh picker is inflated for each dialog and forced into 24-hour mode, so hours run 0
        // to 23 and the checks below compare values such as 2305.
        final TimePicker timePicker = (TimePicker) View.inflate(
                this, com.midezo.deviceinfo.R.layout.layout_date_picker, null);
        timePicker.setIs24HourView(true);

        setTimePickerDivider(timePicker);

        // The current button text, in "HH:mm" form, seeds the picker: splitting "07:45" gives hour
        // 7 and minute 45 after Integer.valueOf.
        String[] arrayytime = new String[2];
        int title = 0;
        switch (position) {
            //事件选择
            case 2:
                title = com.midezo.deviceinfo.R.string.no_disturb_ended_time;
                String ended_time = getEndedTime();
                arrayytime = ended_time.split(":");
                break;
            case 1:
                title = com.midezo.deviceinfo.R.string.no_disturb_start_time;
                String start_time = getStartTime();
                arrayytime = start_time.split(":");
                break;
            default:
                break;
        }
        String strHour = arrayytime[0];
        String strMinute = arrayytime[1];
        timePicker.setCurrentHour(Integer.valueOf(strHour));
        timePicker.setCurrentMinute(Integer.valueOf(strMinute));

        // autoDismiss is off so a rejected time can return early from onPositive and leave the
        // dialog open for another try. The dialog closes only through the explicit dismiss calls.
        new MaterialDialog.Builder(this)
                .autoDismiss(false)
                .title(title)
                .customView(timePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String strHour = DateUtils.time2Str(timePicker.getCurrentHour());
                        String strMinute = DateUtils.time2Str(timePicker.getCurrentMinute());
                        switch (position) {
                            case 1:
                                // Times become HHmm integers for comparison. If time2Str gives
                                // "08" and "30", the start is 830, and an end of "22:00" becomes
                                // 2200, so the start is accepted. Equal times pass, but a range
                                // across midnight such as 23:00 to 06:00 is refused.
                                int startTime = Integer.valueOf(strHour + strMinute);
                                int endedTime = Integer.valueOf(getEndedTime().replace(":", ""));
                                if (startTime > endedTime) {
                                    EditNoDisturbActivity.this.showShortToast("开始时间不能大于结束时间");
                                    return;
                                }
                                btnStart.setText(strHour + ":" + strMinute);
                                break;
                            case 2:
                                int newEndedTime = Integer.valueOf(strHour + strMinute);
                                int currentStartTime = Integer.valueOf(getStartTime().replace(":", ""));
                                // This mirrors the start check: the new end is compared with the
                                // start time already shown on its button.
                                if (currentStartTime > newEndedTime) {
                                    EditNoDisturbActivity.this.showShortToast("结束时间不能小于开始时间");
                                    return;
                                }
                                btnEnd.setText(strHour + ":" + strMinute);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).positiveText(com.midezo.deviceinfo.R.string.sure)
                .positiveColorRes(com.midezo.deviceinfo.R.color.ThemeOrange)
                .negativeText(com.midezo.deviceinfo.R.string.cancel)
                .negativeColorRes(com.midezo.deviceinfo.R.color.ThemeOrange)
                .show();
    }

    /**
     * 将时间选择器中小时和分钟选择器的分割线设置为主题色
     *
     * @param timePicker 时间选择器
     */
    private void setTimePickerDivider(TimePicker timePicker) {
        NumberPicker mHourSpinnerNumberPicker = null;
        NumberPicker mMinuteSpinnerNumberPicker = null;

        int hourNumberPickerId;
        int minuteNumberPickerId;

        // The hour and minute spinners are framework views, so their ids are looked up by name in
        // the android package of the system resources, not in the app's R class.
        Resources system = Resources.getSystem();
        hourNumberPickerId = system.getIdentifier("hour", "id", "android");
        minuteNumberPickerId = system.getIdentifier("minute", "id", "android");

        mHourSpinnerNumberPicker = timePicker.findViewById(hourNumberPickerId);
        mMinuteSpinnerNumberPicker = timePicker.findViewById(minuteNumberPickerId);

        setNumberPickerDivider(mHourSpinnerNumberPicker);
        setNumberPickerDivider(mMinuteSpinnerNumberPicker);
    }

    private void setNumberPickerDivider(NumberPicker numberPicker) {
        int childCount = numberPicker.getChildCount();
        for (int i = 0; i < childCount; i++) {
            try {
                // Reflection replaces the divider drawable with a theme-orange one.
                // getDeclaredField sees only fields declared on the runtime class itself, and any
                // failure is just logged, which leaves the default divider.
                Field dividerField = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, com.midezo.deviceinfo.R.color.ThemeOrange));
                dividerField.set(numberPicker, colorDrawable);
                numberPicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                LogUtil.w("setNumberPickerTxtClr", e.getMessage());
            }
        }
    }

    /**
     * 星期选择
     */
    private EditNoDisturbUtils utils;
    @BindView(R.id.tv_day_1)
    TextView day1;
    @BindView(R.id.tv_day_2)
    TextView day2;
    @BindView(R.id.tv_day_3)
    TextView day3;
    @BindView(R.id.tv_day_4)
    TextView day4;
    @BindView(R.id.tv_day_5)
    TextView day5;
    @BindView(R.id.tv_day_6)
    TextView day6;
    @BindView(R.id.tv_day_7)
    TextView day7;

    @Override
    public int getTitleText() {
        // The title follows the flag read in onCreate: add wording when true, edit wording
        // otherwise.
        return isAddorEdit ? com.midezo.deviceinfo.R.string.title_add_disturb : com.midezo.deviceinfo.R.string.title_edit_disturb;
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // This only starts the save; the activity closes when the presenter calls
        // saveNoDisturbInfo back.
        mPresenter.saveNoDisturbInfo();
    }

    @Override
    public NoDisturbResponse getNoDisturb() {
        // The result is null when the intent carries nothing under INTENT_NO_DISTURB.
        return getIntent().getParcelableExtra(INTENT_NO_DISTURB);
    }

    @Override
    public void setNoDisturbInfoList(List<EditNoDisturbBean> infoList) {
        mEditNoDisturbAdapter.setItemDataList(infoList);
        // The list must not be empty. Its first item's value is the repeat setting, and it seeds
        // the weekday helper, matching row 0 of the adapter.
        String value = infoList.get(0).getValue();
        utils.init(value);
    }

    @Override
    public String getWeek() {
        return utils.getChoiceDatText();
    }

    @Override
    public String getStartTime() {
        // The button text is returned exactly as shown, which the time pickers also parse as
        // "HH:mm".
        return btnStart.getText().toString();
    }

    @Override
    public String getEndedTime() {
        return btnEnd.getText().toString();
    }

    @Override
    public void setWeek(String week) {
        utils.init(week);
    }

    @Override
    public void setStartTime(String startTime) {
        btnStart.setText(startTime);
    }

    @Override
    public void setEndedTime(String endedTime) {
        btnEnd.setText(endedTime);
    }

    @Override
    public void saveNoDisturbInfo() {
        // The presenter calls this when saving is done, and finishing returns to the previous
        // screen.
        finish();
    }
}
