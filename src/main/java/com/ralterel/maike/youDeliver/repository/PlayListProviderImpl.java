/*
 * Requests one page of a play list from the server as a signed JSON body. The token, page number,
 * timestamp, type, type id and page size go into an ordered map, and that map's JSON is hashed
 * into a signature. The map and the signature are then posted together as param and sign, with the
 * project's standard schedulers applied.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.http.RetrofitClient;
import com.ralterel.maike.youDeliver.http.RxSchedulers;
import com.ralterel.maike.youDeliver.provider.PlayListProvider;
import com.ralterel.maike.youDeliver.util.EncryptUtil;
import com.ralterel.maike.youDeliver.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PlayListProviderImpl implements PlayListProvider {
    @Inject
    public PlayListProviderImpl() {
    }

    @Override
    public Observable<HttpObserve<JsonObject>> getPlayList(
            int page ,
            String type,
            String type_id,
            String size) {
        Gson gson = new Gson();
        // Insertion order fixes the JSON key order, so the signed text and the param object that
        // is sent match exactly.
        LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> finalMap = new LinkedHashMap<>();
        paramMap.put("token", SPUtils.getInstance().getString("token"));
        // page stays an int, so Gson writes page_num as a JSON number, while the other values
        // added here are strings.
        paramMap.put("page_num", page);
        paramMap.put("ts", "" + System.currentTimeMillis());
        paramMap.put("type", type);
        paramMap.put("type_id", type_id);
        paramMap.put("page_size", size);
        // This is the same double MD5 as the feedback request: upper-cased at both stages, with a
        // fixed suffix appended between them.
        String sign = EncryptUtil
                .TransformMD5ToUpperCase(
                        EncryptUtil.MD5(EncryptUtil
                                .TransformMD5ToUpperCase(EncryptUtil.MD5(gson.toJson(paramMap)))
                                .concat("SIGN_SECRET_PLACEHOLDER")));
        finalMap.put("param", paramMap);
        finalMap.put("sign", sign);
        String param_str = gson.toJson(finalMap);
        return RetrofitClient.getHttpService()
                .play_list(
                        RequestBody.create(MediaType.parse("application/json"), param_str))
                .toObservable()
                .compose(RxSchedulers.applySchedulers());
    }
}
