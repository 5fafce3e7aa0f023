/*
 * Supplies the country list to the country picker view. initData fetches countries through
 * mNetApi, wrapped by mRxHelper together with the lifecycle provider, and passes the Country list
 * unchanged to the view's getCountryList. The deprecated init path uses a plain OkHttp call
 * instead, parses a JSON array itself in analysis, and reports through the view's getCountry.
 * onStart and onStop do nothing.
 */
package com.midezo.adddevice.activity.import_address;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceAddressPresenter extends RxBasePresenter<ChoiceAddressContract.IView, ActivityEvent> implements ChoiceAddressContract.IPresenter {

    private JokeNetApi mNetApi;

    @Inject
    public ChoiceAddressPresenter(IBaseView view,
                                  LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                                  RxHelper<ActivityEvent> activityEventRxHelper,
                                  JokeNetApi jokeNetApi) {
        // Only the network API is kept here. The other three arguments go to the base presenter,
        // which provides the mView, mRxHelper and mLifecycleProvider used below.
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.mNetApi = jokeNetApi;
    }

    @Override
    public void onStart() {

    }

    public void initData() {
        mRxHelper.getFlowable(mNetApi.getCountry(), mLifecycleProvider)
                .subscribe(new RxSubscriber<CountryBean>() {
                    @Override
                    public void onNormal(CountryBean countryBean) {
                        List<CountryBean.Country> countrys = countryBean.getCountrys();
                        // The list goes to the view as received; the view converts it to
                        // ContactModel.
                        mView.getCountryList(countrys);
                    }
                });
    }

    @Deprecated
    public void init() {
        String url = "https://api.watch.example/getway/accounts/country ";
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        // enqueue runs the callback on an OkHttp worker thread, so analysis and the view call
        // happen off the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Reads the whole body and expects a top-level JSON array. A parse error is
                    // only printed.
                    JSONArray jsonArray = new JSONArray(response.body().string());
                    analysis(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void analysis(JSONArray jsonArray) {
        ArrayList<ContactModel> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            ContactModel contactModel = new ContactModel();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // optString and optInt fall back to "" and 0 for missing keys. For example,
            // {"country":"X","country_code":44} yields name "X" and phone "44".
            String country = jsonObject.optString("country");
            contactModel.setName(country);
            int country_code = jsonObject.optInt("country_code");
            contactModel.setPhone(country_code + "");
            list.add(contactModel);
        }
        mView.getCountry(list);
    }

    @Override
    public void onStop() {

    }
}
