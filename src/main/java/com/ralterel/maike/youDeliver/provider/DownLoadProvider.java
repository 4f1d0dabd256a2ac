package com.ralterel.maike.youDeliver.provider;

import io.reactivex.Observable;

import retrofit2.Response;

import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Download operations keyed by URL. getRemoteFileSize emits an Integer, so files larger than
 * Integer.MAX_VALUE bytes (about 2 GB) cannot be reported.
 */
public interface DownLoadProvider {
    /**
     * 请求任务状态
     *
     * @param url
     * @return Observable
     */
    Observable<DownloadStatus> downloadFile(String url, String fileName, String filePath);

    /**
     * get http文件类型等信息
     *
     * @param url
     * @return Observable
     */
    Observable<retrofit2.Response<Void>> getFileType(String url);

    /**
     * 读取下载记录
     *
     * @param url
     * @return Observable
     */
    Observable<DownloadRecord> getDownloadRecord(String url);

    /**
     * 获取http服务器上文件的大小
     *
     * @param url
     * @return Observable
     */
    Observable<Integer> getRemoteFileSize(String url);

    /**
     * 获取http服务器上文件的文件名
     *
     * @param url
     * @return Observable
     */
    Observable<String> getRemoteFileName(String url);
}
