/*
 * Contract for reading an asset file into a string and for deleting a file by its path.
 */
package com.ralterel.maike.youDeliver.provider;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface FileProvider {

    Single<String> readFileToStringFromAsset(String fileName);

    Observable<Boolean> deleteFile(String path);
}
