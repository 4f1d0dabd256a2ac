/*
 * Serves the sort screen in two ways. initItem returns SortProvider's Observable of FirstSongType
 * lists. getSort calls the HTTP service directly through RetrofitClient with a signed timestamp
 * and only logs the outcome.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.util.Log;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.http.RetrofitClient;
import com.ralterel.maike.youDeliver.http.RxSchedulers;
import com.ralterel.maike.youDeliver.model.FirstSongType;
import com.ralterel.maike.youDeliver.model.SongType;
import com.ralterel.maike.youDeliver.provider.SortProvider;
import com.ralterel.maike.youDeliver.util.EncryptUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class SortViewModel extends ViewModel {

    private SortProvider provider;

    @Inject
    public SortViewModel(SortProvider provider) {
        this.provider = provider;
    }

    public void getSort() {
        // The timestamp is the current time in milliseconds as a decimal string, and the same
        // string feeds the signature, so the two values the request sends stay consistent.
        String time = System.currentTimeMillis()+"";
        // sign = MD5(upper(MD5("ts:" + time)) + salt)
        String sign = EncryptUtil.MD5(EncryptUtil.TransformMD5ToUpperCase(EncryptUtil.MD5("ts:" + time)).concat("YOUR_SIGN_SALT"));
        // The call is converted to an Observable before RxSchedulers.applySchedulers is applied.
        // The subscription is not kept, so the request cannot be cancelled from here.
        RetrofitClient.getHttpService().get_song_type(time, sign).toObservable().compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<HttpObserve<List<SongType>>>() {
            @Override
            public void accept(HttpObserve<List<SongType>> listHttpObserve) throws Exception {
                Log.d("", "accept: ");
            }
        }, e -> Log.e("", "accept: " + e.getMessage()));
    }

    public Observable<List<FirstSongType>> initItem() {
        return provider.initItem();
    }
}
