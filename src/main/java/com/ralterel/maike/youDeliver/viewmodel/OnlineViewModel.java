/*
 * Serves the online screen by forwarding to three injected providers. Hot recommendations come
 * from OnlineProvider, song records are stored through DatabaseProvider, and downloads run through
 * CustomDownloadProvider. Methods that return Observables leave subscription and threading to the
 * caller, while Insert subscribes itself and only logs the outcome.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.util.Log;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.model.DownloadWork;
import com.ralterel.maike.youDeliver.model.HotSongList;
import com.ralterel.maike.youDeliver.model.SongBean;
import com.ralterel.maike.youDeliver.provider.CustomDownloadProvider;
import com.ralterel.maike.youDeliver.provider.DatabaseProvider;
import com.ralterel.maike.youDeliver.provider.OnlineProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class OnlineViewModel extends ViewModel {
    private OnlineProvider onlineProvider;
    private DatabaseProvider databaseProvider;
    private CustomDownloadProvider downloadProvider;

    @Inject
    public OnlineViewModel(OnlineProvider onlineProvider, DatabaseProvider databaseProvider, CustomDownloadProvider downloadProvider) {
        this.onlineProvider = onlineProvider;
        this.databaseProvider = databaseProvider;
        this.downloadProvider = downloadProvider;
    }

    /**
     * Page size and page number are passed through unchanged as strings.
     */
    public Observable<HttpObserve<HotSongList>> getHotRecommondList(String pageSize, String pageNum) {
        return onlineProvider.getHotRecommond(pageSize, pageNum);
    }

    /**
     * The returned Disposable is not kept, and both the new row id and any error message go only
     * to the log. Callers therefore get no signal of success or failure.
     */
    public void Insert(SongBean bean) {
        databaseProvider.insert(bean).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long id) throws Exception {
                Log.e(this.getClass().getSimpleName(), "accept: " + id);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Log.e(this.getClass().getSimpleName(), "throwable: " +e.getMessage());
            }
        });
    }

    public Observable<DownloadStatus> downloadSong(SongBean bean) {

        // The song is wrapped in a DownloadWork with both numeric arguments set to 0 before it is
        // handed to the provider.
        return downloadProvider.downloadSong(new DownloadWork(bean, 0, 0));
    }

    /**
     * The tag is passed through unchanged to look up the provider's download record; the caller
     * subscribes to receive it.
     */
    public Observable<DownloadRecord> getDownloadRecord(String tag) {
        return downloadProvider.getDownloadRecord(tag);
    }

    public void downloadSuccess(SongBean bean) {
        downloadProvider.downloadSuccess(bean);
    }
}
