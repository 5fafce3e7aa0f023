/*
 * Screen that scans a QR code with the camera, or lets the user type an IMEI/MEID, and passes the
 * result to QrCodePresenter. onCreate reads the intent extras, injects the presenter through
 * DaggerQrCodeComponent, inflates the layout with a CaptureFragment and requests camera
 * permission. Decoded text flows through analyzeCallback to the presenter, which can call back
 * through the contract methods for progress, reScan, getImeiSuccess or CloseActivity. A failed
 * decode is retried one second later through Myhandler, but only while canScan records a granted
 * camera permission.
 */
package com.midezo.adddevice.activity.qr_code;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.RxPermissionUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.branolin.watch.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeActivity extends BasePresenterActivity<QrCodePresenter> implements QrCodeContract.IView ,View.OnClickListener{

	@BindView(R.id.qrcode_btn_input_imei)
	FilletButton btnInputImei;
	private MaterialDialog mProgressDialog;
	private CaptureFragment captureFragment;
	private MaterialDialog mInputDialog;
	/**
	 * Set from the fromLogin extra. When true, the title bar switches to a white background with
	 * dark text and icons, and the flag is forwarded to the lost-code web page.
	 */
	private boolean isFromLogin =false;

	@Override
	public int getTitleText() {
		return com.midezo.adddevice.R.string.title_qrcode;
	}

	@BindView(R.id.qrcode_ib_back)
	ImageButton ibBack;
	@BindView(R.id.tv_qr_code_title)
	TextView tv_title;
	@BindView(com.midezo.adddevice.R.id.tv_qr_code_right)
	TextView tv_codeRight;
	@BindView(R.id.rl_qr_titlebar)
	RelativeLayout rlQrTitle;
	private Myhandler myhandler;
	/**
	 * Read from the type extra, defaulting to 0, and handed to the presenter in initView.
	 */
	private int type;

	/**
	 * Starts false, so a pending rescan does nothing until a granted permission result arrives.
	 */
	private boolean canScan =false;//是否有相机权限
	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFromLogin = getIntent().getBooleanExtra("fromLogin",false);
				if (isFromLogin){
					StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(com.midezo.adddevice.R.color.white));
					getWindow().getDecorView()
							.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}

		type = getIntent().getIntExtra("type", 0);

		LogUtil.d("qrType","" + type);

		// Injection must happen before initView, because initView calls mPresenter.setType.
		DaggerQrCodeComponent
				.builder()
				.activityModule(new ActivityModule(this, this))
				.baseModule(new BaseModule())
				.appComponent(MyApplication.getAppComponent())
				.build()
				.inject(this);

		myhandler = new Myhandler();

		initView();

		if (isFromLogin){
			rlQrTitle.setBackgroundResource(com.midezo.adddevice.R.color.white);
			tv_title.setTextColor(getResources().getColor(com.midezo.adddevice.R.color.c_131313));

			ibBack.setImageResource(com.midezo.adddevice.R.drawable.icon_black_return);
			tv_codeRight.setTextColor(getResources().getColor(com.midezo.adddevice.R.color.c_131313));
		}


		requestPermission();

		// analyzeCallback reads this field at decode time instead of capturing it, so reading it
		// here, after initView, still reaches the presenter.
		onlyGetImei = getIntent().getBooleanExtra("GETIMEI",false);

		// In IMEI-only mode, manual entry is hidden and the title shows the scan-IMEI text.
		if (onlyGetImei){
			btnInputImei.setVisibility(View.GONE);
			tv_title.setText(com.midezo.adddevice.R.string.scan_imei);
		}



	}

	/**
	 * 动态获取相机权限，被拒绝时弹出提示对话框
	 */
	private void requestPermission() {
		RxPermissionUtils.requestCameraPermission(this, new RxPermissionUtils.OnPermisstionRejectListener() {
			@Override
			public void onPermissionReject(boolean granted) {
				// The result also gates Myhandler's restarts. When permission is denied, an info
				// dialog appears and no rescan will restart the camera.
				canScan = granted;
				if (!granted){

					RxPermissionUtils.showInfoDialog(QrCodeActivity.this,null);
				}
			}
		});
	}

	/**
	 * True when the GETIMEI extra is set; passed to the presenter with every decoded result.
	 */
	private boolean onlyGetImei = false;

	private void initView() {

		setNotitlbar();

		setContentView(com.midezo.adddevice.R.layout.activity_qr_code);
		//返回
		ibBack.setOnClickListener(this);
		// CodeUtils.setFragmentArgs gives the scanner fragment the custom fragment_qr_code layout.
		// This must happen before the fragment is committed into frame_qr_code of the layout set
		// just above.
		captureFragment = new CaptureFragment();
		CodeUtils.setFragmentArgs(captureFragment, com.midezo.adddevice.R.layout.fragment_qr_code);
		captureFragment.setAnalyzeCallback(analyzeCallback);
		getSupportFragmentManager().beginTransaction().replace(com.midezo.adddevice.R.id.frame_qr_code, captureFragment).commit();

		mPresenter.setType(type,this);

	}

	@OnClick({R.id.qrcode_btn_input_imei})
	void input(){
		// The button is disabled so repeated taps cannot stack dialogs; the input dialog's dismiss
		// listener enables it again.
		btnInputImei.setClickable(false);
		showInputDialog();

	}

	@OnClick({R.id.tv_qr_code_right})
	void lostCode(){
		Intent intent = new Intent();
		// The web screen is opened by class name, and isFromLogin is forwarded alongside the
		// WEBTYPE extra.
		intent.setClassName(this, "com.dorrelix.mine.function.web.WebActivity");
		intent.putExtra("isFromLogin",isFromLogin);
		intent.putExtra("WEBTYPE", 4);
		startActivity(intent);
	}

	@Override
	public void showProgress() {
		// A new dialog is built on every call, replacing the reference to any earlier one.
		mProgressDialog = new MaterialDialog.Builder(this)
				.content("正在添加...")
				.progress(true, 0)
				.progressIndeterminateStyle(false)
				.build();
		mProgressDialog.setCanceledOnTouchOutside(false);
		// Any dismissal, including one from hideProgress, tells the presenter to cancel.
		mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mPresenter.cancel();
			}
		});
		mProgressDialog.show();
	}

	@Override
	public void showInputDialog() {
		// The dialog is built once and reused; later calls only show it again when it is not
		// already visible.
		if( mInputDialog == null) {
			mInputDialog = new MaterialDialog.Builder(this)
					.title("手动输入IMEI/MEID")
					.inputRange(0, 15)
					.input("请输入设备的IMEI/MEID", null, false, new MaterialDialog.InputCallback() {
						@Override
						public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
							LogUtils.e("url : " + input.toString());
							mPresenter.handleInputImei(input.toString());
						}
					})
					.inputType(InputType.TYPE_CLASS_TEXT)
					.positiveText("确定")
					.negativeText("取消")
					.build();

			mInputDialog.setCanceledOnTouchOutside(true);
			mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					btnInputImei.setClickable(true);
				}
			});
			mInputDialog.show();
		} else if( !mInputDialog.isShowing()) {
			mInputDialog.show();
		}
	}

	@Override
	public void reScan() {
		LogUtil.d("reScan","再次扫描SCAN");
		// Posts message 1 after 1000 ms, which Myhandler turns into captureFragment.restartScan.
		// For example, a decode that fails at time t resumes scanning at t+1s if camera access was
		// granted.
		myhandler.sendEmptyMessageDelayed(1,1000);
	}

	@Override
	public void getImeiSuccess(String imei) {
		// The IMEI travels back to the caller in the result intent with RESULT_OK, and then the
		// screen closes.
		Intent intent = new Intent();
		intent.setClassName(this.getPackageName(), this.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtra("imei",imei);
		setResult(RESULT_OK,intent);
		finish();

	}

	@Override
	public void CloseActivity() {
		finish();
		AppManager.removeActivity(this);
	}

	@Override
	public void JumpRelationShip() {
	}


	@Override
	public void hideProgress() {
		if (mProgressDialog != null && mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	/**
	 * Receives the scanner fragment's decode outcome. A success goes to the presenter together
	 * with the onlyGetImei flag, and a failure schedules a rescan.
	 */
	CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
		@Override
		public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
			mPresenter.onAnalyzeSuccess(mBitmap, result,onlyGetImei);
			LogUtil.i("qrResult","qr_result:" + result);
		}

		@Override
		public void onAnalyzeFailed() {
			LogUtil.d("qrResult","扫码失败");
			reScan();
		}
	};

	@Override
	protected void titlebarSetLeftFinish() {
		// Routes the title bar's left button to onBackPressed, so it behaves like the back key.
		titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onClick(View view) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Drops any pending rescan message, so restartScan is not called after the screen is
		// destroyed.
		myhandler.removeCallbacksAndMessages(null);
		finish();
		AppManager.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Created in onCreate on the main thread, so its no-argument constructor binds it to that
	 * thread's Looper, and restartScan runs on the UI thread.
	 */
	private class Myhandler extends Handler {
		@Override
		public void handleMessage( Message msg) {
			super.handleMessage(msg);
			if (msg.what==1&&canScan){
				captureFragment.restartScan();
			}

		}
	}

}
