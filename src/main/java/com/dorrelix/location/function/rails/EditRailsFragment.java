/*
 * Edits one rails entry inside EditRalisActivity, using that activity's presenter: a name tag, a
 * detailed address with coordinates and radius, start and end times, and weekdays. newInstance
 * stores the Rails as an argument. initView either shows that Rails or creates a blank one when
 * the argument is null. The tag and address come back from picker activities started for result,
 * and onActivityResult copies them into both the views and myRails. The time dialog checks start
 * against end before writing, and save() hands a complete Rails to the presenter.
 */
package com.dorrelix.location.function.rails;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.school_guardian.edit_address_tag.ChooseAdTagActivity;
import com.dorrelix.location.function.school_guardian.edit_watch_address.EditRalisAddressActivity;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.EditNoDisturbUtils;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.lang.reflect.Field;

public class EditRailsFragment extends BaseFragment implements RailsContract.View, KeyValueView.OnValueClickListener {

    /**
     * Extra keys for the intents sent to the tag and address picker activities.
     */
    public static final String QUERY_NAME     = "query_name";
    public static final String QUERY_DEVIEID  = "query_deviceid";
    public static final String QUERY_RADILS   = "query_radils";

    private RailsPresenter   mRailsPresenter;

    /**
     * Request codes that let onActivityResult tell the tag result from the address result.
     */
    public static final int GET_ADDRESS = 118;
    public static final int GET_AD_TYPE = 119;

    @BindView(R.id.cl_choose_addresstag)
    LinearLayout clChooseAddressTag;
    @BindView(R.id.tv_choosead_tag)
    TextView     chooseAdTagTv;
    @BindView(R.id.cl_choose_address)
    LinearLayout clChooseAddress;
    @BindView(R.id.tv_choosed_address)
    TextView     chooseAddress;
    @BindView(R.id.btn_start_time)
    TextView     btnStartTime;
    @BindView(R.id.btn_end_time)
    TextView     btnEndTime;
    @BindView(R.id.tv_day_1)
    TextView     day1;
    @BindView(R.id.tv_day_2)
    TextView     day2;
    @BindView(R.id.tv_day_3)
    TextView     day3;
    @BindView(R.id.tv_day_4)
    TextView     day4;
    @BindView(R.id.tv_day_5)
    TextView     day5;
    @BindView(R.id.tv_day_6)
    TextView     day6;
    @BindView(R.id.tv_day_7)
    TextView     day7;


    /**
     * Controls the seven day views and produces the week string that getWeek() returns.
     */
    private EditNoDisturbUtils utils;

    /**
     * Last answer from the address picker. It is sent back as "query_history" when the picker is
     * opened again.
     */
    private ChooseAddress chooseAd;//地址信息

    /**
     * The entry being edited. From initView on it is never null, and every picker result and
     * confirmed time is written into it.
     */
    private Rails myRails;

    @BindView(R.id.kv_address_tag)
    KeyValueView kvAddressTag;

    @BindView(R.id.kv_address_detical)
    KeyValueView kvAddressDetical;

    /**
     * Kept from onAttach and used as the Context for intents, dialogs and colors.
     */
    private Activity     activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made by newInstance. Without arguments getArguments() returns
        // null and this line throws.
        myRails = getArguments().getParcelable("rails");
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.activity = context;
    }

    /**
     * A null rails means a new entry; initView then builds a blank one.
     */
    public static EditRailsFragment newInstance(Rails rails) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("rails", rails);
        EditRailsFragment fragment = new EditRailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be EditRalisActivity or this cast fails. The fragment reuses the host's
        // presenter instead of holding its own.
        mRailsPresenter = ((EditRalisActivity)activity).getmRailsPresenter();
        initView(view);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_edit_ralis, container, false);
    }

    private void initView(View view) {

        utils = new EditNoDisturbUtils(activity);
        utils.setTextView(day1,day2,day3,day4,day5,day6,day7);
        // Weekdays are the default selection; an existing entry overrides them just below.
        utils.init("周一至周五");

        kvAddressTag.setDrawableVisibility(View.VISIBLE);
        kvAddressTag.setDrawablePadding(20);
        kvAddressDetical.setDrawableVisibility(View.VISIBLE);
        kvAddressDetical.setDrawablePadding(20);

        kvAddressTag.setOnValueClickListener(this);
        kvAddressDetical.setOnValueClickListener(this);
        kvAddressTag.setClickable(true);
        kvAddressDetical.setClickable(true);

        kvAddressDetical.getTvView().setMaxLines(1);
        kvAddressDetical.getTvView().setLines(1);
        kvAddressDetical.getTvView().setEllipsize(TextUtils.TruncateAt.END);

        // Existing entry: its stored fields are shown in the views. The week value goes through
        // DateUtils.getFormatWeekWithLF before it reaches utils.
        if (myRails != null) {//修改
            kvAddressTag.setValue(myRails.getName());
            kvAddressDetical.setValue(myRails.getAddress());
            btnStartTime.setText(myRails.getStarttime());
            btnEndTime.setText(myRails.getEndedtime());
            utils.init(DateUtils.getFormatWeekWithLF(myRails.getWeek()));
        } else {
            btnStartTime.setText("08:00");
            btnEndTime.setText("17:00");
            // New entry: zero coordinates and zero radius mark "no address chosen", and save()
            // rejects them until the address picker returns. The times are read back from the
            // buttons just set, so they start as "08:00" and "17:00".
            myRails =  new Rails();
            myRails.setLon(0f);
            myRails.setLat(0f);
            myRails.setRadius(0);
            myRails.setStarttime(getStartTime());
            myRails.setEndedtime(getEndedTime());
            myRails.setWeek(getWeek());
        }
    }

    @OnClick(R.id.cl_choose_addresstag)
    public void clickChooseTag(View view) {
        Intent intent = new Intent(activity, ChooseAdTagActivity.class);
        // An unnamed entry sends an empty string instead of null.
        intent.putExtra(QUERY_NAME, myRails.getName()==null?"":myRails.getName());
        startActivityForResult(intent, GET_AD_TYPE);
    }

    @OnClick(R.id.tv_choosed_address)
    public void clickAddress(View view) {
        Intent intent = new Intent(activity, EditRalisAddressActivity.class);
        // The rails is passed only once it has an address. A new entry sends null, together with
        // any earlier picker result.
        intent.putExtra(QUERY_RADILS, myRails.getAddress()!=null?myRails:null);
        intent.putExtra("query_history", chooseAd!=null?chooseAd:null);
        startActivityForResult(intent, GET_ADDRESS);
    }

    @OnClick({R.id.btn_start_time, R.id.btn_end_time})
    public void onOptionClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_start_time) {
            showTimePickerDialog("start");
        }
        if (id == R.id.btn_end_time) {
            showTimePickerDialog("end");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the views and myRails keep their previous
        // values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_ADDRESS && data != null) {
                chooseAd = data.getParcelableExtra("choose_address");
                if (chooseAd != null) {
                    kvAddressDetical.setValue(chooseAd.getAddress());
                    myRails.setAddress(chooseAd.getAddress());
                    // The casts narrow the picker's values to the setters' types, so any
                    // fractional part of the radius is dropped.
                    myRails.setRadius((int)chooseAd.getRadius());
                    myRails.setLat((float)chooseAd.getLat());
                    myRails.setLon((float)chooseAd.getLog());
                    LogUtil.d("ChooseAddress", chooseAd.toString());
                }
            }

            if (requestCode == GET_AD_TYPE && data != null) {
                // The tag is stored as received. A missing extra yields null, which save() later
                // reports as an unset name.
                String adTag = data.getStringExtra("choose_ad_tag");
                kvAddressTag.setValue(adTag);
                myRails.setName(adTag);
            }
        }
    }

    /**
     * Callers pass only "start" or "end". The type chooses the dialog title, the initial time and
     * which field the confirmed value updates.
     */
    private void showTimePickerDialog(final String type) {
        final TimePicker timePicker = (TimePicker) View.inflate(activity, R.layout.layout_date_picker, null);
        timePicker.setIs24HourView(true); //设置24小时制
        setTimePickerDivider(timePicker);

        int title = 0;
        String[] hourAndMinute = new String[2];
        switch (type) {
            case "start":
                title = R.string.module_location_start_rails;
                // The picker starts at the time shown on the button, or at the default when the
                // button is empty. For example "08:30".split(":") gives "08" and "30", which
                // Integer.valueOf turns into 8 and 30.
                if (getStartTime() == null || getStartTime().equals("")) {
                    hourAndMinute = "08:00".split(":");
                } else {
                    hourAndMinute = getStartTime().split(":");
                } break;
            case "end":
                title = R.string.module_location_end_rails;
                if (getEndedTime() == null || getEndedTime().equals("")) {
                    hourAndMinute = "17:00".split(":");
                } else {
                    hourAndMinute = getEndedTime().split(":");
                } break;
        }

        String initHour = hourAndMinute[0];
        String initMinute = hourAndMinute[1];

        timePicker.setCurrentHour(Integer.valueOf(initHour));
        timePicker.setCurrentMinute(Integer.valueOf(initMinute));
        // autoDismiss(false) keeps the dialog open after a rejected time. The positive callback
        // calls dismiss only after a valid value is stored.
        new MaterialDialog.Builder(activity)
                .autoDismiss(false)
                .title(title)
                .customView(timePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String hour = DateUtils.time2Str(timePicker.getCurrentHour());
                        String minute = DateUtils.time2Str(timePicker.getCurrentMinute());
                        switch (type) {
                            case "start":
                                // Times are compared as hhmm integers. "17:00" becomes 1700 once
                                // the colon is removed, and two-digit parts "09" and "30" join to
                                // 930. Equal start and end times pass.
                                int startTime = Integer.valueOf(hour + minute);
                                int endedTime = Integer.valueOf(getEndedTime().replace(":", ""));
                                if (startTime > endedTime) {
                                    ToastUtil.toastShort("开始时间不能大于结束时间");
                                    return;
                                }
                                // Button and myRails are updated together, so getStartTime() and
                                // save() see the same value.
                                btnStartTime.setText(hour + ":" + minute);
                                myRails.setStarttime(hour + ":" + minute);
                                break;
                            case "end":
                                int endTime = Integer.valueOf(hour + minute);
                                // The other bound is read from the button text, which initView
                                // always fills, so it is never empty here.
                                int starTime = Integer.valueOf(getStartTime().replace(":", ""));
                                if (starTime > endTime) {
                                    ToastUtil.toastShort("结束时间不能小于开始时间");
                                    return;
                                }
                                // Mirrors the start branch for the end time.
                                btnEndTime.setText(hour + ":" + minute);
                                myRails.setEndedtime(hour + ":" + minute);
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
                })
                .positiveText(R.string.sure)
                .positiveColorRes(R.color.ThemeOrange)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.ThemeOrange)
                .show();
    }

    /**
     * 设置TimePicker中时、分选择器分割线的颜色
     */
    private void setTimePickerDivider(TimePicker timePicker) {
        // getIdentifier looks up the hour and minute NumberPicker ids by name in the platform's
        // own resources, since those views have no public id.
        Resources systemResources = Resources.getSystem();
        int hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android");

        NumberPicker hourNumberPicker = timePicker.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = timePicker.findViewById(minuteNumberPickerId);

        setNumberPickerDivider(hourNumberPicker);
        setNumberPickerDivider(minuteNumberPicker);
    }

    /**
     * 设置NumberPicker选中项分割线的颜色
     */
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        // Uses reflection to replace the private mSelectionDivider drawable with the theme color,
        // then invalidates so the picker redraws. If the field is absent or not writable, the
        // error is logged and the picker keeps its default divider.
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field dividerField = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(activity, R.color.ThemeOrange));
                dividerField.set(numberPicker, colorDrawable);
                numberPicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                LogUtil.w("setNumberPickerTxtClr", e.getMessage());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty because the presenter comes from the host activity, and this fragment shows no
     * map or location prompt.
     */
    @Override
    public void setPresenter(RailsContract.Presenter presenter) {

    }

    @Override
    public void checkLocationPermission() {

    }

    @Override
    public void setMapCamera(LatLng latLng, float zoom) {

    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Returns true only after a complete Rails has been passed to the presenter. The week is
     * refreshed from the day views first, because it changes on screen without touching myRails. A
     * false result shows one toast for the first gap, checked in this order: name, start time, end
     * time, location, then address.
     */
    public boolean save() {
        boolean value = false;
        if (myRails != null) {
            myRails.setWeek(getWeek());
            // Exact comparison with 0.0F works because zero is the marker written in initView, and
            // a picked address replaces it.
            if (myRails.getLon() != 0.0F && myRails.getLat() != 0.0F
                && myRails.getName() != null && myRails.getAddress() != null && myRails.getRadius() != 0
                && myRails.getStarttime() != null && myRails.getEndedtime() != null) {
                mRailsPresenter.setRails(myRails);
                value =  true;
            } else {
                 if (myRails.getName() == null) {
                    ToastUtil.toastShort("请设置地址名称");
                } else if (myRails.getStarttime() == null) {
                    ToastUtil.toastShort("请先选择开始时间");
                } else if (myRails.getEndedtime() == null) {
                    ToastUtil.toastShort("请先选择结束时间");
                } else if (myRails.getLon() == 0.0F || myRails.getLat() == 0.0F || myRails.getRadius() == 0) {
                    ToastUtil.toastShort("请设置地址");
                } else if (myRails.getAddress() == null) {
                    ToastUtil.toastShort("请先选择详细地址");
                }
            }
        }
        return value;
    }

    /**
     * The times live in the button text, so what is displayed is what gets validated and saved.
     */
    public String getStartTime() {
        return btnStartTime.getText().toString();
    }

    public String getEndedTime() {
        return btnEndTime.getText().toString();
    }

    /**
     * The week string comes from EditNoDisturbUtils and reflects the current day selection.
     */
    public String getWeek() {
       return utils.getPostDate();
    }

    @Override
    public String getName() {
        return kvAddressTag.getValue();
    }

    @Override
    public String getAddress() {
        return kvAddressDetical.getValue();
    }

    /**
     * Taken from myRails rather than a view, because the radius is only ever set from the address
     * picker.
     */
    @Override
    public String getRadius() {
        return myRails.getRadius().toString();
    }

    @Override
    public void onValueClick(KeyValueView view) {
        switch (view.getId()) {
            case R.id.kv_address_tag://地址类型
                Intent intent = new Intent(activity, ChooseAdTagActivity.class);
                intent.putExtra(QUERY_NAME, myRails.getName()==null?"":myRails.getName());
                startActivityForResult(intent, GET_AD_TYPE);
                break;
            case R.id.kv_address_detical://详细地址
                Intent intent2 = new Intent(activity, EditRalisAddressActivity.class);
                intent2.putExtra(QUERY_RADILS, myRails.getAddress()!=null?myRails:null);
                intent2.putExtra("query_history", chooseAd!=null?chooseAd:null);
                startActivityForResult(intent2, GET_ADDRESS);
                break;
        }
    }
}
