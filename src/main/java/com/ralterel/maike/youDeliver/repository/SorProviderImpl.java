/*
 * Loads the song category list from a bundled asset text file, parses it as JSON and emits it as a
 * list of FirstSongType through an RxJava Observable. The threading for the whole chain comes from
 * RxSchedulers.applySchedulers.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.http.RxSchedulers;
import com.ralterel.maike.youDeliver.model.FirstSongType;
import com.ralterel.maike.youDeliver.provider.FileProvider;
import com.ralterel.maike.youDeliver.provider.SortProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SorProviderImpl implements SortProvider {

    FileProvider fileProvider;

    @Inject
    public SorProviderImpl(FileProvider fileProvider) {
        this.fileProvider = fileProvider;
    }

    @Override
    public Observable<List<FirstSongType>> initItem() {

        // Nothing is read until something subscribes. The asset read runs inside flatMap, so a
        // failure to read the file reaches the subscriber as onError.
        return Observable.just("CategoryListModel.txt")
                .flatMap(s -> fileProvider.readFileToStringFromAsset(s).toObservable())
                .<List<FirstSongType>>map(s -> {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(s, JsonObject.class);
                    // Only the song_type_list member is turned into the list. If that member is
                    // absent, Gson's get returns null and the toString call throws, which ends the
                    // stream with onError.
                    return gson.fromJson(jsonObject.get("song_type_list").toString(),new TypeToken<List<FirstSongType>>(){}.getType());
                })
                .compose(RxSchedulers.applySchedulers());



    }
}
