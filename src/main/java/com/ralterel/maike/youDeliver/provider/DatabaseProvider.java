/*
 * Contract for local SongBean storage: insert returns a Long, lists can be read paged by offset
 * and limit or all at once, and delete returns nothing.
 */
package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.model.SongBean;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface DatabaseProvider {
    Single<Long> insert(SongBean songBean);
    Maybe<List<SongBean>> getList(int offset, int limit);
    Maybe<List<SongBean>> getList();

    void delete(SongBean songBean);
}
