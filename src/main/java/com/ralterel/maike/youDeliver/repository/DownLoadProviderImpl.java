/*
 * Puts remote-file operations behind DownLoadProvider. A header request goes through the shared
 * RetrofitClient HTTP service, and the file name and size are read from that request's response
 * headers. Downloads and record lookups go through RxDownload, configured with the injected
 * Retrofit. Name and size each start from getFileType on an io thread, so each one makes its own
 * request.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.MyApplication;
import com.ralterel.maike.youDeliver.http.RetrofitClient;
import com.ralterel.maike.youDeliver.provider.DownLoadProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class DownLoadProviderImpl implements DownLoadProvider {
    /**
     * Injected Retrofit, used only by downloadFile to configure RxDownload. getFileType goes
     * through RetrofitClient instead.
     */
    private Retrofit retrofit;

    @Inject
    public DownLoadProviderImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<Response<Void>> getFileType(String url) {
        return RetrofitClient.getHttpService().getFileType("", "identity", url).toObservable();
    }

    @Override
    public Observable<String> getRemoteFileName(String url) {
        return Observable.just(url).subscribeOn(Schedulers.io()).flatMap(this::getFileType)
                .observeOn(Schedulers.io()).map(voidResponse -> {
                    String content = voidResponse.headers().get("Content-Disposition");
                    if (content == null) return "";
                    // Splitting on semicolons turns attachment; filename="a.mp3" into attachment
                    // and filename="a.mp3". The first part containing filename wins, and a missing
                    // header or no such part gives an empty string rather than an error.
                    String[] strs = content.split(";");
                    for (String str : strs) {
                        if (str.matches("(.*)filename(.*)")) {
                            // the name may come quoted or bare: filename="a.mp3" or filename=a.mp3
                            if (str.indexOf("\"") < 0) return str.substring(str.indexOf("=") + 1).trim();
                            return str.substring(str.indexOf("\"") + 1, str.lastIndexOf("\""));
                        }
                    }
                    return "";
                });
    }

    @Override
    public Observable<Integer> getRemoteFileSize(String url) {
        return Observable.just(url).subscribeOn(Schedulers.io()).flatMap(this::getFileType)
                .observeOn(Schedulers.io()).map(new Function<Response<Void>, Integer>() {
                    @Override
                    public Integer apply(Response<Void> voidResponse) throws Exception {
                        // A missing Content-Length makes Integer.valueOf throw
                        // NumberFormatException, and so does a size above Integer.MAX_VALUE.
                        // Either way the Observable ends with an error.
                        return Integer.valueOf(voidResponse.headers().get("Content-Length"));
                    }
                });
    }

    @Override
    public Observable<DownloadStatus> downloadFile(String url, String saveName, String savePath) {
        // RxDownload is looked up per call from the application context and given this Retrofit.
        // The download stream is subscribed on an io thread.
        return RxDownload.getInstance(MyApplication.getContext()).retrofit(retrofit)
                .download(url, saveName, savePath).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<DownloadRecord> getDownloadRecord(String url) {
        // Unlike downloadFile, no subscribeOn is added to this stream.
        return RxDownload.getInstance(MyApplication.getContext()).getDownloadRecord(url);
    }
}
