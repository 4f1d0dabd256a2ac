/*
 * The signatures chain together. checkDownloadInfo takes the reply of getDownloadFileInfo and
 * gives a String, convertModel turns a String into Singers, and convertAdapterModel turns Singers
 * into the SingerSection list that getSinger returns.
 */
package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.model.Singer;
import com.ralterel.maike.youDeliver.model.SingerSection;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface SingerProvider {

    Single<List<SingerSection>> getSinger();

    Single<HttpObserve<JsonObject>> getDownloadFileInfo();

    Single<String> checkDownloadInfo(HttpObserve<JsonObject> httpObserve);

    Single<List<Singer>> convertModel(String result);

    Single<String> Decrypt(String encrypted);

    Single<List<SingerSection>> convertAdapterModel(List<Singer> singers);

    Observable<Integer> getPosition(String letter);

}
