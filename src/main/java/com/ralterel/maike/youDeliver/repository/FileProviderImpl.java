/*
 * Offers two small file operations as Rx streams: reading an app asset into a UTF-8 string on an
 * io thread, and deleting a file by path. The two share no state, and asset access goes through
 * the application context.
 */
package com.ralterel.maike.youDeliver.repository;

import android.content.res.AssetManager;

import com.ralterel.maike.youDeliver.MyApplication;
import com.ralterel.maike.youDeliver.provider.FileProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;

import javax.inject.Inject;
import javax.inject.Singleton;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

@Singleton
public class FileProviderImpl implements FileProvider {


    @Inject
    public FileProviderImpl() {
    }

    @Override
    public Single<String> readFileToStringFromAsset(String filePath) {
        // observeOn placed after just moves the map, and so the asset read, onto an io thread. If
        // the asset is missing, open throws and the Single fails.
        return Single.just(filePath).observeOn(Schedulers.io()).map(path -> {
            AssetManager am = MyApplication.getContext().getResources().getAssets();
            InputStream is = am.open(path);
            Source source = Okio.source(is);
            BufferedSource bufferedSource = Okio.buffer(source);
            String result = bufferedSource.readByteString().string(Charset.forName("utf-8"));
            bufferedSource.close();
            source.close();
            is.close();
            return result;
        });
    }

    @Override
    public Observable<Boolean> deleteFile(String filePath) {
        // No scheduler is applied, so the delete runs on the subscribing thread. The result is
        // false both when the file is missing and when the delete fails.
        return Observable.just(filePath).map(path -> {
            File file = new File(path);
            if (file.exists()){
                return file.delete();
            }
            return false;
        });
    }

}
