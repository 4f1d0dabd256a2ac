/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Single, so a request is
 * sent only when the Single is subscribed. Most POST calls take a RequestBody the caller has
 * already built. The GET calls pass ts and sign as query parameters, and some of them put an
 * identifier into the path. Replies come wrapped in HttpObserve with their payload type, or with
 * JsonObject where the caller parses the shape itself.
 */
package com.ralterel.maike.youDeliver.http;

import com.ralterel.maike.youDeliver.model.HotSongList;
import com.ralterel.maike.youDeliver.model.SearchServiceModel;
import com.ralterel.maike.youDeliver.model.SongType;
import com.ralterel.maike.youDeliver.model.UploadToken;
import com.ralterel.maike.youDeliver.model.UserInfo;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HttpService {

    @POST("user/third_login")
    Single<HttpObserve<UserInfo>> thirdLogin(@Body RequestBody body);

    /**
     * Sends a HEAD request to a full URL given on each call, with caller-supplied Range and
     * Accept-Encoding headers, and returns the raw Response so its headers can be read; Void means
     * no body is parsed.
     */
    @HEAD
    Single<Response<Void>> getFileType(@Header("Range") String range, @Header("Accept-Encoding") String encoding, @Url String url);

    @GET("singer/download_singer_info_all/{fileName}")
    Single<HttpObserve<JsonObject>> download_singer_info_all(@Path("fileName") String versionName, @Query("ts") String ts, @Query("sign") String sign);

    @GET("common/get_user_info/{token}")
    Single<HttpObserve<UserInfo>> getUserInfo(@Path("token") String token, @Query("ts") String ts, @Query("sign") String sign);

    @POST("common/upload_token")
    Single<HttpObserve<UploadToken>> getUploadToken(@Body RequestBody body);

    @POST("song/song_hot")
    Single<HttpObserve<HotSongList>> getHotRecommend(@Body RequestBody body);

    /**
     * Uses the raw HttpObserve type, so no payload type is declared for this reply.
     */
    @POST("user/user_proposal")
    Single<HttpObserve> feedback(@Body RequestBody body);

    @POST("user/search_history")
    Single<HttpObserve<SearchServiceModel>> getSearchHistory(@Body RequestBody body);

    @POST("user/del_search_history")
    Single<HttpObserve<JsonObject>> deleteSearchHistory(@Body RequestBody body);

    @POST("song/app_search_play_list")
    Single<HttpObserve<JsonObject>> search(@Body RequestBody body);

    @POST("user/phone/update_user_info")
    Single<HttpObserve<Object>> updateUserInfo(@Body RequestBody body);

    //get all song type
    @GET("song/get_song_type_all")
    Single<HttpObserve<List<SongType>>> get_song_type(@Query("ts") String ts, @Query("sign") String sign);

    /**
     * singer_id travels in the path, while every other parameter goes in the body.
     */
    @POST("song/song_list/{singer_id}")
    Single<HttpObserve<JsonObject>> Singer(@Path("singer_id") String singer_id, @Body RequestBody body);

    /**
     * Play list.
     *
     * @param body RequestBody
     */
    @POST("song/online_play_list")
    Single<HttpObserve<JsonObject>> play_list(@Body RequestBody body);
}
