package com.dorrelix.mine.retrofit;

import com.dorrelix.mine.bean.FollowBean;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.bean.MsgBean;
import com.dorrelix.mine.bean.NoticeBean;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.retrofit.response.DeviceResponse;
import com.dorrelix.mine.retrofit.response.RelatedDevicesResponse;
import com.dorrelix.mine.retrofit.response.VersionResponse;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * “我的”模块的网络接口。All paths are relative to the Retrofit base URL and start with getway/.
 * Account-level calls carry the openid twice, once in the path and once as the openid query
 * value, like HomeNetApi.getDevices. The message lists page with count and a query cursor built by
 * QueryStringUtil.getQueryIdTimestamp.
 */
public interface MineNetApi {

    /**
     * 根据包名和版本名检查是否有新的安装包
     * @param pkgName     包名
     * @param versionName 当前版本名
     * @return Flowable<UpdateBean>
     */
    @GET("getway/app/update")
    Flowable<UpdateBean> update(@Query("package") String pkgName,
                                @Query("version") String versionName);

    /**
     * 上报版本信息并查询是否需要更新（与HomeNetApi.postVersion同一接口）
     * @param openid
     * @param vName   版本名
     * @param uuid    手机imei
     * @param channel 渠道
     * @return Flowable<VersionResponse>
     */
    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(@Field("openid") String openid,
                                          @Field("version") String vName,
                                          @Field("uuid") String uuid,
                                          @Field("channel") String channel);

    /**
     * 修改密码
     * @param openid      路径中的openid
     * @param accountId   openid
     * @param token       accesstoken
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @return Flowable<BaseResponse>
     */
    @FormUrlEncoded
    @PUT("getway/accounts/{openid}/password")
    Flowable<BaseResponse> changePassowrd(@Path("openid") String openid,
                                          @Query("openid") String accountId,
                                          @Query("accesstoken") String token,
                                          @Field("old_password") String oldPassword,
                                          @Field("new_password") String newPassword);

    /**
     * 意见反馈
     * @param content 反馈内容
     * @param email   联系邮箱
     * @param openid
     * @param token
     * @return Flowable<BaseResponse>
     */
    @FormUrlEncoded
    @POST("getway/feedback")
    Flowable<BaseResponse> feedback(@Field("content") String content,
                                    @Field("email") String email,
                                    @Field("openid") String openid,
                                    @Field("accesstoken") String token);

    /**
     * 忘记密码第一步：校验国家码和手机号
     * @param countryCode 国家码
     * @param phone       手机号
     * @return Flowable<BaseResponse>
     */
    @FormUrlEncoded
    @POST("getway/accounts/password/verify")
    Flowable<BaseResponse> resetPassword(@Field("country_code") int countryCode,
                                         @Field("phone") String phone);

    /**
     * 忘记密码第二步：用手表imei重置密码
     * @param countryCode 国家码
     * @param imei        手表imei
     * @param password    新密码
     * @param phone       手机号
     * @return Flowable<BaseResponse>
     */
    @FormUrlEncoded
    @POST("getway/accounts/password/reset")
    Flowable<BaseResponse> resetPassword(@Field("country_code") int countryCode,
                                         @Field("imei") String imei,
                                         @Field("password") String password,
                                         @Field("phone") String phone);

    /**
     * 根据imei查询设备信息（厂商）
     * @param imei
     * @return Flowable<DeviceResponse>
     */
    @GET("getway/devices/{imei}/vendor")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei);

    /**
     * 让手表下发邀请码
     * @param vendor 厂商
     * @param imei
     * @return Flowable<BaseResponse>
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/invited-code")
    Flowable<BaseResponse> getInvitedCode(@Field("vendor") int vendor,
                                          @Path("imei") String imei);

    /**
     * 退出登录
     * @param openid    路径中的openid
     * @param token
     * @param accountId openid
     * @return Flowable<BaseResponse>
     */
    @POST("getway/accounts/{openid}/logout")
    Flowable<BaseResponse> logOut(@Path("openid") String openid,
                                  @Query("accesstoken") String token,
                                  @Query("openid") String accountId);

    /**
     * 提醒消息列表
     * @param count 每页条数
     * @param query 分页游标
     */
    @GET("getway/accounts/{openid}/messages")
    Flowable<MsgBean> getMsg(@Path("openid") String openid,
                             @Query("openid") String accountId,
                             @Query("accesstoken") String token,
                             @Query("count") int count,
                             @Query("query") String query);

    /**
     * 删除全部提醒消息
     */
    @DELETE("getway/accounts/{openid}/messages")
    Flowable<BaseResponse> deleteMessage(@Path("openid") String openid,
                                         @Query("openid") String accountId,
                                         @Query("accesstoken") String token);

    /**
     * 删除选中的提醒消息
     * @param ids 消息id的json数组
     */
    @DELETE("getway/accounts/{openid}/messages")
    Flowable<BaseResponse> deleteMessage(@Path("openid") String openid,
                                         @Query("openid") String accountId,
                                         @Query("accesstoken") String token,
                                         @Query("ids") String ids);

    /**
     * 关注记录列表
     */
    @GET("getway/accounts/{openid}/follow-messages")
    Flowable<FollowBean> getFollowMsg(@Path("openid") String openid,
                                      @Query("openid") String accountId,
                                      @Query("accesstoken") String token,
                                      @Query("count") int count,
                                      @Query("query") String query);

    /**
     * 删除全部关注记录
     */
    @DELETE("getway/accounts/{openid}/follow-messages")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String openid,
                                           @Query("openid") String accountId,
                                           @Query("accesstoken") String token);

    /**
     * 删除选中的关注记录
     */
    @DELETE("getway/accounts/{openid}/follow-messages")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String openid,
                                           @Query("openid") String accountId,
                                           @Query("accesstoken") String token,
                                           @Query("ids") String ids);

    /**
     * 管理员处理关注申请（记录id放在表单里：Retrofit 不允许 @Path 出现在 @Query 之后）
     * @param imei  手表imei
     * @param id    关注记录id
     * @param agree 1 同意，0 拒绝
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/follow-messages/attention")
    Flowable<BaseResponse> attention(@Path("openid") String openid,
                                     @Query("openid") String accountId,
                                     @Query("accesstoken") String token,
                                     @Field("imei") String imei,
                                     @Field("id") String id,
                                     @Field("agree") int agree);

    /**
     * 通知列表
     */
    @GET("getway/accounts/{openid}/notice-messages")
    Flowable<NoticeBean> getNotifMsg(@Path("openid") String openid,
                                     @Query("openid") String accountId,
                                     @Query("accesstoken") String token,
                                     @Query("count") int count,
                                     @Query("query") String query);

    /**
     * 删除全部通知
     */
    @DELETE("getway/accounts/{openid}/notice-messages")
    Flowable<BaseResponse> deleteNotifMsg(@Path("openid") String openid,
                                          @Query("openid") String accountId,
                                          @Query("accesstoken") String token);

    /**
     * 删除选中的通知
     */
    @DELETE("getway/accounts/{openid}/notice-messages")
    Flowable<BaseResponse> deleteNotifMsg(@Path("openid") String openid,
                                          @Query("openid") String accountId,
                                          @Query("accesstoken") String token,
                                          @Query("ids") String ids);

    /**
     * 常见问题：分类和热门问题
     */
    @GET("getway/questions")
    Flowable<HoTQuestionResponse> getQuestions(@Query("openid") String openid,
                                               @Query("accesstoken") String token);

    /**
     * 某一分类下的全部问题
     * @param categoryId 分类id
     */
    @GET("getway/questions/categories/{categoryId}")
    Flowable<HoTQuestionResponse> getAllNqByCategoryId(@Path("categoryId") String categoryId,
                                                       @Query("openid") String openid,
                                                       @Query("accesstoken") String token);

    /**
     * 查询用户关联的设备列表（与HomeNetApi.queryRelatedDevice同一接口）
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDevicesResponse> queryRelatedDevices(@Path("openid") String openid,
                                                         @Query("accesstoken") String token);
}
