package com.midezo.deviceinfo.activity.user_data;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.rxbus.Events;
import com.midezo.deviceinfo.rxbus.RxBus;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 个人资料：自己的头像、名字、手机号与微信绑定，或家庭成员 / 通讯录联系人的资料（extra "contact"）。
 * The contact and its head image reach this screen through RxBus code 1, sent by the presenter's
 * onStart; the subscription is made before that and runs on the sending thread, so the fields are
 * filled before the presenter reads them back as its baseline. Extra "bind_wx" starts the WeChat
 * binding at once.
 */
public class UserDataActivity extends BasePresenterActivity<UserDataPresenter>
        implements UserDataContract.IView, KeyValueView.OnValueClickListener, TitlebarView.BtnClickListener {

    @BindView(R.id.user_data_kvv_alert_head)
    KeyValueView kvvAlterAvator;
    @BindView(R.id.user_data_kvv_alert_name)
    KeyValueView kvvAlterName;
    @BindView(R.id.user_data_kvv_alert_phone_number)
    KeyValueView kvvAlterPhoneNumber;
    @BindView(R.id.user_data_btn_quick_kick)
    Button btnQuickKick;
    @BindView(R.id.user_data_kvv_bindwechat_number)
    KeyValueView kvBindWxNick;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.riv_user_header)
    RoundedImageView rivImgHeader;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;

    private AvatarUtil mAvatarUtil;
    private Disposable mBusDisposable;
    /**
     * True between a WeChat authorisation request and its reply.
     */
    private boolean mBindingWx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        DaggerUserDataComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        mAvatarUtil = new AvatarUtil(this);
        initView();
        mBusDisposable = RxBus.getInstance().toObservable().subscribe(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                if (events.getCode() == Events.ALTER_DEVICE_MSG) {
                    showContent(events.getContent());
                }
            }
        });
        if (getContact() == null) {
            // Own profile: the WeChat nickname and the latest name and phone come from the server.
            mPresenter.getUserInfo();
        } else {
            kvBindWxNick.setVisibility(View.GONE);
            llChangePassword.setVisibility(View.GONE);
        }
        if (getIntent().getBooleanExtra("bind_wx", false)) {
            requestWxAuth();
        }
    }

    private void initView() {
        titlebarView.setRightBtnText(true, R.string.device_data_save);
        titlebarView.setTitleBarClickListener(this);
        kvvAlterAvator.setOnValueClickListener(this);
        kvvAlterName.setOnValueClickListener(this);
        kvvAlterPhoneNumber.setOnValueClickListener(this);
        kvBindWxNick.setOnValueClickListener(this);

        kvvAlterName.setEtValueVisible(View.VISIBLE);
        kvvAlterName.setTvValueVisible(View.INVISIBLE);
        kvvAlterPhoneNumber.setEtValueVisible(View.VISIBLE);
        kvvAlterPhoneNumber.setTvValueVisible(View.INVISIBLE);
        kvvAlterPhoneNumber.getEtView().setInputType(InputType.TYPE_CLASS_NUMBER);
        kvvAlterPhoneNumber.setHint(getString(R.string.never_set));
        UIUtils.etInputLimited(kvvAlterPhoneNumber.getEtView(), 11, null);

        btnQuickKick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteContact();
            }
        });
    }

    /**
     * Fills the page from a bus payload: a member or contact fills name and phone, a drawable is
     * the loaded head image.
     */
    private void showContent(Object content) {
        if (content instanceof ChatGroupContactInfo) {
            ChatGroupContactInfo info = (ChatGroupContactInfo) content;
            kvvAlterName.setValue(info.getName());
            kvvAlterPhoneNumber.setValue(info.getPhone());
        } else if (content instanceof WhiteContactInfo) {
            WhiteContactInfo info = (WhiteContactInfo) content;
            kvvAlterName.setValue(info.getName());
            kvvAlterPhoneNumber.setValue(info.getPhone());
        } else if (content instanceof Drawable) {
            rivImgHeader.setImageDrawable((Drawable) content);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mBusDisposable != null) {
            mBusDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getTitleText() {
        return R.string.title_user_data;
    }

    @Override
    public Parcelable getContact() {
        return getIntent().getParcelableExtra("contact");
    }

    @Override
    public String getName() {
        return kvvAlterName.getValue();
    }

    @Override
    public String getPhone() {
        return kvvAlterPhoneNumber.getValue();
    }

    @Override
    public void setHead(Bitmap bitmap) {
        rivImgHeader.setImageBitmap(bitmap);
    }

    @Override
    public void setHead(Uri uri) {
        // The rounded preview is already shown by setHead(Bitmap); nothing else depends on the uri.
    }

    @Override
    public void setKvvEnable(boolean enable) {
        kvvAlterName.setEnabled(enable);
        kvvAlterName.getEtView().setEnabled(enable);
        kvvAlterPhoneNumber.setEnabled(enable);
        kvvAlterPhoneNumber.getEtView().setEnabled(enable);
        llHead.setEnabled(enable);
        kvvAlterAvator.setEnabled(enable);
    }

    @Override
    public void setButtonText(int resId) {
        btnQuickKick.setText(resId);
    }

    @Override
    public void hideSaveBtn() {
        titlebarView.setRightBtn(false);
    }

    @Override
    public void hideBottomBtn() {
        btnQuickKick.setVisibility(View.GONE);
    }

    @Override
    public void getUserInfoSuccess(UserInfoResponse userInfoResponse) {
        kvvAlterName.setValue(userInfoResponse.getName());
        kvvAlterPhoneNumber.setValue(userInfoResponse.getPhone());
        kvBindWxNick.setValue(TextUtils.isEmpty(userInfoResponse.getWx_name()) ? "未绑定" : userInfoResponse.getWx_name());
    }

    @Override
    public void showIsSaveDialog() {
        DialogUtils.showNormalDialog(this, R.string.notify_title, R.string.user_msg_is_save_change,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.save();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishSelf();
                    }
                });
    }

    @Override
    public void showQuickGroupDialog(int msgResId, final boolean dissolve) {
        DialogUtils.showNormalDialog(this, R.string.notify_title, msgResId,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dissolve) {
                            mPresenter.dissolveGroup();
                        } else {
                            mPresenter.quickGroup();
                        }
                    }
                }, null);
    }

    @Override
    public void showDeleteDialog(final int type) {
        DialogUtils.showNormalDialog(this, getString(R.string.notify_title), "确认删除" + getName() + "吗?",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (type == 1) {
                            mPresenter.deleteOthers();
                        } else if (type == 2) {
                            mPresenter.deleteWhiteContact();
                        }
                    }
                }, null);
    }

    @Override
    public void jump2First() {
        // Main screen as the new root of a fresh task.
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), getPackageName() + ".activities.main.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    public void bindWxSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast("绑定成功");
                mPresenter.getUserInfo();
            }
        });
    }

    @Override
    public void bindWxFail() {
        bindWxFail("绑定失败");
    }

    @Override
    public void bindWxFail(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * Asks WeChat for authorisation; the user info arrives as a WxUserinfoResponse event.
     */
    private void requestWxAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast("请先安装微信");
            return;
        }
        mBindingWx = true;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_bind";
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserInfo(WxUserinfoResponse wxUserinfoResponse) {
        if (mBindingWx) {
            mBindingWx = false;
            mPresenter.bindWx(wxUserinfoResponse);
        }
    }

    @Override
    public void onValueClick(KeyValueView v) {
        if (v.getId() == R.id.user_data_kvv_alert_name) {
            kvvAlterName.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) v.getContext());
        } else if (v.getId() == R.id.user_data_kvv_alert_phone_number) {
            kvvAlterPhoneNumber.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) v.getContext());
        } else if (v.getId() == R.id.user_data_kvv_alert_head) {
            changeHeader();
        } else if (v.getId() == R.id.user_data_kvv_bindwechat_number) {
            requestWxAuth();
        }
    }

    @OnClick(R.id.ll_head)
    void changeHeader() {
        new MaterialDialog.Builder(this)
                .items(R.array.photo_choose)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            getPhotoFromCamera();
                        } else if (position == 1) {
                            mAvatarUtil.Album();
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.ll_change_password)
    void changePassword() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.dorrelix.mine.function.changepassword.ChangePasswordActivity");
        startActivity(intent);
    }

    private void getPhotoFromCamera() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            mAvatarUtil.Camera();
                        } else {
                            RxPermissionUtils.showInfoDialog(UserDataActivity.this,
                                    String.format(getString(R.string.permission_msg_camera), getString(R.string.app_name)), null);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
        if (uri != null) {
            mPresenter.setHead(uri);
        }
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        UIUtils.hideSoftKeyBoard(this);
        mPresenter.save();
    }

    @Override
    public void onBackPressed() {
        UIUtils.hideSoftKeyBoard(this);
        if (mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
