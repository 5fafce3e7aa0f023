/*
 * Lets the signed-in user change their password. The title bar's right button runs change(), which
 * checks the three input fields in a fixed order and either shows one toast for the first failed
 * rule or calls changePassword(). changePassword() reads the openid and access token from the
 * injected DataCache and sends the old and confirmed passwords through the injected MineNetApi. On
 * success it blanks the stored password and restarts at a login activity in a fresh task; a 403
 * reply is shown as a wrong old password. mDataCache and api stay null until daggerInit() has
 * injected them, so injection must happen before changePassword() runs.
 */
package com.dorrelix.mine.function.changepassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;

import javax.inject.Inject;

public class ChangePasswordActivity extends RxBaseActivity {


    @Inject
    DataCache mDataCache;
    @Inject
    MineNetApi api;
    @BindView(R2.id.password_old)
    EditText password_old;
    @BindView(R2.id.password_new)
    EditText password_new;
    @BindView(R2.id.password_resure)
    EditText password_resure;

    private SpHelper sp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_change_password);
        // Kept for the success path, which overwrites the stored "password" entry.
        sp = SpHelper.init(this);

    }

    @Override
    public void daggerInit() {
        // Builds the screen's component on top of the application-wide component and fills
        // mDataCache and api in one inject call.
        DaggerChangePasswordComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void titleInit() {
        titlebarView.setTitle(R.string.module_mine_change_password);
        // A tap on the right button only starts validation; nothing is sent unless every check in
        // change() passes.
        titlebarView.setRightBtnText(true, "保存");
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });
        titlebarSetLeftFinish();
    }




    /**
     * Only the first failing rule is reported. For example, an empty old field with new "abc"
     * shows the old-password prompt, not the length one. When all rules pass, changePassword() is
     * called and the early return skips the toast.
     */
    void change(){

        String str = "";
        if (TextUtils.isEmpty(password_old.getText())) {
            str = "请输入旧密码";
        } else if (TextUtils.isEmpty(password_new.getText())) {
            str = "请输入新密码";
        }else if (TextUtils.isEmpty(password_resure.getText())) {
            str = "请确认您的密码";
        }else if (!password_new.getText().toString().equals(password_resure.getText().toString())) {
            str = "密码不一致，请重新输入";
        }  else if (password_new.getText().toString().length()<6||password_new.getText().toString().length()>16) {
            str = "请输入6-16位密码";
        } else if (password_resure.getText().toString().length()<6||password_resure.getText().toString().length()>16) {
            str = "请输入6-16位密码";
        }else {
            changePassword();
            return;
        }
        ToastUtil.toastShort(this,str);
    }

    private void changePassword(){
        UserInfo userInfo = mDataCache.getUser();
        // The confirmed field is sent as the new password; by this point validation has made it
        // equal to the new field.
        api.changePassowrd(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccesstoken(),password_old.getText().toString(),password_resure.getText().toString())
                .compose(RxHelper.<BaseResponse>io_main())
                .compose(this.<BaseResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        ToastUtil.toastShort(R.string.module_mine_change_success);
                        // The saved value no longer matches the account once the change succeeds.
                        sp.putString("password","");
                        Intent intent=new Intent();
                        // The login screen is resolved by class name under the app's own package.
                        // NEW_TASK with CLEAR_TASK removes every existing activity, so Back cannot
                        // return to the signed-in screens.
                        intent.setClassName(getPackageName(),getPackageName()+".wxapi.ChooseLoginActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onAbnormal(BaseResponse e) {
                        // Only code 403 gets its own message; every other abnormal reply falls
                        // through to RxSubscriber's default handling.
                        if (e.getCode()==403){
                            ToastUtil.toastShort("旧密码错误");
                        }else {
                            super.onAbnormal(e);
                        }
                    }
                });
    }

}
