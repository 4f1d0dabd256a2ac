/*
 * Wraps one Apache Commons FTPClient to connect, log in, upload files with progress and delete
 * remote files, exposing the transfers as RxJava streams. A Builder collects host, port and
 * credentials, and connect() logs in and sets isSupportUtf8, which then picks UTF-8 or GBK
 * encoding for remote names. Socket, closed-connection and timeout errors disconnect the shared
 * client, so later calls need connect() again; only format() reconnects by itself.
 */
package com.ralterel.maike.youDeliver.ftp

import android.util.Log
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPConnectionClosedException
import org.apache.commons.net.ftp.FTPReply
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class FtpHelper(builder: Builder) {
    private val serverIp: String
    private val serverPort: Int
    private val account: String?
    private val password: String?
    //是否支持utf8
    var isSupportUtf8 = false
    private val client: FTPClient
    fun isConnect() = client.isConnected
    val isPrepared
        get() = isConnect()&&FTPReply.isPositiveCompletion(client.replyCode)
    fun isValid() = client.isAvailable
    init {
        serverIp = builder.serverIp ?: ""
        // A port of 0, the Builder default, falls back to FTP.DEFAULT_PORT (21); a null host
        // becomes an empty string.
        serverPort = if (builder.serverPort == 0) FTP.DEFAULT_PORT else builder.serverPort
        account = builder.account
        password = builder.password
        client = FTPClient()
        client.bufferSize = 8192
        // Passive mode is set before any connect, so the client opens data connections to the
        // server instead of listening for them.
        client.enterLocalPassiveMode()
        client.setConnectTimeout(5000000)
        client.setDefaultTimeout(5000000)
    }



    /**
     * Runs connect, login, then OPTS UTF8; login's boolean result is dropped, so a failed login
     * shows up only through later reply codes, such as the check in continueUpload.
     */
    fun connect() {
        client.connect(serverIp, serverPort)
        client.login(account, password)
        openUtf8Support()
    }


    /**
     * A positive reply sets isSupportUtf8; a negative reply leaves the previous value, and an
     * IOException forces it false.
     */
    private fun openUtf8Support() {
        try {
            val reply = client.sendCommand("OPTS UTF8", "ON")
            if (FTPReply.isPositiveCompletion(reply)) {
                isSupportUtf8 = true
            }
        } catch (e: IOException) {
            Log.e("=== ftp helper===", "don't support utf8")
            isSupportUtf8 = false
        }
    }

    fun login() {
        client.login(account, password)
    }

    fun logout() {
        client.logout()
    }

    fun disConnect() {
        client.disconnect()
    }


    /**
     * Clears the server's current working directory by deleting each listed entry by name,
     * connecting first when the client is not connected; an empty listing emits true.
     */
    fun format(): Single<Boolean>{
        return Single.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe {_ ->
                    if(!isConnect())connect()
                }
                .map {
                    val files = client.listFiles()
                    var flag = true
                    files.forEach {
                        // && short-circuits: after the first failed delete, deleteFile is no
                        // longer called for the remaining files, and false is emitted.
                        flag = flag&&client.deleteFile(it.name)
                    }
                    flag
                }
    }

    /**
     * Streams the file in binary mode to a remote file of the same name, emitting the same
     * UploadStatus object after each chunk with uploadSize advanced. No connect happens here, so
     * the client must already be connected and logged in.
     */
    fun continueUpload(file: File): Observable<UploadStatus> {
        return Observable.create<UploadStatus> listen@ { emitter ->
            var outputSteam: BufferedSink? = null
            var inputSteam: BufferedSource?=null
            try {
                client.setFileType(FTPClient.BINARY_FILE_TYPE)
                val uploadStatus = UploadStatus(0, file.length())

                val reply = client.replyCode
                // Replies 331 or 332 mean the server still waits for a password or account, so the
                // upload is aborted before any transfer.
                if ((reply == FTPReply.NEED_PASSWORD || reply == FTPReply.NEED_ACCOUNT) && !emitter.isDisposed) throw SocketTimeoutException("ftp is not login")

                // the server name is the UTF-8 (or GBK) bytes of the file name read as ISO-8859-1
                val fileName: String = when (isSupportUtf8) {
                    true -> file.name.toByteArray(charset = StandardCharsets.UTF_8).toString(StandardCharsets.ISO_8859_1)
                    false -> file.name.toByteArray(charset = Charset.forName("GBK")).toString(StandardCharsets.ISO_8859_1)
                }
                if (!file.exists()) {
                    throw FileNotFoundException("${file.name}not exists")
                }
                Log.e("ftp upload", "init fileName" + file.name)

               // storeFileStream opens the data connection and returns null when the server
               // refuses the store, which becomes an IOException below.
               outputSteam = client.storeFileStream(fileName)?.let {
                           Okio.buffer(Okio.sink(it))
                       }
                Log.e("ftp upload", "reply code ${client.replyCode}")
                if(outputSteam == null) {
                    Log.e("===ftp outputSteamFail",file.name)
                    throw IOException("ftp service create file fail")
                }
                Log.e("ftp upload", "begin")
                 inputSteam = Okio.buffer(Okio.source(file))

                // The null-filled list only supplies a count: chunked(2048) splits the file length
                // into steps, e.g. 5000 bytes gives 2048, 2048 and 904, and each step copies
                // exactly that many bytes from the file to the server.
                val bytes = arrayOfNulls<Byte>(file.length().toInt()).toMutableList()
                bytes.chunked(2048).forEach {
                    val nReadSize = it.size
                    outputSteam.write(inputSteam, nReadSize.toLong())
                    uploadStatus.uploadSize = uploadStatus.uploadSize + nReadSize
                    if (!emitter.isDisposed) {
                        Log.e("ftp status", uploadStatus.percent)
                        emitter.onNext(uploadStatus)
                    }
                }
                outputSteam?.flush()
                if (outputSteam?.isOpen == true) outputSteam.close()

                // Reads the final transfer reply, which storeFileStream leaves pending; the next
                // command fails without it. A negative reply fails the upload.
                if (!client.completePendingCommand()) throw IOException("ftp store failed, reply code ${client.replyCode}")
            } catch (e: Exception) {
                Log.e("ftp exception", "${e.cause}\n reply code ${client.replyCode}")
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }

            } finally {
                Log.e("===ftp upload", "finally")
                // After onError the RxJava create emitter reports itself disposed, so onComplete
                // here only ends a run that did not fail.
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
                try {
                    if (isConnect() &&outputSteam!=null&& outputSteam.isOpen) outputSteam.close()
                    if(inputSteam!=null&&inputSteam!!.isOpen)inputSteam!!.close()
                } catch (e: Exception) {
                    Log.e("finally error", e.toString())
                }
            }
        }.timeout(20, TimeUnit.SECONDS)
                .doOnError {
                    // The 20-second timeout covers the wait before the first emission and between
                    // emissions. Socket and closed-connection errors only disconnect; a timeout
                    // logs out, then disconnects. Other errors, including the
                    // SocketTimeoutException from the login check, which is not a SocketException,
                    // are only logged.
                    if (it is SocketException || it is FTPConnectionClosedException) {
                        Log.e("===ftp error====", "disconnect")
                        disConnect()
                    } else if (it is TimeoutException) {
                        Log.e("===ftp error====", "disconnect")
                        logout()
                        disConnect()
                    }
                    Log.e("====ftp error====", "${it}cause:${it.cause}\nmessage:${it.message}")
                }
    }

    /**
     * Deletes one remote file, encoding the name as continueUpload does; it never connects.
     * observeOn moves the map and its blocking deleteFile call onto the io scheduler.
     */
    fun deleteFile(fileName: String): Observable<Boolean> {
        return Observable.just(fileName)
                .observeOn(Schedulers.io())
                .map {
                    Log.e("delete", fileName)
                    val targetFilePath: String = when (isSupportUtf8) {
                        true -> fileName.toByteArray(charset = StandardCharsets.UTF_8)
                        false -> fileName.toByteArray(charset = Charset.forName("GBK"))
                    }.toString(StandardCharsets.ISO_8859_1)

                    Log.e("delete", "begin")
                    // False when the server rejects the delete, e.g. for a missing file; only
                    // exceptions reach the error handler below.
                    val result = client.deleteFile(targetFilePath)
                    Log.e("ftp result", "$result")
                    result
                }
                .timeout(20, TimeUnit.SECONDS)
                .doOnError {
                    Log.e("delete error", "begin handle error" + it.toString())
                    if (it is SocketException || it is FTPConnectionClosedException) {
                        Log.e("===ftp error====", "disconnect")
                        disConnect()
                    } else if (it is TimeoutException) {
                        logout()
                        disConnect()
                    }
                    Log.e("====ftp error====", "$it\ncause:${it.cause}\nmessage:${it.message}")
                }
    }


    /**
     * Plain chained setters; build() returns the Builder itself, which the FtpHelper constructor
     * takes. Unset values stay null or 0 and are defaulted in FtpHelper's init.
     */
    class Builder {
        var serverIp: String? = null
        var serverPort = 0
        var account: String? = null
        var password: String? = null
        fun ServerIp(value: String): Builder {
            serverIp = value
            return this;
        }

        fun ServerPort(value: Int): Builder {
            serverPort = value;
            return this;
        }

        fun Account(value: String): Builder {
            account = value
            return this
        }

        fun Password(value: String): Builder {
            password = value
            return this
        }

        fun build(): Builder {
            return this
        }
    }
}
