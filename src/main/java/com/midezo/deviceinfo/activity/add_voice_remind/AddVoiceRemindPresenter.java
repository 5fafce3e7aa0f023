/*
 * Presenter for the screen that adds or edits one voice reminder of the cached device. onStart
 * loads the entry once, from the view's extras or as a default, and pushes its text, time and
 * repetition to the view. onRecordFinish and loadAudio change the entry's local audio path, and
 * save compares the entry with the view before sending an add or alter request through mNetApi.
 * Each request stores the entry through DaoSession on the io thread, then updates the view on the
 * main thread. lastAudioLocalPath is shared by onStart, loadAudio and save and marks the audio
 * that already matches the server copy. onStart must run before save, playAudio or onRecordFinish,
 * since they all dereference mVoiceRemindInfo.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;

import com.midezo.deviceinfo.customview.VoicePlayButton;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.manager.MediaPlayerManager;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.FileUtil;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AddVoiceRemindPresenter extends RxBasePresenter<AddVoiceRemindContract.IView, ActivityEvent> implements AddVoiceRemindContract.IPresenter,
        MediaPlayerManager.OnAudioListener {


    /**
     * The entry being edited. It is null until the first onStart and is kept afterwards, so a
     * later onStart does not reload it and unsaved recordings survive.
     */
    private VoiceRemindInfo mVoiceRemindInfo;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private final JokeNetApi mNetApi;

    /**
     * Path of audio that already matches the server copy: the existing file found in onStart or
     * the file loadAudio downloaded, otherwise null. save compares the entry's local path with it
     * to decide whether to upload.
     */
    private String lastAudioLocalPath;
    /**
     * Directory, ending in a slash, where loadAudio writes downloaded files, under the app's
     * external cache directory.
     */
    private final String AUDIO_FILE_PATH = MyApplication.getContext().getExternalCacheDir() + "/record/";

    /**
     * Called by the Dagger factory. The view, lifecycle provider and RxHelper go to the base
     * presenter; mView, mLifecycleProvider and mRxHelper used below are inherited from it.
     */
    @Inject
    public AddVoiceRemindPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper, DataCache dataCache, DaoSession daoSession, JokeNetApi netApi) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
        this.mNetApi = netApi;
    }

    @Override
    public void onStart() {
        // The entry is set up only on the first call; later calls only refresh the view from the
        // entry already held.
        if (mVoiceRemindInfo == null) {
            mVoiceRemindInfo = mView.getExtraData();
            if (mVoiceRemindInfo == null) {
                // No extras means a new reminder. The default has no id, which makes save choose
                // the add request. It has status 1 and a seven-character all-zero week string.
                mVoiceRemindInfo = new VoiceRemindInfo();
                mVoiceRemindInfo.setText("闹钟");
                mVoiceRemindInfo.setTime("08:00");
                mVoiceRemindInfo.setWeek("0000000");
                mVoiceRemindInfo.setStatus(1);
                mView.setVoicePlayBtnStatus(VoicePlayButton.NO_VOICE);
            } else {
                mView.setVoicePlayBtnStatus(VoicePlayButton.HAVE_VOICE);
                // The stored rows for this device's IMEI are searched for one with the same id,
                // and its local audio path is copied. If no row matches, the path stays as it came
                // from the extras.
                List<VoiceRemindInfo> voiceRemindInfos =  mDaoSession.getVoiceRemindInfoDao()._queryDeviceInfo_VoiceRemindInfos(mDataCache.getDevice().getImei());
                if (voiceRemindInfos.size()>0){
                    for (VoiceRemindInfo voiceRemindInfo : voiceRemindInfos){
                        if (voiceRemindInfo.getId().equals(mVoiceRemindInfo.getId())){
                            mVoiceRemindInfo.setLocalAudioPath(voiceRemindInfo.getLocalAudioPath());
                        }
                    }
            }

            }
            // The IMEI always comes from the currently cached device, whichever branch built the
            // entry.
            mVoiceRemindInfo.setImei(mDataCache.getDevice().getImei());
            // lastAudioLocalPath is set only when the file is really on disk. If a stored path's
            // file is gone, it stays null and playAudio will download the audio instead.
            if (mVoiceRemindInfo.getLocalAudioPath() != null && new File(mVoiceRemindInfo.getLocalAudioPath()).exists()) {
                lastAudioLocalPath = mVoiceRemindInfo.getLocalAudioPath();
            }
        }
        // Runs on every onStart, so the view is refreshed from the entry each time the screen
        // starts.
        mView.setFlag(mVoiceRemindInfo.getText());
        mView.setTime(mVoiceRemindInfo.getTime());
        mView.setRepetition(DateRepetitionUtil.getRepetitionItemByBinary(mVoiceRemindInfo.getWeek()));
    }

    @Override
    public void onStop() {

    }


    /**
     * For an existing entry whose text, time and week all match the view and that has no new
     * audio, nothing is sent.
     * Otherwise the view's values are written into the in-memory entry before the request is
     * built, so they stay there even if the request fails. Status is sent only when adding, and
     * duration only with an audio upload.
     */
    @SuppressLint("CheckResult")
    @Override
    public void save() {
        // The audio counts as unchanged when no local file exists or the local path still equals
        // lastAudioLocalPath. For example, an existing entry whose time is changed from 08:00 to
        // 09:30 fails the time check and is sent as an update.
        if (mVoiceRemindInfo.getId() != null
                && mVoiceRemindInfo.getText().equals(mView.getFlag())
                && mVoiceRemindInfo.getTime().equals(mView.getTime())
                && mVoiceRemindInfo.getWeek().equals(DateRepetitionUtil.getBinaryByRepetition(mView.getRepetition()))
                && (!isLocalAudioFileExist() || mVoiceRemindInfo.getLocalAudioPath().equals(lastAudioLocalPath)))
        {
            ToastUtil.showShortToast(R.string.add_voice_no_change);
        } else {
            mVoiceRemindInfo.setText(mView.getFlag());
            mVoiceRemindInfo.setTime(mView.getTime());
            mVoiceRemindInfo.setWeek(DateRepetitionUtil.getBinaryByRepetition(mView.getRepetition()));

            // Each field is a plain-string part with no media type. Numbers are turned into
            // strings by concatenation, so status 1 is sent as "1".
            RequestBody openid = RequestBody.create(null, mDataCache.getUser().getOpenid());
            RequestBody accesstoken = RequestBody.create(null, mDataCache.getUser().getAccesstoken());
            RequestBody duration = RequestBody.create(null, mVoiceRemindInfo.getDuration() + "");
            RequestBody text = RequestBody.create(null, mVoiceRemindInfo.getText());
            RequestBody week = RequestBody.create(null, mVoiceRemindInfo.getWeek());
            RequestBody time = RequestBody.create(null, mVoiceRemindInfo.getTime());
            RequestBody status = RequestBody.create(null, mVoiceRemindInfo.getStatus() + "");

            // A missing id means the entry was never stored on the server, so the add request is
            // used. It carries status but no audio or duration.
            if (mVoiceRemindInfo.getId() == null) {
                if (mView != null) {
                    mView.showLoading(R.string.adding);
                }
                // The request is bound through mRxHelper and mLifecycleProvider to the activity's
                // DESTROY event.
                mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                        .getFlowable(mNetApi.addVoiceRemind(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                                openid, accesstoken, text, week, time, status)
                                , mLifecycleProvider)
                        .observeOn(Schedulers.io())
                        .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                            @Override
                            public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {
                                // Only code 0 takes the server id and stores the row. With an id,
                                // the next save of this entry takes the update path.
                                if( addVoiceRemindResponse.getCode() == 0)
                                {mVoiceRemindInfo.setId(addVoiceRemindResponse.getId());
                                mDaoSession.getVoiceRemindInfoDao().insertOrReplaceInTx(mVoiceRemindInfo);}
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                            @Override
                            public void onSuccess(AddVoiceRemindResponse response) {
                                ToastUtil.showShortToast( R.string.add_voice_remind_add_success);
                                mView.finishSelf();
                                mView.dismissLoadingDialog();
                                LogUtil.d("AddVoiceResponse", "msg:" + response.getMsg() + "  id:" + response.getId() + "  url:" + response.getVoiceURL());
                            }

                            @Override
                            public void onFail(AddVoiceRemindResponse addVoiceRemindResponse) {
                                mView.dismissLoadingDialog();
                                // Code 4010 shows a fixed message in place of the base class's
                                // failure handling. onFail and onFailure treat it the same way.
                                if (addVoiceRemindResponse.getCode() == 4010) {
                                    mView.showShortToast("闹钟数量不能超过3个");
                                } else {
                                    super.onFail(addVoiceRemindResponse);
                                }
                            }

                            @Override
                            public void onFailure(AddVoiceRemindResponse response) {
                                mView.dismissLoadingDialog();
                                if (response.getCode() == 4010) {
                                    mView.showShortToast("闹钟数量不能超过3个");
                                } else {
                                    super.onFailure(response);
                                }
                                LogUtil.d("AddVoiceResponse", "msg:" + response.getMsg() + "  id:" + response.getId() + "  url:" + response.getVoiceURL());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors are logged and handed to the base subscriber,
                                // and then the loading dialog is closed.
                                LogUtil.d("AddVoiceResponse", e.getMessage());
                                super.onError(e);
                                mView.dismissLoadingDialog();
                            }
                        });
            } else {
                if (mView != null) {
                    mView.showLoading(R.string.saving);
                }

                // The existing id is sent as a string part so the server can tell which reminder
                // to change.
                RequestBody id = RequestBody.create(null, mVoiceRemindInfo.getId());
                // Audio unchanged (same file name) or no local file: update without uploading audio
                if (lastAudioLocalPath != null
                        && (mVoiceRemindInfo.getLocalAudioPath().substring(mVoiceRemindInfo.getLocalAudioPath().lastIndexOf("/")).
                        equals(lastAudioLocalPath.substring(lastAudioLocalPath.lastIndexOf("/"))))
                        || !isLocalAudioFileExist()) {
                    mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                            .getFlowable(mNetApi.alterVoiceRemind(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), openid,
                                    accesstoken, id, text, week, time)
                                    , mLifecycleProvider)
                            .observeOn(Schedulers.io())
                            .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                                @Override
                                public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {
                                    // Writes the edited text, time and week of the in-memory entry
                                    // to the local row.
                                    mDaoSession.getVoiceRemindInfoDao().insertOrReplaceInTx(mVoiceRemindInfo);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                                @Override
                                public void onSuccess(AddVoiceRemindResponse response) {
                                    ToastUtil.showShortToast( R.string.add_voice_remind_add_success);
                                    LogUtil.d("AddVoiceResponse", "msg:" + response.getMsg() + "  id:" + response.getId() + "  url:" + response.getVoiceURL());
                                    mView.finishSelf();
                                }

                                @Override
                                public void onFailure(AddVoiceRemindResponse response) {
                                    LogUtil.d("AddVoiceResponse", "msg:" + response.getMsg() + "  id:" + response.getId() + "  url:" + response.getVoiceURL());
                                    mView.dismissLoadingDialog();
                                    super.onFailure(response);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    mView.dismissLoadingDialog();
                                }

                            });
                } else {
                    // The recorded file is sent as the form part "content" with the file name
                    // "audio", read from the entry's local path.
                    MultipartBody.Part content = MultipartBody.Part.createFormData("content", "audio", RequestBody.create(MediaType.parse("multipart/form-data"), new File(mVoiceRemindInfo.getLocalAudioPath())));


                    // The duration sent here is the value stored by onRecordFinish.
                    mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                            .getFlowable(mNetApi.alterVoiceRemind(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), openid,
                                    accesstoken, id, content, duration, text, week, time)
                                    , mLifecycleProvider)
                            .observeOn(Schedulers.io())
                            .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                                @Override
                                public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {
                                    // On code 0 the server's new voice URL is kept and the row is
                                    // stored, so later downloads fetch the new audio.
                                    if (addVoiceRemindResponse.getCode() == 0) {
                                        mVoiceRemindInfo.setVoiceURL(addVoiceRemindResponse.getVoiceURL());
                                        mDaoSession.getVoiceRemindInfoDao().insertOrReplaceInTx(mVoiceRemindInfo);
                                    }
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                                @Override
                                public void onSuccess(AddVoiceRemindResponse response) {
                                    ToastUtil.showShortToast( R.string.add_voice_remind_add_success);
                                    mView.finishSelf();
                                }

                                @Override
                                public void onFailure(AddVoiceRemindResponse response) {
                                    mView.dismissLoadingDialog();
                                    super.onFailure(response);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    mView.dismissLoadingDialog();
                                }
                            });

                }
            }
        }

    }

    @Override
    public void onRecordFinish(String audioPath) {
        // A new path no longer matches lastAudioLocalPath unless the file names match, so the next
        // save uploads this recording. The duration is read from the view at the same moment.
        mVoiceRemindInfo.setLocalAudioPath(audioPath);
        mView.setVoicePlayBtnStatus(VoicePlayButton.HAVE_VOICE);
        mVoiceRemindInfo.setDuration(mView.getRecordDuration());
    }

    @Override
    public void playAudio(Context context) {
        // Plays the local file when one exists; otherwise it downloads from the entry's voice URL
        // and plays the file after it is saved.
        if (isLocalAudioFileExist()) {
            LogUtil.i("play the local audio file");
            MediaPlayerManager.getInstance().startPlay(mVoiceRemindInfo.getLocalAudioPath(),context,this);
        } else {
            LogUtil.i("download audio file and play it");
            loadAudio(context);
        }
    }

    @Override
    public void stopAudio() {
        MediaPlayerManager.getInstance().stop();
    }

    private boolean isLocalAudioFileExist() {
        // True only when a path is set and a file exists there; a path stored in the entry alone
        // is not enough.
        return mVoiceRemindInfo.getLocalAudioPath() != null
                && new File(mVoiceRemindInfo.getLocalAudioPath()).exists();
    }

    private boolean isAudioFileUrlExist() {
        return mVoiceRemindInfo.getVoiceURL() != null;
    }

    @SuppressLint("CheckResult")
    private void loadAudio(Context context) {
        // Saves the download under AUDIO_FILE_PATH and records the path as both lastAudioLocalPath
        // and the entry's local path. A later save without a new recording therefore skips the
        // upload. The row is stored and playback starts only when the file was saved. onError
        // stops the playing state; onComplete does nothing.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.loadAudio(mVoiceRemindInfo.getVoiceURL()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody responseBody) throws Exception {
                        boolean success = false;
                        // The download gets a file name from the current time in milliseconds with
                        // an .amr suffix. A null result counts as a failed save.
                        File file = FileUtil.saveFile(responseBody.byteStream(), AUDIO_FILE_PATH, System.currentTimeMillis() + ".amr");
                        if (file != null) {
                            lastAudioLocalPath = file.getAbsolutePath();
                            LogUtil.e("filePath : " + lastAudioLocalPath);
                            mVoiceRemindInfo.setLocalAudioPath(lastAudioLocalPath);
                            success = true;
                        }
                        return success;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mDaoSession.getVoiceRemindInfoDao().insertOrReplaceInTx(mVoiceRemindInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result starts no playback.
                        if (aBoolean)
                            MediaPlayerManager.getInstance().startPlay(mVoiceRemindInfo.getLocalAudioPath(),context,AddVoiceRemindPresenter.this);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed download ends the view's playing state.
                        mView.stopPlay();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onComplete(MediaPlayer mp) {
        // Called when playback finishes; it resets the view's play state, the same as the error
        // callback below.
        mView.stopPlay();
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        mView.stopPlay();
    }

    @Override
    public void onDestroy() {
        // The shared MediaPlayerManager is released only when it is not paused, and then the base
        // presenter's cleanup runs.
        if (!MediaPlayerManager.getInstance().isPause()) {
            MediaPlayerManager.getInstance().release();
        }
        super.onDestroy();
    }
}
