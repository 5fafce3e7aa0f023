/*
 * Screen where the user picks or types a name for an address. Tapping one of the preset names in
 * the flow layout copies it into the edit box. The title bar's right button returns the box text
 * to the caller. The incoming "query_name" extra pre-fills the box, falling back to the first
 * preset. An empty box blocks saving with a toast; otherwise the text is sent back under
 * "choose_ad_tag" with RESULT_OK.
 */
package com.dorrelix.location.function.school_guardian.edit_address_tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.utils.UiUtils;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.FlowLayout;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.List;

public class ChooseAdTagActivity extends BaseActivity
        implements TitlebarView.BtnClickListener, FlowLayout.OnClickListener {
    @BindView(R.id.cet_set_tag)
    ClearEditText clearSetTag;
    @BindView(R.id.fl_ad_type)
    FlowLayout flAddType;
    /**
     * Holds the latest name, taken from the intent, a tapped preset or the edit box at save time.
     */
    private String adTagStr = "";
    /**
     * The six preset names shown as buttons; the first is also the fallback text when no name is
     * passed in.
     */
    private String[] defaultAddress = new String[]{"学校", "家", "姥姥家",
            "补习班", "老师家", "奶奶家"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_ad_tag);
        // Runs before ButterKnife.bind because it only uses titlebarView from the base class, not
        // the fields bound here.
        initTitleBar();

        // Binding must come before any use of clearSetTag or flAddType below, since both are null
        // until then.
        ButterKnife.bind(this);

        flAddType.setPadding(40, 40, 40, 40);
        flAddType.setmTextSize(17);
        flAddType.generateButtons(defaultAddress,
                UiUtils.px2dp(20), UiUtils.px2dp(20),
                UiUtils.px2dp(20), UiUtils.px2dp(20));
        flAddType.setmListener(this);

        adTagStr = getIntent().getStringExtra("query_name");
        if (adTagStr != null && !adTagStr.equals(""))
            clearSetTag.setText(adTagStr);
        else
            clearSetTag.setText(defaultAddress[0]);
        // Places the cursor after the pre-filled text.
        clearSetTag.setSelection(clearSetTag.getText().length());
    }

    private void initTitleBar() {
        titlebarView.setTitle("地址名称");
        titlebarView.setRightBtnText(true, "保存");
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        save();
    }

    private void save() {
        adTagStr = clearSetTag.getText().toString();
        // Whitespace-only text is not trimmed, so it passes this check and is returned.
        if (adTagStr.equals(""))
            ToastUtil.toastShort("请设置地址名称");
        else {
            Intent intent = new Intent();
            intent.putExtra("choose_ad_tag", adTagStr);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(List<View> viewList, List<Integer> posList, List<String> textLists) {

    }

    @Override
    public void onClick(TextView text, int position) {
        // A tapped preset replaces the box content and moves the cursor to its end; nothing is
        // returned until the save button is pressed.
        adTagStr = text.getText().toString();
        clearSetTag.setText(adTagStr);
        clearSetTag.setSelection(adTagStr.length());
    }
}
