/*
 * Retrofit turns this interface into the app's client for its backend: each method returns a
 * Flowable that sends its request when subscribed and emits the body converted to the declared
 * type. @Path values fill the braces of the relative URL, @Query values build the query string,
 * @Field values a url-encoded body and @Part values a multipart body. Nothing is stored between
 * calls; each method takes the credentials it sends. loadAudio alone takes a full address through
 * @Url, and it streams the body rather than buffering it.
 */
package com.midezo.deviceinfo.rxretrofit;

import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.bean.DevicesValueResponse;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.bean.RelatedDeviceResponseBean;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.bean.WxNotifyResponse;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.DeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbListResponse;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.midezo.deviceinfo.rxretrofit.response.QueryContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.SosListResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.rxretrofit.response.VoiceRemindResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import java.util.Map;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Per-watch settings, contacts, reminders, photos, steps and account calls. All paths are relative
 * to the Retrofit base URL and start with getway/: a watch's resources live under
 * getway/devices/{imei}/, an account's under getway/accounts/{openid}/, a family group's under
 * getway/chatGroups/{groupid}/. Reads are GET with query values, writes are form (or multipart)
 * POSTs, and removing one item by id is DELETE. The user is identified by openid and accesstoken;
 * vendor is the watch maker's code (20000).
 */
public interface JokeNetApi {

    // ---------------------------------------------------------------- 手表状态与远程指令

    /**
     * 手表的设置与状态（电量、定位模式、音量、拒接陌生来电）；vendor 在路径里，因为 Retrofit 不许 @Path 跟在 @Query 之后
     */
    @GET("getway/devices/{imei}/settings/{vendor}")
    Flowable<JuHuoDeviceInfo> queryJuHuoDeviceInfo(@Path("vendor") int vendor,
                                                   @Path("imei") String imei,
                                                   @Query("openid") String openid,
                                                   @Query("accesstoken") String token);

    /**
     * 拒接陌生来电开关
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/reject-stranger-call")
    Flowable<BaseResponse> setRejectStrangerCall(@Field("vendor") int vendor,
                                                 @Path("imei") String imei,
                                                 @Field("openid") String openid,
                                                 @Field("accesstoken") String token,
                                                 @Field("option") int option);

    /**
     * 手表音量
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/volume")
    Flowable<BaseResponse> setVolumeGrade(@Field("vendor") int vendor,
                                          @Path("imei") String imei,
                                          @Field("openid") String openid,
                                          @Field("accesstoken") String token,
                                          @Field("volume") int volume);

    /**
     * 远程恢复出厂设置
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/reset")
    Flowable<BaseResponse> resetWatch(@Field("vendor") int vendor,
                                      @Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String token,
                                      @Field("reset") int reset);

    /**
     * 远程监听：手表回拨 phone
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/monitor")
    Flowable<BaseResponse> monitorDevice(@Field("vendor") int vendor,
                                         @Path("imei") String imei,
                                         @Field("openid") String openid,
                                         @Field("accesstoken") String token,
                                         @Field("monitor") int monitor,
                                         @Field("phone") String phone);

    /**
     * 定位模式
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/location-mode")
    Flowable<BaseResponse> setLocationMode(@Field("vendor") int vendor,
                                           @Path("imei") String imei,
                                           @Field("openid") String openid,
                                           @Field("accesstoken") String token,
                                           @Field("mode") int mode);

    /**
     * 远程关机
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/shutdown")
    Flowable<BaseResponse> setShutDownRemoteDevice(@Field("vendor") int vendor,
                                                   @Path("imei") String imei,
                                                   @Field("openid") String openid,
                                                   @Field("accesstoken") String token,
                                                   @Field("shutdown") int shutdown);

    /**
     * 找手表：让手表响铃
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/find")
    Flowable<BaseResponse> findDevice(@Field("vendor") int vendor,
                                      @Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String token,
                                      @Field("find") int find);

    /**
     * 让手表拍照
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/photos/take")
    Flowable<BaseResponse> takePhoto(@Field("vendor") int vendor,
                                     @Path("imei") String imei,
                                     @Field("openid") String openid,
                                     @Field("accesstoken") String token);

    // ---------------------------------------------------------------- 手表资料

    /**
     * 修改手表名称与号码
     */
    @Multipart
    @POST("getway/devices/{imei}/data")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String token,
                                             @Part("name") RequestBody name,
                                             @Part("phone") RequestBody phone);

    /**
     * 修改手表头像
     */
    @Multipart
    @POST("getway/devices/{imei}/data")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String token,
                                             @Part MultipartBody.Part image);

    /**
     * 修改手表名称、号码与头像
     */
    @Multipart
    @POST("getway/devices/{imei}/data")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String token,
                                             @Part("name") RequestBody name,
                                             @Part("phone") RequestBody phone,
                                             @Part MultipartBody.Part image);

    /**
     * 一台手表的宝贝资料
     */
    @GET("getway/devices/{imei}/profile")
    Flowable<DevicesData> getDevicesValue(@Path("imei") String imei,
                                          @Query("imei") String queryImei,
                                          @Query("openid") String openid);

    /**
     * 账号关联的全部手表的宝贝资料
     */
    @GET("getway/accounts/{openid}/devices-profile")
    Flowable<DevicesValueResponse> getDevicesValue(@Path("openid") String openid,
                                                   @Query("accesstoken") String token);

    /**
     * 添加手表与宝贝资料（绑定新手表）
     */
    @Multipart
    @POST("getway/accounts/{openid}/devices-profile")
    Flowable<AddDevicesResponse> addDevicesValue(@Path("openid") String openid,
                                                 @PartMap Map<String, RequestBody> params,
                                                 @Part MultipartBody.Part image);

    /**
     * 修改宝贝资料
     */
    @Multipart
    @POST("getway/devices/{imei}/profile")
    Flowable<DevicesValue> modifyDevicesValue(@Path("imei") String imei,
                                              @PartMap Map<String, RequestBody> params,
                                              @Part MultipartBody.Part image);

    // ---------------------------------------------------------------- 账号

    /**
     * 根据openid查用户个人中心信息
     */
    @GET("getway/accounts/{openid}")
    Flowable<UserInfoResponse> getUserInfo(@Path("openid") String openid,
                                           @Query("accesstoken") String token);

    /**
     * 修改个人资料（名字）
     */
    @Multipart
    @POST("getway/accounts/{openid}/profile")
    Flowable<AlterContactResponse> updateAccounts(@Path("openid") String openid,
                                                  @Part("accesstoken") RequestBody token,
                                                  @PartMap Map<String, RequestBody> params);

    /**
     * 修改个人资料（名字与头像）
     */
    @Multipart
    @POST("getway/accounts/{openid}/profile")
    Flowable<AlterContactResponse> updateAccounts(@Path("openid") String openid,
                                                  @Part("accesstoken") RequestBody token,
                                                  @PartMap Map<String, RequestBody> params,
                                                  @Part MultipartBody.Part image);

    /**
     * 修改名字与手机号
     */
    @Multipart
    @POST("getway/accounts/{openid}/profile")
    Flowable<AlterContactResponse> updateAccounts(@Path("openid") String openid,
                                                  @Part("accesstoken") RequestBody token,
                                                  @Part("name") RequestBody name,
                                                  @Part("phone") RequestBody phone);

    /**
     * 修改名字与头像
     */
    @Multipart
    @POST("getway/accounts/{openid}/profile")
    Flowable<AlterContactResponse> updateAccounts(@Path("openid") String openid,
                                                  @Part("accesstoken") RequestBody token,
                                                  @Part("name") RequestBody name,
                                                  @Part MultipartBody.Part image);

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/wechat")
    Flowable<BaseResponse> bindWx(@Path("openid") String openid,
                                  @Field("openid") String accountId,
                                  @Field("accesstoken") String token,
                                  @Field("wx_openid") String wxOpenid,
                                  @Field("wx_name") String wxName,
                                  @Field("unionid") String unionid);

    /**
     * 微信公众号消息推送开关
     */
    @GET("getway/accounts/{openid}/wx-public-message")
    Flowable<WxNotifyResponse> getWxPublicMessageEnable(@Path("openid") String openid,
                                                        @Query("openid") String accountId,
                                                        @Query("accesstoken") String token);

    /**
     * Writes the switch that getWxPublicMessageEnable reads from the same URL; the two differ only
     * in verb and in this one sending its values as a form body. The account id appears twice,
     * once in the path and once as the openid field, and the two parameters are separate, so
     * nothing here forces them to match. For example, openid "u1", token "t" and status 1 give
     * POST getway/accounts/u1/wx-public-message with the body openid=u1&accesstoken=t&status=1,
     * the fields in parameter order.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/wx-public-message")
    Flowable<BaseResponse> setWxPublicMessageEnable(@Path("openid") String openid,
                                                    @Field("openid") String accountId,
                                                    @Field("accesstoken") String token,
                                                    @Field("status") int status);

    /**
     * 查询用户关联的设备列表
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponseBean> queryRelatedDevices(@Path("openid") String openid,
                                                            @Query("accesstoken") String token);

    /**
     * 解除与手表的关联；imei 是查询参数，因为 Retrofit 不许 @Path 跟在 @Query 之后
     */
    @DELETE("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(@Path("openid") String openid,
                                               @Query("accesstoken") String token,
                                               @Query("imei") String imei);

    @DELETE("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(@Path("openid") String openid,
                                               @Query("openid") String accountId,
                                               @Query("accesstoken") String token,
                                               @Query("imei") String imei);

    /**
     * 申请关注手表（由管理员审核），带上自己的号码与关系
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/device-manager")
    Flowable<BaseResponse> getDeviceManager(@Path("openid") String openid,
                                            @Field("openid") String applicantOpenid,
                                            @Field("accesstoken") String token,
                                            @Field("imei") String imei,
                                            @Field("admin_openid") String adminOpenid,
                                            @Field("phone") String phone,
                                            @Field("relationship") String relationship,
                                            @Field("relationship_image_id") int relationshipImageId);

    // ---------------------------------------------------------------- 家庭群组

    /**
     * 解散群组
     */
    @FormUrlEncoded
    @POST("getway/chatGroups/{groupid}/dissolve")
    Flowable<BaseResponse> dissolveGroup(@Path("groupid") String groupid,
                                         @Field("openid") String openid,
                                         @Field("accesstoken") String token);

    /**
     * 退出群组
     */
    @FormUrlEncoded
    @POST("getway/chatGroups/{groupid}/quit")
    Flowable<BaseResponse> quickGroup(@Field("openid") String openid,
                                      @Field("accesstoken") String token,
                                      @Path("groupid") String groupid);

    /**
     * 管理员把成员移出群组
     */
    @FormUrlEncoded
    @POST("getway/chatGroups/{groupid}/remove-member")
    Flowable<BaseResponse> deleteOthers(@Path("groupid") String groupid,
                                        @Field("member_openid") String memberOpenid,
                                        @Field("openid") String openid,
                                        @Field("accesstoken") String token);

    /**
     * 群组邀请码（用于分享邀请链接）
     */
    @GET("getway/chatGroups/{groupid}/invite-token")
    Flowable<InvitedCodeResponse> getInvitedCode(@Path("groupid") String groupid,
                                                 @Query("openid") String openid,
                                                 @Query("accesstoken") String token,
                                                 @Query("package") String pkName,
                                                 @Query("version") String versionName,
                                                 @Query("channel") String channel);

    // ---------------------------------------------------------------- 通讯录

    @GET("getway/devices/{imei}/contacts")
    Flowable<QueryContactResponse> queryDeviceContact(@Path("imei") String imei,
                                                      @Query("openid") String openid,
                                                      @Query("accesstoken") String token);

    /**
     * Adds one contact with a form POST to the same URL that queryDeviceContact reads with GET;
     * the verb alone tells the two apart. relationship goes out as a plain integer here, whereas
     * the update calls send type and relationship_image_id as multipart text. No contact id is
     * passed, while the update and delete calls below identify a contact by id. Retrofit drops a
     * form field whose value is null, so a null name or phone is left out of the body rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/contacts")
    Flowable<BaseResponse> addDeviceContact(@Path("imei") String imei,
                                            @Field("openid") String openid,
                                            @Field("accesstoken") String token,
                                            @Field("name") String name,
                                            @Field("phone") String phone,
                                            @Field("relationship") int relationship);

    /**
     * 批量导入联系人，contacts 为 [{"name":..,"phone":..}] 的 json
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/contacts/batch")
    Flowable<BaseResponse> addDeviceContacts(@Path("imei") String imei,
                                             @Field("openid") String openid,
                                             @Field("accesstoken") String token,
                                             @Field("contacts") String contactsJson);

    @Multipart
    @POST("getway/devices/{imei}/contacts/update")
    Flowable<BaseResponse> alterDeviceContact(@Path("imei") String imei,
                                              @Part("openid") RequestBody openid,
                                              @Part("accesstoken") RequestBody token,
                                              @Part("id") RequestBody id,
                                              @Part("phone") RequestBody phone,
                                              @Part("name") RequestBody name,
                                              @Part("type") RequestBody type,
                                              @Part("relationship_image_id") RequestBody relationshipImageId);

    /**
     * 修改联系人，transfer 为 1 时把管理员转让给该联系人
     */
    @Multipart
    @POST("getway/devices/{imei}/contacts/update")
    Flowable<AlterContactResponse> alterDeviceContact(@Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody token,
                                                      @Part("id") RequestBody id,
                                                      @Part("phone") RequestBody phone,
                                                      @Part("name") RequestBody name,
                                                      @Part("type") RequestBody type,
                                                      @Part("relationship_image_id") RequestBody relationshipImageId,
                                                      @Part("transfer") RequestBody transfer);

    /**
     * 批量删除联系人，ids 为 id 的 json 数组
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/contacts/delete")
    Flowable<BaseResponse> deleteAllWhiteContact(@Path("imei") String imei,
                                                 @Field("openid") String openid,
                                                 @Field("accesstoken") String token,
                                                 @Field("ids") String ids);

    // id 是查询参数，因为 Retrofit 不许 @Path 跟在 @Query 之后
    @DELETE("getway/devices/{imei}/contacts")
    Flowable<BaseResponse> deleteWhiteContact(@Path("imei") String imei,
                                              @Query("openid") String openid,
                                              @Query("accesstoken") String token,
                                              @Query("id") String id);

    // ---------------------------------------------------------------- SOS 号码

    @GET("getway/devices/{imei}/sos")
    Flowable<SosListResponse> querySosNumber(@Path("imei") String imei,
                                             @Query("vendor") int vendor,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String token);

    /**
     * ids 与 phones 为逗号分隔、一一对应的列表
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/sos")
    Flowable<BaseResponse> alterSosNumber(@Field("vendor") int vendor,
                                          @Path("imei") String imei,
                                          @Field("openid") String openid,
                                          @Field("accesstoken") String token,
                                          @Field("ids") String ids,
                                          @Field("phones") String phones);

    // id 是查询参数，因为 Retrofit 不许 @Path 跟在 @Query 之后
    @DELETE("getway/devices/{imei}/sos")
    Flowable<BaseResponse> deleteSosNumber(@Path("imei") String imei,
                                           @Query("vendor") int vendor,
                                           @Query("openid") String openid,
                                           @Query("accesstoken") String token,
                                           @Query("id") String id);

    // ---------------------------------------------------------------- 语音提醒
    // vendor 在路径里、删除时 id 是查询参数，因为 Retrofit 不许 @Path 跟在 @Query 之后

    @GET("getway/devices/{imei}/voice-alarms/{vendor}")
    Flowable<VoiceRemindResponse> queryVoiceRemindList(@Path("vendor") int vendor,
                                                       @Path("imei") String imei,
                                                       @Query("openid") String openid,
                                                       @Query("accesstoken") String token);

    /**
     * Creates a reminder with a multipart POST to the same URL that queryVoiceRemindList reads and
     * deleteVoiceRemind targets; edits go to the separate voice-alarms/update/{vendor} path
     * instead. The braces are filled by name, not by parameter position, so vendor 20000 and imei
     * "123" give getway/devices/123/voice-alarms/20000. Unlike the alterVoiceRemind overload that
     * uploads content with duration, this call sends only text parts, and it sets text, week, time
     * and status together in one request.
     */
    @Multipart
    @POST("getway/devices/{imei}/voice-alarms/{vendor}")
    Flowable<AddVoiceRemindResponse> addVoiceRemind(@Path("vendor") int vendor,
                                                    @Path("imei") String imei,
                                                    @Part("openid") RequestBody openid,
                                                    @Part("accesstoken") RequestBody token,
                                                    @Part("text") RequestBody text,
                                                    @Part("week") RequestBody week,
                                                    @Part("time") RequestBody time,
                                                    @Part("status") RequestBody status);

    /**
     * 修改提醒的文字、重复与时间
     */
    @Multipart
    @POST("getway/devices/{imei}/voice-alarms/update/{vendor}")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Path("vendor") int vendor,
                                                      @Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody token,
                                                      @Part("id") RequestBody id,
                                                      @Part("text") RequestBody text,
                                                      @Part("week") RequestBody week,
                                                      @Part("time") RequestBody time);

    /**
     * 修改提醒并上传新录音
     */
    @Multipart
    @POST("getway/devices/{imei}/voice-alarms/update/{vendor}")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Path("vendor") int vendor,
                                                      @Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody token,
                                                      @Part("id") RequestBody id,
                                                      @Part MultipartBody.Part content,
                                                      @Part("duration") RequestBody duration,
                                                      @Part("text") RequestBody text,
                                                      @Part("week") RequestBody week,
                                                      @Part("time") RequestBody time);

    /**
     * 打开 / 关闭提醒
     */
    @Multipart
    @POST("getway/devices/{imei}/voice-alarms/update/{vendor}")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Path("vendor") int vendor,
                                                      @Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody token,
                                                      @Part("id") RequestBody id,
                                                      @Part("status") RequestBody status);

    @DELETE("getway/devices/{imei}/voice-alarms/{vendor}")
    Flowable<BaseResponse> deleteVoiceRemind(@Path("vendor") int vendor,
                                             @Path("imei") String imei,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String token,
                                             @Query("id") String id);

    /**
     * 下载提醒录音（voiceURL 为完整地址）
     */
    @Streaming
    @GET
    Flowable<ResponseBody> loadAudio(@Url String url);

    // ---------------------------------------------------------------- 免打扰时段
    // vendor 在路径里、删除时 id 是查询参数，因为 Retrofit 不许 @Path 跟在 @Query 之后

    @GET("getway/devices/{imei}/no-disturb/{vendor}")
    Flowable<NoDisturbListResponse> queryNoDisturb(@Path("vendor") int vendor,
                                                   @Path("imei") String imei,
                                                   @Query("openid") String openid,
                                                   @Query("accesstoken") String token);

    /**
     * Creates a quiet period with a form POST whose URL has no vendor segment, unlike the query
     * and delete calls for the same resource, so vendor travels as a form field instead. For
     * example, vendor 20000 and imei "123" post to getway/devices/123/no-disturb with a body
     * beginning vendor=20000. Form encoding percent-escapes the values, so a start time of "08:00"
     * is sent as 08%3A00. The response converts to NoDisturbResponse, while the update call below
     * yields a BaseResponse.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/no-disturb")
    Flowable<NoDisturbResponse> addNoDisturb(@Field("vendor") int vendor,
                                             @Path("imei") String imei,
                                             @Field("openid") String openid,
                                             @Field("accesstoken") String token,
                                             @Field("week") String week,
                                             @Field("starttime") String startTime,
                                             @Field("endedtime") String endedTime,
                                             @Field("status") int status);

    /**
     * Updates one quiet period by putting its id in the path, so the segment after no-disturb
     * holds the id here but the vendor in queryNoDisturb and deleteNoDisturb. For example, imei
     * "123" and id "7" give POST getway/devices/123/no-disturb/7 with vendor in the body, while
     * the delete for the same item goes to getway/devices/123/no-disturb/20000?...&id=7. Retrofit
     * throws on a null path value, so id must not be null. status is an int, so it is always sent,
     * even when only the times change.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/no-disturb/{id}")
    Flowable<BaseResponse> modifyNoDisturb(@Field("vendor") int vendor,
                                           @Path("imei") String imei,
                                           @Field("openid") String openid,
                                           @Field("accesstoken") String token,
                                           @Path("id") String id,
                                           @Field("week") String week,
                                           @Field("starttime") String startTime,
                                           @Field("endedtime") String endedTime,
                                           @Field("status") int status);

    /**
     * Deletes one quiet period with the vendor as the last path segment and the item's id as a
     * query value, the reverse of where modifyNoDisturb puts them. vendor 20000, imei "123" and id
     * "7" give DELETE getway/devices/123/no-disturb/20000?openid=..&accesstoken=..&id=7, with no
     * body. Both vendor and imei are path values, so neither may be null.
     */
    @DELETE("getway/devices/{imei}/no-disturb/{vendor}")
    Flowable<BaseResponse> deleteNoDisturb(@Path("vendor") int vendor,
                                           @Path("imei") String imei,
                                           @Query("openid") String openid,
                                           @Query("accesstoken") String token,
                                           @Query("id") String id);

    // ---------------------------------------------------------------- 话费流量

    /**
     * 让手表查询话费（type 1）或流量（type 2），结果稍后由推送送达
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/traffic")
    Flowable<BaseResponse> getTraffic(@Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String token,
                                      @Field("type") int type);

    /**
     * Issues a GET on the URL that getTraffic posts to and deleteHistoryTraffices deletes, so the
     * verb alone selects among the three. Credentials go in the query string because a GET carries
     * no form body. For example, imei "123" gives
     * getway/devices/123/traffic?openid=..&accesstoken=.., and a null openid or token is simply
     * left out of that string.
     */
    @GET("getway/devices/{imei}/traffic")
    Flowable<TrafficResponse> getHistoryTraffices(@Path("imei") String imei,
                                                  @Query("openid") String openid,
                                                  @Query("accesstoken") String token);

    @DELETE("getway/devices/{imei}/traffic")
    Flowable<BaseResponse> deleteHistoryTraffices(@Path("imei") String imei,
                                                  @Query("openid") String openid,
                                                  @Query("accesstoken") String token);

    // ---------------------------------------------------------------- 相册

    /**
     * 手表拍的照片，按页（从 0 开始）
     */
    @GET("getway/devices/{imei}/photos")
    Flowable<PhotoResponse> queryPhotos(@Path("imei") String imei,
                                        @Query("openid") String openid,
                                        @Query("accesstoken") String token,
                                        @Query("date") String date,
                                        @Query("page") int page);

    /**
     * 删除照片，ids 为 id 的 json 数组
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/photos/delete")
    Flowable<BaseResponse> deletePhotos(@Path("imei") String imei,
                                        @Field("openid") String openid,
                                        @Field("accesstoken") String token,
                                        @Field("ids") String ids);

    // ---------------------------------------------------------------- 计步
    // vendor 在路径里，因为 Retrofit 不许 @Path 跟在 @Query 之后

    @GET("getway/devices/{imei}/steps/{vendor}")
    Flowable<MicPacerResponse> queryStep(@Path("vendor") int vendor,
                                         @Path("imei") String imei,
                                         @Query("openid") String openid,
                                         @Query("accesstoken") String token,
                                         @Query("date") String date);

    /**
     * 设置目标步数
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/steps/target")
    Flowable<BaseResponse> setUpTragetMicCount(@Path("imei") String imei,
                                               @Field("openid") String openid,
                                               @Field("accesstoken") String token,
                                               @Field("target") int target);

    /**
     * 步数排行：某天（yyyy-MM-dd）
     */
    @GET("getway/devices/{imei}/steps/ranking/day/{vendor}")
    Flowable<MobBordResponse> queryDateMocBorad(@Path("vendor") int vendor,
                                                @Path("imei") String imei,
                                                @Query("openid") String openid,
                                                @Query("accesstoken") String token,
                                                @Query("date") String date);

    /**
     * 步数排行：某周
     */
    @GET("getway/devices/{imei}/steps/ranking/week/{vendor}")
    Flowable<MobBordResponse> queryWeekMocBorad(@Path("vendor") int vendor,
                                                @Path("imei") String imei,
                                                @Query("openid") String openid,
                                                @Query("accesstoken") String token,
                                                @Query("week") int week);

    /**
     * 步数排行：某月
     */
    @GET("getway/devices/{imei}/steps/ranking/month/{vendor}")
    Flowable<MobBordResponse> queryMonthMocBorad(@Path("vendor") int vendor,
                                                 @Path("imei") String imei,
                                                 @Query("openid") String openid,
                                                 @Query("accesstoken") String token,
                                                 @Query("month") int month);

    // ---------------------------------------------------------------- 爱心奖励

    @GET("getway/devices/{imei}/flower")
    Flowable<DeviceMsgResponse> queryFlower(@Path("imei") String imei,
                                            @Query("openid") String openid,
                                            @Query("accesstoken") String token);

    /**
     * Sends a reward with a form POST to the URL that queryFlower reads with GET. count is an int,
     * so it always appears in the body and is passed through unchecked, zero and negative values
     * included. For example, count 3 for imei "123" posts openid=..&accesstoken=..&count=3 to
     * getway/devices/123/flower.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/flower")
    Flowable<BaseResponse> sendReward(@Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String token,
                                      @Field("count") int count);
}
