package com.midezo.adddevice.rxretrofit;

import com.midezo.adddevice.activity.import_address.CountryBean;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.rxretrofit.response.GroupIdResponse;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.WxUserinfoResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Account, login and add-device calls. All paths are relative to the Retrofit base URL and start
 * with getway/. Reads are GET with query values, writes are form POSTs; the user is identified by
 * openid and accesstoken.
 */
public interface JokeNetApi {

    /**
     * 手机号密码登录
     */
    @FormUrlEncoded
    @POST("getway/accounts/login")
    Flowable<RegistResponse> accountsLogin(@Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("platform") String platform,
                                           @Field("country_code") String countryCode);

    /**
     * 手机号注册账号
     */
    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<RegistResponse> registAccounts(@Field("phone") String phone,
                                            @Field("password") String password,
                                            @Field("country_code") String countryCode);

    /**
     * 用三方（QQ 1 / 微信 2）登录得到的 openid 和 token 注册或登录账号
     */
    @FormUrlEncoded
    @POST("getway/accounts/third-party")
    Flowable<RegistResponse> registAccounts(@Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("type") int type,
                                            @Field("platform") String platform);

    /**
     * 用微信用户资料注册或登录账号
     */
    @FormUrlEncoded
    @POST("getway/accounts/wechat")
    Flowable<RegistResponse> registWxAccounts(@Field("openid") String openid,
                                              @Field("accesstoken") String accesstoken,
                                              @Field("type") int type,
                                              @Field("nickname") String nickname,
                                              @Field("sex") String sex,
                                              @Field("headimgurl") String headimgurl,
                                              @Field("platform") String platform,
                                              @Field("unionid") String unionid);

    /**
     * 用手表 IMEI 和密码登录（type 3）
     */
    @FormUrlEncoded
    @POST("getway/accounts/imei")
    Flowable<RegistResponse> registImeiAccounts(@Field("imei") String imei,
                                                @Field("password") String password,
                                                @Field("type") int type,
                                                @Field("platform") String platform);

    /**
     * 用微信授权 code 换取 access_token 和 openid
     */
    @GET("getway/wechat/access-token")
    Flowable<WXLoginResponse> getWechatToken(@Query("secret") String secret,
                                             @Query("appid") String appid,
                                             @Query("code") String code);

    /**
     * 微信用户资料
     */
    @GET("getway/wechat/userinfo")
    Flowable<WxUserinfoResponse> getWeChatUserInfo(@Query("access_token") String accessToken,
                                                   @Query("openid") String openid);

    /**
     * 根据openid查用户个人中心信息
     */
    @GET("getway/accounts/{openid}")
    Flowable<UserInfoResponse> getUserInfo(@Path("openid") String openid,
                                           @Query("accesstoken") String token);

    /**
     * 查询用户关联的设备列表
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Path("openid") String openid,
                                                       @Query("accesstoken") String token);

    /**
     * 用验证码添加关联设备
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-device")
    Flowable<DeviceResponse> addRelatedDevice(@Field("vendor") int vendor,
                                              @Path("openid") String openid,
                                              @Field("accesstoken") String token,
                                              @Field("authcode") String authcode,
                                              @Field("imei") String imei,
                                              @Field("name") String name,
                                              @Field("phone") String phone);

    /**
     * 国家 / 地区区号列表
     */
    @GET("getway/countries")
    Flowable<CountryBean> getCountry();

    /**
     * 设备的绑定状态与管理员；openid 在路径里，因为 Retrofit 不许 @Path 跟在 @Query 之后
     */
    @GET("getway/accounts/{openid}/device-manager/{imei}")
    Flowable<DeviceResponse> queryDeviceManager(@Path("openid") String openid,
                                                @Path("imei") String imei);

    /**
     * 设备资料与所在群组
     */
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei,
                                            @Query("openid") String openid);

    /**
     * 向设备管理员申请关注设备，由管理员审核
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/device-manager")
    Flowable<BaseResponse> getDeviceManager(@Path("openid") String openid,
                                            @Field("openid") String applicantOpenid,
                                            @Field("accesstoken") String token,
                                            @Field("imei") String imei,
                                            @Field("admin_openid") String adminOpenid);

    /**
     * 让手表显示绑定验证码（用户再把它填入 addRelatedDevice）
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/invited-code")
    Flowable<BaseResponse> getInvitedCode(@Field("vendor") int vendor,
                                          @Field("openid") String openid,
                                          @Field("accesstoken") String token,
                                          @Path("imei") String imei);

    /**
     * 用邀请码加入群组
     */
    @FormUrlEncoded
    @POST("getway/chatGroups/{groupid}/members")
    Flowable<GroupIdResponse> joinGroup(@Field("openid") String openid,
                                        @Field("accesstoken") String token,
                                        @Path("groupid") String groupid,
                                        @Field("code") String code);
}
