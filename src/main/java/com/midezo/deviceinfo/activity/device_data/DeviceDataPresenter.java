/*
 * Drives the device profile edit screen by loading the device record and showing its avatar, name
 * and phone. The record comes from the DAO when the view supplies an IMEI extra, and from the
 * cached current device otherwise. Pending edits are tracked as bits in type_change: setHead sets
 * the avatar bit after a picked image is compressed, and checkTextChange sets the text bit when
 * the view's fields differ from the name and phone that setData stored. save checks the input,
 * picks a request overload from that mask, then writes the accepted values into the record and the
 * cache and closes the view. Before setData runs, the stored name and phone count as empty
 * strings.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseException;
import com.midezo.deviceinfo.base.BaseTarget;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.DeviceResponse;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class DeviceDataPresenter extends RxBasePresenter<DeviceDataContract.IView, ActivityEvent> implements
        DeviceDataContract.IPresenter {


    /**
     * Bit flags OR-ed into type_change: text is 1 and avatar is 2, so both edits give 3, which
     * save matches with its third case.
     */
    private static final int NO_CHANGE     = 0;
    private static final int TEXT_CHANGE   = 0x0000000000000001;
    private static final int AVATOR_CHANGE = 0x0000000000000002;

    /**
     * Mask of pending edits; only a successful save response resets it, so after a failed request
     * the bits remain and a retry sends the same kind of request.
     */
    private int  type_change = NO_CHANGE;
    /**
     * Compressed image chosen through setHead; once set, onStart no longer replaces the preview
     * with the remote or default avatar, and save reads its path when the avatar bit is set.
     */
    private Uri  mUri        = null;
    private Picasso   picasso;
    private DaoSession        mDaoSession;
    private DeviceInfo        mDeviceInfo;
    private DataCache         mDataCache;
    private JokeNetApi        mNetApi;

    /**
     * Values stored by setData that checkTextChange compares against, with null treated as an
     * empty string.
     */
    private String name = null;

    private String phone = null;

    /**
     * The view, lifecycle provider and Rx helper go to the base class, whose mView,
     * mLifecycleProvider and mRxHelper fields the methods below use.
     */
    @Inject
    public DeviceDataPresenter(IBaseView view,
                               LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                               RxHelper<ActivityEvent> rxUtils,
                               Picasso picasso,
                               DaoSession daoSession,
                               DataCache dataCache,
                               JokeNetApi netApi) {
        super(view, activityLifecycleProvider, rxUtils);
        this.picasso = picasso;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
        this.mNetApi = netApi;

    }

    @Override
    public void onStart() {
        // The IMEI extra selects the DAO record; without it the cached current device is edited,
        // and save later changes this same object and passes it to updateDevice.
        final String imei = mView.getExtraData();
        if (imei != null) {
            mDeviceInfo = mDaoSession.getDeviceInfoDao()
                                     .load(imei);
        }else {
            mDeviceInfo = mDataCache.getDevice();
        }
        // The remote avatar is loaded only when the device has a non-empty avatar URL other than
        // the server's default image and no local image has been picked yet.
        if ((!TextUtils.isEmpty(mDeviceInfo.getAvator()) &&
                !mDeviceInfo.getAvator()
                            .equals("https://api.watch.example/static/devices/default.jpg")) && mUri == null) {
            // A failed load shows the error drawable; a loaded bitmap is cropped to an oval before
            // it reaches the view.
            picasso.load(mDeviceInfo.getAvator())
                   .error(R.drawable.ic_user_head_df)
                   .into(new BaseTarget() {
                       @Override
                       public void onBitmapLoadedSuccess(Bitmap bitmap) {
                           mView.setHead(RoundedDrawable.fromBitmap(bitmap)
                                                        .setOval(true).toBitmap());
                       }
                   });
        } else if (mUri == null) {
            mView.setHead(RoundedDrawable
                    .fromBitmap(BitmapFactory
                            .decodeResource(mView.getContext()
                                                 .getResources(),
                                    R.drawable.ic_watch_head_default))
                    .setOval(true).toBitmap());
        }

    }


    @Override
    public void setData() {
        // Both values come from the device named by the IMEI extra, or the cached current device.
        final String imei = mView.getExtraData();
        DeviceInfo device = imei != null ? mDaoSession.getDeviceInfoDao().load(imei) : mDataCache.getDevice();
        name = device.getName();
        phone = device.getPhone();
        // These two values become the baseline for change detection in checkTextChange.
        LogUtil.i("aaa","name;"+name+";phone:"+phone);
        mView.setName(name);
        mView.setPhoneNumber(phone);
    }


    @Override
    public void onStop() {

    }

    @Override
    public void save() {
        // authText() runs at once on the calling thread while Flowable.just is built, so its
        // toasts and the text bit are set before the chain starts; the chain is bound to the
        // activity's DESTROY event.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                 .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                 .observeOn(Schedulers.io())
                 .filter(new Predicate<Boolean>() {
                     @Override
                     public boolean test(Boolean aBoolean) throws Exception {
                         return aBoolean;
                     }
                 })
                 .flatMap(new Function<Boolean, Publisher<DeviceResponse>>() {
                     @Override
                     public Publisher<DeviceResponse> apply(Boolean aBoolean) throws Exception {
                         Flowable<DeviceResponse> response;
                         // The multipart part is built only when the avatar bit is set, from the
                         // bytes of the file at mUri, under form field "image" with file name
                         // "avator".
                         MultipartBody.Part part = null;
                         if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                             byte[] bytes = BitmapUtils.getByteArrayFromBitmap(mUri.getPath());
                             part = MultipartBody.Part.createFormData("image", "avator", RequestBody
                                     .create(MediaType.parse("image/*"), bytes));
                         }

                         // Switches on the whole mask: 1 sends name and phone, 2 sends only the
                         // image, 3 sends all three; any other value throws BaseException, which
                         // errors the stream.
                         switch (type_change) {
                             case TEXT_CHANGE:
                                 // The text parts are created with a null media type, so only
                                 // their string content is sent.
                                 response = mNetApi.altertDeviceMsg(mDeviceInfo.getImei(),
                                         mDataCache.getUser()
                                                   .getOpenid(),
                                         mDataCache.getUser()
                                                   .getAccesstoken(),
                                         RequestBody.create(null, mView.getName()),
                                         RequestBody.create(null, mView.getPhone()));
                                 break;
                             case AVATOR_CHANGE:
                                 response = mNetApi.altertDeviceMsg(mDeviceInfo.getImei(),
                                         mDataCache.getUser()
                                                   .getOpenid(),
                                         mDataCache.getUser()
                                                   .getAccesstoken(),
                                         part);
                                 break;
                             case TEXT_CHANGE | AVATOR_CHANGE:
                                 response = mNetApi.altertDeviceMsg(mDeviceInfo.getImei(), mDataCache
                                                 .getUser()
                                                 .getOpenid(),
                                         mDataCache.getUser()
                                                   .getAccesstoken(),
                                         RequestBody.create(null, mView.getName()),
                                         RequestBody.create(null, mView.getPhone()),
                                         part);
                                 break;
                             default:
                                 throw new BaseException("操作失败");
                         }
                         return response;
                     }
                 })
                 .doOnNext(new Consumer<DeviceResponse>() {
                     @Override
                     public void accept(DeviceResponse deviceResponse) throws Exception {
                         if ((type_change & TEXT_CHANGE) == TEXT_CHANGE) {
                             mDeviceInfo.setName(mView.getName());
                             mDeviceInfo.setPhone(mView.getPhone());
                         }
                         if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                             mDeviceInfo.setAvator(deviceResponse.getAvator());
                         }
                         mDataCache.updateDevice(mDeviceInfo);
                         type_change = NO_CHANGE;
                     }
                 })
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                     @Override
                     public void onSuccess(BaseResponse deviceResponse) {
                         if (mView != null) {
                             ToastUtil.showShortToast("修改成功");
                             mView.finishSelf();
                         }
                     }
                 });
    }


    /**
     * Sets the text bit first, then returns false with a toast when nothing changed, the name is
     * empty, the name is over 8 characters, or the trimmed phone is under 11 characters. The name
     * and phone checks also apply to an avatar-only edit. For example, the name "MyKidWatch1" is
     * 11 characters and fails, while "Watch" with a phone of 11 digits passes.
     */
    private boolean authText() {
        checkTextChange();
        if (type_change != NO_CHANGE) {
            if (TextUtils.isEmpty(mView.getName())) {
                ToastUtil.showShortToast(R.string.device_msg_name_null);
                return false;
            }
            else if (mView.getName().length() > 8) {
                ToastUtil.showShortToast(R.string.device_msg_name_error);
                return false;
            }else if(mView.getPhone().trim().length()<11){
                ToastUtil.showShortToast(R.string.user_data_not_eleven_phone);
                return false;
            }
        }
        else {
            ToastUtil.showShortToast(R.string.device_data_no_change);
            return false;
        }
        return true;
    }

    /**
     * Only ever sets the text bit and never clears it, so a field edited and then typed back to
     * its stored value still counts as changed. A null stored name against an empty field counts
     * as unchanged.
     */
    private void checkTextChange() {
        if (!TextUtils.equals(name == null ? "" : name, mView.getName())
                || !TextUtils.equals(phone == null ? "" : phone, mView.getPhone()))
        {
            type_change |= TEXT_CHANGE;
        }
    }

    /**
     * Shows the save dialog and returns false when any edit is pending; returns true when there is
     * nothing to save.
     */
    @Override
    public boolean onBackPressed() {
        checkTextChange();
        if (type_change != NO_CHANGE) {
            mView.showIsSaveDialog();
            return false;
        }
        return true;
    }

    /**
     * Compresses the picked image off the main thread, previews it as an oval and then sets the
     * avatar bit on the main thread.
     */
    @Override
    public void setHead(Uri uri) {
        mRxHelper.getFlowable(Flowable.just(uri), mLifecycleProvider)
                 .observeOn(Schedulers.io())
                 .map(new Function<Uri, Uri>() {
                     @Override
                     public Uri apply(Uri uri) throws Exception {
                         // compressBitmap returns the Uri of the compressed file; a null result is
                         // dropped by the filter below, so the avatar, mUri and the mask keep
                         // their old values.
                         return BitmapUtils.compressBitmap(BitmapFactory.decodeFile(uri.getPath()), 30);
                     }
                 })
                 .filter(new Predicate<Uri>() {
                     @Override
                     public boolean test(Uri uri) throws Exception {
                         return uri != null;
                     }
                 })
                 .map(new Function<Uri, Bitmap>() {
                     @Override
                     public Bitmap apply(Uri uri) throws Exception {
                         // mUri is assigned on the IO thread before the preview is decoded, and
                         // the avatar bit is set later, in the main-thread consumer.
                         mUri = uri;
                         Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                         return RoundedDrawable.fromBitmap(bitmap)
                                               .setOval(true).toBitmap();
                     }
                 })
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<Bitmap>() {
                     @Override
                     public void accept(Bitmap bitmap) throws Exception {
                         mView.setHead(bitmap);
                         type_change = type_change | AVATOR_CHANGE;
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         // Errors are only logged, and because the success consumer never runs,
                         // the avatar bit stays as it was.
                         LogUtil.i("aaa", "setHead failed: " + throwable);
                     }
                 });
    }

}
