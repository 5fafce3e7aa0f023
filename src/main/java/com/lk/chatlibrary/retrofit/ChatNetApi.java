package com.lk.chatlibrary.retrofit;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.chatlibrary.bean.body.SendTextBody;
import com.lk.chatlibrary.bean.response.GetChatResponse;
import com.lk.chatlibrary.bean.response.SendMessageResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Chat group messages. All paths are relative, so they resolve against the Retrofit base URL, and
 * every call names the chat group in the path.
 */
public interface ChatNetApi {

    /**
     * 发送文字消息
     * @param groupid 群组id
     * @param body openid, accesstoken, content, type(1)
     * @return Flowable<SendMessageResponse>
     */
    @POST("getway/chatGroups/{groupid}/messages")
    Flowable<SendMessageResponse> SendText(@Path("groupid") String groupid,
                                           @Body SendTextBody body);

    /**
     * 发送语音或图片消息
     * @param groupid 群组id
     * @param openid
     * @param accesstoken
     * @param type 2 图片 3 语音
     * @param duration 语音时长,图片为0
     * @param content 文件,表单名 content
     * @return Flowable<SendMessageResponse>
     */
    @Multipart
    @POST("getway/chatGroups/{groupid}/messages/files")
    Flowable<SendMessageResponse> SendAudioPic(@Path("groupid") String groupid,
                                               @Part("openid") RequestBody openid,
                                               @Part("accesstoken") RequestBody accesstoken,
                                               @Part("type") RequestBody type,
                                               @Part("duration") RequestBody duration,
                                               @Part MultipartBody.Part content);

    /**
     * 查询聊天记录
     * @param groupid 群组id
     * @param openid
     * @param accesstoken
     * @param sort -1 按id从新到旧
     * @param skip 跳过条数
     * @param limit 每页条数
     * @param query id过滤条件(json),可为null
     * @return Flowable<GetChatResponse>
     */
    @GET("getway/chatGroups/{groupid}/messages")
    Flowable<GetChatResponse> GetChatHistory(@Path("groupid") String groupid,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String accesstoken,
                                             @Query("sort") int sort,
                                             @Query("skip") int skip,
                                             @Query("limit") int limit,
                                             @Query("query") String query);

    /**
     * 删除聊天记录(到该消息为止)
     * @param groupid 群组id
     * @param openid
     * @param accesstoken
     * @param messageId 最后一条消息id
     * @param timestamp 删除时间,秒
     * @return Flowable<BaseResponse>
     */
    @DELETE("getway/chatGroups/{groupid}/messages")
    Flowable<BaseResponse> deleteMsg(@Path("groupid") String groupid,
                                     @Query("openid") String openid,
                                     @Query("accesstoken") String accesstoken,
                                     @Query("message_id") String messageId,
                                     @Query("timestamp") long timestamp);
}
