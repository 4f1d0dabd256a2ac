/*
 * Contract that supplies a list of FirstSongType items through an Observable.
 */
package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.model.FirstSongType;

import io.reactivex.Observable;

import java.util.List;

public interface SortProvider {
    Observable<List<FirstSongType>> initItem();
}
