/*
 * Loads a page of songs for a play list and publishes it through LiveData; it also exposes
 * file-type lookup and song insertion. getPlayList is the only path that writes the two LiveData
 * fields. A parsed response goes to mList, and a failure posts its message to mError. Screens
 * observe these through the getters.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Log;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.model.SongBean;
import com.ralterel.maike.youDeliver.provider.DatabaseProvider;
import com.ralterel.maike.youDeliver.provider.DownLoadProvider;
import com.ralterel.maike.youDeliver.provider.PlayListProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class PlayListViewModel extends ViewModel {
    /**
     * Starts with no value and holds the most recently parsed song page.
     */
    private MutableLiveData<List<SongBean>> mList = new MutableLiveData<>();
    /**
     * Holds the message of the latest failed load; a null message is posted as it is.
     */
    private MutableLiveData<String> mError = new MutableLiveData<>();
    private DownLoadProvider downLoadProvider;
    private PlayListProvider provider;
    private DatabaseProvider databaseProvider;

    @Inject
    public PlayListViewModel(PlayListProvider provider, DownLoadProvider downLoadProvider, DatabaseProvider databaseProvider) {
        this.downLoadProvider = downLoadProvider;
        this.provider = provider;
        this.databaseProvider = databaseProvider;
    }

    public void getPlayList(int pageNum, String type, String typeId, String pageSize) {
        // observeOn(Schedulers.io()) moves parsing and delivery off the main thread, which is why
        // results go out with postValue rather than setValue.
        provider.getPlayList(pageNum, type, typeId, pageSize).observeOn(Schedulers.io()).map(new Function<HttpObserve<JsonObject>, List<SongBean>>() {
            // Only the dataList member of the response data is parsed into SongBean objects. If
            // that member is absent, get returns null and toString throws, and the error consumer
            // then posts that exception's message.
            @Override
            public List<SongBean> apply(HttpObserve<JsonObject> o) throws Exception {

                //json转java对象
                return new Gson().fromJson(o.getData()
                        .get("dataList")
                        .toString(), new TypeToken<List<SongBean>>(){}.getType());
            }
        }).subscribe(new Consumer<List<SongBean>>() {
            @Override
            public void accept(List<SongBean> list) throws Exception {
                mList.postValue(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mError.postValue(e.getMessage());
            }
        });
    }

    public MutableLiveData<List<SongBean>> getmList() {
        return mList;
    }

    /**
     * Replacing the LiveData leaves observers attached to the previous instance without further
     * updates.
     */
    public void setmList(MutableLiveData<List<SongBean>> mList) {
        this.mList = mList;
    }

    public MutableLiveData<String> getmError() {
        return mError;
    }

    public void setmError(MutableLiveData<String> mError) {
        this.mError = mError;
    }

    public Observable<Response<Void>> getFileType(String tag) {
        return downLoadProvider.getFileType(tag);
    }

    /**
     * Follows the same pattern as OnlineViewModel.Insert: the subscription is not kept, and the
     * outcome is only logged.
     */
    public void insert(SongBean bean) {
        databaseProvider.insert(bean).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long id) throws Exception {
                Log.e(this.getClass().getSimpleName(), "accept: " + id);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Log.e(this.getClass().getSimpleName(), "throwable: " + e.getMessage());
            }
        });
    }
}
