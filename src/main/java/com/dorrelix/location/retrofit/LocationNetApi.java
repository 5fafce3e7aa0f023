package com.dorrelix.location.retrofit;

import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.retrofit.response.AmountListResponse;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.retrofit.response.RailsResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;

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
 * 定位模块的网络接口：位置、轨迹、每日轨迹统计和电子围栏。All paths are relative to the Retrofit base
 * URL and name the watch by imei in the path, and its vendor (型号) in the path too where one is
 * sent; a geofence's id goes in the query, because Retrofit does not allow a @Path after a
 * @Query. The user is identified by the openid and accesstoken query values. A null query
 * argument (e.g. queryAmounts' first page) is left out of the URL.
 */
public interface LocationNetApi {

    /**
     * 按时间段查询手表的轨迹点
     * @param vendor 厂商
     * @param imei
     * @param openid
     * @param count  最多返回的条数
     * @param token
     * @param query  时间段，由 QueryUtils.getTimeQuery 生成
     * @return Flowable<LocusResponse>
     */
    @GET("getway/devices/{imei}/locations/{vendor}")
    Flowable<LocusResponse> queryLocus(@Path("vendor") int vendor,
                                       @Path("imei") String imei,
                                       @Query("openid") String openid,
                                       @Query("count") Integer count,
                                       @Query("accesstoken") String token,
                                       @Query("query") String query);

    /**
     * 让手表立即定位，定位结果通过 MQTT 推送
     * @return Flowable<BaseResponse>
     */
    @POST("getway/devices/{imei}/locate/{vendor}")
    Flowable<BaseResponse> queryCurrentLocus(@Path("vendor") int vendor,
                                             @Path("imei") String imei,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String token);

    /**
     * 查询手表的电子围栏列表
     * @return Flowable<RailsListResponse>
     */
    @GET("getway/devices/{imei}/rails")
    Flowable<RailsListResponse> queryRails(@Path("imei") String imei,
                                           @Query("openid") String openid,
                                           @Query("accesstoken") String token);

    /**
     * 查询手表电量
     * @param fields 要查询的字段，如 "['battery']"
     * @return Flowable<BatteryResponse>
     */
    @GET("getway/devices/{imei}/battery/{vendor}")
    Flowable<BatteryResponse> queryBattery(@Path("vendor") int vendor,
                                           @Path("imei") String imei,
                                           @Query("openid") String openid,
                                           @Query("accesstoken") String token,
                                           @Query("fields") String fields);

    /**
     * 查询手表最后一次定位
     * @return Flowable<LastLocationResponse>
     */
    @GET("getway/devices/{imei}/last-location/{vendor}")
    Flowable<LastLocationResponse> queryLastLocus(@Path("vendor") int vendor,
                                                  @Path("imei") String imei,
                                                  @Query("openid") String openid,
                                                  @Query("accesstoken") String token);

    /**
     * 查询手表信息（含最后一次定位和电量），与 HomeNetApi.queryDeviceMsg 同一接口
     * @return Flowable<DeviceMsgResponse>
     */
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryLastLocus2(@Path("imei") String imei,
                                                @Query("accesstoken") String token,
                                                @Query("openid") String openid);

    /**
     * 查询每日轨迹统计（日期和轨迹点数）
     * @param query 分页条件，由 QueryUtils.getIdQuery 生成；为 null 时查询第一页
     * @return Flowable<AmountListResponse>
     */
    @GET("getway/devices/{imei}/daily-amounts/{vendor}")
    Flowable<AmountListResponse> queryAmounts(@Path("vendor") int vendor,
                                              @Path("imei") String imei,
                                              @Query("openid") String openid,
                                              @Query("accesstoken") String token,
                                              @Query("query") String query);

    /**
     * 删除选中日期的轨迹
     * @param ids 每日统计 id 的 json 数组
     * @return Flowable<BaseResponse>
     */
    @DELETE("getway/devices/{imei}/daily-amounts/{vendor}")
    Flowable<BaseResponse> deleteHistorical(@Path("vendor") int vendor,
                                            @Path("imei") String imei,
                                            @Query("openid") String openid,
                                            @Query("accesstoken") String token,
                                            @Query("ids") String ids);

    /**
     * 新增电子围栏
     * @param status    1 开启，0 关闭
     * @param starttime 开始时间 "hh:mm"
     * @param endedtime 结束时间 "hh:mm"
     * @param week      重复日，如 "1111100"
     * @return Flowable<RailsResponse> 新围栏的 id
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/rails")
    Flowable<RailsResponse> insertRails(@Path("imei") String imei,
                                        @Query("openid") String openid,
                                        @Query("accesstoken") String token,
                                        @Field("name") String name,
                                        @Field("lon") float lon,
                                        @Field("lat") float lat,
                                        @Field("radius") int radius,
                                        @Field("address") String address,
                                        @Field("status") int status,
                                        @Field("starttime") String starttime,
                                        @Field("endedtime") String endedtime,
                                        @Field("week") String week);

    /**
     * 修改电子围栏
     * @return Flowable<BaseResponse>
     */
    @FormUrlEncoded
    @PUT("getway/devices/{imei}/rails")
    Flowable<BaseResponse> modifyRails(@Path("imei") String imei,
                                       @Query("openid") String openid,
                                       @Query("accesstoken") String token,
                                       @Query("id") String id,
                                       @Field("name") String name,
                                       @Field("lon") float lon,
                                       @Field("lat") float lat,
                                       @Field("radius") Integer radius,
                                       @Field("address") String address,
                                       @Field("status") int status,
                                       @Field("starttime") String starttime,
                                       @Field("endedtime") String endedtime,
                                       @Field("week") String week);

    /**
     * 删除电子围栏
     * @return Flowable<BaseResponse>
     */
    @DELETE("getway/devices/{imei}/rails")
    Flowable<BaseResponse> removeRails(@Path("imei") String imei,
                                       @Query("openid") String openid,
                                       @Query("accesstoken") String token,
                                       @Query("id") String id);
}
