package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.model.HotSongList;

import io.reactivex.Observable;

public interface OnlineProvider {

    /**
     * Page number and page size travel as strings rather than ints.
     */
    Observable<HttpObserve<HotSongList>> getHotRecommond(String pageNum, String pageSum);
}
