/*
 * Drives a contact-details screen. onStart resolves the contact from the view, or builds one from
 * the cached logged-in user, classifies it as the user themself, another group member or a
 * white-list contact, and sets up buttons and the avatar to match. Avatar picks and name or phone
 * edits are tracked as bits in type_change, which checkTextChange recomputes against the baseline
 * name and phone. save() uses those bits to choose an updateAccounts overload, then mirrors the
 * result into greenDAO and DataCache on an io thread before finishing on the main thread. Group
 * and delete actions each call the API, remove local rows in doOnNext, then toast and navigate.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.BaseException;
import com.midezo.deviceinfo.base.BaseTarget;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxbus.Events;
import com.midezo.deviceinfo.rxbus.RxBus;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.DBUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.BindPhoneEvent;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserDataPresenter extends RxBasePresenter<UserDataContract.IView, ActivityEvent> implements UserDataContract.IPresenter {


    // Bit flags combined in type_change
    private static final int NO_CHANGE = 0;
    /**
     * Set when the view's name or phone differs from the baseline held in name and phone.
     */
    private static final int TEXT_CHANGE = 1;
    /**
     * Set by setHead once a picked picture has been shown, and by checkTextChange whenever mUri is
     * non-null.
     */
    private static final int AVATOR_CHANGE = 2;
    /**
     * Holds the OR of the flags, so it ranges from 0 to 3. It is public and can be overwritten by
     * setTypeChange, and it is reset to NO_CHANGE only after a successful save or when
     * checkTextChange finds nothing changed.
     */
    public int type_change = NO_CHANGE;

    private JokeNetApi mNetApi;

    private Picasso mPicasso;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    /**
     * Either a ChatGroupContactInfo or a WhiteContactInfo. Set once in onStart, and every cast
     * elsewhere in the class depends on its runtime class.
     */
    private Parcelable mContact;

    /**
     * Uri of the compressed picture produced in setHead. Its path is read when the image part is
     * built for upload.
     */
    private Uri mUri;

    /**
     * Return values of getContactType. They select the UI setup in onStart, the dialog in
     * deleteContact and the local write in save.
     */
    public static final int SELF = 0;
    public static final int OTHERS = 1;
    public static final int WHITECONTACT = 2;

    /**
     * Baseline values that checkTextChange compares with the view. Captured in onStart and
     * replaced by server values in getUserInfo.
     */
    private String name = null, phone = null;

    @Inject
    public UserDataPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                      JokeNetApi netApi, Picasso picasso, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = netApi;
        mPicasso = picasso;
        mDataCache = dataCache;
        mDaoSession = daoSession;
    }

    @Override
    public void onStart() {
        // The null check makes setup run only on the first onStart, so later restarts keep both
        // the contact and the baseline.
        if (mContact == null) {
            mContact = mView.getContact();

            if (mContact == null) {
                // The fallback copies the cached user's openid, so getContactType returns SELF for
                // it. Type 1 is sent later as the type field in save.
                ChatGroupContactInfo info = new ChatGroupContactInfo();
                info.setAvator(mDataCache.getUser().getAvator());
                info.setName(mDataCache.getUser().getName());
                info.setPhone(mDataCache.getUser().getPhone());
                info.setOpenid(mDataCache.getUser().getOpenid());
                info.setGroupid(mDataCache.getUser().getGroupid());
                info.setType(1);
                mContact = info;
            }

            // Broadcasts the contact on ALTER_DEVICE_MSG. The avatar drawable loaded below is sent
            // later on the same event.
            RxBus.getInstance().send(Events.ALTER_DEVICE_MSG, mContact);
            switch (getContactType()) {
                case SELF:
                    // The user's own entry is editable, and its bottom button leads to the
                    // quick-group dialog through deleteContact.
                    mView.setKvvEnable(true);
                    mView.setButtonText(R.string.user_data_quick_group);
                    getAvatorFromServer(((ChatGroupContactInfo) mContact).getAvator());
                    break;
                case OTHERS:
                    // Other members are read-only with the save button hidden. Only an admin, per
                    // the cached user, keeps a kick-out button.
                    mView.setKvvEnable(false);
                    mView.hideSaveBtn();
                    getAvatorFromServer(((ChatGroupContactInfo) mContact).getAvator());
                    if (mDataCache.getUser().getIsAdmin()) {
                        mView.setButtonText(R.string.user_data_kick_out_group);
                    } else {
                        mView.hideBottomBtn();
                    }
                    break;
                case WHITECONTACT:
                    // White-list contacts keep the view's default editable state and get the
                    // kick-out label. deleteContact then opens delete dialog 2.
                    mView.setButtonText(R.string.user_data_kick_out_group);
                    getAvatorFromServer(((WhiteContactInfo) mContact).getAvator());
                    break;
            }

            // Read back from the view after setup, so later change checks compare against exactly
            // what the screen showed at start.
            name = mView.getName();
            phone = mView.getPhone();
        }
    }

    @Override
    public void onStop() {

    }

    /**
     * A ChatGroupContactInfo whose openid equals the cached user's openid is SELF, any other
     * ChatGroupContactInfo is OTHERS, and any other class is WHITECONTACT. For example, a group
     * entry with openid "u2" while the logged-in user is "u1" gives OTHERS.
     */
    private int getContactType() {
        return mContact instanceof ChatGroupContactInfo
                ?
                ((ChatGroupContactInfo) mContact).getOpenid().equals(mDataCache.getUser().getOpenid()) ? SELF : OTHERS
                :
                WHITECONTACT;
    }

    private void getAvatorFromServer(String url) {
        // The loaded bitmap is not set on the view directly. It is wrapped in an oval
        // RoundedDrawable and sent over RxBus.
        mPicasso.load(url).into(new BaseTarget() {
            @Override
            public void onBitmapLoadedSuccess(Bitmap bitmap) {
                RxBus.getInstance().send(Events.ALTER_DEVICE_MSG, RoundedDrawable.fromBitmap(bitmap).setOval(true));
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setHead(Uri uri) {
        // Decodes the picked file and passes it with 30 to BitmapUtils.compressBitmap, which
        // yields a Uri. A null result is filtered out, so nothing changes on failure. The
        // compressed file is then decoded again into an oval bitmap. Errors are only printed.
        mRxHelper.getFlowable(Flowable.just(uri), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .map(u -> BitmapUtils.compressBitmap(BitmapFactory.decodeFile(u.getPath()), 30))
                .filter(u -> u != null)
                .map(u -> {
                    // Assigned on the io thread before the view is touched, so a failed decode or
                    // compression leaves the previous mUri in place.
                    mUri = u;
                    Bitmap b = BitmapFactory.decodeFile(u.getPath());
                    return RoundedDrawable.fromBitmap(b).setOval(true).toBitmap();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    mView.setHead(b);
                    // The view receives the original picked uri, while mUri keeps the compressed
                    // one that save uploads.
                    mView.setHead(uri);
                    // The flag is set only after the picture is displayed, so a failed pick never
                    // marks the avatar as changed.
                    type_change |= AVATOR_CHANGE;
                }, Throwable::printStackTrace);
    }

    @Override
    public void deleteContact() {
        // Routes the bottom button by contact kind: SELF gets the quick-group dialog, and the two
        // delete dialogs are told apart by 1 and 2.
        switch (getContactType()) {
            case SELF:
                mView.showQuickGroupDialog(R.string.user_data_quick_description, false);
                break;
            case OTHERS:
                mView.showDeleteDialog(1);
                break;
            case WHITECONTACT:
                mView.showDeleteDialog(2);
                break;
        }

    }

    /**
     * Fetches the user's profile. On success it fills the view, replaces the baseline name and
     * phone with the server values so edits are measured from them, and refreshes the stored
     * UserInfo row.
     */
    public void getUserInfo() {
        mRxHelper.getFlowable(mNetApi.getUserInfo(
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()
        ), mLifecycleProvider).subscribe(new ResponseSubscriber<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                mView.getUserInfoSuccess(userInfoResponse);
                UserDataPresenter.this.name = userInfoResponse.getName();
                UserDataPresenter.this.phone = userInfoResponse.getPhone();
                checkDeviceCount(userInfoResponse, mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
            }
        });
    }

    private void checkDeviceCount(UserInfoResponse userInfoResponse, String openId, String accessToken) {
        // Looked up by openid. When no row exists, nothing is written.
        UserInfo userInfo = mDaoSession.getUserInfoDao().load(openId);
        if (userInfo != null) {
            userInfo.setOpenid(openId);
            userInfo.setAccesstoken(accessToken);
            userInfo.setName(userInfoResponse.getName());
            userInfo.setPhone(userInfoResponse.getPhone());
            userInfo.setAvator(userInfoResponse.getAvator());
            // A null wx_name is stored as an empty string.
            userInfo.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
            userInfo.setWxStatus(userInfoResponse.getWx_status());
            userInfo.setStatus(userInfoResponse.getStatus());
            // Writes back the row's own account status, so that field keeps its stored value.
            userInfo.setAccountStatus(userInfo.getAccountStatus());
            mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
        }
    }

    public void updateAccounts() {
        // Flowable.just evaluates authText immediately on the calling thread, which shows any
        // validation toast there. A false result is filtered out, so no request is sent. DESTROY
        // binding keeps the upload alive through onStop.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .filter(c -> c)
                .flatMap(b -> {


                    byte[] bytes = BitmapUtils.getByteArrayFromBitmap(mUri.getPath());


                    RequestBody requestImg = RequestBody.create(MediaType.parse("image/*"), bytes);
                    MultipartBody.Part reqImg = MultipartBody.Part.createFormData("image", "avator", requestImg);
                    Map<String, RequestBody> params = new HashMap<>();
                    // Only the name is sent as a text part. The phone is not included in this
                    // path.
                    params.put("name",
                            RequestBody.create(
                                    MediaType.parse("text/plain"),
                                    mView.getName()
                            )
                    );

                    // An empty picture path picks the overload without the image part.
                    return TextUtils.isEmpty(mUri.getPath())
                            ?
                            mNetApi.updateAccounts(
                                    mDataCache.getUser().getOpenid(),
                                    RequestBody.create(
                                            MediaType.parse("text/plain"),
                                            mDataCache.getUser().getAccesstoken()
                                    ),
                                    params
                            )
                            :
                            mNetApi.updateAccounts(
                                    mDataCache.getUser().getOpenid(),
                                    RequestBody.create(
                                            MediaType.parse("text/plain"),
                                            mDataCache.getUser().getAccesstoken()
                                    ),
                                    params,
                                    reqImg
                            );
                })
                .doOnNext(r -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AlterContactResponse>() {
                    @Override
                    public void onSuccess(AlterContactResponse alterContactResponse) {
                        // Only toasts and finishes. Unlike save, nothing is written locally.
                        if (mView != null) {
                            ToastUtil.showShortToast(R.string.alter_success);
                            mView.finishSelf();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void save() {
        // As in updateAccounts, authText runs eagerly while the chain is assembled. It runs
        // checkTextChange first, so the switch below sees freshly computed bits.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .filter(b -> b)
                .flatMap(b -> {
                    MultipartBody.Part reqImg = null;

                    // The image part is built only when the avatar bit is set, so reqImg stays
                    // null for a text-only save.
                    if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                        byte[] bytes = BitmapUtils.getByteArrayFromBitmap(mUri.getPath());
                        RequestBody requestImg = RequestBody.create(MediaType.parse("image/*"), bytes);
                        reqImg = MultipartBody.Part.createFormData("image", "avator", requestImg);
                    }

                    RequestBody id = null;
                    RequestBody type = null;
                    if (getContactType() == SELF) {
                        id = RequestBody.create(null, ((ChatGroupContactInfo) mContact).getOpenid());
                        type = RequestBody.create(null, ((ChatGroupContactInfo) mContact).getType() + "");
                    } else if (getContactType() == WHITECONTACT) {
                        id = RequestBody.create(null, ((WhiteContactInfo) mContact).getId());
                        type = RequestBody.create(null, ((WhiteContactInfo) mContact).getType() + "");
                    }

                    Flowable<AlterContactResponse> f = null;
                    // Matches the exact flag value. 1 sends name and phone, 2 uses the
                    // name-plus-image overload, 3 sends name, phone and image in one request, and
                    // any other value, NO_CHANGE included, errors the stream.
                    switch (type_change) {
                        case TEXT_CHANGE:
                            f = mNetApi.updateAccounts(
                                    mDataCache.getUser().getOpenid(),
                                    RequestBody.create(
                                            null,
                                            mDataCache.getUser().getAccesstoken()
                                    ),
                                    RequestBody.create(
                                            null,
                                            mView.getName()
                                    ),
                                    RequestBody.create(
                                            null,
                                            mView.getPhone()
                                    )
                            );
                            break;
                        case AVATOR_CHANGE:
                            f = mNetApi.updateAccounts(
                                    mDataCache.getUser().getOpenid(),
                                    RequestBody.create(
                                            null,
                                            mDataCache.getUser().getAccesstoken()
                                    ),
                                    RequestBody.create(
                                            null,
                                            mView.getName()
                                    ),
                                    reqImg
                            );
                            break;
                        case (TEXT_CHANGE | AVATOR_CHANGE): {
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("name", RequestBody.create(null, mView.getName()));
                            params.put("phone", RequestBody.create(null, mView.getPhone()));
                            f = mNetApi.updateAccounts(
                                    mDataCache.getUser().getOpenid(),
                                    RequestBody.create(
                                            null,
                                            mDataCache.getUser().getAccesstoken()
                                    ),
                                    params,
                                    reqImg
                            );
                            break;
                        }
                        default:
                            // Thrown inside flatMap, so it errors the stream. doOnNext and
                            // onSuccess are skipped, and type_change keeps its bits.
                            throw new BaseException("操作失败");
                    }

                    return f;
                })
                .doOnNext(res -> {
                    // Runs on the io thread only after the server replied. It mirrors the edit
                    // locally: name and phone come from the view, and the avatar URL comes from
                    // the response.
                    if (getContactType() == SELF) {
                        ChatGroupContactInfo contact = (ChatGroupContactInfo) mContact;

                        UserInfo user = mDataCache.getUser();
                        if ((type_change & TEXT_CHANGE) == TEXT_CHANGE) {
                            contact.setName(mView.getName());
                            contact.setPhone(mView.getPhone());
                            user.setName(mView.getName());
                            user.setPhone(mView.getPhone());
                        }

                        if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                            contact.setAvator(res.getAvator());
                            user.setAvator(res.getAvator());
                        }
                        // Both rows and the DataCache user are rewritten whenever SELF saves,
                        // whichever bits were set.
                        mDaoSession.getChatGroupContactInfoDao().update(contact);
                        mDaoSession.getUserInfoDao().update(user);
                        mDataCache.setUser(user);

                    } else if (getContactType() == WHITECONTACT) {
                        WhiteContactInfo contact = (WhiteContactInfo) mContact;

                        // Each set bit writes the same row, so a save with both changes updates
                        // the white-list row twice. OTHERS contacts get no local write.
                        if ((type_change & TEXT_CHANGE) == TEXT_CHANGE) {
                            contact.setName(mView.getName());
                            contact.setPhone(mView.getPhone());
                            mDaoSession.getWhiteContactInfoDao().update(contact);
                        }

                        if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                            contact.setAvator(res.getAvator());
                            mDaoSession.getWhiteContactInfoDao().update(contact);
                        }
                    }

                    // Reset only after a successful reply. A failed save keeps the bits for the
                    // next attempt.
                    type_change = NO_CHANGE;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<AlterContactResponse>() {
                    @Override
                    public void onSuccess(AlterContactResponse alterContactResponse) {
                        if (mView != null) {
                            ToastUtil.showShortToast(R.string.alter_success);
                            // BindPhoneEvent is posted whenever the view holds a non-empty phone,
                            // even if the phone was not changed.
                            if (mView.getPhone() != null && !mView.getPhone().equals("")) {
                                EventBus.getDefault().post(new BindPhoneEvent());
                            }
                            mView.finishSelf();
                        }
                    }
                });
    }

    /**
     * Checks run in order: no change, then an empty name, then a phone shorter than 11 characters.
     * Only the first failing check shows its toast. For example, name "Ann" with phone "12345"
     * (length 5) shows the eleven-digit toast and returns false.
     */
    private boolean authText() {
        checkTextChange();
        boolean canSave = true;
        if (type_change == NO_CHANGE) {
            ToastUtil.showShortToast(R.string.user_data_no_change);
            canSave = false;
        } else {
            if (TextUtils.isEmpty(mView.getName())) {
                ToastUtil.showShortToast(R.string.user_msg_name_null);
                canSave = false;
            } else {
                if (mView.getPhone().length() < 11) {
                    ToastUtil.showShortToast(R.string.user_data_not_eleven_phone);
                    canSave = false;
                }
            }
        }
        return canSave;
    }

    /**
     * For example, with baseline name "A", view name "B", the phone unchanged and mUri null,
     * TEXT_CHANGE is ORed in and type_change becomes 1. Picking a picture afterwards makes it 3.
     * Bits are only added in the first branch. type_change returns to NO_CHANGE only when both
     * texts match and mUri is null.
     */
    private void checkTextChange() {
        if (!name.equals(mView.getName())
                || !phone.equals(mView.getPhone())
                || (mUri != null && !mUri.equals(""))) {
            if (!name.equals(mView.getName())
                    ||
                    !phone.equals(mView.getPhone())) {
                type_change |= TEXT_CHANGE;
            }

            if (mUri != null && !mUri.equals("")) {
                type_change |= AVATOR_CHANGE;
            }
        } else {
            type_change = NO_CHANGE;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Recomputing the flags first means unsaved edits show the save dialog and return false,
        // which blocks back navigation. Returning true lets it proceed.
        checkTextChange();
        boolean isCanBack = true;
        if (type_change != NO_CHANGE) {
            mView.showIsSaveDialog();
            isCanBack = false;
        }
        return isCanBack;
    }

    @Override
    public void unBindWx() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void quickGroup() {
        // The local device rows are cleared through DBUtils on the io thread before the success
        // toast and jump2First run on the main thread.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.quickGroup(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), mDataCache.getUser().getGroupid()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.user_data_quick_group_success);
                        mView.jump2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void dissolveGroup() {
        // Same flow as quickGroup, but the group id is passed first and a different success text
        // is shown.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.dissolveGroup(mDataCache.getUser().getGroupid(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.user_data_dissolve_group_success);
                        mView.jump2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteOthers() {
        // The cast assumes an OTHERS contact, which is the only kind that reaches delete dialog 1
        // through deleteContact.
        final ChatGroupContactInfo contact = (ChatGroupContactInfo) mContact;
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteOthers(mDataCache.getUser().getGroupid(), contact.getOpenid(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // The local row is deleted only after the server call succeeds. The
                        // contact is then sent on DELETE_CONTACT before the screen closes.
                        mDaoSession.getChatGroupContactInfoDao().delete(contact);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.delete_success);
                        RxBus.getInstance().send(Events.DELETE_CONTACT, contact);
                        mView.finishSelf();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteWhiteContact() {
        // The request uses the current device's IMEI from DataCache together with the contact id,
        // and the local row is removed after the server replies.
        final WhiteContactInfo whiteContactInfo = (WhiteContactInfo) mContact;
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteWhiteContact(
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),
                        whiteContactInfo.getId()
                ), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        mDaoSession.getWhiteContactInfoDao().delete(whiteContactInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.delete_success);
                        RxBus.getInstance().send(Events.DELETE_CONTACT, whiteContactInfo);
                        mView.finishSelf();
                    }
                });
    }

    @Override
    public void bindWx(final WxUserinfoResponse wxUserinfoResponse) {
        // The logged-in user's openid is passed as both of the first two arguments, followed by
        // the token and the external account's openid, nickname and unionid.
        mRxHelper.getFlowable(mNetApi.bindWx(
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),
                wxUserinfoResponse.getOpenid(),
                wxUserinfoResponse.getNickname(),
                wxUserinfoResponse.getUnionid()
                ), mLifecycleProvider)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.bindWxSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, only a socket timeout calls bindWxFail without
                        // a message. A server-side failure passes the response message instead.
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            mView.bindWxFail();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        mView.bindWxFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void setTypeChange(int type) {
        type_change = type;
    }
}
