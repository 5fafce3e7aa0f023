/*
 * Runs the launch screen. After runtime permissions are granted, or directly below Android 6.0, it
 * sends first-time users to the guide and users without cached data to login; for everyone else it
 * starts a presenter query, and the getSuccess or getFail callback decides the next step. On
 * success, openAd posts a fallback jump and, when isOpenAd() is true, picks a provider from a
 * cached ad schedule and requests that provider's splash ad. The canJump flag makes jumpToMain a
 * two-step gate, and the main-thread handler carries the delayed jumps that ad callbacks cancel or
 * replace.
 */
package com.branolin.watch.activities.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midezo.adddevice.utils.PhoneInfo;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.branolin.watch.R;
import com.branolin.watch.activities.guide.GuideActivity;
import com.branolin.watch.activities.main.MainActivity;
import com.branolin.watch.wxapi.ChooseLoginActivity;
import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdSpread;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends RxBaseActivity implements SplashContract.View {
    public static final String TAG = "SplashActivity";
    /**
     * Tags the permission request so onRequestPermissionsResult can recognise its own result.
     */
    private static final int REQUEST_PERSSION_CODE = 201;
    /**
     * Filled by onADTick with the whole seconds left.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";

    @Inject
    SplashPresenter presenter;
    @Inject
    DataCache dataCache;
    @BindView(R.id.app_logo)
    ImageView ivAppLogo;
    @BindView(R.id.skip_view)
    TextView skipButton;
    @BindView(R.id.iv_logo)
    ImageView appLogoImage;
    @BindView(R.id.splash_container)
    FrameLayout flSplash;

    @BindView(R.id.ll_yunjing_ad)
    LinearLayout llYunJing;
    @BindView(R.id.ll_container)
    RelativeLayout rlContainer;

    @BindView(R.id.rl_tencent_gdt)
    RelativeLayout rlTencentGdt;


    /**
     * Each entry is checked in turn, and only the ones not yet granted are requested.
     */
    private String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    private List<String> requestPermissions = new ArrayList<>();
    /**
     * Two-step gate for jumpToMain: the first call only sets this flag and the second leaves.
     * onPause clears it and onResume sets it again.
     */
    public boolean canJump = false;
    private String deviceID;
    private SpHelper sp;
    private SplashAD splashAD;


    private boolean openAdNow=false;
    private int requestCode;
    /**
     * Default provider, overwritten by chooseAdverster. Any name other than GDT leads to the YD
     * request.
     */
    private String adverster="YQ";
    private long startTime=0;
    private long endTime;
    private Handler handler=new Handler(Looper.getMainLooper());
    private Runnable mDelayRunnable;
    /**
     * Minimum splash times in milliseconds: 2000 when ads are off, 5000 when ads are on. The 5000
     * value also pads the time after an ad failure.
     */
    private int minSplashTimeWhenClose = 2000;
    private int minSplashTimeWhenOpenAD=5000;
    /**
     * Set when an ad is requested. While it is 0, the elapsed time equals the current
     * epoch time, so the computed remaining wait is 0.
     */
    private long fetchSplashADTime=0;


    private YdSpread ydSpread;


    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        StatusBarUtil.immersiveOnlyStatus(this);
        initView();
        sp = SpHelper.init(this);
        // 0 (the default) makes doJump start MainActivity. Any other value, set through launch,
        // makes doJump only finish.
        requestCode = getIntent().getIntExtra("request_code", 0);
        init();


    }

    @Override
    public void daggerInit() {
        DaggerSplashComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .splashModule(new SplashModule(this, this, sp))
                .build()
                .inject(this);
    }

    @Override
    public void titleInit() {

    }

    private void initView() {
        appLogoImage.setImageResource(R.drawable.icon_splash_logo);
    }

    private void init() {
        //android 6.0以上需要运行时申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            requestDeviceInfo();
        }
    }

    private void requestDeviceInfo() {
        // A missing key counts as first use. The flag is cleared at once, so the guide is shown
        // only on the first launch.
        boolean first = PreferencesUtils.getBoolean("firstUse", true);
        if (first) {
            PreferencesUtils.putBoolean("firstUse", false);
            //如果是用第一次启动app，那么首先启动引导页
            Jump2Activity(GuideActivity.class);
            finish();
        } else{
            if (dataCache.getUser() == null) {
                //去登陆逻辑
                Intent intent = new Intent(this, ChooseLoginActivity.class);
                startActivity(intent);
                finish();

            } else {
                // MQTT configuration is set up from the cached data before the query, and the
                // presenter answers through getSuccess or getFail.
                MqttConfig.getInstance().init(dataCache);
                try {
                    presenter.getChatGroupMembers();
                    Log.d("retrofit","开始查询当前关联设备======>"+System.currentTimeMillis());

                } catch (Exception e) {
                    LogUtil.d("retrofit","发生了错误："+e.getMessage());
                }

            }

        }
    }

    /***按是否开启广告决定启动页停留时间并加载广告*/

    private void openAd(boolean openAD) {
        // Fallback jump. It sets canJump first, so jumpToMain leaves at once when the timer fires.
        mDelayRunnable=new Runnable() {
            @Override
            public void run() {
                canJump=true;
                jumpToMain();
            }
        };
        if(openAD){
            try {
                // Posted before the ad request, so the screen still leaves after 5000 ms if no ad
                // callback removes this runnable.
                handler.postDelayed(mDelayRunnable,minSplashTimeWhenOpenAD);
                chooseAdverster();
            }catch (Exception e){
                // A failure while choosing or requesting the ad, such as a ParseException, leaves
                // straight away: canJump is set first, so jumpToMain calls doJump.
                canJump=true;
                jumpToMain();
            }
        }else{
            handler.postDelayed(mDelayRunnable,minSplashTimeWhenClose);
        }
    }

    /**
     * 选择展示的广告商
     */
    private void chooseAdverster() throws ParseException {

        adverster=getAdverster();

        // Only GDT gets its own request. YQ, an empty name and every other value use the YD
        // request.
        switch (adverster){
            case "GDT":
                requestGDTAdSpread();
                break;
            case "YQ":
                requestYdAdersting();
                break;
            case "":
                requestYdAdersting();
                break;
            default:
                requestYdAdersting();
                break;
        }

    }

    private String getAdv(AdConfigResponse.AdListBean Adv) {
        String AdName;
        // Maps an entry's name to a provider: GDT stays GDT, and anything else, including an empty
        // name, becomes YQ.
        switch (Adv.getAdverster_name()){
            case "GDT":
                AdName="GDT";
                break;
            case "YQ":
                AdName="YQ";
                break;
            case "":
                AdName="YQ";
                break;
            default:
                AdName="YQ";
                break;
        }

        return AdName;
    }

    private String getAdverster() throws ParseException {
        String adverter="YQ";
        // Cached ad schedule as JSON. An empty or missing value skips parsing and picks YQ.
        String adContent=sp.getString("ad_config", "");

        if(adContent!=null &&!TextUtils.isEmpty(adContent)){
            final Gson gson = new Gson();
            AdConfigResponse config = gson.fromJson(adContent, AdConfigResponse.class);
            List<AdConfigResponse.AdListBean> adList = config.getAdList();
            if(adList==null||adList.size()==0){
               return "YQ";
            }else{
                long now=System.currentTimeMillis();
                // The first YQ or GDT entry whose window for today contains the current time wins,
                // so list order matters. Both bounds are exclusive. For example, with start 08:00
                // and finish 22:00, 12:00 matches, but exactly 08:00 does not. Other names are
                // skipped, and no match gives YQ.
                for(AdConfigResponse.AdListBean a:adList){
                    if(a.getAdverster_name().equals("YQ")||a.getAdverster_name().equals("GDT")){
                        long startTime=forTime(a.getAd_start());
                        long endTime=forTime(a.getAd_finish());
                        if(now>startTime&&now<endTime){
                           return getAdv(a);
                        }else{
                           LogUtil.d(TAG,"开始时间："+startTime+"  结束时间："+endTime);
                        }
                    }
                }
                return adverter;
            }
        }else{
            return "YQ";
        }
    }

    /**
     * Joins today's date to timeStr plus ":00", so "10:30" becomes today at 10:30:00, then parses
     * the result as yyyy-MM-dd HH:mm:ss into epoch milliseconds. A parse failure is logged and 0
     * is returned.
     */
    private long forTime(String timeStr) {
        long time=0;
        Date date=new Date();
        String now= "yyy-MM-dd";
        String today= DateFormat.format(now,date).toString();
        today=today+" "+timeStr+":00";
        LogUtil.d("SplashActivity","time:"+today);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(today);
                time = d.getTime();
        } catch(ParseException e) {
            e.printStackTrace();
            Log.w(TAG,"转换异常"+today+" "+e.getMessage());
        }
        return time;
    }


    /**
     * 加载广点通开屏数据
     */
    private void requestGDTAdSpread() {

        // Shows the GDT container and hides the YD one. The null checks cover views that are not
        // bound.
        if(llYunJing!=null){
            llYunJing.setVisibility(View.GONE);
        }

        if(rlTencentGdt!=null){
            rlTencentGdt.setVisibility(View.VISIBLE);
        }
        // The ad object is built only once per activity, and the request time is stamped after
        // construction.
        if(splashAD==null){
                splashAD=new SplashAD(this,flSplash, skipButton, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        LogUtil.d(TAG,"GDT_AD:onADDismissed");
                        jumpToMain();

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtil.d(TAG,"GDT_AD:"+adError.getErrorMsg()+"  "+adError.getErrorCode());
                        skipButton.setVisibility(View.GONE);
                        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始计时,已经消耗了多少时间
                        // Pads the screen to 5000 ms after the fetch. A failure 1200 ms in waits
                        // 3800 ms more, and one 6000 ms in waits 0.
                        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenOpenAD ? 0 : minSplashTimeWhenOpenAD - alreadyDelayMills;//保证启动页至少展示一定时间

                        if (mDelayRunnable != null) {
                            // The fallback is dropped so only the padded jump runs. That jump
                            // calls doJump directly and skips the canJump gate.
                            handler.removeCallbacks(mDelayRunnable);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doJump();
                            }
                        }, shouldDelayMills);
                    }

                    @Override
                    public void onADPresent() {
                        LogUtil.d(TAG,"GDT_AD:onADPresent");
                        // Once the ad shows, the fallback is cancelled and the ad's own dismissal
                        // triggers the jump through onADDismissed.
                        skipButton.setVisibility(View.VISIBLE);
                        if (mDelayRunnable != null) {
                            handler.removeCallbacks(mDelayRunnable);
                        }
                    }

                    @Override
                    public void onADClicked() {
                        LogUtil.d(TAG,"GDT_AD:onADClicked");
                        if (mDelayRunnable != null) {
                            handler.removeCallbacks(mDelayRunnable);
                        }
                    }

                    @Override
                    public void onADTick(long l) {
                        LogUtil.d(TAG,"GDT_AD:onADTick"+l);
                        // l is in milliseconds and rounded to seconds, so 4600 shows 5.
                        skipButton.setText(String.format(SKIP_TEXT, Math.round(l / 1000f)));
                    }

                    @Override
                    public void onADExposure() {
                        LogUtil.d(TAG,"GDT_AD:onADExposure");
                    }
                },0);
        }
        fetchSplashADTime=System.currentTimeMillis();

    }

    /**
     * 加载云境开屏数据
     */
    private void requestYdAdersting() {
        // Mirror of the GDT branch: the YD container is shown and the GDT one hidden.
        if(llYunJing!=null){
            llYunJing.setVisibility(View.VISIBLE);
        }

        if(rlTencentGdt!=null){
            rlTencentGdt.setVisibility(View.GONE);
        }

        if(ydSpread==null){
            ydSpread = new YdSpread.Builder(this)
                    .setKey("YOUR_YD_SPLASH_KEY")
                    .setSkipOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on the skip button leaves at once through doJump, whatever
                            // canJump holds.
                            doJump();
                        }
                    })
                    .setContainer(rlContainer)
                    .setSpreadListener(new AdViewSpreadListener() {
                        @Override
                        public void onAdDisplay() {
                            LogUtil.d(TAG,"YunJingAd展示");
                            if (mDelayRunnable != null) {
                                handler.removeCallbacks(mDelayRunnable);
                            }

                        }

                        @Override
                        public void onAdClose() {
                            LogUtil.d(TAG,"YunJingAd关闭");
                            // Goes through the gate. If canJump was cleared by onPause, this call
                            // only sets it, and onResume then schedules the jump.
                            jumpToMain();

                        }

                        @Override
                        public void onAdClick() {
                            LogUtil.d(TAG,"YunJingAd点击");
                        }

                        @Override
                        public void onAdFailed(YdError ydError) {
                            LogUtil.e(TAG,ydError.getMsg());
                            long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始计时,已经消耗了多少时间
                            long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenOpenAD ? 0 : minSplashTimeWhenOpenAD - alreadyDelayMills;//保证启动页至少展示一定时间
                            if (mDelayRunnable != null) {
                                handler.removeCallbacks(mDelayRunnable);
                            }
                            // Uses the same padding as the GDT failure path, but sets canJump
                            // before jumpToMain so the jump happens when the timer fires.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    canJump=true;

                                    jumpToMain();
                                }
                            }, shouldDelayMills);
                        }
                    }).build();
        }

        // Stamped before the request, so failure padding counts from here.
        fetchSplashADTime=System.currentTimeMillis();
        ydSpread.requestSpread();
    }

    /**
     * 检测应用程序运行必须的权限
     */
    private void checkAndRequestPermission() {
        for (int i = 0; i < needPermissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(needPermissions[i]);
            }
        }


        // When nothing is missing, the device id is stored only if none is saved yet, and the flow
        // continues without a dialog.
        if (!requestPermissions.isEmpty() && requestPermissions.size() != 0) {
            ActivityCompat.requestPermissions(this,
                    requestPermissions.toArray(new String[requestPermissions.size()]), REQUEST_PERSSION_CODE);
        } else {
            if (sp.getString("device_id", null) == null) {
                sp.putString("device_id", PhoneInfo.getTelephonyManager(this).getDeviceId());
            }
            requestDeviceInfo();
        }
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays true only when there is at least one result and every result is granted. An empty
        // array or any denial leaves it false. For example, [GRANTED, DENIED] sets true and then
        // false before the loop breaks.
        boolean isPermissionAllGranted = false;
        if (grantResults.length != 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isPermissionAllGranted = false;
                    break;
                }
                isPermissionAllGranted = true;
            }
        }
        if (requestCode == REQUEST_PERSSION_CODE && isPermissionAllGranted) {
            // 请求设备信息
            deviceID = PhoneInfo.getTelephonyManager(MyApplication.getContext()).getDeviceId();
            SpHelper.init(this).putString("device_id", deviceID);
            requestDeviceInfo();
        } else {
            // Any refusal shows a toast, opens this app's system settings page and closes the
            // splash screen.
            Toast.makeText(this, "缺少必要的权限！请打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getSuccess() {
        // Presenter success callback: only now is the ad decision made and the jump timer started.
        openAd(isOpenAd());

    }


    @Override
    public void getFail() {
        Intent intent = new Intent();
        // Login is opened by a class name built from the package name rather than by a class
        // reference.
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes ad callbacks that arrive while paused only arm the gate, instead
        // of leaving.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here only if jumpToMain ran while the screen was paused. In that case a padded jump
        // is scheduled, with a delay of 0 when no ad was ever requested.
        if (canJump) {
            long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始计时,已经消耗了多少时间
            long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenOpenAD ? 0 : minSplashTimeWhenOpenAD - alreadyDelayMills;//保证启动页至少展示一定时间
            if (mDelayRunnable != null) {
                handler.removeCallbacks(mDelayRunnable);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doJump();
                }
            }, shouldDelayMills);
        }
        // After the first resume, the first jumpToMain call leaves at once.
        canJump=true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys keeps the user from leaving the splash screen with them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 跳转到主页面并关闭启动页
     */
    private void doJump() {
        if (requestCode == 0) {
            MainActivity.launch(this);
        }
        finish();
    }


    private void jumpToMain() {

        if (canJump) {
            doJump();
        } else {
            canJump = true;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ydSpread != null) {
            ydSpread.destroy();

        }
        // Drops the fallback and every padded jump still queued, so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A nonzero requestCode makes the splash screen finish without starting MainActivity.
     */
    public static void launch(Context context, int requestCode) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("request_code", requestCode);
        context.startActivity(intent);
    }
}
