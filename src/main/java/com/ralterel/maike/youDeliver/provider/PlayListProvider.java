package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface PlayListProvider {
    /**
     * Caller supplies token, ts and sign; only pageNum is an int.
     */
    Observable<HttpObserve<JsonObject>> getPlayList(int pageNum, String token, String ts, String sign);
}
