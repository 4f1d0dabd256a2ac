// Stand-in for RxDownload2's RxDownload: downloads a URL to a file with progress and keeps a record per URL.
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {
    private static RxDownload instance;

    private final Map<String, DownloadRecord> records = new ConcurrentHashMap<>();
    private Call.Factory callFactory;

    private RxDownload() {
    }

    public static synchronized RxDownload getInstance(Context context) {
        if (instance == null) {
            instance = new RxDownload();
        }
        return instance;
    }

    public RxDownload retrofit(Retrofit retrofit) {
        callFactory = retrofit.callFactory();
        return this;
    }

    /**
     * Streams the GET body of url to savePath/saveName on the subscribing thread, emitting the
     * progress; the last status (downloadSize equal to totalSize) comes after the record is
     * COMPLETED.
     */
    public Observable<DownloadStatus> download(String url, String saveName, String savePath) {
        return Observable.create(emitter -> {
            DownloadRecord record = new DownloadRecord(savePath, saveName, DownloadFlag.STARTED);
            records.put(url, record);
            Call call = getCallFactory().newCall(new Request.Builder().url(url).build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                // 0 when the server sends no Content-Length
                long totalSize = Math.max(body.contentLength(), 0);
                long downloadSize = 0;
                File directory = new File(savePath);
                directory.mkdirs();
                try (InputStream input = body.byteStream();
                     OutputStream output = new FileOutputStream(new File(directory, saveName))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                        downloadSize += read;
                        if (downloadSize != totalSize) {
                            emitter.onNext(new DownloadStatus(downloadSize, totalSize));
                        }
                    }
                }
                record.setFlag(DownloadFlag.COMPLETED);
                emitter.onNext(new DownloadStatus(downloadSize, totalSize == 0 ? downloadSize : totalSize));
                emitter.onComplete();
            } catch (Exception e) {
                // A disposed download is left PAUSED so that it can be started again.
                record.setFlag(emitter.isDisposed() ? DownloadFlag.PAUSED : DownloadFlag.FAILED);
                emitter.tryOnError(e);
            }
        });
    }

    /** The record of url's last download, or an empty one (flag NORMAL) if it was never started. */
    public Observable<DownloadRecord> getDownloadRecord(String url) {
        return Observable.fromCallable(() -> {
            DownloadRecord record = records.get(url);
            return record != null ? record : new DownloadRecord(null, null, DownloadFlag.NORMAL);
        });
    }

    private synchronized Call.Factory getCallFactory() {
        if (callFactory == null) {
            callFactory = new OkHttpClient();
        }
        return callFactory;
    }
}
