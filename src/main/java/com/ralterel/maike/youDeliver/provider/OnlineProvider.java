package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.model.HotSongList;

import io.reactivex.Observable;

public interface OnlineProvider {

    /**
     * Page size and page number travel as strings rather than ints.
     */
    Observable<HttpObserve<HotSongList>> getHotRecommond(String pageSize, String pageNum);
}
