/*
 * Retrofit declarations for the home screen's account, chat group, device, version, ad and banner
 * endpoints, each returning a Flowable of a typed response. Most calls identify the user by the
 * account openid and access token, sent in the path, the query string or form fields. Clients are
 * built from this interface by HomeBaseModule through Dagger, and by NetWorkStatusReceiver with
 * its own Retrofit builder. getDevices and queryRelatedDevice hit the same related-device path but
 * parse the reply into different response types, so callers pick whichever response type they
 * need.
 */
package com.branolin.watch.net;

import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.chatlibrary.bean.response.VersionResponse;
import com.branolin.watch.bean.ChatgroupMembersResponse;
import com.branolin.watch.bean.DeviceResponse;
import com.branolin.watch.bean.GetGroupIdResponse;
import com.branolin.watch.bean.SlideShowResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Methods without FormUrlEncoded put their arguments only in the path and query string, including
 * the bindThreeLoginPhone POST; only postVersion and submitBannerCount send their arguments as
 * form body fields.
 */
public interface HomeNetApi {

    /**
     * 根据openid查用户个人中心信息
     * @param openid
     * @param token
     * @return Flowable<UserInfoResponse>
     */
    @GET("getway/accounts/{openid}")
    Flowable<UserInfoResponse> getUserInfo(@Path("openid") String openid,
                                           @Query("accesstoken") String token);
    /**
     * 根据openid和token查询用户关联的群聊Id
     * @param openid
     * @param token
     * @return Flowable<GetGroupIdResponse>
     */
    @GET("getway/accounts/{openid}/related-chat-group")
    Flowable<GetGroupIdResponse> getGroupid(@Path("openid") String openid,
                                            @Query("accesstoken") String token);
    /**
     * 绑定三方登录账号和手机号
     * @param openid
     * @param phoneopenid
     * @param phoneaccesstoken
     * @param phone
     * @return Flowable<BaseResponse>
     */
    @POST("getway/accounts/{openid}/apply_bind_phone")
    Flowable<com.lk.baselibrary.base.BaseResponse> bindThreeLoginPhone(
            @Path("openid") String openid,
            @Query("openid") String phoneopenid,
            @Query("accesstoken") String phoneaccesstoken,
            @Query("phone") String phone);


    /**
     * 根据用户openid和token以及版本名和渠道号查询用户是否需要更新apk
     * @param openid
     * @param vName
     * @param channelCode
     * @param token
     * @return Flowable<VersionResponse>
     */
    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(@Field("openid") String openid,
                                          @Field("version") String vName,
                                          @Field("uuid") String token,
                                          @Field("channel") String channelCode);

    /**
     * The path segment and the openid query parameter come from separate arguments;
     * NetWorkStatusReceiver passes the same openid to both, giving a request like
     * accounts/abc/related-device?openid=abc&accesstoken=t.
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<DeviceResponse> getDevices(@Path("openid") String openid,
                                        @Query("openid") String accountId,
                                        @Query("accesstoken") String token);

    /**
     * Loads one chat group by its id in the path; the caller's openid and token travel only in the
     * query string.
     */
    @GET("getway/chatGroups/{groupid}")
    Flowable<ChatgroupMembersResponse> getChatMembers(@Path("groupid") String groupid,
                                             @Query("openid") String accountId,
                                             @Query("accesstoken") String token);

    /**
     * Unlike the other endpoints, this path starts with 20000 rather than getway, and the device
     * IMEI fills the last segment.
     */
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryDeviceMsg(@Path("imei") String imei,
                                               @Query("openid") String accountId,
                                               @Query("accesstoken") String token);

    /**
     * 查询用户关联的设备列表
     * @param accountId
     * @param token
     * @return
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Path("openid") String accountId,
                                                       @Query("accesstoken") String token);

    /**
     * 获取渠道广告配置信息
     * @param accountId
     * @param token
     * @return
     */
    @GET("getway/accounts/ads/{openid}")
    Flowable<AdConfigResponse> getAdConfig(@Path("openid") String accountId,
                                           @Query("accesstoken") String token);


    /**
     * 获取广告信息
     * @param accountId
     * @param token
     */
    @GET("getway/slideshow")
    Flowable<SlideShowResponse> requestBannerAds(@Query("openid")String accountId,
                                                 @Query("accesstoken")String token);

    /**
     * 点击广告提交数据
     * @param openid
     * @param accesstoken
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("getway/slideshow")
    Flowable<BaseResponse> submitBannerCount(@Field("openid")String openid,
                                             @Field("accesstoken")String accesstoken,
                                             @Field("id")String id);
}
