package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface PlayListProvider {
    /**
     * Caller supplies type, typeId and pageSize; only pageNum is an int.
     */
    Observable<HttpObserve<JsonObject>> getPlayList(int pageNum, String type, String typeId, String pageSize);
}
