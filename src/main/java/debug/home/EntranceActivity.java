/*
 * Debug entry screen that injects its network API and data cache, starts a background fetch of the
 * user's related devices into the local device table, and shows a MineFragment. onCreate must
 * inject before initDevicesInfo, because that method reads both injected fields. Devices from both
 * the chat-group list and the owned list are written with insertOrReplace, so a row with an
 * existing key is replaced rather than duplicated.
 */
package debug.home;

import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.function.home.MineFragment;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.response.RelatedDevicesResponse;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EntranceActivity extends BaseActivity {
    /**
     * Set by DaggerEntranceComponent during initDagger and null before that call.
     */
    @Inject
    MineNetApi mNetApi;

    @Inject
    DataCache mDataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.module_mine_simple_act);
        // Must run before initDevicesInfo, which dereferences mNetApi and mDataCache.
        initDagger();
        initDevicesInfo();   /*首先进行手表信息的初始化*/
        // When the activity is recreated, the fragment manager restores the existing fragment. A
        // new MineFragment is added only on first creation so two are not stacked in the
        // container.
        if (savedInstanceState == null) {
            MineFragment mFragMine = MineFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragMine, R.id.fragment_container);
        }
    }

    /**
     * Builds the component from the application-wide AppComponent. If getAppComponent returns
     * null, the builder's checkNotNull throws before build is reached.
     */
    private void initDagger() {
        DaggerEntranceComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .build().inject(EntranceActivity.this);
    }

    private void initDevicesInfo() {
        // Both the request and the result handling run on io scheduler threads, so the database
        // writes happen off the main thread. The openid and access token are read from the cached
        // user when the request is built.
        mNetApi.queryRelatedDevices(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new RxSubscriber<RelatedDevicesResponse>() {
                    @Override
                    public void onNormal(RelatedDevicesResponse relatedDevicesResponse) {
                        // Chat-group devices keep their reported sex. The avatar is passed for two
                        // constructor arguments, and the empty string and the two 1 values are the
                        // same for every row.
                        for (ChatGroupDevicesInfo oneDevice : relatedDevicesResponse.getChatGroupDevices()) {
                            GreenDaoManager.getInstance().getSession().getDeviceInfoDao().insertOrReplace(
                                    new DeviceInfo(
                                            oneDevice.getImei(),
                                            mDataCache.getUser().getOpenid(),
                                            oneDevice.getVendor(),
                                            oneDevice.getName(),
                                            oneDevice.getPhone(),
                                            oneDevice.getAvator(),
                                            oneDevice.getAvator(),
                                            oneDevice.getSex(),
                                            "",
                                            1,
                                            1,
                                            oneDevice.getSupportVideoCall(),
                                            oneDevice.getSupportStep(),
                                            oneDevice.getSupportPhoto(),
                                            oneDevice.getSupportFindDevice()
                                    )
                            );
                        }
                        // Owned devices use the same mapping as chat-group devices, except that
                        // sex is set to "boy" for every one.
                        for (OwnedDevicesInfo oneDevice : relatedDevicesResponse.getOwnedDevices()) {
                            GreenDaoManager.getInstance().getSession().getDeviceInfoDao().insertOrReplace(
                                    new DeviceInfo(
                                            oneDevice.getImei(),
                                            mDataCache.getUser().getOpenid(),
                                            oneDevice.getVendor(),
                                            oneDevice.getName(),
                                            oneDevice.getPhone(),
                                            oneDevice.getAvator(),
                                            oneDevice.getAvator(),
                                            "boy",
                                            "",
                                            1,
                                            1,
                                            oneDevice.getSupportVideoCall(),
                                            oneDevice.getSupportStep(),
                                            oneDevice.getSupportPhoto(),
                                            oneDevice.getSupportFindDevice()
                                    )
                            );
                        }
                    }
                });
    }
}
