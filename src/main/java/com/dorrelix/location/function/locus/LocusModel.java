/*
 * Loads one device's track points for one day, preferring the local database and falling back to
 * the network API. loadLocus concatenates two sources. The database source emits only for a past
 * day that has stored points. The network source stores every fetched point before passing the
 * response on. The first response that arrives goes to the callback's onSuccess, and network
 * failures are reported through onNetWorkError as a string resource. setAmount must be called
 * before loadLocus, because both sources read the device id and date from mAmount.
 */
package com.dorrelix.location.function.locus;

import android.support.annotation.StringRes;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSingleSubscriber;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.QueryUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

class LocusModel {

  private LocusDao mLocusDao;
  private LocationNetApi mNetApi;
  /**
   * Vendor, open id and access token are copied from DataCache once in the constructor, so later
   * changes there don't reach this model.
   */
  private int mVendor;
  private Amount mAmount;
  private String mOpenId;
  private String mAccessToken;
  private LifecycleProvider<FragmentEvent> mLifecycleProvider;

  @Inject
  LocusModel(LocationNetApi netApi,
             LocusDao locusDao,
             DataCache dataCache,
             LifecycleProvider<FragmentEvent> lifecycleProvider) {

    this.mNetApi = netApi;
    this.mLocusDao = locusDao;
    this.mLifecycleProvider = lifecycleProvider;

    this.mOpenId = dataCache.getUser().getOpenid();
    this.mAccessToken = dataCache.getUser().getAccesstoken();
    this.mVendor = dataCache.getDevice().getVendor();
  }

  // 加载轨迹数据
  void loadLocus(final LoadLocusCallback callback) {
    // concat subscribes to the network source only after the database source completes without
    // emitting. firstOrError then takes the first response and cancels the rest, so a cache hit
    // sends no request. loadLocusFromNet(callback) runs while this chain is built, so mAmount is
    // read here even on a cache hit.
    Flowable.concat(loadLocusFromDAO(), loadLocusFromNet(callback))
            .compose(mLifecycleProvider.<LocusResponse>bindToLifecycle())
            .compose(RxHelper.<LocusResponse>io_main()).firstOrError().subscribe(new RxSingleSubscriber<LocusResponse>() {
      @Override
      public void onNormal(LocusResponse locusResponse) {
        callback.onSuccess(locusResponse.getLocations());
      }
    });
  }

  private Flowable<LocusResponse> loadLocusFromNet(final LoadLocusCallback callback) {
    // Both stamps come from mAmount's date, and a null mAmount throws here, before anything is
    // subscribed.
    long begin = DateUtils.getStampOfDayBegin(mAmount.getDate());
    long end = DateUtils.getStampApartDays(mAmount.getDate(), 1);
    String q = QueryUtils.getTimeQuery(begin, end);
    return mNetApi.queryLocus(mVendor, mAmount.getDevice_id(), mOpenId, mAmount.getAmount(), mAccessToken, q)
            .doOnNext(new Consumer<LocusResponse>() {
              @Override
              public void accept(LocusResponse locusResponse) throws Exception {
                // Each location gets mAmount's device id before insertOrReplace, so the Device_id
                // filter in loadLocusFromDAO finds these rows on a later load.
                if (locusResponse != null) {
                  for (Locus locus : locusResponse.getLocations()) {
                    locus.setDevice_id(mAmount.getDevice_id());
                    mLocusDao.insertOrReplace(locus);
                  }
                }
              }
            })
            .onErrorResumeNext(new Function<Throwable, Publisher<? extends LocusResponse>>() {
              @Override
              public Publisher<? extends LocusResponse> apply(Throwable throwable) throws Exception {

                // Each connection error type maps to its own message; an HTTP error and any other
                // failure both map to ser_error.
                if (throwable instanceof UnknownHostException) {
                  callback.onNetWorkError(R.string.module_location_unknown_host);
                }
                else if (throwable instanceof SocketTimeoutException) {
                  callback.onNetWorkError(R.string.module_location_socket_timeout);
                }
                else if (throwable instanceof ConnectException) {
                  callback.onNetWorkError(R.string.module_location_connect_error);
                }
                else if (throwable instanceof HttpException) {
                  callback.onNetWorkError(R.string.ser_error);
                }
                else {
                  callback.onNetWorkError(R.string.ser_error);
                }
                // Swallowing the error leaves the concatenated stream with no item, so
                // firstOrError emits nothing to onNormal and onSuccess is not called.
                return Flowable.empty();
              }
            });
  }

  private Flowable<LocusResponse> loadLocusFromDAO() {
    // The empty response is filled inside doOnNext, so the query runs at subscription time and
    // reads mAmount then, not when this Flowable is built.
    return Flowable.just(new LocusResponse())
            .doOnNext(new Consumer<LocusResponse>() {
              @Override
              public void accept(LocusResponse locusResponse) throws Exception {
                long begin = DateUtils.getStampOfDayBegin(mAmount.getDate());
                long end = DateUtils.getStampApartDays(mAmount.getDate(), 1);
                // Selects the device's rows with begin <= Stamp < end.
                List<Locus> locuses = mLocusDao.queryBuilder().where(
                        LocusDao.Properties.Device_id.eq(mAmount.getDevice_id()),
                        LocusDao.Properties.Stamp.ge(begin),
                        LocusDao.Properties.Stamp.lt(end)
                ).list();

                locusResponse.setLocations(locuses);
                //如果是当天，或者为空，则code为-1，不回调且重新请求接口数据
                locusResponse.setCode(mAmount.getDate().equals(DateUtils.getCurrentDate()) || locuses.isEmpty() ? -1 : 0);
              }
            })
            .filter(new Predicate<LocusResponse>() {
              @Override
              public boolean test(LocusResponse response) throws Exception {
                // Only code 0 passes, so a code of -1 leaves this source empty and concat moves on
                // to the network source.
                return response.getCode() == 0;
              }
            });
  }

  /**
   * Must be called before loadLocus; the network source reads this value as soon as loadLocus
   * builds its chain.
   */
  void setAmount(Amount amount) {
    mAmount = amount;
  }

  public Amount getmAmount() {
    return mAmount;
  }

  /**
   * The presenter implements this callback. onNetWorkError is called from the network source's
   * error handler, and onSuccess is called with the first response's locations.
   */
  interface LoadLocusCallback {
    void onSuccess(List<Locus> locusResponses);

    void onNetWorkError(@StringRes int id);
  }

}
