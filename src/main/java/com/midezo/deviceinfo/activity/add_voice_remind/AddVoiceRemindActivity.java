/*
 * Screen for adding or editing a voice reminder with a label, an alarm time and a weekday
 * repetition, plus recording and playback of audio. onCreate reads the add or edit flag, sets the
 * layout, injects dependencies and then wires the views, in that order. The view contract methods
 * let the presenter write values into the key-value rows and read them back. Dialogs opened from
 * those rows and from the time button write their results straight into the rows. Recording,
 * playback and saving are handed to mPresenter.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.RecordButton;
import com.midezo.deviceinfo.customview.VoicePlayButton;
import com.midezo.deviceinfo.utils.AddVoiceRemindUtils;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.utils.LogUtil;
import com.branolin.watch.R;

import java.util.Arrays;
import java.util.List;

/**
 * Implements the view contract and the listeners for the key-value rows, the record button, the
 * title bar and the play button, so all of those callbacks arrive on this one instance.
 */
public class AddVoiceRemindActivity extends BasePresenterActivity<AddVoiceRemindPresenter> implements AddVoiceRemindContract.IView,
        KeyValueView.OnValueClickListener, RecordButton.OnRecordStateListener, TitlebarView.BtnClickListener, VoicePlayButton.OnAudioBtnClickListener {

    @BindView(com.midezo.deviceinfo.R.id.add_voice_remind_kvv_flag)
    KeyValueView kvvFlag;
    @BindView(com.midezo.deviceinfo.R.id.add_voice_remind_kvv_time)
    KeyValueView kvvTime;
    @BindView(R.id.add_voice_remind_kvv_repetition)
    KeyValueView kvvRepetition;

    /**
     * Inflated on the first time dialog and reused by every later one.
     */
    private TimePicker mTimePicker;
    /**
     * Created in code rather than from the layout, then added to the audio row in initView.
     */
    private VoicePlayButton mVoicePlayButton;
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
    @BindView(R.id.btn_alarm_time)
    TextView btnAlarmTime;
    /**
     * True means adding and false means editing; the flag only selects the title.
     */
    private boolean isAddorEdit;
    /**
     * Drives the seven weekday TextViews. It is created in initView, so calling getRepetition or
     * setRepetition before then would hit null.
     */
    AddVoiceRemindUtils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a missing extra is treated as adding a new reminder.
        isAddorEdit = getIntent().getBooleanExtra("add_or_edit", true);
        setContentView(com.midezo.deviceinfo.R.layout.activity_add_voice_remind);
        // Builds the component from this activity's modules and the application component, then
        // injects into this instance before initView wires anything.
        DaggerAddVoiceRemindComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        initView();
    }

    private void initView() {
       utils  = new AddVoiceRemindUtils(this);
        titlebarView.setRightBtnText(true, com.midezo.deviceinfo.R.string.add_voice_remind_save);
        titlebarView.setTitleBarClickListener(this);
        kvvFlag.setOnValueClickListener(this);
        kvvRepetition.setOnValueClickListener(this);
        kvvTime.setOnValueClickListener(this);

        //布局宽高

        mVoicePlayButton = new VoicePlayButton(this);
        // Pins the play button to the right edge of the audio row, centred vertically.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mVoicePlayButton.setLayoutParams(layoutParams);
        mVoicePlayButton.setOnAudioBtnClickListener(this);
        // The play button and the record button sit in the layout's audio row.
        ((RelativeLayout) findViewById(com.midezo.deviceinfo.R.id.add_voice_remind_rl_audio)).addView(mVoicePlayButton);
        ((RecordButton) findViewById(com.midezo.deviceinfo.R.id.add_voice_remind_btn_record)).setOnFinishedRecordListener(this);
        // From here on the helper owns the weekday choice that getRepetition and rightClick read.
        utils.setTextView(day1,day2,day3,day4,day5,day6,day7);
    }

    @Override
    public int getTitleText() {
        return isAddorEdit ? com.midezo.deviceinfo.R.string.title_add_voice_remind : com.midezo.deviceinfo.R.string.title_edit_voice_remind;
    }


    @Override
    public VoiceRemindInfo getExtraData() {
        // The reminder passed in the voice extra; getParcelableExtra gives null when the extra is
        // absent.
        return getIntent().getParcelableExtra("voice");
    }

    @Override
    public void setFlag(String text) {
        kvvFlag.setValue(text);
    }

    @Override
    public void setTime(String time) {
        // Shows the time both on the alarm button and in the time row; getTime and the time dialog
        // read it back from the row.
        btnAlarmTime.setText(time);
        kvvTime.setValue(time);
    }

    @Override
    public void setRepetition(String repetition) {
        kvvRepetition.setValue(repetition);
        // Also syncs the weekday helper so its day views match the given text.
        utils.init(repetition);
    }

    @Override
    public String getTime() {
        return kvvTime.getValue();
    }

    @Override
    public String getFlag() {
        return kvvFlag.getValue();
    }

    @Override
    public String getRepetition() {
        // Read from the weekday helper rather than from the repetition row.
        return utils.getChoiceDatText();
    }

    @Override
    public void setVoicePlayBtnStatus(int status) {
        mVoicePlayButton.setStatus(status);
    }

    @Override
    public float getRecordDuration() {
        return 0;
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void stopPlay() {
        mVoicePlayButton.stop();
    }

    @Override
    public void onValueClick(KeyValueView v) {
        // Dispatches by view id: the label row opens the text dialog, the time row the time
        // picker, and the repetition row the repetition list. Any other id is ignored.
        if (v.getId() == com.midezo.deviceinfo.R.id.add_voice_remind_kvv_flag) {
            showInputDialog();
        } else if (v.getId() == com.midezo.deviceinfo.R.id.add_voice_remind_kvv_time) {
            showTimePickerDialog();
        } else if (v.getId() == com.midezo.deviceinfo.R.id.add_voice_remind_kvv_repetition) {
            showRepetitionDialog();
        }
    }

    @OnClick(R.id.btn_alarm_time)
    void onTimeClick(View view) {
        if (view.getId() == com.midezo.deviceinfo.R.id.btn_alarm_time) {
            showTimePickerDialog();
        }
    }

    private void showRepetitionDialog() {
        String strRepetition = kvvRepetition.getValue();
        List<String> items = Arrays.asList(UIUtils.getStringArray(AddVoiceRemindActivity.this, com.midezo.deviceinfo.R.array.repetition_item));
        // Row text that is not in the preset list preselects the last entry, which is the custom
        // option; with five items, for example, index 4 is checked.
        int selectedRepetitionIndex = items.contains(strRepetition) ? items.indexOf(strRepetition) : items.size() - 1;
        new MaterialDialog.Builder(this)
                .title(com.midezo.deviceinfo.R.string.add_voice_remind_repetition)
                .items(com.midezo.deviceinfo.R.array.repetition_item)
                .itemsCallbackSingleChoice(selectedRepetitionIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is the tapped position. Any entry before the last is a preset and
                        // is copied to the row as it is.
                        if (which < items.size() - 1) {//预设的重复项
                            kvvRepetition.setValue(text.toString());
                        } else {// 最后一项为自定义
                            showWeekDayDialog();
                        }
                        return false;
                    }
                }).show();
    }

    private void showWeekDayDialog() {
        // Converts the row text to a string of '0' and '1' characters whose positions are used as
        // week_day item indices. The ones are counted twice: first to size the array, then to fill
        // it with the checked positions. For example, "0110000" gives selectedNum 2 and
        // mMultiDaysIndex {1, 2}.
        String stringByRepetition = DateRepetitionUtil.getBinaryByRepetition(kvvRepetition.getValue());
        LogUtil.e("error",stringByRepetition);
        //获取二进制数组中1个数,得到已选中天个数
        int selectedNum = 0;
        char[] chars = stringByRepetition.toCharArray();
        for (char aChar : chars) {
            if (aChar == '1') {
                selectedNum ++;
            }
        }


        //创建Integer类型数组,大小为已选中天个数,存放已选中天的下标
        int index = 0;
        Integer[] mMultiDaysIndex = new Integer[selectedNum];
        // Reset so it serves as the fill position in the second pass.
        selectedNum = 0;

        for (char aChar : chars) {
            if (aChar == '1') {
                mMultiDaysIndex[selectedNum ++] = index;
            }
            index++;
        }
        new MaterialDialog.Builder(this)
                .title(com.midezo.deviceinfo.R.string.add_voice_remind_custom)
                .items(com.midezo.deviceinfo.R.array.week_day)
                .itemsCallbackMultiChoice(mMultiDaysIndex, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Joins the checked labels with spaces, then converts that text to the
                        // binary form and back into a repetition label for the row. If nothing is
                        // checked, the joined text stays empty.
                        String day_str = "";
                        for (CharSequence day : text) {
                            day_str += day.toString() + " ";
                        }
                        //去掉最后的空格
                        if (day_str.length() != 0) {
                            // Drops the trailing space left after the last label.
                            day_str = day_str.substring(0, day_str.length() - 1);
                        }

                        String binary = DateRepetitionUtil.getBinaryByRepetition(day_str);
                        kvvRepetition.setValue(DateRepetitionUtil.getRepetitionItemByBinary(binary));
                        return false;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();

    }

    private void showTimePickerDialog() {
        if (mTimePicker == null) {
            mTimePicker = (TimePicker) View.inflate(this, com.midezo.deviceinfo.R.layout.layout_date_picker, null);
            mTimePicker.setIs24HourView(true);
        }
        // Expects the time row to hold hour:minute. Text without a colon, or with parts that are
        // not numbers, throws here.
        String[] hourAndMinute = getTime().split(":");
        String hour=hourAndMinute[0];
        String minute=hourAndMinute[1];
        mTimePicker.setCurrentHour(Integer.valueOf(hour));
        mTimePicker.setCurrentMinute(Integer.valueOf(minute));
        new MaterialDialog.Builder(this)
                .title(com.midezo.deviceinfo.R.string.add_voice_remind_time)
                .customView(mTimePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // time2Str formats each field so the row keeps the hour:minute shape that
                        // the split above parses.
                        String hour = DateUtils.time2Str(mTimePicker.getCurrentHour());
                        String minute = DateUtils.time2Str(mTimePicker.getCurrentMinute());
                        setTime(hour + ":" + minute);
                    }
                })
                .positiveText(com.midezo.deviceinfo.R.string.sure)
                .positiveColorRes(com.midezo.deviceinfo.R.color.ThemeOrange)
                .negativeText(com.midezo.deviceinfo.R.string.cancel)
                .negativeColorRes(com.midezo.deviceinfo.R.color.ThemeOrange)
                .show();
    }

    private void showInputDialog() {
        new MaterialDialog.Builder(this)
                .title(com.midezo.deviceinfo.R.string.add_voice_remind_flag)
                .input(UIUtils.getString(this, com.midezo.deviceinfo.R.string.add_voice_remind_input_hint_flag), getFlag(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // A label longer than eight characters is rejected with a toast, and the
                        // previous label stays.
                        if (input.toString().length() > 8) {
                            ToastUtil.toastShort(AddVoiceRemindActivity.this, com.midezo.deviceinfo.R.string.add_voice_remind_tip);
                        } else {
                            setFlag(input.toString());
                        }
                    }
                })
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    @Override
    public void onFinishedRecord(String audioPath) {
        // Passes the recorded file's path to the presenter.
        mPresenter.onRecordFinish(audioPath);
    }

    @Override
    public void onTooShortRecord() {
        ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.add_voice_remind_time_too_short);
    }

    @Override
    public void onStartRecord() {
        // Stops both the play button and the presenter's audio before recording begins, so
        // playback and recording do not overlap.
        stopPlay();
        mPresenter.stopAudio();
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // Saving is refused until at least one weekday is chosen in the helper.
        String day = utils.getChoiceDatText();
        if (TextUtils.isEmpty(day)){
            ToastUtil.showShortToast("请选择星期");
        }else {
            mPresenter.save();
        }
    }

    @Override
    public void onAudioPlayBtnClick(VoicePlayButton button, boolean isPause) {
        // isPause true stops the presenter's audio; false asks the presenter to play, passing this
        // activity.
        if (isPause) {
            mPresenter.stopAudio();
        } else {
            mPresenter.playAudio(this);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }
}
