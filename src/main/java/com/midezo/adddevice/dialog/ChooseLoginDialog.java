/*
 * Bottom dialog that offers login choices and reports the chosen one to ChooseLoginListener as
 * CHOOSE_PHONE_LOGIN or CHOOSE_IMEI_LOGIN. onCreate inflates the layout and wires the views.
 * Clicks are then told apart by view id.
 */
package com.midezo.adddevice.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.midezo.adddevice.R;

/**
 * Bottom dialog for choosing a login type. It reports CHOOSE_PHONE_LOGIN or CHOOSE_IMEI_LOGIN
 * through ChooseLoginListener.
 */
public class ChooseLoginDialog extends ChooseBottomDialog implements View.OnClickListener {
    private LinearLayout llChoosePhoneLogin;
    private LinearLayout llChooseImeiLogin;
    private LinearLayout llSpan;
    private LinearLayout llPhoneLogin;

    public final static int CHOOSE_PHONE_LOGIN = 101;
    public final static int CHOOSE_IMEI_LOGIN = 102;

    private ChooseLoginListener chooseLoginListener;

    public void setChooseLoginListener(ChooseLoginListener chooseLoginListener) {
        this.chooseLoginListener = chooseLoginListener;
    }

    public ChooseLoginDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_chooselogin);
        initView();
    }

    /**
     * Hides the IMEI option and its divider and centres the remaining phone option. The IMEI click
     * handler is still attached, but a GONE view receives no touches.
     */
    private void initView() {
        llChoosePhoneLogin = findViewById(R.id.ll_account_login);
        llChooseImeiLogin = findViewById(R.id.ll_imei_login);
        llSpan = findViewById(R.id.ll_span_line);
        llPhoneLogin = findViewById(R.id.ll_phone_login);

        //隐藏imei  登录 按钮
        llChooseImeiLogin.setVisibility(View.GONE);
        llSpan.setVisibility(View.GONE);
        llChoosePhoneLogin.setGravity(Gravity.CENTER);

        llChooseImeiLogin.setOnClickListener(this);
        llChoosePhoneLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on layout ids; any other id is ignored, and nothing happens while no listener
        // is set.
        int id = v.getId();
        if (id == R.id.ll_account_login) {
            if (chooseLoginListener != null)
                chooseLoginListener.onLoginTypeClick(CHOOSE_PHONE_LOGIN);
        } else if (id == R.id.ll_imei_login) {
            if (chooseLoginListener != null)
                chooseLoginListener.onLoginTypeClick(CHOOSE_IMEI_LOGIN);
        }
    }

    public interface ChooseLoginListener {
        void onLoginTypeClick(int type);
    }
}
