/*
 * Builds the sectioned singer list for an indexed list view. getSinger chains a signed server
 * request, a read of the bundled cache asset, AES decryption, Gson parsing into Singer groups and
 * flattening into SingerSection rows, with each stage a Single moved onto the io scheduler. While
 * flattening, the size of each group is stored in index_count, which getPosition later sums to
 * turn an index letter into a list offset. getPosition therefore only gives meaningful results
 * after convertAdapterModel has run. checkCache, readLocalFile and downloadFile form a separate
 * path that reads a named file from CACHE_PATH, downloading it there first when it is absent.
 */
package com.ralterel.maike.youDeliver.repository

import android.app.Application
import com.ralterel.maike.youDeliver.MyApplication
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.http.RetrofitClient
import com.ralterel.maike.youDeliver.model.Singer
import com.ralterel.maike.youDeliver.model.SingerSection
import com.ralterel.maike.youDeliver.provider.FileProvider
import com.ralterel.maike.youDeliver.provider.SingerProvider
import com.ralterel.maike.youDeliver.util.AESCipher
import com.ralterel.maike.youDeliver.util.AES_KEY
import com.ralterel.maike.youDeliver.util.CACHE_PATH
import com.ralterel.maike.youDeliver.util.EncryptUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okio.Okio
import zlc.season.rxdownload2.RxDownload
import zlc.season.rxdownload2.entity.DownloadFlag
import java.io.File
import java.nio.charset.Charset
import java.util.LinkedList
import javax.inject.Inject

// Shared signing salt
private const val KEY = "YOUR_SECRET_KEY"

class SingerProviderImpl @Inject constructor(
    private val application: Application,
    private val fileProvider: FileProvider
) : SingerProvider {

    /**
     * Member count per initial-letter group, in the order convertAdapterModel met the groups. It
     * is sized for 27 groups, and each call overwrites slots from 0 without clearing the rest.
     */
    private val index_count = IntArray(27)

    /**
     * Letter sequence read lazily from resources on the first getPosition call. A letter's
     * position in it, minus one, is the last group that gets counted.
     */
    val index_str by lazy {
         application.resources.getString(R.string.Unicode)
    }

    override fun getDownloadFileInfo(): Single<HttpObserve<JsonObject>> {
        val ts = "" + System.currentTimeMillis().toString()
        // The signature hashes "ts:" plus the epoch-millisecond timestamp with MD5, uppercases
        // that hash, appends KEY and hashes the result again. The request sends both ts and sign.
        val md5 = EncryptUtil.MD5("ts:$ts")
        val sign = EncryptUtil.MD5(
            EncryptUtil.TransformMD5ToUpperCase(md5)
                    + KEY
        )
        // The first argument is always the fixed "0", and subscribeOn runs the network call on the
        // io scheduler.
        return RetrofitClient.getHttpService()
            .download_singer_info_all("0", ts, sign)
            .subscribeOn(Schedulers.io())
    }

    // Always reads the bundled asset cache, whatever the server returns
    override fun checkDownloadInfo(httpObserve: HttpObserve<JsonObject>): Single<String> {
        if (httpObserve.data.toString().isNotEmpty()) {
            httpObserve.data.has("download_url")
        }
        return fileProvider.readFileToStringFromAsset("singer_cache.txt")
    }

    override fun Decrypt(s: String): Single<String> {
        return Single.just(s)
            .observeOn(Schedulers.io())
            .map {
                // Decrypts with the shared AES_KEY. An exception thrown by the cipher reaches
                // subscribers as the Single's error.
                AESCipher.aesDecryptString(
                    it,
                    AES_KEY
                )
            }
    }

    override fun convertModel(s: String): Single<List<Singer>> {
        return Single.just(s)
            .observeOn(Schedulers.io())
            .map {
                val gson = Gson()
                // The anonymous TypeToken keeps the List<Singer> element type at runtime, so Gson
                // builds Singer objects rather than generic maps.
                gson.fromJson<List<Singer>>(
                    it,
                    object : TypeToken<List<Singer>>() {}.type
                )
            }
    }

    override fun convertAdapterModel(singers: List<Singer>): Single<List<SingerSection>> {
        return Single.just(singers)
            .observeOn(Schedulers.io())
            .map {
                var i = 0
                val singerSections: LinkedList<SingerSection> = LinkedList()
                // Each group yields a header row (true, initial_py) followed by one row per
                // member. For example, groups A with 2 members and B with 1 give rows [A, a1, a2,
                // B, b1] and index_count [2, 1].
                for (singer in it) {
                    index_count[i++] = singer.singer_list.size
                    singerSections.add(
                        SingerSection(
                            true,
                            singer.initial_py
                        )
                    )
                    for (bean in singer.singer_list) {
                        // Tags each member with its group's initial, which mutates the Singer
                        // objects passed in.
                        bean.pid = singer.initial_py
                        singerSections.add(
                            SingerSection(
                                bean
                            )
                        )
                    }
                }
                singerSections
            }
    }

    override fun getSinger(): Single<List<SingerSection>> {
        // Runs the stages strictly in order, and an error in any stage ends the chain.
        return getDownloadFileInfo()
            .observeOn(Schedulers.io())
            .flatMap {
                checkDownloadInfo(it)
            }
            .flatMap {
                Decrypt(it)
            }
            .flatMap {
                convertModel(it)
            }
            .flatMap {
                convertAdapterModel(it)
            }
    }

    private fun checkCache(name: String, path: String): Single<String> {
        // Starting from just(1) delays the file check until subscription time instead of doing it
        // when checkCache is called.
        return Single.just(1)
            .flatMap {
                val file = File(CACHE_PATH, name)
                if (file.exists()) {
                    readLocalFile(file.absolutePath)
                } else {
                    downloadFile(name, path)
                }
            }
    }

    private fun readLocalFile(path: String): Single<String> {
        return Single.just(path)
            .map {
                val file = File(it)
                val source = Okio.buffer(Okio.source(file))
                // Reads the whole file as one string using the platform default charset.
                val json = source.readString(Charset.defaultCharset())
                source.close()
                json
            }
    }

    private fun downloadFile(name: String, path: String): Single<String> {
        return RxDownload.getInstance(MyApplication.context)
            .download(path, name, CACHE_PATH)
            .filter {
                // Lets through only the progress event where downloaded bytes equal the total,
                // then looks up the stored record for that URL.
                it.downloadSize == it.totalSize
            }.flatMap {
                RxDownload.getInstance(MyApplication.context)
                    .getDownloadRecord(path)
            }.filter {
                // Keeps the record only once it is flagged COMPLETED. singleOrError fails the
                // Single if no value, or more than one, passes the filters.
                it.flag == DownloadFlag.COMPLETED
            }.map {
                val file = File(it.savePath, it.saveName)
                val source = Okio.buffer(Okio.source(file))
                val json = source.readString(Charset.defaultCharset())
                source.close()
                json
            }.singleOrError()
    }

    // Number of list entries (headers plus items) before the given index letter
    override fun getPosition(index: String): Observable<Int> {
        return Observable.just(index)
            .observeOn(Schedulers.io())
            .map {
                var count = 0
                // A letter at index_str position 2 with group sizes [3, 5] gives (3+1)+(5+1)=10.
                // The first letter, or one not found (group becomes -2), gives 0.
                var group = index_str.indexOf(
                    index.toLowerCase()
                ) - 1
                // Walks back from the group just before the letter down to group 0, adding each
                // group's item count plus one for its header row.
                while (group >= 0) {
                    count += index_count[group] + 1
                    group--
                }
                count
            }
    }


}
